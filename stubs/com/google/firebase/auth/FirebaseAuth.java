// Stand-in for Firebase Authentication: signs in with a Google id token
// (a JWT whose payload names the account's "sub" and "email"), without a server. The uid is worked out from
// "sub", so the same account always gets the same uid; the signed-in user is kept in the app's preferences.
package com.google.firebase.auth;

import android.app.ActivityThread;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class FirebaseAuth {

    private static final FirebaseAuth instance = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return instance;
    }

    private static SharedPreferences store() {
        return ActivityThread.currentApplication().getSharedPreferences("firebase_auth", 0);
    }

    public FirebaseUser getCurrentUser() {
        String uid = store().getString("uid", null);
        return uid == null ? null : new FirebaseUser(uid, store().getString("email", null));
    }

    /** The current user's uid */
    public String getUid() {
        FirebaseUser user = getCurrentUser();
        return user == null ? null : user.uid;
    }

    public Task<FirebaseUser> signInWithCredential(AuthCredential credential) {
        TaskCompletionSource<FirebaseUser> source = new TaskCompletionSource<>();
        try {
            String[] parts = credential.idToken.split("\\.");
            JSONObject claims = new JSONObject(new String(Base64.decode(parts[1], Base64.URL_SAFE), StandardCharsets.UTF_8));
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(claims.getString("sub").getBytes(StandardCharsets.UTF_8));
            String uid = Base64.encodeToString(digest, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING).substring(0, 28);
            store().edit().putString("uid", uid).putString("email", claims.optString("email", null)).commit();
            source.setResult(getCurrentUser());
        } catch (Exception e) {
            source.setException(new IllegalArgumentException("invalid id token", e));
        }
        return source.getTask();
    }

    public void signOut() {
        store().edit().clear().commit();
    }
}
