// Stand-in for Play's in-app review ReviewManagerFactory: no store here, so the review flow
// completes without showing anything.
package com.google.android.play.core.review;

import android.content.Context;

public class ReviewManagerFactory {

    public static ReviewManager create(Context context) {
        return new ReviewManager();
    }
}
