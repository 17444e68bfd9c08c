// Stand-in for the maker's tracker library, which can't be had: only the member this app calls.
package com.belvirex.tracker.events

enum class ProductViewSource {
    push_notification_direct
}
