/*
 * On every activity resume, launches a main-dispatcher coroutine that runs ActivityResumeCoroutine
 * for that activity with the shared MineNor.
 */
package app.minenor

import android.app.Activity
import com.telriro.premiumhelper.util.a_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ExitAdActivityCallbacks(private val mineNor: MineNor) : a_2() {
    override fun onActivityResumed(activity: Activity) {
        CoroutineScope(Dispatchers.Main).launch {
            ActivityResumeCoroutine(mineNor, activity).run()
        }
    }
}
