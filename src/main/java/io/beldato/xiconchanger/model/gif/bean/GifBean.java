/*
 * Parcelable description of a GIF: its url or path, a two-element dims array, a preview string and
 * a size. fromJson builds one from JSON and rejects entries that lack a url or valid dimensions.
 * Equality and hashing use the url alone, so two beans with the same url match in sets and maps
 * even when their other fields differ. writeToParcel writes url, dims, preview and size in that
 * order.
 */
package io.beldato.xiconchanger.model.gif.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

import parcelables.RecoveryBlock;

public class GifBean implements Parcelable {

    @Override
    public final boolean equals(Object thatObj) {
        if (this == thatObj) {
            return true;
        }

        if (thatObj == null || getClass() != thatObj.getClass()) {
            return false;
        }

        GifBean that = (GifBean) thatObj;
        // Null-safe comparison: two beans whose url is null are equal.
        return this.url == that.url || (this.url != null && this.url.equals(that.url));
    }

    @Override
    public final int hashCode() {
        // Hashes only the url so that it stays consistent with equals.
        return Arrays.hashCode(new Object[]{url});
    }

    @Override
    public final String toString() {
        return "GifBean{" +
                "urlOrPath='" + url + '\'' +
                '}';
    }

    public GifBean() {
    }

    public GifBean(String url, int[] dims, String preview, long size) {
        this.url = url;
        this.dims = dims;
        this.preview = preview;
        this.size = size;
    }

    public GifBean(String url) {
        this.url = url;
    }

    /**
     * Returns null unless the url is non-empty and "dims" holds exactly two ints. For example,
     * {"url":"a","dims":[10,20]} yields dims [10,20], preview "" and size -1. The input dims [10]
     * keeps -1 and returns null, and a literal -1 inside dims is rejected the same way.
     */
    public static GifBean fromJson(JSONObject json) {
        String tempUrl = json.optString("url");

        if (!TextUtils.isEmpty(tempUrl)) {
            int[] dims = {-1, -1};

            String preview = json.optString("preview");
            long size = json.optLong("size", -1);

            JSONArray array = json.optJSONArray("dims");

            if (array != null && array.length() == 2) {
                dims[0] = array.optInt(0, -1);
                dims[1] = array.optInt(1, -1);
            }

            if (dims[0] == -1 || dims[1] == -1) {
                return null;
            } else {
                return new GifBean(tempUrl, dims, preview, size);
            }
        }

        return null;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel tempParcel, int parcelableFlags) {
        tempParcel.writeString(this.url);
        tempParcel.writeIntArray(this.dims);
        tempParcel.writeString(this.preview);
        tempParcel.writeLong(this.size);
    }

    public static final Creator<GifBean> CREATOR = new RecoveryBlock(8);

    public String url;
    public int[] dims;
    public String preview;
    public long size;
}
