package net.elvalia.qrscanner.ui.screen.main.scan

import net.elvalia.qrscanner.scanner.ScanMode

internal fun ScanFragment.onSettingsOpened() {
    if (!isResumed || isRemoving) {
        return
    }

    scanEventTracker.trackSettingsOpened()

    // If settings were already opened, the mode saved then is kept, not overwritten with PREVIEW.
    if (scanMode != null && codeScanner.mode == ScanMode.PREVIEW) {
        return
    }

    scanMode = codeScanner.mode
    codeScanner.mode = ScanMode.PREVIEW
}
