package app.scan

/**
 * Sets the decode callback of the fragment's code scanner and starts the camera preview.
 *
 * @param fragment The [ScanFragment] that is calling the function.
 */
internal class StartCameraPreviewCoroutine(
    private val fragment: ScanFragment
) {
    /**
     * The decode callback is assigned before startPreview, so it is in place once the preview
     * runs.
     */
    suspend operator fun invoke() {
        fragment.codeScanner.decodeCallback = ScanResultCallback(fragment)
        fragment.codeScanner.startPreview()
    }
}
