// Stand-in for the premium-helper library's rate-dialog configuration (not served by any registry).
package com.telriro.premiumhelper.ui.rate

import com.telriro.premiumhelper.configuration.Configuration

class RateDialogConfiguration(
    val dialogType: Configuration.RateDialogType,
    val dialogMode: RateMode?,
    val dialogStyle: RateBarDialogStyle,
    val supportEmails: SupportEmailsWrapper?,
    val rateSessionStart: Int?,
    val rateDialogLayout: Int?
) {
    enum class RateMode { NONE, VALIDATE_INTENT, VALIDATE_INTENT_AND_APP_STORE }

    class RateBarDialogStyle(
        val buttonColor: Int,
        val disabledButtonColor: Int?,
        val backgroundColor: Int?,
        val textColor: Int?,
        val buttonTextColor: Int?,
        val disabledButtonTextColor: Int?
    )

    class SupportEmailsWrapper(@JvmField val a: String, @JvmField val b: String)
}
