package tools

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.startup.InitializationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command (see README): opens the app as Android does, through the manifest's
 * Application and launcher activity, or with the intent given by the system properties
 * start.action, start.type and start.stream (a file handed over as EXTRA_STREAM). It runs the main
 * looper until the app settles, follows the activities it starts, prints the activity that shows
 * with its texts, and saves a PNG of the screen (start.png, or the start.png property).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("Application: ${app.javaClass.name}")
        // Android starts the manifest's providers with the app; Robolectric leaves that to us.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        val intent = System.getProperty("start.action")?.let { action ->
            Intent(action).apply {
                setPackage(app.packageName)
                System.getProperty("start.type")?.let { type = it }
                System.getProperty("start.stream")?.let { putExtra(Intent.EXTRA_STREAM, Uri.fromFile(File(it).absoluteFile)) }
            }
        } ?: app.packageManager.getLaunchIntentForPackage(app.packageName)
        val target = intent?.let { app.packageManager.queryIntentActivities(it, 0).firstOrNull() }
        if (target == null) {
            println("The manifest names no activity for this start.")
            return
        }
        intent.component = ComponentName(app, target.activityInfo.name)
        var activity = startActivity(intent)
        while (true) {
            // Android pauses, stops and destroys an activity that has finished.
            if (activity.isFinishing) controllers.last().pause().stop().destroy()
            val next = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity ?: break
            val info = next.component?.className?.let { name -> runCatching { Class.forName(name) }.getOrNull() }
            if (info == null || !Activity::class.java.isAssignableFrom(info)) {
                println("Started outside the app: $next")
                break
            }
            activity = startActivity(next)
        }
        if (System.getProperty("start.background") != null) {
            // The user leaves the app and comes back to it.
            val requests = com.google.android.gms.ads.MobileAds.adRequests
            val beforeLeaving = requests.size
            controllers.last().pause().stop()
            settle()
            controllers.last().restart().resume()
            settle()
            println("Ad units asked for: before leaving ${requests.take(beforeLeaving)}, since ${requests.drop(beforeLeaving)}")
        }
        println("Showing: ${activity.javaClass.name}")
        printTexts(activity.window.decorView.rootView)
        val root = activity.window.decorView.rootView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File(System.getProperty("start.png") ?: "start.png").absoluteFile
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: $png")
    }

    private val controllers = mutableListOf<org.robolectric.android.controller.ActivityController<Activity>>()

    private fun startActivity(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(type, intent).setup()
        controllers += controller
        settle()
        return controller.get()
    }

    /** Runs the main looper, with the clock moving on, until nothing is left to run soon. */
    private fun settle() {
        repeat(12) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
    }

    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("  text: ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
