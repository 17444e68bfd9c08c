/*
 * Holds the build's fixed constants as const vals: store domains, versions, the API server, SDK
 * switches and SDK keys.
 */
package co.belvirex.app

/**
 * The constants that Android's build generates from its build types and flavours. Keys and ids
 * here are placeholders; parseServer points at this machine.
 */
object BuildConfig {
    const val DEBUG = true
    const val APPLICATION_ID = "co.belvirex.app"
    const val APP_ID = "belvirex"
    const val GOOGLE_ECOMMERCE_ID = "placeholder"
    const val BELVIREX_PROD = false
    const val STORE_DOMAIN = "belvirex.co"
    /**
     * A comma-and-space list; ModelsTest shows BuildConfigUtil splitting it into the two bare host
     * names.
     */
    const val ADDITIONAL_STORE_DOMAINS = "www.belvirex.co, shop.belvirex.co"
    const val APP_STORE_VERSION = "1.0"
    const val INTERNAL_VERSION_NAME = "1.0"
    const val INTERNAL_VERSION_CODE = 1
    /**
     * BuildConfigUtil cuts the trailing api/ from this to form its mobile site URL, as ModelsTest
     * checks.
     */
    const val parseServer = "http://localhost:1337/api/"
    const val GIT_COMMIT_HASH = "local"
    const val FACEBOOK_APP_ID = "placeholder"
    const val APPSFLYER_ONELINK_URL = "https://belvirex.onelink.me/placeholder"
    const val APPSFLYER_ENABLED = true
    const val APPSFLYER_DEV_KEY = "placeholder"
    const val ITERABLE_ENABLED = false
    const val ITERABLE_API_KEY = "placeholder"
    const val SAILTHRU_URL_SCHEME = "belvirex"
    const val SAILTHRU_API_KEY = "placeholder"
    const val SAILTHRU_SECRET_KEY = "placeholder"
    const val SAILTHRU_SUBSCRIBE_BIS_KEY = "placeholder"
    const val SAILTHRU_KEY = "placeholder"
    const val BRANCH_ENABLED = true
}
