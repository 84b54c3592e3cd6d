/*
 * Holds the library's session storage: a preferences DataStore named eventbox_session, its session
 * count key, and a session id made for each process.
 */
package net.elvalia.analyticslib.eventbox.internal.session

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import java.util.UUID

internal val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "eventbox_session")

internal val sessionCountKey = longPreferencesKey("session_count")

internal object SessionKeys {
    /** One id for the whole run of the process. */
    private val sessionId = UUID.randomUUID().toString()

    // The id changes only when the process restarts, because the object is created once.
    fun getSessionId() = sessionId
}
