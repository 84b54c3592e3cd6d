package app.scan

import net.elvalia.qrscanner.scanner.ScanMode

/**
 * Shows the scan animation unless the code scanner is in PREVIEW mode.
 * The view is only updated while the fragment is resumed and visible.
 *
 * @param fragment The [ScanFragment] that is calling the function.
 */
internal class PreviewVisibilityCoroutine(
    private val fragment: ScanFragment
) {
    suspend operator fun invoke() {
        // only touch the view while the fragment is resumed and visible
        val isFragmentShown =
            fragment.isResumed && fragment.isVisible

        if (isFragmentShown) {
            // The scan animation shows in every mode except PREVIEW. A paused or hidden fragment
            // keeps its current visibility.
            fragment.binding.viewfinderView.setScanAnimationVisibility(
                fragment.codeScanner.scanMode != ScanMode.PREVIEW
            )
        }
    }
}
