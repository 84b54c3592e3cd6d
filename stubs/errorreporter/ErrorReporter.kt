// Stand-in for the maker's error-reporter library (not served): holds the listener errors are reported to.
package errorreporter

object ErrorReporter {
    var listener: Listener? = null

    fun interface Listener {
        fun reportError(error: Throwable)
    }
}
