// Stand-in for the A3L authentication library's A3LSignInStatusCodes (Google's status code numbering).
package com.amazon.A3L.authentication.api.signin;

public class A3LSignInStatusCodes {

    public static String getStatusCodeString(int statusCode) {
        // Names only four codes; Google's also names 12500 SIGN_IN_FAILED.
        switch (statusCode) {
            case 5:
                return "INVALID_ACCOUNT";
            case 7:
                return "NETWORK_ERROR";
            case 10:
                return "DEVELOPER_ERROR";
            case 12501:
                return "SIGN_IN_CANCELLED";
            default:
                return "unknown status code: " + statusCode;
        }
    }
}
