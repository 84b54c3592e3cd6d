/*
 * One-off splash navigation events; a null result means no image was handled.
 */
package splash

import net.elvalia.qrscanner.ui.common.model.CapturedImageResult

sealed class SplashEvent {
    data class NavigateToMain(val capturedImageResult: CapturedImageResult?) : SplashEvent()
}
