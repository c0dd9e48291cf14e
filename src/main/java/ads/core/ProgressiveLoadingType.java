/*
 * Each constant carries the server's exact string; for example, ON_SHOW_SUCCESS holds
 * "onShowSuccess". No lookup by string is defined here.
 */
package ads.core;

/**
 * When the next ad of a progressive load starts loading, by its server value.
 */
public enum ProgressiveLoadingType {
    ON_LOAD_SUCCESS("onLoadSuccess"),
    ON_SHOW_SUCCESS("onShowSuccess"),
    SINGLE("single");

    public final String value;

    ProgressiveLoadingType(String value) {
        this.value = value;
    }
}
