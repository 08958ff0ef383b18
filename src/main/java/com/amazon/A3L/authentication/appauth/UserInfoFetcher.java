/*
 * Fetches the signed-in user's profile from Google's OpenID Connect userinfo endpoint, for use as
 * a Callable on a background executor. The access token is sent as a Bearer header, and the
 * response body is returned as a UTF-8 string. An I/O failure becomes an APIException with code 7
 * and that code's status string. The connection is closed and the token array is zero-filled after
 * every attempt, whether it succeeds or fails.
 */
package com.amazon.A3L.authentication.appauth;

import android.net.Uri;

import com.amazon.A3L.authentication.api.signin.A3LSignInStatusCodes;
import com.amazon.A3L.authentication.common.api.APIException;

import net.openid.appauth.connectivity.DefaultConnectionBuilder;

import okio.Okio;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.Callable;

import javax.net.ssl.HttpsURLConnection;

public class UserInfoFetcher implements Callable<String> {

    /**
     * Shares the caller's array; call overwrites it, so an instance can make only one request with
     * a real token.
     */
    private final char[] accessToken;

    public UserInfoFetcher(char[] accessToken) {
        this.accessToken = accessToken;
    }

    @Override
    public String call() throws APIException {
        //fetch the user info in the background since it's a network call
        HttpsURLConnection httpsURLConnection = null;
        try {
            httpsURLConnection = (HttpsURLConnection) DefaultConnectionBuilder.INSTANCE.openConnection(Uri.parse("https://openidconnect.googleapis.com/v1/userinfo"));
            httpsURLConnection.setRequestProperty("Authorization", "Bearer " + String.valueOf(accessToken));
            // With redirects not followed, a redirect response is not chased to another host
            // carrying the Authorization header.
            httpsURLConnection.setInstanceFollowRedirects(false);
            // getInputStream throws IOException for HTTP error statuses, so non-success replies
            // reach the catch below instead of being returned.
            String response = Okio.buffer(Okio.source(httpsURLConnection.getInputStream())).readString(StandardCharsets.UTF_8);
            return response;
        } catch (IOException e) {
            //Exception occurred.Return network error message along with the exception
            throw new APIException(7, A3LSignInStatusCodes.getStatusCodeString(7), e);
        } finally {
            if (httpsURLConnection != null) {
                httpsURLConnection.disconnect();
            }
            // Runs after the header has already been built, so clearing the array does not affect
            // the request that was sent.
            Arrays.fill(accessToken, '0');
        }
    }

}
