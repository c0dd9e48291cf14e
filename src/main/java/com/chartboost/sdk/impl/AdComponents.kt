/*
 * Lazily builds request parameters from the two injected components and SDK dependencies from
 * those parameters plus a JSON parser, each only on first read.
 */
package com.chartboost.sdk.impl

class AdComponents(
    androidComponent: AdRequest2,
    applicationComponent: AdParams2,
) : AdStatus {
    override val requestParams by lazy {
        SdkRequestParams(
            context = androidComponent.context,
            fs = androidComponent.fileSystem(),
            clientSessionIdManager = androidComponent.clientSessionIdManager(),
            activityScreenSize = applicationComponent.activityScreenSize(),
        )
    }

    /**
     * Referring to jsonParser, which is declared below, works because this lazy block runs only
     * after construction has finished.
     */
    override val dependencies: SdkDependencies by lazy { SdkDependencies(requestParams, jsonParser) }

    val jsonParser by lazy { JsonParser() }
}
