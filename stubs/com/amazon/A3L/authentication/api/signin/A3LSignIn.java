// Stand-in for the A3L authentication library's A3LSignIn facade: hands on to the googlesignin helpers.
package com.amazon.A3L.authentication.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.amazon.A3L.authentication.googlesignin.GoogleAuthHelper;
import com.amazon.A3L.authentication.googlesignin.GoogleSignInHelper;
import com.amazon.A3L.authentication.googlesignin.GoogleSignInOptionsHelper;
import com.google.android.gms.tasks.Task;

public class A3LSignIn {

    private static final GoogleSignInHelper helper = new GoogleSignInHelper(new GoogleAuthHelper(), new GoogleSignInOptionsHelper());

    public static A3LSignInClient getClient(Activity activity, A3LSignInOptions options) {
        return helper.getA3LSignInClient(activity, options);
    }

    public static A3LSignInAccount getLastSignedInAccount(Context context) {
        return helper.getLastSignedInAccount(context);
    }

    public static Task<A3LSignInAccount> getSignedInAccountFromIntent(Intent data) {
        return helper.getSignedInAccountFromIntent(data);
    }
}
