/*
 * An empty class with no state, members or constructor parameters.
 */
package co.belvirex.commondomain.pokos

class CountrySpinnerState
