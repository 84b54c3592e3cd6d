// Stand-in for Google Play services Tasks (play-services-tasks, not served): a task is complete when made, or never.
package com.google.android.gms.tasks

fun interface OnSuccessListener<T> { fun onSuccess(result: T) }

fun interface OnFailureListener { fun onFailure(e: Exception) }

fun interface OnCompleteListener<T> { fun onComplete(task: Task<T>) }

class Task<T> private constructor(private val complete: Boolean, private val value: T?) {

    val isSuccessful: Boolean get() = complete

    @Suppress("UNCHECKED_CAST")
    val result: T get() = value as T

    fun addOnSuccessListener(listener: OnSuccessListener<T>) = apply { if (complete) listener.onSuccess(result) }

    fun addOnFailureListener(listener: OnFailureListener) = this

    fun addOnCompleteListener(listener: OnCompleteListener<T>) = apply { if (complete) listener.onComplete(this) }

    companion object {
        /** A task that has already succeeded with [value] (Tasks.forResult). */
        fun <T> forResult(value: T) = Task(true, value)

        /** A task that never completes: what a request to an unreachable service looks like. */
        fun <T> pending() = Task<T>(false, null)
    }
}
