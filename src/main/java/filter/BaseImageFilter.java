/*
 * Adds two 3x3 edge kernels and an 8-bit clamp to the filter base.
 */
package filter;

/**
 * Base of the convolution and stylize filters. kernelX and kernelY are the 3x3 Sobel pair built
 * from the side weight (primaryParam) and the centre weight (secondaryParam).
 */
public abstract class BaseImageFilter extends BaseFilter {
    public static final float DEFAULT_PRIMARY_PARAM = 1.0f;
    public static final float DEFAULT_SECONDARY_PARAM = 2.0f;

    public float primaryParam = DEFAULT_PRIMARY_PARAM;
    public float secondaryParam = DEFAULT_SECONDARY_PARAM;
    public float[] kernelX;
    public float[] kernelY;

    public BaseImageFilter() {
        this(0);
    }

    public BaseImageFilter(int size) {
        super(size);
        // Field initialisers run before this body, so p is 1 and s is 2, which makes kernelX
        // {-1,0,1,-2,0,2,-1,0,1}. Changing the params later does not rebuild either kernel.
        float p = primaryParam;
        float s = secondaryParam;
        kernelX = new float[]{-p, 0, p, -s, 0, s, -p, 0, p};
        kernelY = new float[]{-p, -s, -p, 0, 0, 0, p, s, p};
    }

    /**
     * Clamps to the byte range: clamp(300) gives 255 and clamp(-4) gives 0.
     */
    public static int clamp(int c) {
        return c < 0 ? 0 : (c > 255 ? 255 : c);
    }
}
