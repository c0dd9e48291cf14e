// Stand-in for Play services' ApiMetadata: compliance options and a flag written after a call's request.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

public final class ApiMetadata implements Parcelable {
    public static final Parcelable.Creator<ApiMetadata> CREATOR = new Parcelable.Creator<ApiMetadata>() {
        @Override
        public ApiMetadata createFromParcel(Parcel in) {
            ComplianceOptions options = in.readInt() == 0 ? null
                    : new ComplianceOptions(in.readInt(), in.readInt(), in.readInt(), in.readInt() != 0);
            boolean flag = in.readInt() != 0;
            ApiMetadata metadata = new ApiMetadata(options, in.readInt() != 0);
            metadata.d = flag;
            return metadata;
        }

        @Override
        public ApiMetadata[] newArray(int size) {
            return new ApiMetadata[size];
        }
    };

    public final ComplianceOptions b;
    public final boolean sent;
    public boolean d;

    public ApiMetadata(ComplianceOptions options, boolean sent) {
        this.b = options;
        this.sent = sent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(b == null ? 0 : 1);
        if (b != null) {
            b.writeToParcel(dest, flags);
        }
        dest.writeInt(d ? 1 : 0);
        dest.writeInt(sent ? 1 : 0);
    }
}
