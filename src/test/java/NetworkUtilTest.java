import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;

public class NetworkUtilTest {

    @Test
    public void fetchBytesReadsAFileUrl() throws Exception {
        File file = File.createTempFile("network", ".bin");
        file.deleteOnExit();
        byte[] bytes = "some bytes".getBytes("UTF-8");
        FileOutputStream out = new FileOutputStream(file);
        out.write(bytes);
        out.close();
        assertArrayEquals(bytes, NetworkUtil.fetchBytes(file.toURI().toURL()));
    }

    @Test
    public void base64RoundTrip() throws Exception {
        byte[] bytes = new byte[200];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) (i * 7);
        assertArrayEquals(bytes, NetworkUtil.decodeBase64(NetworkUtil.encodeBase64(bytes)));
    }

    @Test
    public void buildUrlJoinsBaseAndPath() throws Exception {
        assertEquals("http://localhost/base/x.txt",
                NetworkUtil.buildUrl("http://localhost/base/", "x.txt").toString());
    }
}
