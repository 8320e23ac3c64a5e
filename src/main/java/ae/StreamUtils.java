/*
 * Copies character streams in 4096-char chunks, and decodes a whole InputStream into a String
 * using a named charset.
 */
package ae;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

public class StreamUtils {
    public static long copyTo(Reader reader, Writer writer) throws IOException {
        return copyWithBuffer(reader, writer, new char[4096]);
    }

    public static long copyWithBuffer(Reader reader, Writer writer, char[] cArr) throws IOException {
        // read returns -1 at end of stream, and each other count may be smaller than the buffer;
        // for example, 10,000 chars read as 4096+4096+1808, so the method returns 10000.
        int read = reader.read(cArr);
        long j = 0;
        while (-1 != read) {
            writer.write(cArr, 0, read);
            j += (long) read;
            read = reader.read(cArr);
        }
        return j;
    }

    public static String readToString(InputStream inputStream, String str) throws IOException {
        try (InputStreamReader inputStreamReader = new InputStreamReader(inputStream, str);
             StringWriter stringWriter = new StringWriter()) {
            copyTo(inputStreamReader, stringWriter);
            return stringWriter.toString();
        }
    }
}
