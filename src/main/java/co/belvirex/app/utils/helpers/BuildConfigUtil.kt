/*
 * Copies compile-time BuildConfig constants into properties of an injectable class, so callers
 * read build settings from an instance rather than from the generated class. Each value is read
 * once, at construction, and two of them are reshaped from their raw strings.
 */
package co.belvirex.app.utils.helpers

import co.belvirex.app.BuildConfig
import javax.inject.Inject

/**
 * The empty injectable constructor lets the injection framework create instances, while
 * AppsFlyerDeepLinkHelper builds one directly to read isDebugBuild.
 */
class BuildConfigUtil @Inject constructor() {
    // Build Variants
    val isDebugBuild: Boolean = BuildConfig.DEBUG

    // App Credentials and Configuration
    val appId: String = BuildConfig.APP_ID
    val packageId: String = BuildConfig.APPLICATION_ID
    val googleEcommerceId: String = BuildConfig.GOOGLE_ECOMMERCE_ID
    val isBelvirexProd: Boolean = BuildConfig.BELVIREX_PROD

    val storeDomain: String = BuildConfig.STORE_DOMAIN
    /**
     * Splits on commas and trims each entry, so "a.com, b.com" yields ["a.com", "b.com"].
     */
    val additionalDomains: List<String> = BuildConfig.ADDITIONAL_STORE_DOMAINS.split(",").map { it.trim() }

    val appStoreVersion: String = BuildConfig.APP_STORE_VERSION
    val internalVersionName = BuildConfig.INTERNAL_VERSION_NAME
    val internalVersionCode = BuildConfig.INTERNAL_VERSION_CODE

    val parseServer: String = BuildConfig.parseServer
    /**
     * The suffix is stripped only on an exact trailing match: "x/api/" becomes "x/", while "x/api"
     * stays unchanged.
     */
    val mobileBelvirexUrl: String = BuildConfig.parseServer.removeSuffix("api/")
    val gitCommitHash: String = BuildConfig.GIT_COMMIT_HASH

    // Facebook Keys
    val facebookAppId: String = BuildConfig.FACEBOOK_APP_ID

    val appsFlyerOneLinkUrl:String = BuildConfig.APPSFLYER_ONELINK_URL
    val isAppsFlyerEnabled:Boolean =BuildConfig.APPSFLYER_ENABLED
    val appsFlyerDevKey: String = BuildConfig.APPSFLYER_DEV_KEY

    // Iterable Configs
    val isIterableEnabled: Boolean = BuildConfig.ITERABLE_ENABLED
    val iterableApiKey: String = BuildConfig.ITERABLE_API_KEY

    // SailThru Configs
    val sailthruScheme: String = BuildConfig.SAILTHRU_URL_SCHEME
    val sailthruApiKey: String = BuildConfig.SAILTHRU_API_KEY
    val sailthruSecretKey: String = BuildConfig.SAILTHRU_SECRET_KEY
    val sailthruSubscribeBisKey: String = BuildConfig.SAILTHRU_SUBSCRIBE_BIS_KEY
    val sailthruKey: String = BuildConfig.SAILTHRU_KEY

    // Branch
    val branchEnabled: Boolean = BuildConfig.BRANCH_ENABLED
}
