/*
 * Attaches a decode callback bound to the fragment, then starts the scanner.
 */
package net.elvalia.qrscanner.ui.screen.main.scan

private suspend fun startCameraPreview(fragment: ScanFragment) {
    fragment.codeScanner.decodeCallback = ScanViewDecodeCallback(fragment)
    fragment.codeScanner.start()
}
