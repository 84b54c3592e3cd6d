/*
 * Describes updates to the user id and user properties and hands them out to the platforms.
 * ToolActionExecutor passes each action to every handler in list order. Each handler checks its
 * own ToolAcceptancePolicy against its platform's event types. ToolsInstanceProvider holds the
 * loaded SDK instances, which handlers read and skip when they are null.
 */
package net.elvalia.analyticslib.eventbox.internal.tools

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import net.elvalia.analyticslib.eventbox.ReporterConfig
import net.elvalia.analyticslib.eventbox.internal.tools.firebase.FirebaseInstanceProvider
import net.elvalia.analyticslib.eventbox.internal.tools.mixpanel.MixPanelInstanceProvider

/**
 * What the platforms are told about the user.
 */
internal sealed class ToolAction {
    class UserId(val userId: String) : ToolAction()
    class UserProperties(val properties: Map<String, Any?>) : ToolAction()
}

internal interface ToolActionHandler {
    fun handle(action: ToolAction)
}

internal class ToolActionExecutor(private val toolActionHandlers: List<ToolActionHandler>) {
    fun execute(action: ToolAction) = toolActionHandlers.forEach { it.handle(action) }
}

/**
 * A platform is told the user id and properties when its config asks for them.
 */
internal class ToolAcceptancePolicy(private val eventTypes: List<ReporterConfig.EventType>) {
    /**
     * The when must cover every sealed action, so a new action type needs a branch here.
     */
    fun accepts(action: ToolAction) = when (action) {
        is ToolAction.UserId -> ReporterConfig.EventType.USER_ID in eventTypes
        is ToolAction.UserProperties -> ReporterConfig.EventType.USER_PROPERTIES in eventTypes
    }
}

/**
 * The platforms' SDK instances, once loaded.
 */
internal class ToolsInstanceProvider {
    /**
     * Volatile, so an instance set on one thread when loading finishes is seen by handlers and
     * reporters on other threads.
     */
    @Volatile
    var firebaseAnalytics: FirebaseInstanceProvider? = null

    @Volatile
    var mixPanel: MixPanelInstanceProvider? = null

    val mutableIsLoaded = MutableStateFlow(false)
    /**
     * A read-only view of mutableIsLoaded, which starts as false.
     */
    val isLoaded: StateFlow<Boolean> = mutableIsLoaded
}
