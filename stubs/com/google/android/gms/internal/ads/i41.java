// Stand-in for Google Mobile Ads' obfuscated i41: a collection of track groups.
package com.google.android.gms.internal.ads;

import java.util.Collection;

public interface i41 extends Collection<Object> {
}
