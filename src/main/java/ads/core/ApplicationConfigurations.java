/*
 * externalSettings is untyped and null until set, so readers cast and check it.
 */
package ads.core;

/** The application part of an init response; externalSettings holds its ApplicationExternalSettings. */
public final class ApplicationConfigurations {
    public Object externalSettings;
}
