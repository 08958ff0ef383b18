/*
 * Runs an account screen that builds its whole view tree in code and reads FirebaseAuth once in
 * onCreate to pick a signed-out or a signed-in layout. Signing in goes from the sign-in button
 * through startActivityForResult with RC_SIGN_IN, onActivityResult, handleGoogleSignInResult and
 * firebaseSignIn, which links Purchases to the Firebase uid and closes the screen. The signed-in
 * layout offers two actions: deleting the users/ node for the uid, and signing out, which ends the
 * A3L, Purchases and Firebase sessions in turn before rebuilding the screen. A menu item, hidden
 * as built, can open a JSON file whose contents replace that same node.
 */
package com.apps.ips.dailytasktracker3;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.window.OnBackInvokedDispatcher;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.amazon.A3L.authentication.A3LAuth;
import com.amazon.A3L.authentication.api.signin.A3LSignIn;
import com.amazon.A3L.authentication.api.signin.A3LSignInAccount;
import com.amazon.A3L.authentication.api.signin.A3LSignInClient;
import com.amazon.A3L.authentication.api.signin.A3LSignInOptions;
import com.amazon.A3L.authentication.common.api.APIException;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.LogInCallback;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Account screen. When auth.getCurrentUser() is null it offers sign-in; otherwise it shows the account with
 * delete and sign-out buttons. The layout is chosen once per onCreate, so a change of state
 * rebuilds it through recreate().
 */
public class SignIn extends AppCompatActivity {

    /**
     * Opened from the private "UserDB" preferences file in onCreate, with the editor taken once
     * there.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public int prefsMode = Context.MODE_PRIVATE;
    public SignInButton googleSignInButton;
    /**
     * Base unit of 5dp converted to pixels in onCreate; sizes and paddings below are multiples of
     * it, e.g. density 2.0 gives 10px and so an 180px square logo.
     */
    public int spacing;
    /**
     * Read from the launching intent's "market" extra; only "Google" or "Amazon" attaches the
     * sign-in note and button to the signed-out layout.
     */
    public String market;
    /**
     * Assigned in onCreate after the back callbacks are registered; those callbacks read it only
     * when back is pressed, after onCreate has returned.
     */
    public FirebaseAuth auth;
    public int screenWidthDp;
    public int screenWidthPx;
    public int screenHeightPx;
    /**
     * Request codes that onActivityResult uses to tell an A3L sign-in result (101) from a
     * file-picker result (1001).
     */
    private static final int RC_SIGN_IN = 101;
    public final int requestCodeOpenFile = 1001;

