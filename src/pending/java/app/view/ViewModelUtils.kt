/*
 * Gives each ViewModel one lazily created coroutine scope, kept in its tags under JOB_KEY. Also
 * offers a strict Int-to-Boolean conversion.
 */
package app.view

import androidx.lifecycle.CloseableCoroutineScope
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

public val ViewModel.viewModelScope: CoroutineScope
    get() {
        val scope: CoroutineScope? = this.getTag(JOB_KEY)
        if (scope != null) {
            return scope
        }
        // setTagIfAbsent keeps whichever scope was stored first, so concurrent first calls still
        // share one scope. SupervisorJob stops one failing child from cancelling the others.
        return setTagIfAbsent(JOB_KEY,
            CloseableCoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        )
    }

internal const val JOB_KEY = "androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY"

const val ZERO_INT_VALUE = 0
const val INT_VALUE_ONE = 1

/**
 * Only 0 and 1 convert; for example, 2 throws IllegalArgumentException.
 */
fun Int.toBoolean(): Boolean = when (this) {
    ZERO_INT_VALUE -> false
    INT_VALUE_ONE -> true
    else -> throw IllegalArgumentException("Unable to convert $this to boolean")
}
