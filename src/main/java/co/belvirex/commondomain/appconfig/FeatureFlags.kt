/*
 * Holds boolean feature flags that Gson maps from hyphenated JSON keys.
 */
package co.belvirex.commondomain.appconfig

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Flags default to false but are nullable, so null is a possible value.
 */
data class FeatureFlags(
    @Expose @SerializedName("user-gating-cart")
    val isCartUserGated: Boolean? = false,
    @Expose @SerializedName("web-bridge-access")
    val isWebBridgeEnabled: Boolean? = false,
    @Expose @SerializedName("compliance-account-links")
    val shouldShowComplianceAccountLinks: Boolean? = false
)
