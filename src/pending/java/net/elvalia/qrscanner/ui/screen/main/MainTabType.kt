/*
 * Names the main screen tabs, each paired with its fragment tag.
 */
package net.elvalia.qrscanner.ui.screen.main

enum class MainTabType(val tag: String) {
    Scan("scan_fragment"),
    History("history_fragment"),
    Create("select_barcode_type");

    companion object
}
