package com.amazon.A3L.authentication.googlesignin;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailability;

public class PlayServicesHelper {

    /**
     * Any exception during the check counts as unavailable, so callers get false instead of an
     * exception.
     */
    public boolean isGoogleSignPlayServicesAvailable(Context context){
        try {
            //Check whether Google Play services is installed and usable on the device (0 means success)
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            //Availability of Google Play services could not be checked
            return false;
        }

    }

}
