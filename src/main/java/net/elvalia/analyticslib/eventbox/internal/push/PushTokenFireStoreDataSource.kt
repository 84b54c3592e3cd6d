/*
 * Writes a user's push token and a server timestamp to the Firestore document named by the user id
 * in the push_tokens collection. The callback-based write is turned into a suspending call capped
 * at ten seconds. Each path logs a state code and the elapsed milliseconds through EventBox, and
 * the caller receives a PushTokenResult.
 */
package net.elvalia.analyticslib.eventbox.internal.push

import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import net.elvalia.analyticslib.eventbox.Event
import net.elvalia.analyticslib.eventbox.EventBox

internal class PushTokenFireStoreDataSource {
    suspend fun sendPushToken(
        userId: String,
        pushToken: String,
    ): PushTokenResult {
        // If no path resumes within 10,000 ms, the block is cancelled and yields null, which
        // becomes a timeout Failure below.
        val result = withTimeoutOrNull(10_000L) {
            suspendCancellableCoroutine<PushTokenResult> { continuation ->
                val docData = hashMapOf(
                    "pushToken" to pushToken,
                    "timestamp" to FieldValue.serverTimestamp(),
                )

                // Capture start time
                val startTimeInMillis = System.currentTimeMillis()

                // The catch only covers exceptions thrown while starting the write; the listener
                // outcomes arrive later through the callbacks.
                try {
                    FirebaseFirestore.getInstance()
                        .collection("push_tokens")
                        .document(userId)
                        .set(docData)
                        .addOnSuccessListener {
                            val elapsedTime = System.currentTimeMillis() - startTimeInMillis
                            // State 1 marks a successful write, 2 a failure reported by the
                            // listener and 3 an exception thrown while starting the write.
                            logPushTokenState(1, elapsedTime)
                            continuation.resume(PushTokenResult.Success())
                        }
                        .addOnFailureListener { throwable ->
                            val elapsedTime = System.currentTimeMillis() - startTimeInMillis
                            logPushTokenState(2, elapsedTime)
                            continuation.resume(PushTokenResult.Failure(throwable))
                        }
                } catch (e: Exception) {
                    val elapsedTime = System.currentTimeMillis() - startTimeInMillis
                    logPushTokenState(3, elapsedTime)
                    continuation.resume(PushTokenResult.Failure(e))
                }

                continuation.invokeOnCancellation {
                }
            }
        }
        // A null result means the timeout fired, so it is mapped to a Failure carrying an
        // IllegalStateException.
        return result ?: PushTokenResult.Failure(IllegalStateException("Fire store timeout."))
    }

    private fun logPushTokenState(
        stateValue: Int,
        elapsedTime: Long,
    ) {
        // Logging needs EventBox.eventSender; when it is null, this throws IllegalStateException
        // instead of skipping the log.
        EventBox.eventSender?.send(
            Event(
                "firestore_push_token_state",
                linkedMapOf("state" to stateValue, "timePassed" to elapsedTime),
                linkedMapOf(),
            )
        ) ?: throw IllegalStateException("Did you forgot to add EventBox.initialize() in your Application onCreate().")
    }
}
