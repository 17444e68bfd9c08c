/*
 * An empty class; it has no members or constructor parameters.
 */
package co.belvirex.commondomain.appconfig

class Navigation
