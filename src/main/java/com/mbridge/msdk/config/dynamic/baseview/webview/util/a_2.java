/*
 * Rewrites a link string into a javascript: URL when its scheme is js or mv, and returns any other
 * hierarchical link unchanged; empty input gives null and opaque URIs come back as is.
 */
package com.mbridge.msdk.config.dynamic.baseview.webview.util;

import ads.bridge.ArgUtils;

import android.net.Uri;
import android.text.TextUtils;

public class a_2 {
    public static String a(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        Uri uriParse = Uri.parse(str);
        if (uriParse.isOpaque()) {
            return str;
        }
        String scheme = uriParse.getScheme();
        Object[] array = uriParse.getQueryParameterNames().toArray();
        String queryParameter = "";
        if (!TextUtils.isEmpty(scheme) && scheme.equals("js")) {
            return "javascript:" + uriParse.getQueryParameter(String.valueOf(array[0]));
        }
        if (TextUtils.isEmpty(scheme) || !scheme.equals("mv")) {
            return str;
        }
        // For mv, the host names the WindVane method, which is called with the first query
        // parameter's value and then the second's, or an empty string when there is only one.
        String queryParameter2 = uriParse.getQueryParameter(String.valueOf(array[0]));
        if (array.length > 1) {
            queryParameter = uriParse.getQueryParameter(String.valueOf(array[1]));
        }
        StringBuilder sb2 = new StringBuilder("javascript:window.WindVane.");
        sb2.append(uriParse.getHost()).append("(").append(queryParameter2).append(",");
        return ArgUtils.concat(sb2, queryParameter, ");");
    }
}
