// Stand-in for an obfuscated stream type (a_2) of Google's bundled libraries: an input stream over another.
package com.google.protobuf;

import java.io.FilterInputStream;
import java.io.InputStream;

public class a_2 extends FilterInputStream {
    public a_2(InputStream in) {
        super(in);
    }
}
