// Stand-in for the premium-helper library's startup tracker (not served by any registry): it
// tracks no startup, so there is no startup data.
package com.telriro.premiumhelper.performance

class StartupPerformanceTracker {
    class StartupData(var phStartTimestamp: Long = 0)

    val startupData: StartupData? = null

    companion object {
        private val instance = StartupPerformanceTracker()

        fun getInstance() = instance
    }
}
