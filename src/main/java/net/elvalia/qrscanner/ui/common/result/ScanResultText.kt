/*
 * Flattens either result shape into a single string, which is the text copied to the clipboard.
 */
package net.elvalia.qrscanner.ui.common.result

internal fun ScanResultData.toDisplayText(): String {
    return when (this) {
        is ScanResultData.KeyValueItems -> {
            this.items.joinToString("\n") {
                "${it.first}: ${it.second}"
            }
        }
        is ScanResultData.OnlyText -> {
            this.text
        }
    }
}
