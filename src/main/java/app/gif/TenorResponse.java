/*
 * Parses a JSON search response into a next-page cursor and a list of GIF pairs. parse builds the
 * JSON object and reads "next", then passes the object to parseGifs. parseGifs keeps only those
 * results whose first media object has both a "gif" and a "tinygif" entry.
 */
package app.gif;

import io.beldato.xiconchanger.model.gif.bean.GifBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TenorResponse {


    public ArrayList<TenorBean> gifs;
    public String next;


    public static ArrayList<TenorBean> parseGifs(final JSONObject object) {
        final ArrayList<TenorBean> gifs = new ArrayList<>();
        try {
            final JSONArray results = object.getJSONArray("results");
            final int resultsLength = results.length();
            for (int resultsIndex = 0; resultsIndex < resultsLength; resultsIndex++) {
                final JSONObject array = results.getJSONObject(resultsIndex);
                final JSONArray media = array.optJSONArray("media");
                // A result with no media array, or an empty one, is skipped.
                if (media == null || media.length() == 0) {
                    continue;
                }
                // Only the first media object of each result is read.
                final JSONObject mediaArray = media.getJSONObject(0);
                final JSONObject gifElement = mediaArray.optJSONObject("gif");
                final JSONObject tinyGifElement = mediaArray.optJSONObject("tinygif");
                TenorBean tenorBean = null;
                // Both formats must be present and both must parse to non-null beans, or the
                // result is dropped.
                if (gifElement != null && tinyGifElement != null) {
                    final GifBean gif = GifBean.fromJson(gifElement);
                    final GifBean tinyGifBean = GifBean.fromJson(tinyGifElement);
                    if (gif != null && tinyGifBean != null) {
                        tenorBean = new TenorBean();
                        tenorBean.gif = gif;
                        tenorBean.tinyGif = tinyGifBean;
                    }
                }

                if(tenorBean!=null){
                    gifs.add(tenorBean);
                }
            }
        } catch (final JSONException exception) {
            // A missing "results" array or a malformed entry stops parsing, and the pairs already
            // added are still returned.
            return gifs;
        }
        return gifs;
    }

    public static TenorResponse parse(final String string) {
        try {
            final JSONObject object = new JSONObject(string);
            final   TenorResponse response = new TenorResponse();

            response.gifs = new ArrayList<>();
            // A missing "next" throws, so parse returns null instead of a response without a
            // cursor.
            response.next = object.getString("next");
            response.gifs = parseGifs(object);

            return response;
        } catch (JSONException exception) {
            return null;
        }
    }

}
