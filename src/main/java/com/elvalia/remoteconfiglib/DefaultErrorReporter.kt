package com.elvalia.remoteconfiglib

import timber.log.Timber

/** Reports caught errors to the log. */
class DefaultErrorReporter {
    fun log(error: Throwable) {
        Timber.w(error)
    }

    fun report(error: Throwable) {
        Timber.e(error)
    }
}
