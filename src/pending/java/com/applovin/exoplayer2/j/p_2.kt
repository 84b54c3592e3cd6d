/*
 * Encodes a0_2 reports to UTF-8 bytes through a text writer and validates values, with the
 * constructor code c picking the value rule. The list check and the bundle factory do not read c.
 */
package com.applovin.exoplayer2.j

import android.os.Bundle
import com.applovin.exoplayer2.g_2
import eb.r_2
import fc.e9_2
import fc.f5_2
import fc.h4_2
import fc.l8_2
import fc.r6_2
import fc.v1_2
import java.io.IOException
import java.io.StringWriter
import java.nio.charset.Charset
import t5.a0_2

class p_2(@JvmField val c: Int) : g_2.a_2<g_2>, g3.e_2<a0_2, ByteArray>, r_2<Any>, eb.k_2<Any> {
    override fun apply(report: a0_2): ByteArray {
        val encoder = u5.d_2.a
        val writer = StringWriter()
        try {
            // An IOException is swallowed, and the text written up to that point is still
            // converted and returned, possibly empty.
            encoder.a(report, writer)
        } catch (e: IOException) {
        }
        return writer.toString().toByteArray(Charset.forName("UTF-8"))
    }

    // The bare field reads only trigger initialization of their classes.
    override fun c(o: Any): Boolean {
        val matchResult = when (c) {
            2 -> {
                // Only code 2 takes a String, accepting it when it has at least one character; a
                // non-String throws ClassCastException.
                !(o as String).isEmpty()
            }

            3 -> {
                val longValue = o as Long
                v1_2.b
                longValue >= 0L
            }

            4 -> {
                val doubleValue = o as Double
                h4_2.e_4
                // Code 4 alone takes a Double, limited to the closed range 0.0 to 1.0.
                doubleValue >= 0.0 && doubleValue <= 1.0
            }

            6 -> {
                val longValue = o as Long
                r6_2.K
                longValue >= 0L
            }

            7 -> {
                val longValue = o as Long
                l8_2.P
                longValue >= 0L
            }

            else -> {
                val longValue = o as Long
                e9_2.d0_3
                longValue >= 0L
            }
        }

        return matchResult
    }

    // The bare field read only triggers initialization of its class.
    override fun isValid(list: List<Any>): Boolean {
        f5_2.T
        return list.size >= 1
    }

    override fun fromBundle_2(bundle: Bundle): g_2 {
        return c_2.e_2.b(bundle)
    }
}
