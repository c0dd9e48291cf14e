package adstates;

/** Size of the banner an auction is run for. */
public final class BannerDimensions {
    public final String bannerSize;
    public final int slot;
    public final int width;
    public final int height;

    public BannerDimensions(String bannerSize, int slot, int width, int height) {
        this.bannerSize = bannerSize;
        this.slot = slot;
        this.width = width;
        this.height = height;
    }
}
