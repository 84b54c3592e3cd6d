/*
 * After a 250 ms delay, asks the attached activity, if any, to rebuild its options menu.
 */
package net.elvalia.qrscanner.ui.screen.main.scan

import kotlinx.coroutines.delay

private suspend fun invalidateOptionsMenuAfterDelay(fragment: ScanFragment) {
    delay(250L)
    fragment.activity?.invalidateOptionsMenu()
}
