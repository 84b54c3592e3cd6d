// Stand-in for the ad hook that runs before the app opens a new screen (an interstitial would be
// readied there); ads never load here, so it has nothing to do.
package app.actions

import androidx.appcompat.app.AppCompatActivity

object ActivityHelper {
    fun prepareForNavigation(activity: AppCompatActivity) = Unit
}
