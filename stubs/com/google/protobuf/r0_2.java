// Stand-in for an obfuscated supplier interface (r0_2) of Google's bundled libraries: gives one value.
package com.google.protobuf;

public interface r0_2 {
    Object zza();
}
