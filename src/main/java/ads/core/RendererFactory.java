/*
 * Factory contract that builds a renderer from the given ad parameters.
 */
package ads.core;

import ads.AdParams;

public interface RendererFactory {
    AdRenderer create(AdParams adData);
}
