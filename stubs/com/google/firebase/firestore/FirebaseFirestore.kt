// Stand-in for Cloud Firestore (firebase-firestore, not served): records the documents it is given, sends nothing.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import java.util.concurrent.ConcurrentHashMap

class FirebaseFirestore private constructor() {

    /** Every document written, by its path. */
    val documents = ConcurrentHashMap<String, Any>()

    fun collection(collectionPath: String) = CollectionReference(this, collectionPath)

    companion object {
        private val instance = FirebaseFirestore()

        @JvmStatic
        fun getInstance() = instance
    }
}

class CollectionReference internal constructor(private val firestore: FirebaseFirestore, private val path: String) {
    fun document(documentPath: String) = DocumentReference(firestore, "$path/$documentPath")
}

class DocumentReference internal constructor(private val firestore: FirebaseFirestore, private val path: String) {
    /**
     * The data object is kept as given and the task has already succeeded; Firestore's task
     * completes only once the server has the write.
     */
    fun set(data: Any): Task<Void?> {
        firestore.documents[path] = data
        return Task.forResult(null)
    }
}

class FieldValue private constructor() {
    companion object {
        @JvmStatic
        fun serverTimestamp() = FieldValue()
    }
}
