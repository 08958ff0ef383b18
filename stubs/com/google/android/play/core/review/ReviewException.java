// Stand-in for Play's in-app review ReviewException.
package com.google.android.play.core.review;

/**
 * Extends Exception, not the library's ApiException.
 */
public class ReviewException extends Exception {

    private final int errorCode;

    public ReviewException(int errorCode) {
        super("review error " + errorCode);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
