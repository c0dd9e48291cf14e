/*
 * One adapter class binds four different lists, and the constructor picks the layout, the mode and
 * the host object. Each bind casts the host back to the type its constructor took and reads that
 * host's list at the same position. My works icons and favourite gifs load through Glide into
 * reused rows. Explore gifs are sized to the screen and loaded twice, once for display and once as
 * a file. The app list puts a search header at row 0 above the app rows.
 */
package app.ui2;

import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import io.beldato.xiconchanger.R;
import io.beldato.xiconchanger.activity.IconMyWorksActivity;
import io.beldato.xiconchanger.activity.IconPickActivity;
import io.beldato.xiconchanger.activity.MainActivity;
import io.beldato.xiconchanger.model.gif.bean.GifBean;

import java.io.File;
import java.util.ArrayList;

import qp.BaseListAdapter;
import app.base.BaseListViewHolder;
import cytanix.GifItemClickListener;
import cytanix.GifLoadListener;
import cytanix.GifSearchFragment;
import cytanix.GifStarClickListener;
import cytanix.GifTargetCallback;
import app.gif.GifDownloadState;
import app.iconpack.IconPackManager;
import app.listeners.IconDeleteListener;
import actions.AddGifListener;
import app.model.AppItem;
import app.model.IconItem;
import app.multitype.ItemLayoutProvider;
import io.beldato.xiconchanger.theme.ThemeManager;
import app.util.DensityUtils;
import app.util.compat.DisplayUtil;

public final class MultiTypeAdapter extends BaseListAdapter {

    public MultiTypeAdapter(IconMyWorksActivity mode, ArrayList list) {
        super(list, R.layout.item_icon_store_my_works_icon);
        this.mode = 0;
        this.host = mode;
    }

    public MultiTypeAdapter(IconPickActivity mode, ArrayList list) {
        super(list, R.layout.item_gif_my_favorite);
        this.mode = 1;
        this.host = mode;
    }

    public MultiTypeAdapter(GifSearchFragment mode, ArrayList list) {
        super(list, R.layout.item_gif_explore);
        this.mode = 3;
        this.host = mode;
    }

    /**
     * The app list takes an ItemLayoutProvider instead of one layout id, because its header row
     * and app rows use different layouts.
     */
    public MultiTypeAdapter(MainActivity mode, ArrayList list, ItemLayoutProvider layoutProvider) {
        super(list, layoutProvider);
        this.mode = 2;
        this.host = mode;
    }

