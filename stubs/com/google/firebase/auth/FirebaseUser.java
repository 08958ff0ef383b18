// Stand-in for Firebase Authentication's FirebaseUser.
package com.google.firebase.auth;

public class FirebaseUser {

    /**
     * A public field here, where the library has getUid().
     */
    public final String uid;
    private final String email;

    public FirebaseUser(String uid, String email) {
        this.uid = uid;
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
