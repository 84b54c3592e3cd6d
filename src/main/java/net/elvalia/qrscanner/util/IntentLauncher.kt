package net.elvalia.qrscanner.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import app.di.AppComponent
import app.di.HasScanComponent

object IntentLauncher {
    /** Starts the intent; from a context that is no activity it starts in a new task. */
    fun launch(context: Context, intent: Intent) {
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** Starts the intent, and does nothing when no activity can take it. */
    fun startActivitySafely(activity: Activity, intent: Intent) {
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            errorreporter.LyrebirdErrorReporter.report(e)
        }
    }

    /** The app's dependency graph. */
    fun getAppComponent(context: Context): AppComponent = (context.applicationContext as HasScanComponent).component
}
