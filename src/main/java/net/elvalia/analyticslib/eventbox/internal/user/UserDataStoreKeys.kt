/*
 * Defines the keys of the library's user DataStore, named eventbox_user. It holds the user id, the
 * push token, the user properties JSON and a flag for whether the user id was migrated. A random
 * id generator and a source of user properties sit alongside the keys.
 */
package net.elvalia.analyticslib.eventbox.internal.user

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import java.util.UUID

internal object UserDataStoreKeys {
    val USER_ID = stringPreferencesKey("user_id")
    val PUSH_TOKEN = stringPreferencesKey("push_token")
    val USER_PROPERTIES = stringPreferencesKey("user_properties")
    val IS_USER_ID_MIGRATED = booleanPreferencesKey("is_user_id_migrated")

    /**
     * The delegate keeps one DataStore for this file in the process; a second DataStore on the
     * same name would fail.
     */
    val Context.userDataStore: DataStore<Preferences> by preferencesDataStore(name = "eventbox_user")
}

internal class UserIdGenerator {
    /**
     * Returns a new random UUID string on each call.
     */
    fun generateNewUserID() = UUID.randomUUID().toString()
}

internal interface UserPropertiesProvider {
    suspend fun provideProperties(): Map<String, Any?>
}

/**
 * The user properties kept in the user data store, as JSON.
 */
internal class UserPropertyData(val properties: Map<String, Any?> = emptyMap())
