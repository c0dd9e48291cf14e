/*
 * Immutable width-and-height pair compared by value, so two instances with the same dimensions are
 * equal and hash alike.
 */
package ads.core;

import util.StringFormatter;

public final class ContainerSize {

    public final int width;
    public final int height;

    public ContainerSize(int w, int h) {
        width = w;
        height = h;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ContainerSize)) return false;

        ContainerSize that = (ContainerSize) o;

        if (width != that.width) return false;
        return height == that.height;
    }

    @Override
    public final int hashCode() {
        // The hash folds height into width with multiplier 31; for example, width 2 and height 3
        // give 2*31+3 = 65.
        int result = this.width;
        result = 31 * result + this.height;
        return result;
    }

    @Override
    public final String toString() {
        return StringFormatter.concat(this.width, this.height, "ISContainerParams(width=", ", height=", ")");
    }
}
