/*
 * Gson model holding the WxOauth object found under the JSON key oauth.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class WxAppId(
  @SerializedName("oauth")
  val wxOauth: WxOauth)
