/*
 * Bundles the main dashboard screen's state into one immutable value, so a change replaces the
 * whole value through copy.
 */
package co.belvirex.app.models.dashboard.pokos

import co.belvirex.app.models.dashboard.sealeds.MenuItemHolder
import co.belvirex.commondomain.pokos.CountrySpinnerState
import co.belvirex.commonuicompose.state.HomeUIState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Every field has a default, so a bare instance is a valid starting state.
 */
data class MainUIState(
    val homeUIState: HomeUIState? = null,
    val openDebugDialog: Boolean = false,
    val debugDialogText: String? = null,
    val sideMenuItems: ImmutableList<MenuItemHolder> = listOf<MenuItemHolder>().toImmutableList(),
    val toolbarCountrySpinner: CountrySpinnerState? = null,
    val mainToolBarState: MainToolBarState = MainToolBarState()
)
