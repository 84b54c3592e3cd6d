// Stand-in for Firebase's entry object (firebase-common, not served): the receiver of Firebase.database.
package com.google.firebase

object Firebase
