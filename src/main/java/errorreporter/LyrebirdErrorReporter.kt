package errorreporter

import errorreporting.ErrorReporterRegistry

/**
 * Reports errors that the app catches and goes on from, to the reporter set at start.
 */
object LyrebirdErrorReporter {
    fun report(error: Throwable) {
        ErrorReporterRegistry.errorReporter?.report(error)
    }
}
