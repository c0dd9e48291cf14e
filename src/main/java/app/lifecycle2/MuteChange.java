/*
 * Player event carrying a mute flag, with equality and hashing based only on that flag.
 */
package app.lifecycle2;

import app.format.ConfigFormatter;

public final class MuteChange extends PlayerEvent {
    public final boolean muted;

    public MuteChange(boolean isMuted) {
        this.muted = isMuted;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MuteChange)) {
            return false;
        }
        return this.muted == ((MuteChange) other).muted;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the same values Boolean.hashCode returns for true and false, so two
        // equal events always hash alike.
        return this.muted ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        // The builder already holds the class name and the opening parenthesis; appendField
        // receives the flag and the closing character.
        return ConfigFormatter.appendField(new StringBuilder("MuteChange(isMuted="), this.muted, ')');
    }
}
