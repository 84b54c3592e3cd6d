/*
 * Combines list and value checks chosen by the constructor code c with two factories. One rebuilds
 * g_2 from a Bundle via b_2.b, and the other, as the fl implementation, builds a click listener. c
 * is fixed at construction and is ignored by both factories.
 */
package com.applovin.exoplayer2.m

import android.os.Bundle
import android.view.View
import com.applovin.exoplayer2.g_2
import com.yandex.mobile.ads.impl.d60
import com.yandex.mobile.ads.impl.dd_2
import com.yandex.mobile.ads.impl.fl
import com.yandex.mobile.ads.impl.kz0
import com.yandex.mobile.ads.impl.wk0
import com.yandex.mobile.ads.impl.z2_2
import com.yandex.mobile.ads.impl.ze1
import fc.e9_2
import fc.j5_2
import fc.p8_2
import fc.q2_2
import fc.r4_2
import fc.t7_2

class p_2(@JvmField val c: Int) : g_2.a_2<g_2>, eb.k_2<Any>, eb.r_2<Any>, fl {
    // The bare field reads only trigger initialization of their classes.
    override fun isValid(list: List<Any>): Boolean {
        // Code 1 and every other code accept exactly the lists with one or more elements; only the
        // class touched differs.
        val matchResult = when (c) {
            1 -> {
                q2_2.S
                list.size >= 1
            }

            else -> {
                p8_2.G
                list.size >= 1
            }
        }

        return matchResult
    }

    override fun a(
        ddVar: dd_2,
        wkVar: wk0,
        z2Var: z2_2,
        kzVar: kz0,
        zeVar: ze1,
        d60Var: d60
    ): View.OnClickListener {
        // All six collaborators are forwarded unchanged and in order, and the returned listener
        // comes straight from fl.a_2.b.
        return fl.a_2.b(
            ddVar,
            wkVar,
            z2Var,
            kzVar,
            zeVar,
            d60Var
        )
    }

    // The bare field reads only trigger initialization of their classes.
    override fun c(o: Any): Boolean {
        // Every code casts to Long and accepts 0 or more, so -1 fails and a non-Long throws
        // ClassCastException.
        val matchResult = when (c) {
            2 -> {
                val longValue = o as Long
                r4_2.c_5
                longValue >= 0L
            }

            3 -> {
                val longValue = o as Long
                j5_2.N
                longValue >= 0L
            }

            4 -> {
                val longValue = o as Long
                t7_2.g_4
                longValue >= 0L
            }

            else -> {
                val longValue = o as Long
                e9_2.o1_2.r_3
                longValue >= 0L
            }
        }

        return matchResult
    }

    override fun fromBundle_2(bundle: Bundle): g_2 {
        return b_2.b(bundle)
    }
}
