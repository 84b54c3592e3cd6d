package net.elvalia.analyticslib.eventbox.internal.user

import kotlinx.coroutines.flow.first

/**
 * Default implementation of [UserPropertiesProvider].
 *
 * @param userDataSource [UserDataSource] to read user related properties from.
 */
internal class DefaultUserPropertiesProvider(
    private val userDataSource: UserDataSource,
) : UserPropertiesProvider {

    /**
     * Provides user identifier to add into each event's properties.
     */
    override suspend fun provideProperties(): Map<String, Any?> {
        // Suspends until getUserID emits and uses only that first value. A flow that completes
        // without emitting makes first() throw.
        return mapOf(
            "user_id" to userDataSource.getUserID().first()
        )
    }
}
