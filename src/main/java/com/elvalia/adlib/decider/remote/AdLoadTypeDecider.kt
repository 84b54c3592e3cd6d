/*
 * Decides whether ads load by bidding or waterfall and publishes the choice through
 * adLoadTypeFlow. When the resource flag is off, it sets bidding at once. Otherwise it starts
 * three coroutines on a background scope that share remoteAdLoadType: one fills it from a realtime
 * database node, one waits on it to set the published value, and one saves a good remote answer in
 * shared preferences. The saved answer is read back only when a later remote read gives no answer
 * in time.
 */
package com.elvalia.adlib.decider.remote

import android.content.Context
import com.google.firebase.Firebase
import com.google.firebase.database.database
import com.elvalia.adlib.R
import errorreporter.LyrebirdErrorReporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull

class AdLoadTypeDecider(appContext: Context) {

    /**
     * Lazy, so the preferences file is opened only on first read or write.
     */
    private val sharedPreferences =
        lazy { appContext.getSharedPreferences("lyre_ad_load_type3", Context.MODE_PRIVATE) }

    private val remoteAdLoadType = MutableStateFlow(AdLoadType.NOT_DECIDED)
    /**
     * Stays NOT_DECIDED until provideAdLoadType returns, which takes at most about five seconds
     * after construction.
     */
    private val adLoadType = MutableStateFlow(AdLoadType.NOT_DECIDED)

    val adLoadTypeFlow = adLoadType.asStateFlow()

    init {
        val useDbToDecideAdLoadType =
            appContext.resources.getBoolean(R.bool.use_db_to_decide_ad_load_type)

        val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

        if (useDbToDecideAdLoadType.not()) {
            adLoadType.value = AdLoadType.BIDDING
        } else {
            coroutineScope.launch {
                runCatching {
                    Firebase.database.reference.child("ad_load_type").get()
                        .addOnSuccessListener {
                            // A missing or non-Long value becomes -1 and counts as a wrong answer,
                            // like 0; any other number, such as 3, counts as a failure.
                            val adLoadMethod = it.value as? Long ?: -1L
                            remoteAdLoadType.value =
                                when (adLoadMethod) {
                                    1L -> AdLoadType.BIDDING
                                    2L -> AdLoadType.WATERFALL
                                    0L -> AdLoadType.NOT_DECIDED_SINCE_REMOTE_RETURNS_WRONGLY
                                    -1L -> AdLoadType.NOT_DECIDED_SINCE_REMOTE_RETURNS_WRONGLY
                                    else -> AdLoadType.NOT_DECIDED_SINCE_REMOTE_FAILED
                                }
                        }.addOnFailureListener {
                            remoteAdLoadType.value = AdLoadType.NOT_DECIDED_SINCE_REMOTE_FAILED
                        }
                }.onFailure {
                    // Covers exceptions thrown while starting the request, which the listeners
                    // never see.
                    remoteAdLoadType.value = AdLoadType.NOT_DECIDED_SINCE_REMOTE_FAILED
                    LyrebirdErrorReporter.log(it)
                }
            }

            coroutineScope.launch {
                adLoadType.value = provideAdLoadType()
            }

            coroutineScope.launch {
                // Only bidding or waterfall is saved, so a failed read keeps any earlier saved
                // choice.
                val decided = remoteAdLoadType.filter { it != AdLoadType.NOT_DECIDED }.firstOrNull()
                if (decided != null && (decided == AdLoadType.BIDDING || decided == AdLoadType.WATERFALL)) {
                    sharedPreferences.value.edit().putInt("type", decided.getSharedValue()).apply()
                }
            }
        }
    }

    private suspend fun provideAdLoadType(): AdLoadType {
        // Null here means the remote gave no answer within five seconds.
        val remoteAdLoadTypeValue = withTimeoutOrNull(timeMillis = 5000) {
            this@AdLoadTypeDecider.remoteAdLoadType.filter { it != AdLoadType.NOT_DECIDED }.firstOrNull()
        }

        if (remoteAdLoadTypeValue == null ||
            remoteAdLoadTypeValue == AdLoadType.NOT_DECIDED_SINCE_REMOTE_FAILED ||
            remoteAdLoadTypeValue == AdLoadType.NOT_DECIDED_SINCE_REMOTE_RETURNS_WRONGLY
        ) {

            val sharedPreferenceType = sharedPreferences.value.getInt(
                "type",
                AdLoadType.NOT_DECIDED.getSharedValue()
            )

            val sharedPreferenceAdLoadType = when (sharedPreferenceType) {
                AdLoadType.BIDDING.getSharedValue() -> AdLoadType.BIDDING
                AdLoadType.WATERFALL.getSharedValue() -> AdLoadType.WATERFALL
                else -> AdLoadType.NOT_DECIDED
            }

            // The saved value is used only on timeout, because the failure and wrong-answer
            // results fail the last two checks; for example, a failed read with WATERFALL saved
            // still gives BIDDING.
            return if (sharedPreferenceAdLoadType != AdLoadType.NOT_DECIDED &&
                remoteAdLoadTypeValue != AdLoadType.NOT_DECIDED_SINCE_REMOTE_FAILED &&
                remoteAdLoadTypeValue != AdLoadType.NOT_DECIDED_SINCE_REMOTE_RETURNS_WRONGLY
            ) {
                sharedPreferenceAdLoadType
            } else {
                AdLoadType.BIDDING
            }
        } else {
            return remoteAdLoadTypeValue
        }
    }
}
