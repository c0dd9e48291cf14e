/*
 * Only stores the registry given at construction, by reference; it dispatches nothing itself.
 */
package app.audio;

import ads.bridge.AdRegistry;

/**
 * An audio renderer and the registry that its events are dispatched through.
 */
public final class AudioRenderer {
    public final AdRegistry registry;

    public AudioRenderer(AdRegistry registry) {
        this.registry = registry;
    }
}
