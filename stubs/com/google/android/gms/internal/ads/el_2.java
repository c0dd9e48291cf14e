// Stand-in for Google Mobile Ads' obfuscated el_2: a parcelable event sent to the ad service.
package com.google.android.gms.internal.ads;

import android.os.Parcelable;

public interface el_2 extends Parcelable {
}
