/*
 * Serializes s6.b_2 reports to bytes and validates values, with the constructor code c choosing
 * the value rule. c is fixed after construction, and the bundle factory and the list check ignore
 * it.
 */
package com.applovin.exoplayer2.h

import android.os.Bundle
import com.applovin.exoplayer2.g_2
import fc.a5_2
import fc.k6_2
import fc.x3_2
import fc.x7_2
import fc.x8_2
import java.io.ByteArrayOutputStream
import java.io.IOException
import r6.g0_2

class c0_2(@JvmField val c: Int) : g_2.a_2<g_2>, g3.e_2<s6.b_2, ByteArray>, eb.r_2<Any>, eb.k_2<Any> {
    override fun apply(report: s6.b_2): ByteArray {
        val encoder = g0_2.a
        val stream = ByteArrayOutputStream()
        try {
            // An IOException is swallowed, so the returned array holds whatever bytes were written
            // before the failure, possibly none.
            encoder.a(report, stream)
        } catch (e: IOException) {
        }
        return stream.toByteArray()
    }

    // The bare field read only triggers initialization of its class.
    override fun isValid(list: List<Any>): Boolean {
        x7_2.H
        return list.size >= 1
    }

    // The bare field reads only trigger initialization of their classes.
    override fun c(o: Any): Boolean {
        // Codes 2, 3 and the default take a Long, while 4 and 5 take a Double. A value of the
        // other boxed type throws ClassCastException.
        val matchResult = when (c) {
            2 -> {
                val longValue = o as Long
                fc.y_2.f
                longValue >= 0L
            }

            3 -> {
                val longValue = o as Long
                x3_2.k_4
                // 99 passes, 100 fails.
                longValue >= 0L && longValue < 100L
            }

            4 -> {
                val doubleValue = o as Double
                a5_2.K
                // Closed range: 1.0 passes, 1.01 fails.
                doubleValue >= 0.0 && doubleValue <= 1.0
            }

            5 -> {
                val doubleValue = o as Double
                k6_2.g_4
                doubleValue >= 0.0 && doubleValue <= 1.0
            }

            else -> {
                val longValue = o as Long
                x8_2.e0
                longValue >= 0L
            }
        }

        return matchResult
    }

    override fun fromBundle_2(bundle: Bundle): g_2 {
        return ad_2.b(bundle)
    }
}
