// Stand-in for Google measurement's obfuscated p4_2: a flag group; its flags answer their defaults.
package com.google.android.gms.internal.measurement;

public final class p4_2 {
}
