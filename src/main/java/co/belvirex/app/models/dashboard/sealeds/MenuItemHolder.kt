/*
 * An empty sealed base type that declares no members itself.
 */
package co.belvirex.app.models.dashboard.sealeds

sealed class MenuItemHolder
