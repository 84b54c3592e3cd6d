/*
 * Gives each ad format an on/off enum whose value is the lowercase string that AdConfig stores and
 * callers compare with.
 */
package com.elvalia.adlib.model

enum class AdAppOpenMode(val value: String) { ON("on"), OFF("off") }

enum class AdInterstitialMode(val value: String) { ON("on"), OFF("off") }

enum class AdRewardedInterstitialMode(val value: String) { ON("on"), OFF("off") }

enum class AdNativeMode(val value: String) { ON("on"), OFF("off") }

enum class AdBannerMode(val value: String) { ON("on"), OFF("off") }
