// Stand-in for Firebase Realtime Database (firebase-database, not served): answers with values set locally, nothing else.
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.firebase.Firebase

val Firebase.database: FirebaseDatabase get() = FirebaseDatabase.getInstance()

class FirebaseDatabase private constructor() {

    internal val values = HashMap<String, Any?>()
    internal var online = true

    val reference: DatabaseReference get() = DatabaseReference(this, "")

    /** Offline, a read never answers. */
    fun goOffline() { online = false }

    fun goOnline() { online = true }

    companion object {
        private val instance = FirebaseDatabase()

        @JvmStatic
        fun getInstance() = instance
    }
}

class DatabaseReference internal constructor(private val database: FirebaseDatabase, private val path: String) {

    fun child(pathString: String) = DatabaseReference(database, "$path/$pathString")

    fun setValue(value: Any?): Task<Void?> {
        database.values[path] = value
        return Task.forResult(null)
    }

    /**
     * Values are kept by exact path, so unlike the real database a read of a parent does not see
     * what was set under its children.
     */
    fun get(): Task<DataSnapshot> =
        if (database.online) Task.forResult(DataSnapshot(database.values[path])) else Task.pending()
}

class DataSnapshot internal constructor(val value: Any?)
