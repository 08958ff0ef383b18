// Stand-in for AppAuth's DefaultConnectionBuilder (shortened name): opens a URL connection.
package D4;

import android.net.Uri;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class b_2 {

    /** INSTANCE */
    public static final b_2 a = new b_2();

    /** openConnection */
    public HttpURLConnection a(Uri uri) throws IOException {
        return (HttpURLConnection) new URL(uri.toString()).openConnection();
    }
}
