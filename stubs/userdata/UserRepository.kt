// Stand-in for the in-house user library's pro status (not in the first commit): the user is not pro unless a test sets it.
package userdata

import android.content.Context

class UserRepository private constructor() {
    var isPro = false

    companion object {
        private val instance = UserRepository()

        fun getInstance(context: Context) = instance
    }
}
