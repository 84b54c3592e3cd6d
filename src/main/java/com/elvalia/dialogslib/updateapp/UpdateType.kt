package com.elvalia.dialogslib.updateapp

/** The kinds of update the dialog offers; only an optional update can be put off. */
enum class UpdateType { INSTALL, FORCE_UPDATE, OPTIONAL_UPDATE }

/** What the update dialog's buttons report to the fragment that opened it. */
enum class UpdateAppDialogEvent { UPDATE_EVENT, DISMISS_EVENT }

interface UpdateAppDialogListener {
    fun onUpdateSelected(event: UpdateAppDialogEvent)
}

/** What the update dialog's layout shows. */
data class UpdateAppViewState(val updateAppDialogConfig: UpdateAppDialogConfig)
