// Stand-in for okio's Okio (shortened names), handing on to okio from Maven Central.
package F4;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

public class f_2 {

    /** source */
    public static Source c(InputStream in) {
        return Okio.source(in);
    }

    /** buffer */
    public static Buffered a(Source source) {
        return new Buffered(Okio.buffer(source));
    }

    /** BufferedSource */
    public static class Buffered {

        private final BufferedSource source;

        Buffered(BufferedSource source) {
            this.source = source;
        }

        /** readString */
        public String A(Charset charset) throws IOException {
            return source.readString(charset);
        }
    }
}
