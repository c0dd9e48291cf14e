/*
 * One callback method; the caller decides when setupViews runs.
 */
package app.base;

/**
 * Told once a screen is bound to ResService, so it can set up the views that need the service.
 */
public interface ListLoadListener {

    void setupViews();
}
