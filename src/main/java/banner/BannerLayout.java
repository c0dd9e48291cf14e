/*
 * A single static flag with no instances; code sets and reads active directly.
 */
package banner;

/**
 * Whether a banner ad is on screen now.
 */
public final class BannerLayout {

    public static boolean active;

    private BannerLayout() {
    }
}
