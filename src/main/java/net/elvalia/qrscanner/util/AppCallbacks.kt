/*
 * A single stateless object that can be registered for activity lifecycle, component and
 * assist-data callbacks. It logs each event through Timber, at debug level except low memory,
 * which is logged as a warning. Because it is an object, one instance serves every activity it is
 * registered for.
 */
package net.elvalia.qrscanner.util

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.res.Configuration
import android.os.Bundle
import timber.log.Timber

/**
 * Logs the app's activity lifecycle, configuration changes and memory warnings.
 */
object AppCallbacks : ComponentCallbacks2, Application.ActivityLifecycleCallbacks, Application.OnProvideAssistDataListener {
    /**
     * Activities are named by their simple class name, so two classes with the same simple name
     * log alike.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Timber.d("%s created", activity.javaClass.simpleName)
    override fun onActivityStarted(activity: Activity) = Timber.d("%s started", activity.javaClass.simpleName)
    override fun onActivityResumed(activity: Activity) = Timber.d("%s resumed", activity.javaClass.simpleName)
    override fun onActivityPaused(activity: Activity) = Timber.d("%s paused", activity.javaClass.simpleName)
    override fun onActivityStopped(activity: Activity) = Timber.d("%s stopped", activity.javaClass.simpleName)
    /**
     * Saving instance state is accepted without logging, and so is assist data below.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Timber.d("%s destroyed", activity.javaClass.simpleName)
    override fun onConfigurationChanged(newConfig: Configuration) = Timber.d("configuration changed: %s", newConfig)
    /**
     * Overrides a member the platform marks deprecated; the annotation carries that mark over to
     * the override.
     */
    @Deprecated("Deprecated in Java")
    override fun onLowMemory() = Timber.w("low memory")
    /**
     * level is one of ComponentCallbacks2's TRIM_MEMORY values and is logged as its raw number.
     */
    override fun onTrimMemory(level: Int) = Timber.d("trim memory %d", level)
    override fun onProvideAssistData(activity: Activity, data: Bundle) = Unit
}
