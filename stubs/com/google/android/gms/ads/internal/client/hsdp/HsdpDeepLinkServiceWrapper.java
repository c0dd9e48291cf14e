// Stand-in for Google Mobile Ads HsdpDeepLinkServiceWrapper: the deep-link service type; it is never bound here.
package com.google.android.gms.ads.internal.client.hsdp;

public class HsdpDeepLinkServiceWrapper {
}
