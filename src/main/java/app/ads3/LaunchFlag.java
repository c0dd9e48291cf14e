/*
 * An immutable pair of an int value and a minimum SDK level. Equality, hashing and the printed
 * text all use both fields.
 */
package app.ads3;

import app.format.ConfigFormatter;

public final class LaunchFlag {
    public final int minSdk;
    public final int value;

    public LaunchFlag(int value, int minSdk) {
        this.value = value;
        this.minSdk = minSdk;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LaunchFlag)) {
            return false;
        }
        LaunchFlag launchFlag = (LaunchFlag) o;
        // Two flags are equal only when both value and minSdk match. The order in which the fields
        // were given does not matter.
        return this.value == launchFlag.value && this.minSdk == launchFlag.minSdk;
    }

    @Override
    public final int hashCode() {
        // For example, value 2 with minSdk 21 hashes to 2*31+21 = 83. Flags that are equal always
        // give the same hash, because both fields feed into it.
        return this.value * 31 + this.minSdk;
    }

    @Override
    public final String toString() {
        StringBuilder m = new StringBuilder("LaunchFlag(value=").append(this.value).append(", minSdk=");
        // Passes the partly built text, minSdk and ')' to ConfigFormatter.appendField, which
        // produces the final string.
        return ConfigFormatter.appendField(m, this.minSdk, ')');
    }
}
