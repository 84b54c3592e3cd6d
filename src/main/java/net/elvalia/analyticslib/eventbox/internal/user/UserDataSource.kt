/*
 * Keeps user identity data in an Android preferences DataStore: user ID, push token, a migration
 * flag and user properties stored as JSON. Construction starts a coroutine on the given scope that
 * makes sure a user ID is stored, generating one if none exists. Readers get flows mapped from the
 * store, and setPushToken writes through edit.
 */
package net.elvalia.analyticslib.eventbox.internal.user

import android.content.Context
import androidx.datastore.preferences.core.edit
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import net.elvalia.analyticslib.eventbox.internal.user.UserDataStoreKeys.IS_USER_ID_MIGRATED
import net.elvalia.analyticslib.eventbox.internal.user.UserDataStoreKeys.PUSH_TOKEN
import net.elvalia.analyticslib.eventbox.internal.user.UserDataStoreKeys.USER_ID
import net.elvalia.analyticslib.eventbox.internal.user.UserDataStoreKeys.USER_PROPERTIES
import net.elvalia.analyticslib.eventbox.internal.user.UserDataStoreKeys.userDataStore

internal class UserDataSource(
    context: Context,
    scope: CoroutineScope,
    private val userIDGenerator: UserIdGenerator
) {
    private val dataStore = context.userDataStore

    init {
        // The constructor returns before this finishes, so the stored ID may not exist yet when
        // the first read happens.
        scope.launch { setupInitialUserID() }
    }

    private suspend fun setupInitialUserID() {
        val migratedUserID: String? = null
        val currentUserID = dataStore.data.map { it[USER_ID] }.first()

        //We don't use migrated user id if we already have a user in datastore.
        val shouldUseMigratedUserID =
            !migratedUserID.isNullOrEmpty() && !isUserIDMigrated() && currentUserID.isNullOrEmpty()

        if (shouldUseMigratedUserID) {
            dataStore.edit { it[USER_ID] = migratedUserID!! }
            dataStore.edit { it[IS_USER_ID_MIGRATED] = true }
        }

        // Re-reads the store so any ID written just above is seen before deciding to generate.
        val userID = dataStore.data.map { it[USER_ID] }.first()

        // A new ID is generated only when none is stored or it is empty, so an existing ID
        // survives restarts.
        if (userID.isNullOrEmpty()) {
            dataStore.edit {
                it[USER_ID] = userIDGenerator.generateNewUserID()
            }
        }
    }

    fun getUserID() =
        dataStore.data.map {
            it[USER_ID] ?: ""
        }.filter {
            // A missing key maps to "" and is dropped, so collectors wait until an ID exists.
            it.isNotEmpty()
        }

    fun getPushToken() = dataStore.data.map { it[PUSH_TOKEN] ?: "" }

    fun getUserProperties(): Flow<UserPropertyData> = dataStore.data.map { prefs ->
        val jsonString = prefs[USER_PROPERTIES]
        // A missing or empty JSON value yields a default UserPropertyData.
        if (jsonString.isNullOrEmpty()) {
            UserPropertyData()
        } else {
            Gson().fromJson(jsonString, UserPropertyData::class.java)
        }
    }

    /**
     * An unset flag reads as false.
     */
    suspend fun isUserIDMigrated() =
        dataStore.data.map { it[IS_USER_ID_MIGRATED] }.first() ?: false

    suspend fun setPushToken(pushToken: String) {
        dataStore.edit { it[PUSH_TOKEN] = pushToken }
    }
}
