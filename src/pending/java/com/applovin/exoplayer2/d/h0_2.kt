/*
 * Combines a validator selected by c, a non-empty-list check, a registrar processor that returns
 * the registrar's own component list unchanged, and a release hook that calls h_2.a_2.b(). The
 * validator's casts throw ClassCastException when the value's boxed type does not match the case.
 */
package com.applovin.exoplayer2.d

import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar

import components.RegistrarProcessor

import validation.ListValidator
import validation.ValueValidator

class h0_2(@JvmField val c: Int) : h_2.a_2, RegistrarProcessor, ValueValidator, ListValidator {
    override fun validate(parameter: Any?): Boolean {
        // c selects which check this instance performs
        when (c) {
            // Case 3 accepts a String of at least one character.
            3 -> {
                (parameter as String).also { value ->
                    return value.length >= 1
                }
            }
            // Cases 5 and 2 accept a Double in 0.0..1.0 inclusive and fall through to true, while
            // NaN or 1.5 returns false.
            5 -> {
                (parameter as Double).also { value ->
                    if (!(value >= 0.0) || !(value <= 1.0)) return false
                }
            }
            2 -> {
                (parameter as Double).also { value ->
                    if (!(value >= 0.0) || !(value <= 1.0)) return false
                }
            }
            // Case 4 needs a strictly positive Double, so 0.0 fails. Any unlisted c, such as 1,
            // needs a non-negative Long.
            4 -> {
                (parameter as Double).also { value ->
                    return value > 0.0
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
        return value.size >= 1
    }

    override fun process(registrar: ComponentRegistrar): List<Component<*>> {
        return registrar.components
    }

    override fun release() {
        h_2.a_2.b()
    }
}
