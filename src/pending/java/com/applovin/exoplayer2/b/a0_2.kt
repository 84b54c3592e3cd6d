/*
 * Holds a selector c for a range check on one value, a non-empty-list check, and two bundle
 * factories that delegate to d_2.b and nd1.c. A value of the wrong boxed type throws
 * ClassCastException rather than returning false.
 */
package com.applovin.exoplayer2.b

import android.os.Bundle

import com.yandex.mobile.ads.impl.nd1
import com.yandex.mobile.ads.impl.ri_2

import validation.ListValidator
import validation.ValueValidator

class a0_2(@JvmField val c: Int) : com.applovin.exoplayer2.g_2.a_2, ValueValidator, ListValidator, ri_2.a_2 {
    override fun validate(parameter: Any?): Boolean {
        // c selects which check this instance performs
        when (c) {
            5 -> {
                (parameter as Long).also { value ->
                    return value >= 0L
                }
            }
            // Case 3 takes a Double in 0.0..1.0 inclusive, so 0.5 falls through to true, while NaN
            // fails both comparisons. Every other c, listed or not, needs a non-negative Long.
            3 -> {
                (parameter as Double).also { value ->
                    if (!(value >= 0.0) || !(value <= 1.0)) return false
                }
            }
            2 -> {
                (parameter as Long).also { value ->
                    return value >= 0L
                }
            }
            1 -> {
                (parameter as Long).also { value ->
                    return value >= 0L
                }
            }
            else -> {
                (parameter as Long).also { value ->
                    return value >= 0L
                }
            }
        }
        return true
    }

    override fun isValid(value: List<*>): Boolean {
        // Empty lists fail, and one element is enough.
        return value.size >= 1
    }

    override fun fromBundle_2(bundle: Bundle): com.applovin.exoplayer2.g_2 {
        return d_2.b(bundle)
    }

    override fun fromBundle(bundle: Bundle): ri_2 {
        return nd1.c(bundle)
    }
}
