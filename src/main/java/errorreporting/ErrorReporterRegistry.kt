package errorreporting

import com.elvalia.remoteconfiglib.DefaultErrorReporter

/** The reporter that caught errors go to, set at start. */
object ErrorReporterRegistry {
    var errorReporter: DefaultErrorReporter? = null
}
