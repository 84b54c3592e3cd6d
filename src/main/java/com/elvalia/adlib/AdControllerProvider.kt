package com.elvalia.adlib

/**
 * Holds the controller that [AdManager.initialize] made; null until then.
 */
object AdControllerProvider {
    var instance: AdController? = null
        internal set
}
