// Stand-in for Firebase Authentication's AuthCredential: the Google id token it carries.
package com.google.firebase.auth;

public class AuthCredential {

    public final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }
}
