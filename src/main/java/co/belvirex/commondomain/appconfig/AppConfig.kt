/*
 * Holds the app configuration that Gson maps from JSON, with each property bound to the key in its
 * annotation.
 */
package co.belvirex.commondomain.appconfig

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only navigation and links default to non-null values.
 */
data class AppConfig(
    @Expose @SerializedName("appId") val appId: String? = null,
    @Expose @SerializedName("titlebar") val titleBar: TitleBar? = null,
    @Expose @SerializedName("navigation") val navigation: Navigation = Navigation(),
    @Expose @SerializedName("flags") val featureFlags: FeatureFlags? = null,
    @Expose @SerializedName("links") val links: List<Link> = emptyList()
)
