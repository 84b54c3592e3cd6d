package com.elvalia.remoteconfiglib

import timber.log.Timber

/** Reports caught errors to the log. */
class DefaultErrorReporter {
    fun report(error: Throwable) {
        Timber.e(error)
    }
}
