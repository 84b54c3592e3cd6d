package net.elvalia.qrscanner.util

import android.content.Context
import app.di.AppComponent
import net.elvalia.qrscanner.analytics.Analytics.PanelDismissSource
import net.elvalia.qrscanner.ui.common.BaseBottomSheetDialogFragment.DismissSource

/** The app's dependency graph. */
fun appComponent(context: Context): AppComponent = IntentLauncher.getAppComponent(context)

/** How a closed sheet is named in analytics: its button, Back, or a swipe or tap outside. */
fun toEventSource(source: DismissSource): PanelDismissSource = when (source) {
    is DismissSource.Custom -> PanelDismissSource.Button
    DismissSource.DefaultDismiss -> PanelDismissSource.Back
    DismissSource.SwipeDismiss, DismissSource.TapDismiss -> PanelDismissSource.Dismiss
}
