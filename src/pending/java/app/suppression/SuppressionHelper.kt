package app.suppression

import java.lang.reflect.Method

open class SuppressionHelper {

    /**
     * Adds [exception] to the suppressed exceptions of [cause] through reflection,
     * doing nothing when `Throwable.addSuppressed` is not available.
     */
    open fun addSuppressedSafely(cause: Throwable, exception: Throwable) {
        val method = SuppressedMethodHolder.addSuppressedMethod
        method?.apply {
            invoke(cause, exception)
        }
    }

    object SuppressedMethodHolder {
        @JvmField
        val addSuppressedMethod: Method? = Throwable::class.java.methods.find {
            it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
        }

        @Suppress("UNUSED")
        @JvmField
        val getSuppressedMethod: Method? = Throwable::class.java.methods.find {
            it.name == "getSuppressed"
        }
    }
}
