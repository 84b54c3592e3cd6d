/*
 * Saves the scanner's mode and switches it to PREVIEW while settings are open.
 */
package net.elvalia.qrscanner.ui.screen.main.scan

import net.elvalia.qrscanner.scanner.ScanMode

internal fun ScanFragment.onSettingsOpened() {
    if (!isResumed || isRemoving) {
        return
    }

    scanEventTracker.trackSettingsClicked()

    // When a mode is already saved and the scanner is in PREVIEW, saving again would store PREVIEW
    // as the mode to restore.
    if (scanMode != null && codeScanner.scanMode == ScanMode.PREVIEW) {
        return
    }

    scanMode = codeScanner.scanMode
    codeScanner.scanMode = ScanMode.PREVIEW
}
