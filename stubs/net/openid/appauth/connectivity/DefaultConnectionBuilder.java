// Stand-in for AppAuth's DefaultConnectionBuilder: opens a URL connection.
package net.openid.appauth.connectivity;

import android.net.Uri;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class DefaultConnectionBuilder {

    public static final DefaultConnectionBuilder INSTANCE = new DefaultConnectionBuilder();

    /**
     * No timeouts or HTTPS-only check, unlike AppAuth.
     */
    public HttpURLConnection openConnection(Uri uri) throws IOException {
        return (HttpURLConnection) new URL(uri.toString()).openConnection();
    }
}
