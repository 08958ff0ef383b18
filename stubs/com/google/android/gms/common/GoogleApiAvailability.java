// Stand-in for Google Play services' GoogleApiAvailability: the sign-in stand-in is always there.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {

    private static final GoogleApiAvailability instance = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return instance;
    }

    /** 0 is SUCCESS */
    public int isGooglePlayServicesAvailable(Context context) {
        return 0;
    }
}
