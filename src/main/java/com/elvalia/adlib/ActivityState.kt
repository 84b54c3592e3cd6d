/*
 * Two internal states an activity can be in: stable, or recently backgrounded.
 */
package com.elvalia.adlib

internal enum class ActivityState { STABLE, RECENTLY_BACKGROUND }
