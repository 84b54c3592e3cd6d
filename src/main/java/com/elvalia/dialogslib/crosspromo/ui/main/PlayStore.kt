package com.elvalia.dialogslib.crosspromo.ui.main

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens the store's page of the app [applicationId]. */
fun Context.openPlayStore(applicationId: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$applicationId")))
}
