// Stand-in for the realtime database under the plain names DailyPercentChart uses: the same local tree as V2.g_2.
package realtime;

import V2.d_2;
import V2.g_2;

public class Database extends g_2 {

    private static final Database instance = new Database();

    public static Database getInstance() {
        return instance;
    }

    public d_2 getReference(String path) {
        return f(path);
    }
}
