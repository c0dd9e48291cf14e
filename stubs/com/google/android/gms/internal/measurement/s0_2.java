// Stand-in for Play services measurement's obfuscated s0_2: a source of measurement values.
package com.google.android.gms.internal.measurement;

public interface s0_2 {
}
