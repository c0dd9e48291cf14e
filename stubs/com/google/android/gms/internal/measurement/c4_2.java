// Stand-in for Google measurement's obfuscated c4_2: a flag group; its flags answer their defaults.
package com.google.android.gms.internal.measurement;

public final class c4_2 {
}
