/*
 * Forwards the app's analytics events and user identity to the Branch SDK. Callers use the
 * AnalyticsManagerInterface methods, and trackEvent maps each supported AnalyticsEvents value to a
 * Branch standard event, which is logged against the injected Context. Logging in sets the Branch
 * identity, while clearing user data or a LOGGED_OUT event logs Branch out. Two extra methods
 * attach a session id and the Firebase app instance id as Branch request metadata.
 */
package co.belvirex.app.analytics.managers

import android.content.Context
import co.belvirex.app.analytics.enums.AnalyticsEvents
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import io.branch.referral.Branch
import io.branch.referral.util.BRANCH_STANDARD_EVENT
import io.branch.referral.util.BranchEvent
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

/**
 * Branch is injected through dagger.Lazy, so the SDK instance is only obtained when a method first
 * calls get().
 */
class BranchAnalyticsManager @Inject constructor(
    private val branchApi: dagger.Lazy<Branch>,
    private val context: Context
): AnalyticsManagerInterface {
    /**
     * Recomputed on every read, so tracking is gated on the provider yielding a non-null Branch
     * each time.
     */
    private val enabled: Boolean
        get() {
            return branchApi.get() !== null
        }

    /**
     * Goes through the static Branch.getInstance() rather than the injected provider, so the
     * enabled check does not apply here.
     */
    fun setBelvirexSessionIdOnBranchMetadata(sessionId: String){
        Branch.getInstance().setRequestMetadata(BELVIREX_SESSION_ID, sessionId)
    }

    // Fetches the Firebase app instance id in the background and attaches it to Branch requests
    suspend fun setFirebaseAppInstanceIdOnBranchMetadata() {
        // coroutineScope waits for its children, so the caller suspends until the Firebase
        // instance id task completes and the metadata is set.
        coroutineScope {
            launch {
                async {
                    Branch.getInstance().setRequestMetadata(
                        FIREBASE_APP_INSTANCE_ID,
                        Firebase.analytics.appInstanceId.await()
                    )
                }
            }
        }
    }
    override fun clearUserData() {
        branchLogout()
    }

    /**
     * The Shopify user id serves as both the Branch identity and the metadata value; each call is
     * skipped when get() returns null.
     */
    override fun setupLoggedInUser(userEmail: String, shopifyUserId: String) {
        branchApi.get()?.setRequestMetadata(FIREBASE_USER_ID, shopifyUserId)
        branchApi.get()?.setIdentity(shopifyUserId)
    }

    override fun trackEvent(event: AnalyticsEvents, parameters: Map<String, Any>) {
        if (!enabled) return

        // Each event is logged with an empty content-item list, and the parameters map is not
        // read. Events not listed fall through to else and are ignored.
        when(event){
            AnalyticsEvents.ADDED_TO_CART -> {
                BranchEvent(BRANCH_STANDARD_EVENT.ADD_TO_CART)
                    .addContentItems(listOf())
                    .logEvent(context)
            }
            // Both checkout variants map to the same INITIATE_PURCHASE event.
            AnalyticsEvents.CHECKOUT_CREATED,
            AnalyticsEvents.CHECKOUT_CREATED_V2 -> {
                BranchEvent(BRANCH_STANDARD_EVENT.INITIATE_PURCHASE)
                    .addContentItems(listOf())
                    .logEvent(context)
            }
            AnalyticsEvents.COLLECTION_VIEWED -> {
                BranchEvent(BRANCH_STANDARD_EVENT.VIEW_ITEMS)
                    .addContentItems(listOf())
                    .logEvent(context)
            }
            AnalyticsEvents.CREATE_ACCOUNT -> {
                BranchEvent(BRANCH_STANDARD_EVENT.COMPLETE_REGISTRATION)
                    .addContentItems(listOf())
                    .logEvent(context)
            }
            AnalyticsEvents.FAVORITED_ITEM -> {
                BranchEvent(BRANCH_STANDARD_EVENT.ADD_TO_WISHLIST)
                    .addContentItems(listOf())
                    .logEvent(context)
            }
            AnalyticsEvents.LOGGED_IN -> {
                BranchEvent(BRANCH_STANDARD_EVENT.LOGIN)
                    .addContentItems(listOf())
                    .logEvent(context)
            }
            // No Branch event is logged here; the Branch session is logged out instead, as
            // clearUserData does.
            AnalyticsEvents.LOGGED_OUT -> {
                branchLogout()
            }
            AnalyticsEvents.OPENED_CART -> {
                BranchEvent(BRANCH_STANDARD_EVENT.VIEW_CART)
                    .addContentItems(listOf())
                    .logEvent(context)
            }
            AnalyticsEvents.PRODUCT_SEARCH -> {
                BranchEvent(BRANCH_STANDARD_EVENT.SEARCH)
                    .addContentItems(listOf())
                    .logEvent(context)
            }
            AnalyticsEvents.PRODUCT_VIEWED -> {
                BranchEvent(BRANCH_STANDARD_EVENT.VIEW_ITEM)
                    .addContentItems(listOf())
                    .logEvent(context)
            }
            AnalyticsEvents.PURCHASE_COMPLETED -> {
                BranchEvent(BRANCH_STANDARD_EVENT.PURCHASE)
                    .addContentItems(listOf())
                    .logEvent(context)
            }
            else -> null
        }

    }

    /**
     * Returns null instead of calling logout when no Branch instance is available.
     */
    private fun branchLogout(): Unit? = branchApi.get()?.logout()

    /**
     * Keys under which values are stored in Branch request metadata.
     */
    companion object {
        private const val BELVIREX_SESSION_ID = "belvirexSessionId"
        private const val FIREBASE_APP_INSTANCE_ID = "firebase_app_instance_id"
        private const val FIREBASE_USER_ID = "firebase_user_id"
    }
}
