/*
 * Implements a five-int predicate that delegates to d_2.f, a validator keyed by c, a
 * non-empty-list check, and a bundle factory that also switches on c. The casts throw
 * ClassCastException when a value's boxed type does not match the case.
 */
package com.applovin.exoplayer2.e.f

import android.os.Bundle

import com.yandex.mobile.ads.impl.fp0
import com.yandex.mobile.ads.impl.r32
import com.yandex.mobile.ads.impl.ri_2

import validation.ListValidator
import validation.ValueValidator

class i_2(@JvmField val c: Int) : com.applovin.exoplayer2.g.e.g_2.a_2, ListValidator, ValueValidator, ri_2.a_2 {
    override fun evaluate(i1: Int, i2: Int, i3: Int, i4: Int, i5: Int): Boolean {
        return d_2.f(i1, i2, i3, i4, i5)
    }

    override fun validate(parameter: Any?): Boolean {
        // c selects which check this instance performs
        when (c) {
            // Cases 2 and 3 accept any non-negative Long.
            2 -> {
                (parameter as Long).also { value ->
                    return value >= 0L
                }
            }
            3 -> {
                (parameter as Long).also { value ->
                    return value >= 0L
                }
            }
            // Case 4 accepts any non-negative Double with no upper bound. Case 5 and every
            // unlisted c require 0.0..1.0 inclusive, so 1.2 passes case 4 but fails case 5.
            4 -> {
                (parameter as Double).also { value ->
                    return value >= 0.0
                }
            }
            5 -> {
                (parameter as Double).also { value ->
                    if (!(value >= 0.0) || !(value <= 1.0)) return false
                }
            }
            else -> {
                (parameter as Double).also { value ->
                    if (!(value >= 0.0) || !(value <= 1.0)) return false
                }
            }
        }
        return true
    }

    override fun isValid(value: List<*>): Boolean {
        return value.size >= 1
    }

    override fun fromBundle(bundle: Bundle): ri_2 {
        // Only c equal to 7 uses fp0.e_2.b. Any other value, such as 0, uses r32.b.
        return when (c) {
            7 -> fp0.e_2.b(bundle)
            else -> r32.b(bundle)
        }
    }
}
