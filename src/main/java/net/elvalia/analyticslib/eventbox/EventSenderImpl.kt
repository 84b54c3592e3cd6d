/*
 * Builds an analytics event pipeline from a list of reporter configs and runs it on one coroutine
 * scope. The init block creates, per Firebase or MixPanel config, an event reporter and a tool
 * action handler, plus a debugger reporter, interceptors, a user property merger, a push token
 * syncer, an event queue and a validator. `send` validates each event and then either queues it,
 * while tools are not loaded, or runs it through the interceptors and on to every reporter.
 * `observeToolsReady` fills the shared `toolsInstanceProvider` and then flips its loaded flag.
 * That flip starts the user id, user property and queue observers, and later sends skip the queue.
 */
package net.elvalia.analyticslib.eventbox

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import net.elvalia.analyticslib.eventbox.ReporterConfig.Platform.Firebase
import net.elvalia.analyticslib.eventbox.ReporterConfig.Platform.MixPanel
import net.elvalia.analyticslib.eventbox.internal.checker.FirebaseEventReporterAcceptanceChecker
import net.elvalia.analyticslib.eventbox.internal.checker.MixPanelAcceptanceChecker
import net.elvalia.analyticslib.eventbox.internal.eventqueue.EventQueue
import net.elvalia.analyticslib.eventbox.internal.eventqueue.EventQueueState
import net.elvalia.analyticslib.eventbox.internal.interceptor.DefaultEventBoxInterceptor
import net.elvalia.analyticslib.eventbox.internal.interceptor.EventInterceptor
import net.elvalia.analyticslib.eventbox.internal.interceptor.InterceptorExecutor
import net.elvalia.analyticslib.eventbox.internal.logger.Logger
import net.elvalia.analyticslib.eventbox.internal.proevent.ProEventValidator
import net.elvalia.analyticslib.eventbox.internal.push.PushTokenConfig
import net.elvalia.analyticslib.eventbox.internal.push.PushTokenDeviceInfo
import net.elvalia.analyticslib.eventbox.internal.push.PushTokenFireStoreDataSource
import net.elvalia.analyticslib.eventbox.internal.push.PushTokenFireStoreSenderAcceptancePolicy
import net.elvalia.analyticslib.eventbox.internal.push.PushTokenProvider
import net.elvalia.analyticslib.eventbox.internal.push.PushTokenSyncer
import net.elvalia.analyticslib.eventbox.internal.reporter.EventReporter
import net.elvalia.analyticslib.eventbox.internal.reporter.EventReporterExecutor
import net.elvalia.analyticslib.eventbox.internal.reporter.debugger.DebuggerEventReporter
import net.elvalia.analyticslib.eventbox.internal.reporter.debugger.DebuggerEventReporterConfig
import net.elvalia.analyticslib.eventbox.internal.reporter.firebase.FirebaseEventReporter
import net.elvalia.analyticslib.eventbox.internal.reporter.firebase.FirebaseEventReporterAcceptancePolicy
import net.elvalia.analyticslib.eventbox.internal.reporter.mixpanel.MixPanelEventReporter
import net.elvalia.analyticslib.eventbox.internal.reporter.mixpanel.MixPanelEventReporterAcceptancePolicy
import net.elvalia.analyticslib.eventbox.internal.session.SessionDataSource
import net.elvalia.analyticslib.eventbox.internal.tools.ToolAction
import net.elvalia.analyticslib.eventbox.internal.tools.ToolActionExecutor
import net.elvalia.analyticslib.eventbox.internal.tools.ToolActionHandler
import net.elvalia.analyticslib.eventbox.internal.tools.ToolsInstanceProvider
import net.elvalia.analyticslib.eventbox.internal.tools.firebase.FirebaseInstanceProvider
import net.elvalia.analyticslib.eventbox.internal.tools.firebase.FirebaseToolAcceptancePolicy
import net.elvalia.analyticslib.eventbox.internal.tools.firebase.FirebaseToolActionHandler
import net.elvalia.analyticslib.eventbox.internal.tools.mixpanel.MixPanelInstanceProvider
import net.elvalia.analyticslib.eventbox.internal.tools.mixpanel.MixPanelToolAcceptancePolicy
import net.elvalia.analyticslib.eventbox.internal.tools.mixpanel.MixPanelToolActionHandler
import net.elvalia.analyticslib.eventbox.internal.user.DefaultUserPropertiesProvider
import net.elvalia.analyticslib.eventbox.internal.user.UserDataSource
import net.elvalia.analyticslib.eventbox.internal.user.UserIdGenerator
import net.elvalia.analyticslib.eventbox.internal.user.UserPropertiesProvider
import net.elvalia.analyticslib.eventbox.internal.user.UserPropertyProviderMerger

