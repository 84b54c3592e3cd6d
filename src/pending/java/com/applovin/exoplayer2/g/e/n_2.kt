/*
 * Pairs a five-int predicate that forwards to g_2.c with a non-empty-list check and a range
 * validator whose bounds are chosen by c.
 */
package com.applovin.exoplayer2.g.e

import validation.ListValidator
import validation.ValueValidator

class n_2(@JvmField val c: Int) : g_2.a_2, ValueValidator, ListValidator {
    override fun evaluate(i1: Int, i2: Int, i3: Int, i4: Int, i5: Int): Boolean {
        return g_2.c(i1, i2, i3, i4, i5)
    }

    override fun validate(parameter: Any?): Boolean {
        // c selects which check this instance performs
        when (c) {
            // Case 5 accepts any non-negative Long, and cases 3 and 4 accept a Double in 0.0..1.0
            // inclusive.
            5 -> {
                (parameter as Long).also { value ->
                    return value >= 0L
                }
            }
            3 -> {
                (parameter as Double).also { value ->
                    if (!(value >= 0.0) || !(value <= 1.0)) return false
                }
            }
            4 -> {
                (parameter as Double).also { value ->
                    if (!(value >= 0.0) || !(value <= 1.0)) return false
                }
            }
            // Case 1 is half-open, 0 through 99, while the default is 1 through 100. So 0 passes
            // case 1 but fails the default, and 100 does the reverse.
            1 -> {
                (parameter as Long).also { value ->
                    if (value < 0L || value >= 100L) return false
                }
            }
            else -> {
                (parameter as Long).also { value ->
                    if (value <= 0L || value > 100L) return false
                }
            }
        }
        return true
    }

    override fun isValid(value: List<*>): Boolean {
        return value.size >= 1
    }
}
