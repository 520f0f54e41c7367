// Stand-in for Firebase Authentication: no sign-in service.
package com.google.firebase.auth

class FirebaseAuth {
    companion object {
        /**
         * Returns a new object on each call, whereas the SDK returns one shared instance.
         */
        fun getInstance() = FirebaseAuth()
    }
}
