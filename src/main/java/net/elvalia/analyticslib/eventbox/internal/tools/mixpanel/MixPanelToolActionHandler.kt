/*
 * Passes user id and user property actions to Mixpanel. MixPanelInstanceProvider gets the
 * MixpanelAPI for the platform's token. The handler reads it from ToolsInstanceProvider and
 * applies an action only when it is loaded and the policy accepts the action.
 */
package net.elvalia.analyticslib.eventbox.internal.tools.mixpanel

import android.content.Context
import com.mixpanel.android.mpmetrics.MixpanelAPI
import net.elvalia.analyticslib.eventbox.ReporterConfig
import net.elvalia.analyticslib.eventbox.internal.tools.ToolAcceptancePolicy
import net.elvalia.analyticslib.eventbox.internal.tools.ToolAction
import net.elvalia.analyticslib.eventbox.internal.tools.ToolActionHandler
import net.elvalia.analyticslib.eventbox.internal.tools.ToolsInstanceProvider
import org.json.JSONObject

internal class MixPanelInstanceProvider(context: Context, platform: ReporterConfig.Platform.MixPanel) {
    val mixpanel: MixpanelAPI = MixpanelAPI.getInstance(context, platform.token, false)
}

internal typealias MixPanelToolAcceptancePolicy = ToolAcceptancePolicy

internal class MixPanelToolActionHandler(
    private val toolsProvider: ToolsInstanceProvider,
    private val mixPanelToolAcceptancePolicy: MixPanelToolAcceptancePolicy
) : ToolActionHandler {
    override fun handle(action: ToolAction) {
        val mixpanel = toolsProvider.mixPanel?.mixpanel ?: return
        // An action is skipped, not queued, when Mixpanel is not loaded or the config does not ask
        // for that kind of action.
        if (!mixPanelToolAcceptancePolicy.accepts(action)) return
        // User properties are registered as super properties, which Mixpanel attaches to each
        // later event rather than to a user profile.
        when (action) {
            is ToolAction.UserId -> mixpanel.identify(action.userId)
            is ToolAction.UserProperties -> mixpanel.registerSuperProperties(JSONObject(action.properties))
        }
    }
}
