package t1;

/**
 * Audio attributes of a player: content type, flags and usage, as in android.media.AudioAttributes.
 */
public final class AudioConfig {

    public static final AudioConfig DEFAULT = new AudioConfig(0, 0, 1);

    public final int contentType;

    public final int flags;

    public final int usage;

    public AudioConfig(int contentType, int flags, int usage) {
        this.contentType = contentType;
        this.flags = flags;
        this.usage = usage;
    }
}
