// Stand-in for GrowthBook's Ktor network dispatcher: the stand-in SDK fetches nothing.
package com.sdk.growthbook.network

class GBNetworkDispatcherKtor
