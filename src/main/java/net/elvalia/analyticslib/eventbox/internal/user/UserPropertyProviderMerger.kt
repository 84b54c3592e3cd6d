/*
 * Collects every provider's properties into one map, calling providers sequentially in list order.
 */
package net.elvalia.analyticslib.eventbox.internal.user

internal class UserPropertyProviderMerger(
    private val userPropertiesProviders: List<UserPropertiesProvider>,
) {

    /**
     * Merges properties from all providers.
     *
     * @return [Map] of properties.
     */
    suspend fun merge(): Map<String, Any?> {
        return mutableMapOf<String, Any?>().apply {
            // On a duplicate key, the later provider's value overwrites the earlier one.
            userPropertiesProviders.forEach { provider ->
                putAll(provider.provideProperties())
            }
        }
    }
}
