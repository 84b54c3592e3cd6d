/*
 * Treats every type code the same way. A list needs at least one element, and a value must be a
 * Long of zero or more. fromBundle_2 passes the bundle to ac_2.b.
 */
package app.view

import android.os.Bundle
import com.applovin.exoplayer2.ac_2
import com.applovin.exoplayer2.g_2
import eb.InRangeCheck
import eb.ValueRange

class RangeValidator(
        val type: Int
) : SettingsEventTracker.ListValidator, g_2.a_2, InRangeCheck, ValueRange {

    override fun isValid(v: List<*>): Boolean {
        when (type) {
            5 ->
                return v.size >= 1
            else -> return v.size >= 1
        }
    }

    override fun isInRange(v: Any): Boolean {
        return when (type) {
            // Non-Long input throws ClassCastException.
            2 -> v as Long >= 0L
            3 -> v as Long >= 0L
            4 -> v as Long >= 0L
            else -> v as Long >= 0L
        }
    }

    override fun fromBundle_2(bundle: Bundle): g_2 {
        return ac_2.b(bundle)
    }
}
