/*
 * Holds the config root url, fixed at construction; the class is open to subclasses.
 */
package app.config;

/**
 * Where configuration files are fetched from: the url of the config root.
 */
public class ConfigSource {
    public final String rootUrl;

    public ConfigSource(String rootUrl) {
        this.rootUrl = rootUrl;
    }
}
