/*
 * Declares an empty class that holds no fields or methods.
 */
package co.belvirex.commondomain.appconfig

class TitleBar
