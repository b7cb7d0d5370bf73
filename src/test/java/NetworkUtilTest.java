/*
 * Tests how NetworkUtil reads bytes from a URL and from a stream, its null result when a read
 * fails, a Base64 round trip, and joining a base URL with a path.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;

import org.junit.Test;

public class NetworkUtilTest {

    @Test
    public void fetchBytesReadsAFileUrl() throws Exception {
        // A temporary file gives a file: URL with known content, and deleteOnExit removes the file
        // when the JVM ends.
        File file = File.createTempFile("network", ".bin");
        file.deleteOnExit();
        byte[] bytes = "some bytes".getBytes("UTF-8");
        FileOutputStream out = new FileOutputStream(file);
        out.write(bytes);
        out.close();
        assertArrayEquals(bytes, NetworkUtil.fetchBytes(file.toURI().toURL()));
    }

    @Test
    public void readingFailuresGiveNull() throws Exception {
        // A missing file and a stream whose first read throws must both give null rather than an
        // exception.
        assertNull(NetworkUtil.fetchBytes(new File("missing-file.bin").toURI().toURL()));
        assertNull(NetworkUtil.readStream(new InputStream() {
            public int read() throws IOException {
                throw new IOException("read failed");
            }
        }));
    }

    @Test
    public void readStreamReadsToTheEnd() {
        // The chained streams deliver the data in two separate pieces, and all three bytes must
        // come back in order.
        InputStream in = new SequenceInputStream(new ByteArrayInputStream(new byte[] { 1, 2 }),
                new ByteArrayInputStream(new byte[] { 3 }));
        assertArrayEquals(new byte[] { 1, 2, 3 }, NetworkUtil.readStream(in));
    }

    @Test
    public void base64RoundTrip() throws Exception {
        byte[] bytes = new byte[200];
        // Casting i*7 to a byte wraps around, so negative values are included, and 200 bytes is
        // not a multiple of three, which forces padding in the encoded text.
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) (i * 7);
        assertArrayEquals(bytes, NetworkUtil.decodeBase64(NetworkUtil.encodeBase64(bytes)));
    }

    @Test
    public void buildUrlJoinsBaseAndPath() throws Exception {
        assertEquals("http://localhost/base/x.txt",
                NetworkUtil.buildUrl("http://localhost/base/", "x.txt").toString());
    }
}
