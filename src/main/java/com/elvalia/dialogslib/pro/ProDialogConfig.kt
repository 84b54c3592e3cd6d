/*
 * Carries the dialog's texts through fragment arguments as a Serializable value.
 */
package com.elvalia.dialogslib.pro

import java.io.Serializable

data class ProDialogConfig(
    val appName: String,
    val proItemList: List<String>,
    val primaryButtonText: String,
    val secondaryButtonText: String
) : Serializable
