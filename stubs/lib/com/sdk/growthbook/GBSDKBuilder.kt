// Stand-in for the GrowthBook A/B SDK (its served builds differ from the one the app calls):
// builds a GrowthBookSDK that holds attributes and answers every feature as unset.
package com.sdk.growthbook

import com.sdk.growthbook.network.GBNetworkDispatcherKtor

class GBExperiment(val key: String)

class GBExperimentResult(val value: Any?)

class GBFeatureResult(val value: Any?)

class GBSDKBuilder(
    val apiKey: String,
    val hostURL: String,
    val networkDispatcher: GBNetworkDispatcherKtor,
    val attributes: Map<String, Any>,
    val encryptionKey: String?,
    val trackingCallback: (GBExperiment, GBExperimentResult) -> Unit,
) {
    fun initialize(): GrowthBookSDK = GrowthBookSDK(attributes)
}

class GrowthBookSDK(attributes: Map<String, Any>) {
    var attributes: Map<String, Any> = attributes
        private set

    fun setAttributes(attributes: Map<String, Any>) {
        this.attributes = attributes
    }

    /** No feature definitions are fetched, so every feature is unset. */
    fun feature(id: String): GBFeatureResult = GBFeatureResult(null)
}
