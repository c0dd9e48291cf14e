/*
 * An immutable holder that pairs a send with the ConfigHolder it was created with; the reference
 * is fixed at construction.
 */
package app.firebase;

import config.ConfigHolder;

/**
 * A scheduled send of queued events, with the context it sends them under.
 */
public final class RequestTask {
    public final ConfigHolder configHolder;

    public RequestTask(ConfigHolder configHolder) {
        this.configHolder = configHolder;
    }
}
