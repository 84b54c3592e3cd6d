package app.viewlock

import android.view.View

/**
 * A counting lock that invalidates the view when the first lock is acquired
 * and again when the last lock is released.
 */
class ViewInvalidateLock : ViewLock {

    private var count = 0

    override fun acquire(view: View) {
        // Only the first acquire invalidates; nested acquires just raise the count.
        if (++count == 1) {
            view.invalidate()
        }
    }

    override fun release(view: View) {
        // Releasing while unlocked is ignored, so the count never goes negative.
        if (count > 0) {
            count--
            if (count == 0) {
                view.invalidate()
            }
        }
    }

    override fun isLocked(): Boolean = count != 0

}
