// Stand-in for Google measurement's obfuscated m3_2: a flag group; its flags answer their defaults.
package com.google.android.gms.internal.measurement;

public final class m3_2 {
}
