// Stand-in for Google measurement's obfuscated u5_2: a flag group; its flags answer their defaults.
package com.google.android.gms.internal.measurement;

public final class u5_2 {
}
