// Stand-in for the JDK 8 class sun.misc.BASE64Encoder, which later JDKs dropped.
// Only the member that NetworkUtil calls; hands on to java.util.Base64.
package sun.misc;

import java.util.Base64;

public class BASE64Encoder {

    public String encode(byte[] bytes) {
        return Base64.getMimeEncoder().encodeToString(bytes);
    }
}
