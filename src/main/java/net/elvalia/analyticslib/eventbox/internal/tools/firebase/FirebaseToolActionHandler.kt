/*
 * Passes user id and user property actions to Firebase Analytics. FirebaseInstanceProvider gets
 * the FirebaseAnalytics instance for a context. The handler reads that instance from
 * ToolsInstanceProvider and applies an action only when the instance is loaded and the policy
 * accepts the action.
 */
package net.elvalia.analyticslib.eventbox.internal.tools.firebase

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import net.elvalia.analyticslib.eventbox.internal.tools.ToolAcceptancePolicy
import net.elvalia.analyticslib.eventbox.internal.tools.ToolAction
import net.elvalia.analyticslib.eventbox.internal.tools.ToolActionHandler
import net.elvalia.analyticslib.eventbox.internal.tools.ToolsInstanceProvider

internal class FirebaseInstanceProvider(context: Context) {
    val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
}

internal typealias FirebaseToolAcceptancePolicy = ToolAcceptancePolicy

internal class FirebaseToolActionHandler(
    private val toolsProvider: ToolsInstanceProvider,
    private val firebaseToolAcceptancePolicy: FirebaseToolAcceptancePolicy
) : ToolActionHandler {
    override fun handle(action: ToolAction) {
        // An action that arrives before Firebase is loaded is skipped, not queued.
        val analytics = toolsProvider.firebaseAnalytics?.analytics ?: return
        if (!firebaseToolAcceptancePolicy.accepts(action)) return
        // Firebase user properties are strings, so each value is sent as its text, and a null
        // value clears the property.
        when (action) {
            is ToolAction.UserId -> analytics.setUserId(action.userId)
            is ToolAction.UserProperties ->
                action.properties.forEach { (name, value) -> analytics.setUserProperty(name, value?.toString()) }
        }
    }
}
