/*
 * Restores the scan mode stashed by onSettingsOpened, then clears the stash.
 */
package net.elvalia.qrscanner.ui.screen.main.scan

internal fun ScanFragment.onSettingsClosed() {
    if (!isResumed || isRemoving) {
        return
    }

    scanMode?.let { mode ->
        codeScanner.scanMode = mode
        scanMode = null
    }
}
