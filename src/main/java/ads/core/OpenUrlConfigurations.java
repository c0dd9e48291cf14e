/*
 * Value object for URL opening options, whose equality depends only on isImmersive.
 */
package ads.core;

public final class OpenUrlConfigurations {
    public final boolean isImmersive;

    public OpenUrlConfigurations(boolean isImmersive) {
        this.isImmersive = isImmersive;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || o.getClass() != getClass()) return false;

        OpenUrlConfigurations opt = (OpenUrlConfigurations) o;
        return isImmersive == opt.isImmersive;
    }

    @Override
    public int hashCode() {
        // 1231 and 1237 are what Boolean.hashCode gives for true and false; with the fixed
        // constant added, true hashes to 805344529 and false to 805344715.
        int result = isImmersive ? 1231 : 1237;
        result = 31 * result + 805306368;
        return result;
    }

    @Override
    public String toString() {
        return "OpenUrlConfigurations(" +
                "isImmersive=" + isImmersive +
                ", flags=" + 805306368 +
                ")";
    }
}
