// Stand-in for Play services' safe-parcel helper: marker is the header tag of a written parcelable.
package cloudmsg;

public final class ParcelHelper {
    public static final int marker = 0x4f45;
}
