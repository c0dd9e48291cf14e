package tasks;

/** Holds the shared default a config parser starts from. */
public final class ConfigParserFactory {
    public static final Object DEFAULT_VALUE = new Object();

    private ConfigParserFactory() {
    }
}
