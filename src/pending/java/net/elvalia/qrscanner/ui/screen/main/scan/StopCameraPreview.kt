/*
 * Stops the scanner only if it is running. When a back-press callback is registered, it is first
 * removed and disabled.
 */
package net.elvalia.qrscanner.ui.screen.main.scan

private suspend fun stopCameraPreview(fragment: ScanFragment) {
    if (fragment.codeScanner.isRunning.not()) {
        return
    }

    // An unregistered callback is left untouched, and the scanner is simply stopped.
    if (
        fragment.codeScanner.isCallbackRegistered &&
        fragment.codeScanner.isRunning &&
        fragment.codeScanner.isCallbackRegistered
    ) {
        fragment.codeScanner.backPressedDispatcher.removeCallback(fragment.codeScanner.backPressedCallback)
        fragment.codeScanner.setBackCallbackEnabled(false)
    }

    fragment.codeScanner.stop()
}
