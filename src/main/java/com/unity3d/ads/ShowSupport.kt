package com.unity3d.ads

import ads.config.AdObject
import android.app.Activity
import android.content.Context
import app.ads3.AdEventSink
import app.di.DependencyContainer
import app.mediation.MediationSettings
import domain.ExtrasApplier

/** Keeps the show's extras with the other calls' extras, under the source "show". */
internal fun commitExtras(context: Context?, currentActivity: Activity?, configuration: ShowConfiguration?) {
    (DependencyContainer.registry.resolve("", ExtrasApplier::class) as ExtrasApplier)
        .applyExtras(configuration?.extras, "show", null)
}

/** The activity a show runs in: the given context when it is one, else the tracked current activity. */
internal fun resolveEffectiveActivity(
    context: Context?,
    currentActivity: Activity?,
    adObject: AdObject,
    adEventSink: AdEventSink,
    mediationSettings: MediationSettings,
): Activity? = context as? Activity ?: currentActivity
