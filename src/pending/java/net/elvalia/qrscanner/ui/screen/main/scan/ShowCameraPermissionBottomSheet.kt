/*
 * Shows a new camera permission bottom sheet in the fragment's child fragment manager under a
 * fixed tag.
 */
package net.elvalia.qrscanner.ui.screen.main.scan

import net.elvalia.qrscanner.ui.screen.main.scan.permission.CameraPermissionBottomSheetFragment

private suspend fun showCameraPermissionBottomSheet(fragment: ScanFragment) {
    CameraPermissionBottomSheetFragment()
        .show(fragment.childFragmentManager, "camera_permission_bottom_sheet")
}
