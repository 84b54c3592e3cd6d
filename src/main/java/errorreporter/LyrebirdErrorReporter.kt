package errorreporter

import android.util.Log

/**
 * Error reports of the libraries: to the log.
 */
object LyrebirdErrorReporter {
    fun log(throwable: Throwable) {
        Log.w("LyrebirdErrorReporter", throwable)
    }

    fun report(throwable: Throwable) {
        Log.e("LyrebirdErrorReporter", throwable.message, throwable)
    }
}
