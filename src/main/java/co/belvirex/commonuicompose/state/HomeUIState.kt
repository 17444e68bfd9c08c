/*
 * Declares an empty class carrying no state or behaviour here.
 */
package co.belvirex.commonuicompose.state

class HomeUIState
