// Stand-in for AppLovin MAX MaxAdWaterfallInfo: the waterfall of a load; none is kept here.
package com.applovin.mediation;

/**
 * Empty here; the library's waterfall info reports its name, network responses and latency.
 */
public interface MaxAdWaterfallInfo {
}
