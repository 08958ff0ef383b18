/*
 * Wraps one GoogleSignInClient and forwards getSignInIntent, signOut and revokeAccess to it,
 * returning the client's Intent or Task unchanged. A3LSignInClient is built on top of it by
 * GoogleSignInHelper.
 */
package com.amazon.A3L.authentication.googlesignin;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.tasks.Task;

//This is the GoogleSignInClient helper which calls the relevant methods of GoogleSignInClient class
public class GoogleSignInClientHelper {

    private final GoogleSignInClient googleSignInClient;
    private final GoogleAuthHelper googleAuthHelper;

    public GoogleSignInClientHelper(GoogleSignInClient googleSignInClient, GoogleAuthHelper googleAuthHelper) {
        this.googleSignInClient = googleSignInClient;
        this.googleAuthHelper = googleAuthHelper;
    }

    public Intent getSignInIntent() {
        return googleSignInClient.getSignInIntent();
    }

    public Task<Void> signOut() {
        return googleSignInClient.signOut();
    }

    public Task<Void> revokeAccess() {
        return googleSignInClient.revokeAccess();
    }

}
