/*
 * Holds singleton function objects that ignore their arguments and return null, true, the argument
 * itself or d0_2.a. alwaysTrue and doNothing expose two of them as ready values.
 */
package util

import ee.l_2
import ee.p_2
import ee.q_2
import td.d0_2

object FunctionHolder {
    val alwaysTrue: TrueLambda = TrueLambda

    val doNothing: UnitLambda3 = UnitLambda3

    object NullLambda : l_2 {
        override fun invoke(p: Any?): Any? {
            return null
        }
    }

    object TrueLambda : l_2 {
        override fun invoke(p: Any?): Boolean {
            return true
        }
    }

    object IdentityLambda : l_2 {

        override fun invoke(p: Any?): Any? {
            return p
        }
    }

    /**
     * UnitLambda, UnitLambda2 and UnitLambda3 differ only in arity, taking one to three ignored
     * arguments.
     */
    object UnitLambda : l_2 {
        override fun invoke(p: Any?): Any? = d0_2.a
    }

    object UnitLambda2 : p_2 {
        override fun invoke(p1: Any?, p2: Any?): Any? = d0_2.a
    }

    object UnitLambda3 : q_2 {
        override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = d0_2.a
    }
}
