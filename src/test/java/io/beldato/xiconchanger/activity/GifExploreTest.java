/*
 * Robolectric tests of the Explore child tab in the picker's animation tab, fed by a
 * GifServiceStandIn that serves the GIFs written into a temporary folder. setUp writes five
 * one-colour GIFs, starts the service and points the gif.api.base system property at it; tearDown
 * puts the property back and closes the service. Each test goes through openExplore, which waits
 * for the first trending page of two items. The tests then check the sheet's gifItems, pageKey and
 * views, and the service's request log.
 */
package io.beldato.xiconchanger.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static io.beldato.xiconchanger.activity.StartTest.idle;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.tenor.GifServiceStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import app.gif.GifDownloadState;
import app.iconpack.IconPackState;
import app.model.AppItem;
import cytanix.GifSearchFragment;
import io.beldato.xiconchanger.R;

@RunWith(RobolectricTestRunner.class)
public class GifExploreTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Application app;
    private File gifDir;
    private GifServiceStandIn service;
    /**
     * Holds the property's value from before setUp so tearDown can restore it.
     */
    private String runBase;

    @Before
    public void setUp() throws IOException {
        app = RuntimeEnvironment.getApplication();
        StartTest.installLauncherApp("com.example.beta", "Beta");
        StartTest.bindResService();
        gifDir = tmp.newFolder("gifs");
        // The tests expect trending pages of two in this order: cat_1 and cat_2 first, then dog_1
        // and sun_1.
        writeGif("cat_1.gif", 40, 30, 0xFFE53935);
        writeGif("cat_2.gif", 30, 40, 0xFF43A047);
        writeGif("dog_1.gif", 40, 40, 0xFF1E88E5);
        writeGif("sun_1.gif", 20, 40, 0xFFFDD835);
        writeGif("sun_2.gif", 40, 20, 0xFF8E24AA);
        service = new GifServiceStandIn(gifDir, 2);
        runBase = System.getProperty("gif.api.base");
        System.setProperty("gif.api.base", service.baseUrl());
        // The first trending page is kept process-wide; another test's page must not show here.
        IconPackState.instance.selectedPack = null;
    }

    @After
    public void tearDown() throws IOException {
        // System.setProperty throws on a null value, so a property that was unset is cleared
        // instead.
        if (runBase == null) System.clearProperty("gif.api.base");
        else System.setProperty("gif.api.base", runBase);
        service.close();
    }

    private void writeGif(String name, int width, int height, int argb) throws IOException {
        // Sets every pixel one by one; ImageIO.write returns false when no GIF writer is found,
        // and the assertion turns that into a failure.
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) image.setRGB(x, y, argb);
        }
        assertTrue(ImageIO.write(image, "gif", new File(gifDir, name)));
    }

    private static void layout(View view, int height) {
        // Measures exactly 1080 wide by the given height and lays out there, so the RecyclerView
        // binds holders for the rows that fit; findViewHolderForAdapterPosition returns null for
        // rows that are not bound.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, height);
    }

    private static List<String> urls(GifSearchFragment sheet) {
        List<String> urls = new ArrayList<>();
        // Every item is cast to GifDownloadState; any other item type would throw
        // ClassCastException.
        for (Object item : sheet.gifItems) urls.add(((GifDownloadState) item).gif.url);
        return urls;
    }

    private List<String> served(String... names) {
        List<String> urls = new ArrayList<>();
        // Expected media URLs take the form baseUrl + "/media/" + file name.
        for (String name : names) urls.add(service.baseUrl() + "/media/" + name);
        return urls;
    }

    private static void waitForItems(GifSearchFragment sheet, int count) throws InterruptedException {
        // Idles at most 200 rounds and does not fail on timeout, leaving a wrong count to the
        // caller's assertions; the extra idle lets work posted with the last items run.
        for (int i = 0; i < 200 && sheet.gifItems.size() != count; i++) idle();
        idle();
    }

    /** Main list -> Beta's row -> the picker -> the add-animation tab -> its Explore child tab. */
    private GifSearchFragment openExplore() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class)).setup().visible().get();
        StartTest.waitForLabels(main, 1);
        assertEquals("Beta", ((AppItem) main.items.get(1)).label);
        IconPickActivity picker = StartTest.openPicker(main, "Beta");
        ((TabLayout) picker.findViewById(R.id.tl_icon_type)).getTabAt(1).select();
        idle();
        ((TabLayout) picker.findViewById(R.id.tl_gif_title)).getTabAt(1).select();
        idle();
        // The two tab selections above open the animation tab (tab 1 of tl_icon_type) and its
        // Explore child (tab 1 of tl_gif_title), after which gifSheetFragment must be set.
        GifSearchFragment sheet = picker.gifSheetFragment;
        assertNotNull(sheet);
        waitForItems(sheet, 2);
        return sheet;
    }

    @Test
    public void exploreShowsTrendingGifsFromTheService() throws InterruptedException, IOException {
        GifSearchFragment sheet = openExplore();
        assertEquals(served("cat_1.gif", "cat_2.gif"), urls(sheet));
        // With the first page loaded, the list's progress bar is gone.
        assertEquals(View.GONE, sheet.getView().findViewById(R.id.pb_gif_explore_list).getVisibility());
        RecyclerView gifs = sheet.getView().findViewById(R.id.rv_gif_list);
        // A height of 1920 px is enough to bind position 0, so its cell starts its download.
        layout(gifs, 1920);
        // Each cell downloads its GIF; once the file is there its save/star bar shows.
        GifDownloadState first = (GifDownloadState) sheet.gifItems.get(0);
        for (int i = 0; i < 200 && first.file == null; i++) idle();
        assertNotNull(first.file);
        assertArrayEquals(Files.readAllBytes(new File(gifDir, "cat_1.gif").toPath()), Files.readAllBytes(first.file.toPath()));
        assertEquals(View.VISIBLE, gifs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fl_bottom).getVisibility());
    }

    @Test
    public void searchShowsMatchingGifs() throws InterruptedException {
        GifSearchFragment sheet = openExplore();
        ((EditText) sheet.getView().findViewById(R.id.et_gif_search)).setText("sun");
        sheet.getView().findViewById(R.id.btn_gif_search_done).performClick();
        // Polls until the list holds exactly the two sun GIFs, which replace the trending items
        // rather than join them.
        for (int i = 0; i < 200 && !urls(sheet).equals(served("sun_1.gif", "sun_2.gif")); i++) idle();
        assertEquals(served("sun_1.gif", "sun_2.gif"), urls(sheet));
        assertTrue(sheet.isSearchActive);
    }

    @Test
    public void twoWordSearchShowsGifsMatchingBothWords() throws InterruptedException, IOException {
        // These are written after the service is created but before openExplore queries it;
        // "sea_1" holds only one of the two words and must be left out.
        writeGif("sea lion_1.gif", 40, 30, 0xFF6D4C41);
        writeGif("sea_1.gif", 30, 30, 0xFF00ACC1);
        GifSearchFragment sheet = openExplore();
        ((EditText) sheet.getView().findViewById(R.id.et_gif_search)).setText("sea lion");
        sheet.getView().findViewById(R.id.btn_gif_search_done).performClick();
        for (int i = 0; i < 200 && !urls(sheet).equals(served("sea lion_1.gif")); i++) idle();
        assertEquals(served("sea lion_1.gif"), urls(sheet));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextTrendingPage() throws InterruptedException {
        GifSearchFragment sheet = openExplore();
        RecyclerView gifs = sheet.getView().findViewById(R.id.rv_gif_list);
        // A 100 px viewport lets a 5000 px scroll reach the end of the two items, which requests
        // the next page; the list then holds four and pageKey reads "4".
        layout(gifs, 100);
        gifs.scrollBy(0, 5000);
        waitForItems(sheet, 4);
        assertEquals(served("cat_1.gif", "cat_2.gif", "dog_1.gif", "sun_1.gif"), urls(sheet));
        assertEquals("4", sheet.pageKey);
    }

    @Test
    public void emptySearchKeepsTrendingAndAsksNothing() throws InterruptedException {
        GifSearchFragment sheet = openExplore();
        // Requests are counted before the blank query, so only later ones are checked: each must
        // be a "/v1/media/" file fetch, which means no search was sent.
        int asked = service.requests().size();
        ((EditText) sheet.getView().findViewById(R.id.et_gif_search)).setText("  ");
        sheet.getView().findViewById(R.id.btn_gif_search_done).performClick();
        idle();
        assertEquals(served("cat_1.gif", "cat_2.gif"), urls(sheet));
        assertEquals(View.GONE, sheet.getView().findViewById(R.id.pb_gif_explore_list).getVisibility());
        for (String request : service.requests().subList(asked, service.requests().size())) {
            assertTrue(request, request.startsWith("/v1/media/"));
        }
    }
}
