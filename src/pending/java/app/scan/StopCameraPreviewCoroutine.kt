package app.scan

/**
 * A coroutine that stops the camera preview if it is active and releases the scanner's resources.
 *
 * @param fragment The [ScanFragment] that is calling the function.
 */
internal class StopCameraPreviewCoroutine(
    private val fragment: ScanFragment
) {
    suspend operator fun invoke() {
        val codeScanner = fragment.codeScanner
        if (codeScanner.isInitialized) {
            if (codeScanner.isPreviewActive &&
                codeScanner.isInitialized &&
                codeScanner.isPreviewActive
            ) {
                codeScanner.surfaceHolder.removeCallback(codeScanner.surfaceCallback)
                codeScanner.stopPreview(false)
            }
            // Resources are released whenever the scanner is initialized, even with no active
            // preview. An uninitialized scanner is left untouched.
            codeScanner.releaseResources()
        }
    }
}
