/*
 * Pushes one wifi barcode state into the create-wifi form in a single collectBarcode call. The
 * name and password fields get the stored text, and the security dropdown shows the label for the
 * encryption type. The password layout animates open or shut depending on whether the type is
 * NoPass.
 */
package app.barcode.create

import android.text.InputType
import android.view.View
import android.view.animation.Animation
import app.actions.CollapseAnimation
import app.actions.ExpandAnimation
import app.actions.securityTypeLabelRes
import net.elvalia.qrscanner.domain.model.WifiEncryptionType
import barcode.WifiBarcode

/**
 * Transaction script used to present wifi [state] on [CreateWifiFragment] view.
 *
 * @property state wifi state from view model.
 * @property fragment target [CreateWifiFragment].
 */
internal class CollectBarcodeWifiCollector(
    private val state: WifiBarcode,
    private val fragment: CreateWifiFragment
) {
    fun collectBarcode() {
        fragment.binding.run {
            textInputEditTextNetworkName.setTextValue(state.ssid.orEmpty())

            with(securityTypeInput) {
                // TYPE_NULL keeps the soft keyboard from opening on the dropdown, and the false
                // argument sets the label without filtering the dropdown's list.
                setInputType(InputType.TYPE_NULL)
                setText(fragment.getString(state.encryptionType.securityTypeLabelRes()), false)
            }

            if (state.encryptionType != WifiEncryptionType.NoPass) {
                // Expand the password field up to its measured height.
                val view: View = textInputLayoutPassword
                val initialHeight = view.measuredHeight
                val parent = view.parent
                // Measuring at the parent's exact width with an unbounded height gives the full
                // height the layout wants. If that equals its current height, nothing animates.
                view.measure(
                    View.MeasureSpec.makeMeasureSpec((parent as View).width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                val targetHeight = view.measuredHeight
                if (initialHeight != targetHeight) {
                    view.layoutParams.height = 1
                    view.visibility = View.VISIBLE
                    val animation: Animation = ExpandAnimation(view, targetHeight)
                    // The duration is 4 ms per dp of height: 120 px at density 2 gives 60 dp, so
                    // the animation lasts 240 ms.
                    animation.duration =
                        (view.measuredHeight / view.context.resources.displayMetrics.density).toLong() * 4
                    view.startAnimation(animation)
                }
            } else {
                // Collapse the password field when it is still shown.
                val view: View = textInputLayoutPassword
                val initialHeight = view.measuredHeight
                // A layout already at height 0 is left as it is, so a repeated NoPass state starts
                // no animation.
                if (initialHeight != 0) {
                    val animation: Animation = CollapseAnimation(view, initialHeight)
                    animation.duration =
                        (view.measuredHeight / view.context.resources.displayMetrics.density).toLong() * 4
                    view.startAnimation(animation)
                }
            }

            textInputEditTextPassword.setTextValue(state.password)
        }
    }

}
