// Stand-in for Gson (shortened names), handing on to Gson from Maven Central.
package D3;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class f_2 {

    private final Gson gson = new Gson();

    /** fromJson */
    public <T> T j(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
