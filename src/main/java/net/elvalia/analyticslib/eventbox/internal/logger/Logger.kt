/*
 * Writes the library's messages to Logcat under the EventBox tag.
 */
package net.elvalia.analyticslib.eventbox.internal.logger

import android.util.Log

internal class Logger {
    fun log(message: () -> Any?) {
        Log.d("EventBox", message().toString())
    }
}