    /**
     * Asks for confirmation before wiping the signed-in user's whole users/ node; with
     * setCancelable(false) the dialog closes only through one of its two buttons, not by back or
     * an outside tap.
     */
    public void showDeleteDataDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.dialog_delete_data_title));
        builder.setMessage(getString(R.string.dialog_delete_data_msg));
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.dialog_delete_data_confirm), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Delete data
                FirebaseDatabase database = FirebaseDatabase.getInstance();
                // The path is built when the user confirms, so it targets whichever account
                // auth.getUid() names at that moment.
                DatabaseReference ref2 = database.getReference("users/" + FirebaseAuth.getInstance().getUid());
                // No completion listener is attached, so a failed removal is not reported, and the
                // screen stays open after the call.
                ref2.removeValue();
            }
        });
        builder.setNegativeButton(getString(R.string.dialog_delete_data_cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // User cancelled the dialog
            }
        });
        androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Exchanges an A3L ID token for a Firebase credential and signs in. The listener is tied to
     * this activity, so it is dropped if the activity stops before the task completes. On failure
     * it only logs, and the sign-in layout stays on screen.
     */
    public final void firebaseSignIn(String token) {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.signInWithCredential(GoogleAuthProvider.getCredential(token, null))
                .addOnCompleteListener(SignIn.this, task -> {
                            if (task.isSuccessful()) {
                                // Sign in success, link the purchases account to the user and close
                                Log.e("DTT3", "id");
                                FirebaseUser user = auth.getCurrentUser();
                                String id = auth.getUid();

                                // Purchases is logged in again only when its id differs from
                                // auth.getUid(), so signing in again with the same account sends no
                                // login and no attributes.
                                if (!Purchases.getSharedInstance().getAppUserID().equals(id)) {
                                    // Both callbacks are empty, so the login outcome is ignored,
                                    // and finish() below does not wait for it.
                                    Purchases.getSharedInstance().logIn(id, new LogInCallback() {
                                        @Override
                                        public void onReceived(CustomerInfo customerInfo, boolean created) { }

                                        @Override
                                        public void onError(PurchasesError error) { }
                                    });

                                    if (user != null) {
                                        String email = user.getEmail();
                                        Map<String, String> attributes = new HashMap<>();
                                        attributes.put("$email", email);
                                        Purchases.getSharedInstance().setAttributes(attributes);
                                    }
                                }

                                // Reached on every successful sign-in, whether or not the
                                // Purchases branch ran, so a returning user whose id already
                                // matches also leaves here.
                                finish();
                                Log.e("DTT3", "finish");
                            } else {
                                // If sign in fails, log the failure
                                Log.e("DTT3", "signInWithCredential:failure", task.getException());
                            }
                        }
                );
    }


    /**
     * Waits on the A3L sign-in task and passes its ID token to firebaseSignIn. getResult() throws
     * when the task failed, and the catch also absorbs anything thrown while starting the Firebase
     * sign-in, so a failure only logs and leaves the sign-in layout in place.
     */
    public final void handleGoogleSignInResult(Task<A3LSignInAccount> completedTask) {
        completedTask.addOnCompleteListener(task -> {
            try {
                A3LSignInAccount account = task.getResult();
                String tokenId = account.getIdToken();
                Log.e("DTT3", "tokenId received");
                firebaseSignIn(tokenId);
            } catch (Exception e) {
                // Sign in failed, log the reason
                Log.e("DTT", "signInResult:failed code=" + e.getMessage());
            }
        });
    }

    /**
     * Opens the system document picker limited to openable JSON files; the chosen file comes back
     * to onActivityResult under requestCodeOpenFile.
     */
    public void openFilePicker() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("application/json");
        startActivityForResult(intent, requestCodeOpenFile);
    }

    /**
     * Despite the name, this finishes only when auth.getCurrentUser() is non-null, the value onCreate treats as
     * a signed-in user.
     */
    public void finishIfSignedOut() {
        if (auth.getCurrentUser() != null) {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is never checked; each branch is picked by requestCode alone, and the import
        // branch also needs non-null data.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            Log.e("DTT", "onactivity result");
            Task<A3LSignInAccount> task = A3LSignIn.getSignedInAccountFromIntent(data);
            handleGoogleSignInResult(task);
        }
        if (requestCode == requestCodeOpenFile && data != null) {
            // Getting the Uri from the Intent data
            Uri uri = data.getData();

            // Reading the file using an InputStream
            StringBuilder tasksData = new StringBuilder();
            // Lines are appended with no separator, so line breaks are dropped. An IOException is
            // swallowed, and whatever text was read before it is still parsed below.
            try (InputStream inputStream = getContentResolver().openInputStream(uri);
                 InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                 BufferedReader reader = new BufferedReader(inputStreamReader)) {
                String line;
                while ((line = reader.readLine()) != null) {
                    tasksData.append(line);
                }
            } catch (IOException ignored) {
            }

            String jsonString = tasksData.toString();
            FirebaseDatabase database = FirebaseDatabase.getInstance();
            FirebaseAuth auth = FirebaseAuth.getInstance();
            try {
                // Parsing with JSONObject first checks that the text is a JSON object: if it
                // throws, the catch skips every database write and the user's node is left as it
                // was.
                JSONObject jsonObject = new JSONObject(jsonString);

                // convert JSON string to Map
                Map<String, Object> map = new Gson().fromJson(jsonString, new TypeToken<HashMap<String, Object>>() {
                }.getType());

                // The import replaces the whole users/ node for the current uid with Gson's
                // plain-Java form of the JSON, where nested objects become maps and numbers become
                // Double, a form setValue accepts.
                DatabaseReference ref2 = database.getReference("users/" + auth.getUid());

                // Same removeValue() call the delete dialog makes, issued before setValue(map) on a fresh reference
                // to the same path; keep this order.
                ref2.removeValue();

                ref2 = database.getReference("users/" + auth.getUid());
                ref2.setValue(map);
                Log.e("DTT", jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e("DTT3", e.toString());
            }

        }
    }


    @Override
    public void onBackPressed() {
        // Finishes only when a user is signed in, so while signed out this override leaves the
        // screen open.
        if (auth.getCurrentUser() != null) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Override the back button behavior
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13 and later use the platform back dispatcher, older versions the AndroidX
            // one. Both callbacks run finishIfSignedOut() and then finish() without any condition,
            // so back closes the screen whether or not a user is signed in.
            getOnBackInvokedDispatcher().registerOnBackInvokedCallback(
                    OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                    () -> {
                        finishIfSignedOut();
                        finish();
                    }
            );
        } else {
            this.getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    finishIfSignedOut();
                    finish();

                }
            });
        }

        prefs = getSharedPreferences("UserDB", prefsMode);
        prefsEditor = prefs.edit();

        float density = getResources().getDisplayMetrics().density;
        spacing = (int) (5 * density);

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // Both getExtras() and the "market" string are dereferenced, so the launching intent has
        // to carry a market extra.
        market = extras.getString("market");

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        screenWidthPx = displayMetrics.widthPixels;
        screenHeightPx = displayMetrics.heightPixels;

        // Width in dp, e.g. 1080px at density 2.625 gives 411dp; it drives the 600dp and 500dp
        // width caps below.
        float screenWidth = displayMetrics.widthPixels / density;
        screenWidthDp = (int) screenWidth;

        LinearLayout layoutFullScreen = new LinearLayout(this);
        layoutFullScreen.setOrientation(LinearLayout.VERTICAL);
        layoutFullScreen.setGravity(Gravity.CENTER_HORIZONTAL);
        layoutFullScreen.setBackgroundColor(ContextCompat.getColor(this, R.color.colorAppBackground));



        Toolbar toolbar = new Toolbar(this);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.text_color_bw));

        // Installing the toolbar as the action bar is what lets the getSupportActionBar() calls
        // below and the options menu act on it.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.title_account_activity));
        layoutFullScreen.addView(toolbar);

            // Add a listener to the toolbar to handle window insets
        ViewCompat.setOnApplyWindowInsetsListener(toolbar, (v, windowInsets) -> {
            // Get the Insets object for the system UI elements
            Insets combinedInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            Log.e("TAP4", "" + combinedInsets.top);
            Insets statusInsets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars());
            // The navigation-bar bottom inset is only logged, never applied as padding or margin.
            Log.e("TAP4", "" + statusInsets.bottom);

            // Extend layout margins to the top inset
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            // Pushes the toolbar below the status bar by the system-bar top inset, e.g. a 24dp bar
            // at density 2 gives a 48px margin. The cast holds because the toolbar sits in a
            // LinearLayout, whose LayoutParams extend MarginLayoutParams.
            params.topMargin = combinedInsets.top;
            v.setLayoutParams(params);
            // Returning CONSUMED marks the insets as used, so this view's subtree does not receive
            // them.
            return WindowInsetsCompat.CONSUMED;
        });

        LinearLayout layoutSignIn = new LinearLayout(this);
        layoutSignIn.setOrientation(LinearLayout.VERTICAL);
        layoutSignIn.setGravity(Gravity.CENTER);

        ImageView image = new ImageView(this);
        image.setImageResource(R.drawable.dttplus4);
        image.setLayoutParams(new LinearLayout.LayoutParams(18 * spacing, 18 * spacing));
        layoutSignIn.addView(image);

        TextView signInTextView = new TextView(this);
        signInTextView.setText(getString(R.string.tap_plus_sesame_signin));
        signInTextView.setTextSize(20);
        signInTextView.setTextColor(ContextCompat.getColor(this, R.color.text_color_bw));
        signInTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        layoutSignIn.addView(signInTextView);

        LinearLayout layoutButton = new LinearLayout(this);
        layoutButton.setOrientation(LinearLayout.HORIZONTAL);
        layoutButton.setGravity(Gravity.CENTER);

        // Caps the content column at 600dp on wide screens, e.g. 800dp at density 2 gives a 1200px
        // width; narrower screens keep the default parameters from addView.
        if (screenWidthDp > 600) {
            LinearLayout.LayoutParams scrollLayoutParams = new LinearLayout.LayoutParams((int) (600.0F * density), LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutSignIn.setLayoutParams(scrollLayoutParams);
        }


        try {
            // An APIException here is only printed, and building the sign-in client below goes
            // ahead regardless.
            A3LAuth.init("YOUR_A3L_CLIENT_ID", true);
        } catch (APIException e){
            e.printStackTrace();
        }


        // We get a sign in intent, create the client
        A3LSignInOptions gso = new A3LSignInOptions.Builder(
                A3LSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        // Both layouts use this client: the sign-in button launches its intent and the sign-out
        // button calls its signOut().
        A3LSignInClient mGoogleSignInClient = A3LSignIn.getClient(this, gso);
        A3LSignInAccount account = A3LSignIn.getLastSignedInAccount(this);

        auth = FirebaseAuth.getInstance();
        FirebaseUser currentUser = auth.getCurrentUser();

        if (currentUser == null) {

            // With no Up arrow, the home item that onOptionsItemSelected uses to finish is not
            // offered while signed out.
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);

            // Create the sign-in button and set the size
            googleSignInButton = new SignInButton(this);
            // 0 is SignInButton's standard size.
            googleSignInButton.setSize(0);

            googleSignInButton.setOnClickListener(v -> {
                // Handle sign-in button click
                Intent signInIntent = mGoogleSignInClient.getSignInIntent();
                // The result returns through onActivityResult with RC_SIGN_IN.
                startActivityForResult(signInIntent, RC_SIGN_IN);
            });

            LinearLayout loginNoteLayout = new LinearLayout(this);
            loginNoteLayout.setOrientation(LinearLayout.VERTICAL);
            loginNoteLayout.setGravity(Gravity.CENTER);


            TextView loginNoteTextView = new TextView(this);

            // Limit the note width on wide screens
            if (screenWidthDp > 500) {
                LinearLayout.LayoutParams scrollLayoutParams = new LinearLayout.LayoutParams((int) (500.0F * density), LinearLayout.LayoutParams.MATCH_PARENT);
                loginNoteLayout.setLayoutParams(scrollLayoutParams);
            }


            loginNoteTextView.setTextSize(16);
            loginNoteTextView.setPadding(3 * spacing, 2 * spacing, 3 * spacing, 3 * spacing);
            loginNoteTextView.setTextColor(ContextCompat.getColor(this, R.color.text_color_bw));
            loginNoteTextView.setText(getString(R.string.account_login_note));
            loginNoteLayout.addView(loginNoteTextView);

            // For any other market value, the note and button are built but never attached,
            // leaving only the logo and heading.
            if (market.equals("Google") || market.equals("Amazon")) {
                layoutButton.addView(googleSignInButton);

                layoutSignIn.addView(loginNoteLayout);
                layoutSignIn.addView(layoutButton);
            }

            layoutFullScreen.addView(layoutSignIn);

        } else {

            FirebaseUser user = auth.getCurrentUser();


            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

            TextView txtSignedInUser = new TextView(this);
            txtSignedInUser.setTextSize(18);
            txtSignedInUser.setTextColor(ContextCompat.getColor(this, R.color.text_color_bw));
            txtSignedInUser.setGravity(Gravity.CENTER_HORIZONTAL);
            // Shows the same getEmail() value that firebaseSignIn sends to Purchases as "$email".
            txtSignedInUser.setText(user.getEmail());



            Button btnDeleteData = new Button(this);
            btnDeleteData.setText(getString(R.string.action_delete_data));
            btnDeleteData.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDeleteDataDialog();
                }
            });

            Button btnSignOut = new Button(this);
            btnSignOut.setText(getString(R.string.fragment_account_sign_out));
            // Sign-out runs in a fixed order: the A3L session ends first, and only when that task
            // completes, successfully or not, are Purchases and Firebase signed out and the screen
            // rebuilt.
            btnSignOut.setOnClickListener(v -> {
                // Handle sign-out button click
                mGoogleSignInClient.signOut()
                        .addOnCompleteListener(this, task -> {
                            // Handle sign-out completion
                            getSupportActionBar().setDisplayShowHomeEnabled(false);
                            getSupportActionBar().setDisplayHomeAsUpEnabled(false);

                            // logOut switches Purchases to an anonymous app user id, so a later
                            // firebaseSignIn sees an id that differs from the uid and logs in
                            // again.
                            Purchases.getSharedInstance().logOut();

                            auth.signOut();
                            // Reruns onCreate, which picks the layout from auth.getCurrentUser(). It comes last
                            // so that choice follows auth.signOut().
                            recreate();

                        });
            });

            LinearLayout loginNoteLayout = new LinearLayout(this);
            loginNoteLayout.setOrientation(LinearLayout.VERTICAL);
            loginNoteLayout.setGravity(Gravity.CENTER);


            TextView loginNoteTextView = new TextView(this);

            // Limit the note width on wide screens
            if (screenWidthDp > 500) {
                LinearLayout.LayoutParams scrollLayoutParams = new LinearLayout.LayoutParams((int) (500.0F * density), LinearLayout.LayoutParams.MATCH_PARENT);
                loginNoteLayout.setLayoutParams(scrollLayoutParams);
            }

            loginNoteTextView.setTextSize(16);
            loginNoteTextView.setPadding(3 * spacing, 2 * spacing, 3 * spacing, 3 * spacing);
            loginNoteTextView.setTextColor(ContextCompat.getColor(this, R.color.text_color_bw));
            loginNoteTextView.setText(getString(R.string.account_signed_in_note));
            loginNoteLayout.addView(loginNoteTextView);

            // From top to bottom under the logo and heading: note, email, delete button, sign-out
            // button.
            layoutSignIn.addView(loginNoteLayout);
                layoutSignIn.addView(txtSignedInUser);
                layoutSignIn.addView(btnDeleteData);
                layoutSignIn.addView(btnSignOut);


            layoutFullScreen.addView(layoutSignIn);

        }

        // The tree becomes the content only here, once either branch has added layoutSignIn.
        setContentView(layoutFullScreen);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The open-file item is inflated but hidden, and no code in this class makes it visible
        // again; onOptionsItemSelected still routes it to openFilePicker.
        getMenuInflater().inflate(R.menu.menu_account, menu);

        // hide the open file item
        MenuItem item = menu.findItem(R.id.action_open_file);
        item.setVisible(false);

        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.action_open_file);
        // Tints the item's icon with the text colour each time the menu is prepared; MULTIPLY
        // scales the icon's colours by it. menu_account must contain action_open_file, since
        // findItem returns null otherwise.
        item.getIcon().setColorFilter(ContextCompat.getColor(this, R.color.text_color_bw), PorterDuff.Mode.MULTIPLY);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){

        // home is the Up arrow, shown only while signed in, and it closes the screen; both handled
        // items still fall through to super.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;

            case R.id.action_open_file:
                openFilePicker();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

}
