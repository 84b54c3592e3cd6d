/*
 * Supplies an f20 array from ku0.c() and offers static helpers for building a millisecond-valued
 * b_2 and reading a required Boolean.
 */
package com.applovin.impl.sdk.c

import com.yandex.mobile.ads.impl.f20
import com.yandex.mobile.ads.impl.j20
import com.yandex.mobile.ads.impl.ku0
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Intrinsics

class f_2 : j20 {
    override fun a(): Array<f20> {
        return ku0.c()
    }

    companion object {
        @JvmStatic
        fun b(unit: TimeUnit, duration: Long, key: String): b_2 {
            // Converts to milliseconds first, so SECONDS and 5 give 5000; TimeUnit.toMillis
            // saturates at Long.MAX_VALUE on overflow.
            return b_2.a(key, java.lang.Long.valueOf(unit.toMillis(duration)))
        }

        // Throws a NullPointerException naming the given description when the value is missing.
        @JvmStatic
        fun c(values: nf.b_2.a_2, index: Int, description: String): Boolean {
            val value = values.c(index)
            Intrinsics.checkNotNullExpressionValue(value, description)
            return value
        }
    }
}