/**
 * EventSender implementation
 */
internal class EventSenderImpl(
    private val context: Context,
    private val reporterList: ArrayList<ReporterConfig>,
    interceptors: ArrayList<EventInterceptor>,
    userPropertiesProviders: ArrayList<UserPropertiesProvider>,
    loggerConfig: LoggerConfig,
    pushTokenConfig: PushTokenConfig
) : EventSender {

    /**
     * Internal coroutine scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * User data source instance.
     */
    private val userDataSource: UserDataSource = UserDataSource(
        context = context,
        scope = scope,
        userIDGenerator = UserIdGenerator()
    )

    /**
     * Session data source instance.
     */
    private val sessionDataSource: SessionDataSource = SessionDataSource(
        context = context,
        scope = scope
    )

    /**
     * ToolsInstanceProvider instance.
     */
    private val toolsInstanceProvider: ToolsInstanceProvider = ToolsInstanceProvider()

    /**
     * Logger instance.
     */
    private val logger: Logger = Logger()

    /**
     * EventReporterExecutor instance.
     */
    private val eventReporterExecutor: EventReporterExecutor

    /**
     * Interceptor executor instance.
     */
    private val interceptorExecutor: InterceptorExecutor

    /**
     * Tool action executor instance.
     */
    private val toolActionExecutor: ToolActionExecutor

    /**
     * User property provider merger instance.
     */
    private val userPropertyProviderMerger: UserPropertyProviderMerger

    /**
     * Push token syncer instance.
     */
    private val pushTokenSyncer: PushTokenSyncer

    /**
     * EventQueue instance.
     */
    private val eventQueue: EventQueue

    /**
     * ProEventValidator instance.
     */
    private val proEventValidator: ProEventValidator

    /**
     * Kotlin runs property initializers and init blocks in textual order, so `scope`,
     * `userDataSource`, `sessionDataSource`, `toolsInstanceProvider` and `logger` already exist
     * here. Each uninitialized val declared above must be assigned exactly once in this block.
     */
    init {

        /*
         * Creates event reporters from configs.
         */
        val reporters = ArrayList<EventReporter>()
        // Only Firebase and MixPanel configs add a reporter, and configs for any other platform
        // are skipped. Each matching config adds its own reporter, so two Firebase configs give
        // two Firebase reporters, and both read the one shared `toolsInstanceProvider`.
        reporterList.forEach { reporterConfig ->

            if (reporterConfig.platform is Firebase) {

                // Every Firebase config gets its own checker, and all checkers share the single
                // `logger`.
                val eventReporterAcceptanceChecker = FirebaseEventReporterAcceptanceChecker(logger)

                // The policy carries this config's `eventTypes` and `eventFilters`, so acceptance
                // is decided per config rather than per platform.
                val eventReporterAcceptancePolicy =
                    FirebaseEventReporterAcceptancePolicy(
                        eventReporterAcceptanceChecker = eventReporterAcceptanceChecker,
                        eventTypes = reporterConfig.eventTypes,
                        eventFilters = reporterConfig.eventFilters
                    )

                // The reporter holds the shared provider, not a tool instance. `firebaseAnalytics`
                // is only assigned later by `observeToolsReady`.
                reporters.add(
                    FirebaseEventReporter(
                        toolsProvider = toolsInstanceProvider,
                        eventReporterAcceptancePolicy = eventReporterAcceptancePolicy
                    )
                )

            } else if (reporterConfig.platform is MixPanel) {

                // The MixPanel branch follows the Firebase branch, using the MixPanel checker and
                // policy types.
                val eventReporterAcceptanceChecker = MixPanelAcceptanceChecker(logger)

                val eventReporterAcceptancePolicy =
                    MixPanelEventReporterAcceptancePolicy(
                        eventReporterAcceptanceChecker = eventReporterAcceptanceChecker,
                        eventTypes = reporterConfig.eventTypes,
                        eventFilters = reporterConfig.eventFilters,
                    )

                reporters.add(
                    MixPanelEventReporter(
                        toolsProvider = toolsInstanceProvider,
                        eventReporterAcceptancePolicy = eventReporterAcceptancePolicy
                    )
                )
            }
        }

        /*
         * Creates debugger event reporter.
         */
        val debuggerEventReporterConfig = DebuggerEventReporterConfig(
            loggerConfig = loggerConfig
        )

        // The debugger reporter is built whatever `reporterList` holds. With an empty list, the
        // executor still gets this one reporter.
        val debuggerEventReporter = DebuggerEventReporter(
            debuggerEventReporterConfig = debuggerEventReporterConfig,
            userDataSource = userDataSource,
            logger = logger
        )

        /*
         * Creates event reporter executor from list of reporters.
         */
        eventReporterExecutor = EventReporterExecutor(
            eventReporters = reporters + debuggerEventReporter
        )

        /*
         * Creates event box interceptors.
         */
        interceptorExecutor = InterceptorExecutor(
            interceptors = interceptors.toMutableList().apply {

                // `toMutableList` copies the caller's list, so adding `DefaultEventBoxInterceptor`
                // at the end leaves the passed `ArrayList` unchanged.
                add(
                    DefaultEventBoxInterceptor(
                        sessionDataSource = sessionDataSource
                    )
                )

            }
        )

        /*
         * Creates tool action executor from configs.
         */
        val toolActionHandlers = ArrayList<ToolActionHandler>()
        // This is a second pass over the same configs, with the same platform rule, building tool
        // action handlers. Their policies take only `eventTypes`, not `eventFilters`.
        reporterList.forEach { reporterConfig ->

            if (reporterConfig.platform is Firebase) {

                val firebaseToolAcceptancePolicy = FirebaseToolAcceptancePolicy(
                    eventTypes = reporterConfig.eventTypes,
                )

                // The handler reaches the Firebase tool through the shared provider, so it works
                // only after `observeToolsReady` has assigned the instance.
                toolActionHandlers.add(
                    FirebaseToolActionHandler(
                        toolsProvider = toolsInstanceProvider,
                        firebaseToolAcceptancePolicy = firebaseToolAcceptancePolicy
                    )
                )

            } else if (reporterConfig.platform is MixPanel) {

                val mixPanelToolAcceptancePolicy = MixPanelToolAcceptancePolicy(
                    eventTypes = reporterConfig.eventTypes,
                )

                // The MixPanel handler likewise reads `toolsInstanceProvider.mixPanel` from the
                // shared provider.
                toolActionHandlers.add(
                    MixPanelToolActionHandler(
                        toolsProvider = toolsInstanceProvider,
                        mixPanelToolAcceptancePolicy = mixPanelToolAcceptancePolicy
                    )
                )
            }
        }

        // Every tool action (user id or user properties) built below goes through this executor to
        // the handlers collected above.
        toolActionExecutor = ToolActionExecutor(
            toolActionHandlers = toolActionHandlers
        )

        /*
         * User properties provider merger.
         */
        userPropertyProviderMerger = UserPropertyProviderMerger(
            userPropertiesProviders = userPropertiesProviders.toMutableList().apply {
                // The default provider, backed by `userDataSource`, is appended to a copy of the
                // caller's providers, so their list is not modified.
                add(DefaultUserPropertiesProvider(userDataSource))
            }
        )

        /*
         * Creates push token syncer instance.
         */
        val pushTokenDeviceInfo = PushTokenDeviceInfo(context)
        // One `PushTokenDeviceInfo` instance is shared by the acceptance policy and the syncer.
        // The same `userDataSource` feeds both the syncer and its token provider.
        pushTokenSyncer = PushTokenSyncer(
            pushTokenSenderAcceptancePolicy = PushTokenFireStoreSenderAcceptancePolicy(
                deviceInfo = pushTokenDeviceInfo, pushTokenConfig
            ),
            pushTokenDataSource = PushTokenFireStoreDataSource(),
            pushTokenDeviceInfo,
            userDataSource = userDataSource,
            pushTokenProvider = PushTokenProvider(userDataSource = userDataSource)
        )

        // The queue holds events that arrive before the tools are loaded. `observeEventQueue`
        // replays them later.
        eventQueue = EventQueue()

        // The validator shares the same `logger` as the acceptance checkers.
        proEventValidator = ProEventValidator(logger)

        /*
         * Loads tools.
         */
        scope.launch {
            // Tool loading runs in its own coroutine on `Dispatchers.Default`, so the constructor
            // returns before the tools exist.
            observeToolsReady()
        }

        /*
         * Starts user id, user properties and event queue observers once tools are loaded.
         */
        scope.launch {
            // The three observer methods each launch their own coroutine in `scope` and return at
            // once. This collector block therefore finishes quickly, and those coroutines are
            // children of `scope` rather than of this collector.
            toolsInstanceProvider.isLoaded.collectLatest { isLoaded ->
                if (isLoaded) {
                    observeUserID()
                    observeUserPropertiesData()
                    observeEventQueue()
                }
            }
        }

        /*
         * Observe user properties.
         */
        scope.launch {
            // This observer runs separately from the one above. Both react to `isLoaded`, and
            // nothing here orders their tool actions against each other.
            observeUserPropertiesFlag()
        }

        /*
         * Observe session changes.
         */
        scope.launch {
            // Session observation starts immediately, without waiting for tools. An event sent
            // from it before loading ends up in the queue.
            observeSessionFlag()
        }
    }

    /**
     * Loads tools from configs.
     * Prepares tools for usage.
     */
    private suspend fun observeToolsReady() {

        // Each platform gets at most one instance provider. The null checks make later configs of
        // the same platform reuse the first instance, and `return@forEach` only skips to the next
        // config.
        reporterList.forEach { eventReporterConfig ->

            if (eventReporterConfig.platform is Firebase) {

                /*
                 * Firebase instance provider already created.
                 */
                if (toolsInstanceProvider.firebaseAnalytics != null) {
                    return@forEach
                }

                toolsInstanceProvider.firebaseAnalytics = FirebaseInstanceProvider(
                    context = context
                )

            } else if (eventReporterConfig.platform is MixPanel) {

                /*
                 * MixPanel instance provider already created.
                 */
                if (toolsInstanceProvider.mixPanel != null) {
                    return@forEach
                }

                // The MixPanel provider takes its platform object from the config that first
                // creates it. Later MixPanel configs never reach this line.
                toolsInstanceProvider.mixPanel = MixPanelInstanceProvider(
                    context = context,
                    platform = eventReporterConfig.platform
                )
            }

        }

        // The flag is set after every provider is assigned. This releases the `isLoaded` observers
        // and makes `sendEventInternally` stop queueing. With an empty `reporterList`, it is set
        // straight away.
        toolsInstanceProvider.mutableIsLoaded.value = true
    }

    /**
     * Observes user id changes.
     * Syncs the push token and sends user id changes to all tools.
     */
    private fun observeUserID() {
        // This coroutine lives in `scope`, so it keeps collecting after `observeUserID` has
        // returned.
        scope.launch {
            // `onEach` runs upstream of the collector, so the push token is synced for every
            // emitted user id before that id reaches the tools.
            userDataSource.getUserID().onEach {
                // `collectLatest` can cancel an unfinished `execute` for an older id when a newer
                // id arrives. It does not skip the `apply` call for the newer id.
                pushTokenSyncer.apply()
            }.collectLatest { userId ->
                toolActionExecutor.execute(ToolAction.UserId(userId))
            }
        }
    }

    /**
     * Observes user properties data.
     * Sends user properties to all tools.
     */
    private fun observeUserPropertiesData() {
        scope.launch {
            // Stored user properties from `userDataSource` go to the tools each time they change.
            // The merged provider properties are sent separately by `observeUserPropertiesFlag`.
            userDataSource.getUserProperties().collectLatest { userProperties ->
                toolActionExecutor.execute(ToolAction.UserProperties(userProperties.properties))
            }
        }
    }

    /**
     * Observes queued events.
     * Sends queued events and clears the queue.
     */
    private fun observeEventQueue() {
        scope.launch {
            // Only an `Events` state triggers a replay. Any other queue state is ignored.
            eventQueue.state.collectLatest { state ->
                if (state is EventQueueState.Events) {
                    // Each queued event goes back through send, so it is validated again and
                    // launched in its own coroutine. By then tools are loaded, so it will not be
                    // queued a second time. The clear below runs once the launches are started; it
                    // does not wait for the sends to finish, and keeps events queued since.
                    state.events.forEach { queuedEvent ->
                        send(queuedEvent)
                    }
                    eventQueue.clear(state.events)
                }
            }
        }
    }

    /**
     * Observes tools loaded state.
     * Merges user properties from all providers once tools are loaded.
     */
    private suspend fun observeUserPropertiesFlag() {
        // This collector sends the merged properties from all providers, including the default
        // one. `observeUserPropertiesData` sends the stored properties instead.
        toolsInstanceProvider.isLoaded.collectLatest { isLoaded ->
            if (isLoaded) {
                // Runs again every time true is emitted, not only the first time. The merged
                // properties go to every tool.
                toolActionExecutor.execute(ToolAction.UserProperties(userPropertyProviderMerger.merge()))
            }
        }
    }

    /**
     * Observes session flag.
     * Hands sendEventInternally to the session data source when a session starts.
     */
    private suspend fun observeSessionFlag() {
        // Each time the session state becomes true, the session data source gets a chance to emit
        // its first-open event.
        sessionDataSource.sessionState.collectLatest { isSessionStarted ->
            if (isSessionStarted) {
                // A function reference to `sendEventInternally` is passed, so this event skips
                // `proEventValidator`. If it gets queued, the replay goes through `send` and is
                // validated then.
                sessionDataSource.sendMyFirstOpenEvent(::sendEventInternally)
            }
        }
    }

    /**
     * Sends event internally.
     * Queues the event while tools are not loaded yet.
     */
    private suspend fun sendEventInternally(eventRequest: Event) {

        // `first()` takes one value from the flow and returns. It does not wait for loading to
        // finish.
        val isLoaded = toolsInstanceProvider.isLoaded.first()

        // Comparing with `!= true` treats both false and null as not loaded.
        if (isLoaded != true) {
            // A queued event is not intercepted or reported here. The queue observer later replays
            // it through `send`, which brings it back to this method.
            eventQueue.addEvent(eventRequest)
        } else {

            // Interceptors run before any reporter sees the event. Reporters get the intercepted
            // result, not the original request.
            val eventRequestIntercepted = interceptorExecutor.execute(
                event = eventRequest
            )

            // Each reporter in the executor receives the event, the debugger reporter included,
            // and each applies its own acceptance policy.
            eventReporterExecutor.loggerReporters(eventRequestIntercepted)
        }
    }

    /**
     * Sends event.
     */
    override fun send(eventRequest: Event) {
        // `send` returns at once, and each call runs in its own coroutine, so two quick sends are
        // not guaranteed to report in call order. Under the `SupervisorJob`, a failure in one send
        // does not cancel the scope or other sends.
        scope.launch {

            // Validation runs in the same coroutine as sending, before the event is queued or
            // reported.
            proEventValidator.check(
                eventRequest = eventRequest
            )

            // Whether the event is queued or reported depends on the loaded flag at this moment,
            // not at the time `send` was called.
            sendEventInternally(
                eventRequest = eventRequest
            )
        }
    }


}
