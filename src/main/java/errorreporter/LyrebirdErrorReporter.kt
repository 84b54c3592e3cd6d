package errorreporter

import timber.log.Timber

/**
 * Reports errors that the app catches and goes on from.
 */
object LyrebirdErrorReporter {
    fun report(error: Throwable) {
        Timber.e(error)
    }
}
