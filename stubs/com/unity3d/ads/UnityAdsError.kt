// Stand-in for Unity Ads UnityAdsError: a public error code with its message.
package com.unity3d.ads

import app.proto.PublicErrorCode

class UnityAdsError(val code: Int, val message: String)

fun getShowErrorMsg(code: PublicErrorCode): String = "Unity Ads show failed: $code"
