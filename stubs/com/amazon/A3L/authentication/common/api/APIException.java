// Stand-in for the A3L authentication library's APIException: a failure with a status code.
package com.amazon.A3L.authentication.common.api;

import com.amazon.A3L.authentication.api.signin.A3LSignInStatusCodes;

public class APIException extends Exception {

    private final int statusCode;

    public APIException(int statusCode) {
        this(statusCode, A3LSignInStatusCodes.getStatusCodeString(statusCode), null);
    }

    public APIException(int statusCode, Throwable cause) {
        this(statusCode, A3LSignInStatusCodes.getStatusCodeString(statusCode), cause);
    }

    public APIException(int statusCode, String message, Throwable cause) {
        super(statusCode + ": " + message, cause);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
