package net.elvalia.analyticslib.eventbox.internal.session

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import net.elvalia.analyticslib.eventbox.Event

/**
 * Counts session starts in DataStore. Used by the eventbox module to send
 * a `myFirstOpen` event during the first app launch.
 */
internal class SessionDataSource(
    context: Context,
    scope: CoroutineScope,
) {

    private val dataStore: DataStore<Preferences> = context.dataStore

    private val mutableSessionState: MutableStateFlow<Boolean> = MutableStateFlow(value = false)
    val sessionState: StateFlow<Boolean> = mutableSessionState

    init {
        scope.launch {
            migrateSessionCount()

            // A missing count defaults to -1, so the first launch stores 0 and later launches
            // store 1, 2, and so on.
            dataStore.edit { preferences ->
                val currentSessionCount = preferences[sessionCountKey] ?: -1L
                preferences[sessionCountKey] = currentSessionCount + 1L
            }

            // Set only after the increment is written, so collectors can wait for true before
            // reading the count.
            mutableSessionState.value = true
        }
    }

    private suspend fun migrateSessionCount() {
        // No older session count is read here, so nothing is migrated.
    }

    /**
     * 0 during the first session, and before the first count is written.
     */
    fun getSessionCount(): Flow<Long> = dataStore.data.map { preferences -> preferences[sessionCountKey] ?: 0L }

    suspend fun sendMyFirstOpenEvent(send: suspend (Event) -> Unit) {
        // Without waiting for sessionState, a missing key also reads as 0, and the event is still
        // sent.
        val session = dataStore.data
            .map { preferences -> preferences[sessionCountKey] ?: 0L }
            .first()

        // The count is 0 only during the very first session.
        if (session == 0L) {
            val properties = mutableMapOf<String, Any>()
            val eventParams = mutableMapOf<String, Any>()
            send(Event("myFirstOpen", properties, eventParams))
        }
    }
}
