// Stand-in for the JDK 8 class sun.misc.BASE64Decoder, which later JDKs dropped.
// Only the member that NetworkUtil calls; hands on to java.util.Base64 (MIME, so line breaks decode).
package sun.misc;

import java.io.IOException;
import java.util.Base64;

public class BASE64Decoder {

    public byte[] decodeBuffer(String text) throws IOException {
        try {
            return Base64.getMimeDecoder().decode(text);
        } catch (IllegalArgumentException e) {
            throw new IOException(e.getMessage());
        }
    }
}
