/*
 * Tracks Activity and process lifecycle to tell when the app has just come back from the
 * background and whether the user left a tracked activity and returned to it. Creating the object
 * is enough to start receiving callbacks, because registration happens during construction. Two
 * fields carry state between callbacks. Pause records the activity name. A later resume or stop of
 * that same activity sets AdManager.isUserTakingAction and clears the name. A process-level stop
 * marks the app as recently backgrounded, and the next tracked resume reports that activity
 * through appRecentlyForegrounded.
 */
package com.elvalia.adlib

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

/**
 * Listens to Activity & Process Lifecycle
 */
internal class AdlibProcessAndActivityLifecycle(
    application: Application,
    private val appRecentlyForegrounded: (Activity) -> Unit
) : Application.ActivityLifecycleCallbacks, LifecycleObserver {

    init {
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * Activities whose class names start with one of these prefixes are not tracked.
     */
    private val ignoredPackagePrefixes = arrayListOf(
        "com.android.billingclient",
        "com.google.android"
    )

    /**
     * STABLE until the process goes to the background; RECENTLY_BACKGROUND means the next tracked
     * resume is the first one after returning.
     */
    private var activityState: ActivityState = ActivityState.STABLE

    /**
     * Name of the last paused tracked activity, or empty when none is pending; clearing it on a
     * matching resume or stop lets each pause match only once.
     */
    private var currentActivityName: String = ""

    override fun onActivityPaused(activity: Activity) {
        // canonicalName is null for anonymous and local classes, so such activities are skipped
        // entirely.
        val lastActivityName = activity.javaClass.canonicalName ?: return

        val isIgnored = ignoredPackagePrefixes.any { lastActivityName.startsWith(it) }
        if (isIgnored) {
            return
        }

        currentActivityName = lastActivityName
    }

    override fun onActivityResumed(activity: Activity) {
        val lastActivityName = activity.javaClass.canonicalName ?: return

        val isIgnored = ignoredPackagePrefixes.any { lastActivityName.startsWith(it) }
        if (isIgnored) {
            return
        }

        // Example: activity A is paused and then A is resumed without stopping, so the names
        // match, the flag becomes true and the name is cleared.
        if (currentActivityName == lastActivityName) {
            currentActivityName = ""
            AdManager.isUserTakingAction = true
        }

        // Resetting to STABLE before notifying means only the first resume after a background trip
        // invokes the listener.
        if (activityState == ActivityState.RECENTLY_BACKGROUND) {

            activityState = ActivityState.STABLE

            /**
             * Notify listeners
             */
            appRecentlyForegrounded.invoke(activity)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        val lastActivityName = activity.javaClass.canonicalName ?: return

        val isIgnored = ignoredPackagePrefixes.any { lastActivityName.startsWith(it) }
        if (isIgnored) {
            return
        }

        // Example: A is paused and then A is stopped, so the flag becomes false.
        if (currentActivityName == lastActivityName) {
            currentActivityName = ""
            AdManager.isUserTakingAction = false
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    /**
     * ProcessLifecycleOwner sends ON_STOP when the app as a whole leaves the foreground, not for
     * each activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        activityState = ActivityState.RECENTLY_BACKGROUND
    }
}
