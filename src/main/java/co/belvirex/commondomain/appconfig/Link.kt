/*
 * Declares an empty class with no state or behaviour.
 */
package co.belvirex.commondomain.appconfig

class Link
