/*
 * Adjusts the exit-confirmation layout for window insets. When any of the three checked inset
 * values differs from f0_2.e, it calls h1_2.d_2.u with the root view and null, then sets the
 * confirm text's bottom margin from the insets.
 */
package app.minenor

import android.view.View
import android.widget.LinearLayout
import g0.f0_2
import app.view.h1_2
import app.view.l3_2
import app.view.p0_2
import qr.code.scanner.barcode.reader.R

class ConfirmExitInsetsListener(private val rootView: View): p0_2 {
    override fun a(v: View, insets: l3_2): l3_2 {
        // Skip the adjustment when all insets are empty
        val allInsets = insets.a(-1)
        val hasInsets =
            allInsets != f0_2.e || insets.a.g(-9) != f0_2.e || insets.a.e() != null

        if (hasInsets) {
            h1_2.d_2.u(rootView, null)

            val confirmTextView = rootView.findViewById<View>(R.id.confirm_exit_text)
            // The cast requires the confirm text's parent to be a LinearLayout; any other parent
            // throws ClassCastException.
            val confirmLayoutParams = confirmTextView.layoutParams as LinearLayout.LayoutParams
            confirmLayoutParams.bottomMargin = insets.a(7).d
            // Assigning the params back makes the view lay out again with the new margin.
            confirmTextView.layoutParams = confirmLayoutParams
        }

        return insets
    }

}
