/*
 * Accepts a list only if it has at least one element. Range checks depend on type: types 2 and 6
 * need a Double from 0.0 to 1.0, while every other type needs a non-negative Long.
 */
package app.view

import eb.InRangeCheck
import eb.ValueRange
import g3.ErrorCallback

class NonNegativeValidator(
        val type: Int
) : SettingsEventTracker.ListChecker, ErrorCallback, InRangeCheck, ValueRange {

    override fun isValid(v: List<*>): Boolean {
        return v.size >= 1
    }

    override fun isInRange(v: Any): Boolean {
        return when (type) {
            // A value of the wrong class, such as a Long for type 2, throws ClassCastException
            // instead of returning false.
            2 -> (v as Double) >= 0.0 && (v) <= 1.0
            3 -> (v as Long) >= 0L
            4 -> v as Long >= 0L
            6 -> (v as Double) >= 0.0 && (v) <= 1.0
            else -> v as Long >= 0L
        }
    }

    override fun onError(e: Exception) {
    }
}