    // 0: my works icons, 1: favorite gifs, 2: app list, 3: gif explore
    public final int mode;
    /**
     * Each constructor sets mode and host together, so the cast in each branch of onBindViewHolder
     * matches the host's real type.
     */
    public final Object host;


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.mode) {
            case 0:

                BaseListViewHolder h1 = (BaseListViewHolder) holder;
                ImageView iconX = (ImageView) h1.findView(R.id.iv_icon);
                ImageView deleteIconX = (ImageView) h1.findView(R.id.iv_del);
                // Clearing the recycled ImageView first stops a previous row's icon from showing
                // until Glide finishes.
                iconX.setImageDrawable(null);
                IconMyWorksActivity activityX = (IconMyWorksActivity) this.host;
                IconItem item = (IconItem) activityX.icons.get(position);
                String path = item.path;
                // The delete button and its handler exist only in edit mode. Otherwise the
                // listener is cleared, so a recycled row cannot delete another row's item.
                if (activityX.editMode) {
                    deleteIconX.setVisibility(View.VISIBLE);
                    deleteIconX.setOnClickListener(new IconDeleteListener(1, this, path, item));
                } else {
                    deleteIconX.setVisibility(View.GONE);
                    deleteIconX.setOnClickListener(null);
                }
                // The request is tied to the application context, so it follows the app's
                // lifecycle, not the activity's.
                com.bumptech.glide.Glide
                        .with(activityX.getApplicationContext())
                        .as(Drawable.class).load(path).transition(DrawableTransitionOptions.withCrossFade()).into(iconX);

                break;

            case 1:

                BaseListViewHolder h2 = (BaseListViewHolder) holder;

                IconPickActivity activity = (IconPickActivity) this.host;
                ImageView icon = (ImageView) h2.findView(R.id.iv_gif);
                // Row 0 is always the add button, taken from the theme's ic_add_gif attribute.
                // Real gifs start at row 1 and are read from favoriteIcons at the same position.
                if (position == 0) {
                    ThemeManager fs = ThemeManager.instance;
                    icon.setImageResource(fs.getResourceId(R.attr.ic_add_gif));
                    icon.setOnClickListener(new AddGifListener(16, this));
                } else {
                    // Each bound gif gets its own click and long-click handlers built around that
                    // GifBean, so a recycled row acts on the right item.
                    GifBean currentGif = (GifBean) activity.favoriteIcons.get(position);
                    String gifPath = currentGif.url;
                    com.bumptech.glide.Glide
                            .with(activity.getApplicationContext())
                            .as(Drawable.class).load(gifPath).transition(DrawableTransitionOptions.withCrossFade())
                            .into(icon);
                    icon.setOnClickListener(
                            new com.mbridge.msdk.config.dynamic.baseview.cusview.a_2(
                                    6, this, currentGif));
                    icon.setOnLongClickListener(new GifLongClickListener(this, icon, currentGif, 0));
                }

                break;

            case 3:

                BaseListViewHolder holder2 = (BaseListViewHolder) holder;
                ImageView gifIv = (ImageView) holder2.findView(R.id.iv_gif);
                View downLoadIv = holder2.findView(R.id.iv_download);
                ImageView starGifIv = (ImageView) holder2.findView(R.id.iv_star);
                ProgressBar progressBar = (ProgressBar) holder2.findView(R.id.pb_gif);
                FrameLayout bottomLayout = (FrameLayout) holder2.findView(R.id.fl_bottom);

                GifSearchFragment fragment = (GifSearchFragment) this.host;

                GifDownloadState downloadState = (GifDownloadState) fragment.gifItems.get(position);
                String url = downloadState.gif.url;

                IconPackManager starManager = IconPackManager.getInstance();

                // The star shows the saved state only when the row is bound. Later changes are
                // left to GifStarClickListener, which receives the star view.
                boolean hasGif = starManager.hasGif(fragment.getContext(), url);
                if (hasGif) {
                    starGifIv.setImageResource(R.drawable.ic_gif_stared);
                } else {
                    starGifIv.setImageResource(R.drawable.ic_gif_star);
                }
                // The progress bar stays visible and the bottom bar hidden until the Glide
                // listener and callback created below change them.
                progressBar.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.INVISIBLE);

                // DisplayUtil must be initialised before any explore row is bound, or binding
                // throws.
                DisplayMetrics metrics = DisplayUtil.displayMetrics;
                if(metrics == null) {
                    throw new NullPointerException("Place init DisplayUtil");
                }
                float margin = 36.0F;
                // The width is half of the screen width after subtracting 36dp. On a 1080 px
                // screen at density 3, that is (1080 - 108) / 2 = 486 px.
                int width2 = (int) ((metrics.widthPixels - DensityUtils.dpToPx(fragment.getContext(), margin)) / 2.0F);
                ViewGroup.LayoutParams param = gifIv.getLayoutParams();
                int[] dims = downloadState.gif.dims;
                // The height keeps the gif's dims ratio, dims[1] over dims[0]. With dims [200,
                // 150] the factor is 0.75 and the height is 486 × 0.75 = 364 px after truncation.
                float factor = (float) (dims[1] * 1.0F / dims[0]);
                param.height = (int) (factor * width2);
                gifIv.setLayoutParams(param);
                // The progress bar and the bottom layout are tagged with the bound position, which
                // is also passed to the listener and callback that later update them.
                progressBar.setTag(position);

                com.bumptech.glide.Glide
                        .with(fragment)
                        .asGif()
                        .load(url)
                        .addListener(
                                new GifLoadListener(
                                        this, downloadState, progressBar, position, bottomLayout)
                        )
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(gifIv);

                bottomLayout.setTag(position);

                // This second request only downloads the gif file, and GifTargetCallback receives
                // it together with the bottom layout and position.
                com.bumptech.glide.RequestBuilder<File> p1 = com.bumptech.glide.Glide
                        .with(fragment)
                        .downloadOnly()
                        .load(url);
                p1.into(
                        new GifTargetCallback(
                                this, downloadState, bottomLayout, position)
                );
                // The same handler class is used in mode 0 for the image and mode 1 for the
                // download button.
                gifIv.setOnClickListener(new GifItemClickListener(this, downloadState, 0));
                downLoadIv.setOnClickListener(new GifItemClickListener(this, downloadState, 1));
                starGifIv.setOnClickListener(new GifStarClickListener(this, downloadState, url, starGifIv, position));
                break;

            default:

                BaseListViewHolder h3 = (BaseListViewHolder) holder;

                MainActivity mainActivity = (MainActivity) this.host;
                ThemeManager fs = ThemeManager.instance;

                if (position == 0) {

                    EditText searchEt = (EditText) h3.findView(R.id.et_app_search);

                    // pendingFlag makes sure the editor action listener and the TextWatcher are
                    // attached only once. addTextChangedListener adds to the existing watchers, so
                    // each rebind of the header would otherwise stack another one.
                    if (!mainActivity.pendingFlag) {
                        searchEt.setOnEditorActionListener(
                                new EditorActionHandler(mainActivity, 1));
                        searchEt.addTextChangedListener(new SearchTextWatcher(mainActivity));
                        mainActivity.pendingFlag = true;
                    }

                    ((CardView) h3.findView(R.id.cv_app_search))
                            .setCardBackgroundColor(fs.getColor(R.attr.themeColorMainSearchEdit));
                    ((TextView) h3.findView(R.id.tv_please))
                            .setTextColor(fs.getColor(R.attr.themeColorChooseAppText));
                    searchEt.setTextColor(fs.getColor(R.attr.themeColorText));
                    searchEt.setHintTextColor(fs.getColor(R.attr.themeColorSearchAppName));

                    searchEt.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            fs.getResourceId(R.attr.themeDrawableMainSearchIcon), 0, 0, 0);
                }
                else {
                    // The theme colours and drawables are applied on every bind, so a rebind picks
                    // up the current theme.
                    h3.itemView.setBackground(fs.getItemBackground());
                    TextView labelTv = (TextView) h3.findView(R.id.tv_app_name);
                    ImageView iconIv = (ImageView) h3.findView(R.id.iv_app_icon);
                    AppItem appItem = (AppItem) mainActivity.items.get(position);
                    labelTv.setText(appItem.label);
                    labelTv.setTextColor(fs.getColor(R.attr.themeColorSearchAppName));
                    // Putting the label in the selected state is what lets a marquee-ellipsized
                    // TextView scroll.
                    labelTv.setSelected(true);
                    iconIv.setImageDrawable(appItem.icon);
                }

                break;
        }
    }
}
