// Stand-in for AppLovin's obfuscated s3_2: holds the b_2 value-mapper callback type.
package com.applovin.impl;

public final class s3_2 {
    public interface b_2 {
        Object a(Object value);
    }
}
