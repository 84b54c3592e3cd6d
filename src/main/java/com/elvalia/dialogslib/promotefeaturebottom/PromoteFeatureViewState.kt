package com.elvalia.dialogslib.promotefeaturebottom

/** What the promote-feature sheet shows, as resource ids. */
data class PromoteFeatureViewState(
    val imageRes: Int,
    val buttonBackgroundRes: Int,
    val titleTextRes: Int,
    val buttonTextRes: Int,
    val buttonTextColorRes: Int
)
