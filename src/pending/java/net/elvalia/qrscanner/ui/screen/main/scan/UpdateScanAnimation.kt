/*
 * While the fragment is resumed and visible, shows the scan animation unless the scanner is in
 * preview mode.
 */
package net.elvalia.qrscanner.ui.screen.main.scan

import net.elvalia.qrscanner.scanner.ScanMode

private suspend fun updateScanAnimation(fragment: ScanFragment) {
    if (!fragment.isResumed || fragment.isVisible.not()) {
        return
    }

    fragment.binding.codeScannerView.setScanAnimationVisibility(
        fragment.codeScanner.scanMode != ScanMode.PREVIEW
    )
}
