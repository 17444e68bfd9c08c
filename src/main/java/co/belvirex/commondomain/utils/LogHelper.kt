/*
 * Thin wrappers over Android logging; tags are the object's simple class name.
 */
package co.belvirex.commondomain.utils

import android.util.Log

object LogHelper {
    fun getTAG(any: Any): String = any.javaClass.simpleName

    fun logWarning(tag: String, message: String) {
        Log.w(tag, message)
    }
}
