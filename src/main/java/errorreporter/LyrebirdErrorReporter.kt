package errorreporter

import errorreporting.ErrorReporterRegistry

/**
 * Reports errors that the app and its libraries catch and go on from, to the reporter set at
 * start; log() is for the ones only worth a note.
 */
object LyrebirdErrorReporter {
    fun log(error: Throwable) {
        ErrorReporterRegistry.errorReporter?.log(error)
    }

    fun report(error: Throwable) {
        ErrorReporterRegistry.errorReporter?.report(error)
    }
}
