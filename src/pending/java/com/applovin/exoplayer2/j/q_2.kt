/*
 * Validates values and lists with the constructor code c choosing the rule, and rebuilds g_2
 * objects from a Bundle through i_2.b regardless of c.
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
import fc.w1_2

class q_2(@JvmField val c: Int) : g_2.a_2<g_2>, r_2<Any>, eb.k_2<Any> {
    // The bare field reads only trigger initialization of their classes.
    override fun c(o: Any): Boolean {
        val matchResult = when (c) {
            1 -> {
                // Code 1 takes a String and accepts any text of length one or more; a non-String
                // throws ClassCastException.
                val text = o as String
                text.length > 0
            }

            2 -> {
                val longValue = o as Long
                w1_2.g
                longValue >= 0L
            }

            3 -> {
                val longValue = o as Long
                h4_2.e_4
                longValue >= 0L
            }

            5 -> {
                val longValue = o as Long
                r6_2.K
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

    // The bare field reads only trigger initialization of their classes.
    override fun isValid(list: List<Any>): Boolean {
        val matchResult = when (c) {
            4 -> {
                f5_2.T
                list.size >= 1
            }

            else -> {
                l8_2.P
                list.size >= 1
            }
        }

        return matchResult
    }

    override fun fromBundle_2(bundle: Bundle): g_2 {
        return i_2.b(bundle)
    }
}
