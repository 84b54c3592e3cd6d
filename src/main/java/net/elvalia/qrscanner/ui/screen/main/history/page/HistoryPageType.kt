/*
 * Lists the two kinds of history page a history screen can show.
 */
package net.elvalia.qrscanner.ui.screen.main.history.page

enum class HistoryPageType {
    Scanned, Created
}
