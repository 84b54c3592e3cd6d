/*
 * States of a native ad slot, each with a holder. Only LoadedAdState holds an ad, and every other
 * state reports NotLoaded.
 */
package com.elvalia.adlib.formats.nativead

import com.google.android.gms.ads.nativead.NativeAd

sealed class NativeAdUiState(val holder: NativeAdHolder)

object InitialState : NativeAdUiState(NativeAdHolder.NotLoaded)

object ClearedState : NativeAdUiState(NativeAdHolder.NotLoaded)

object DisabledState : NativeAdUiState(NativeAdHolder.NotLoaded)

object NoAdState : NativeAdUiState(NativeAdHolder.NotLoaded)

class LoadedAdState(ad: NativeAd) : NativeAdUiState(NativeAdHolder.Available(ad))

/** A state that can be kept, as its JSON and attributes, when a later load fails. */
interface ResolvableAdState {
    fun json(): String
    fun attributes(): Map<String, String>
}

/**
 * It keeps the JSON and attributes but its holder is still NotLoaded, so code that reads only the
 * holder sees no ad.
 */
class PreloadedAdState(private val json: String, private val attributes: Map<String, String>) :
    NativeAdUiState(NativeAdHolder.NotLoaded), ResolvableAdState {
    override fun json() = json
    override fun attributes() = attributes
}
