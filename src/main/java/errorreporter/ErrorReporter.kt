package errorreporter

import errorreporting.ErrorReporterRegistry

/**
 * The listener that views report caught errors to: the reporter set at start.
 */
object ErrorReporter {
    val listener: Listener?
        get() = ErrorReporterRegistry.errorReporter?.let { reporter -> Listener { reporter.report(it) } }

    fun interface Listener {
        fun reportError(error: Throwable)
    }
}
