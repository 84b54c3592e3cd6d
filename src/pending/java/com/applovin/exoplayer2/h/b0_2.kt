/*
 * One class serves several callback interfaces, and its constructor code c, never changed, picks
 * which check runs. Both bundle factories ignore c and pass the Bundle straight on. The value
 * checks cast by c, so a Long given where a Double is expected throws ClassCastException.
 */
package com.applovin.exoplayer2.h

import android.os.Bundle
import com.applovin.exoplayer2.g_2
import com.yandex.mobile.ads.impl.jw
import com.yandex.mobile.ads.impl.ri_2
import fc.k6_2
import fc.x3_2
import fc.x7_2
import fc.x8_2
import fc.z4_2

class b0_2(@JvmField val c: Int) : g_2.a_2<g_2>, eb.r_2<Any>, eb.k_2<Any>, ri_2.a_2<ri_2> {
    override fun fromBundle_2(bundle: Bundle): g_2 {
        return ac_2.b(bundle)
    }

    // The bare field reads only trigger initialization of their classes.
    override fun isValid(list: List<Any>): Boolean {
        // Both branches require at least one element, so an empty list is rejected whatever c is.
        val matchResult = when (c) {
            3 -> {
                z4_2.M
                list.size >= 1
            }

            else -> {
                x7_2.H
                list.size >= 1
            }
        }

        return matchResult
    }

    override fun fromBundle(bundle: Bundle): ri_2 {
        return jw.c_2.c(bundle)
    }

    // The bare field reads only trigger initialization of their classes.
    override fun c(o: Any): Boolean {
        val matchResult = when (c) {
            1 -> {
                val longValue = o as Long
                fc.y_2.f
                longValue >= 0L
            }

            2 -> {
                val longValue = o as Long
                x3_2.k_4
                // Half-open range: 99 passes, 100 fails.
                longValue >= 0L && longValue < 100L
            }

            4 -> {
                // Only code 4 expects a Double; every other code casts to Long.
                val doubleValue = o as Double
                k6_2.g_4
                doubleValue >= 0.0
            }

            else -> {
                val longValue = o as Long
                x8_2.e0
                longValue >= 0L
            }
        }

        return matchResult
    }
}
