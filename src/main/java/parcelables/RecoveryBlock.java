/*
 * Rebuilds a GifBean from a parcel and makes GifBean arrays.
 */
package parcelables;

import android.os.Parcel;
import android.os.Parcelable;

import io.beldato.xiconchanger.model.gif.bean.GifBean;

/**
 * Parcelable creator; kind 8 reads a GifBean in the order GifBean.writeToParcel writes it.
 */
public final class RecoveryBlock implements Parcelable.Creator {

    public final int kind;

    public RecoveryBlock(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        GifBean bean = new GifBean();
        // Fields are read as url, dims, preview, then size; this order must match the writer's, or
        // fields take each other's values.
        bean.url = parcel.readString();
        bean.dims = parcel.createIntArray();
        bean.preview = parcel.readString();
        bean.size = parcel.readLong();
        return bean;
    }

    @Override
    public final Object[] newArray(int size) {
        return new GifBean[size];
    }
}
