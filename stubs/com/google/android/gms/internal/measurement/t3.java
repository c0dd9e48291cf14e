// Stand-in for Google measurement's obfuscated t3: a flag group; its flags answer their defaults.
package com.google.android.gms.internal.measurement;

public final class t3 {
}
