// Stand-in for the A3L authentication library's A3LSignInClient: the Google sign-in client behind its helper.
package com.amazon.A3L.authentication.api.signin;

import android.content.Intent;

import com.amazon.A3L.authentication.googlesignin.GoogleSignInClientHelper;
import com.google.android.gms.tasks.Task;

public class A3LSignInClient {

    private final GoogleSignInClientHelper helper;

    public A3LSignInClient(GoogleSignInClientHelper helper) {
        this.helper = helper;
    }

    public Intent getSignInIntent() {
        return helper.getSignInIntent();
    }

    public Task<Void> signOut() {
        return helper.signOut();
    }
}
