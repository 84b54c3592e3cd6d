/*
 * Builds share text: the single text, or one "first: second" line per item.
 */
package net.elvalia.qrscanner.ui.common.result

fun ScanResultUIData.shareContent(): String = when (this) {
    is ScanResultUIData.Single -> this.text
    is ScanResultUIData.Multiple -> this.items.joinToString("\n") { "${it.first}: ${it.second}" }
}
