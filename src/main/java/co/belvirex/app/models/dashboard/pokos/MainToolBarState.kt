package co.belvirex.app.models.dashboard.pokos

/**
 * Holds the top bar state per screen on navigation
 *
 * Depending on the [currentRoute] the top bar:
 * - Show a particular title on the [topStartTitle]
 * - The Logout icon on the [topEndLogoutVisible]
 *
 * This state MUST be empty for the HomeView
 */
data class MainToolBarState(
    val currentRoute: String? = "home",
    val topEndLogoutVisible: Boolean = false,
    val topStartTitle: String? = null,
) {
    /**
     * Public variable to cover the logic on how to use [topStartTitle] to represent what we need
     * on the UI on the navigation
     */
    val toolbarTitle: String =
        when {
            // The home route wins over any topStartTitle, so the home screen never shows a title
            // even when one is set.
            currentRoute == "home" -> ""
            // A null title becomes an empty string, so toolbarTitle is never null.
            topStartTitle == null -> ""
            else -> topStartTitle
        }

    /**
     * Public variable to show the End Cart on the toolbar depending the screen
     */
    val showEndCart: Boolean =
        when (currentRoute) {
            "home" -> true
            "collections" -> true
            else -> false
        }
}
