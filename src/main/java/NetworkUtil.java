/*
 * Network and encoding helpers: fetchBytes opens a URL with caching off and reads its whole body
 * through readStream into a byte array, and buildUrl makes a new URL by cutting a base address at
 * a fixed marker and adding a relative path. Both report progress on standard output using
 * prefixes from the messages table, which a static initializer fills from masked strings. Failures
 * in fetching or reading are printed and return null rather than throwing; only base64 decoding
 * and URL building throw. The base64 helpers wrap the JDK's sun.misc encoder and decoder.
 */
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import sun.misc.BASE64Decoder;
import sun.misc.BASE64Encoder;

public class NetworkUtil
{
   /**
    * When true, each buildUrl call increments Counter.count.
    */
   public static boolean debugEnabled = false;
   


   /**
    * Seven entries: log prefixes (0, 1 and 6) and parts of the path that buildUrl uses (2, 3 and
    * 4).
    */
   private static final String[] messages;
   
   /**
    * Returns the full response body, or null if the connection cannot be opened or read, with the
    * exception's stack trace printed.
    */
   public static byte[] fetchBytes(URL u)
   {
      System.out.println(messages[1] + u.toString());

      URLConnection uc = null;
      try
      {
         uc = u.openConnection();
      } catch (IOException ioex)
      {
         ioex.printStackTrace();
         return null;
      }
      uc.setDoInput(true);
      // With caching turned off, every call reads fresh content instead of a cached copy.
      uc.setUseCaches(false);
      
      BufferedInputStream bis = null;
      try
      {
         bis = new BufferedInputStream(uc.getInputStream());
         // available() is only an estimate of the bytes readable without blocking, so this log
         // line can show less than the full body size.
         System.out.println(messages[0] + bis.available());
         byte bb[] = readStream(bis);
         bis.close();
         return bb;
      } catch (IOException ioex)
      {
         ioex.printStackTrace();
         return null;
      }
   } //fetchBytes(URL)
   

   /**
    * Reads until end of stream in 4096-byte chunks and returns all the bytes, or null on a read
    * error; the stream is left open for the caller to close.
    */
   public static byte[] readStream(InputStream is)
   {
      int sz = 0;
      byte bb[] = new byte[4096];
      ByteArrayOutputStream bos = new ByteArrayOutputStream();
      
      try
      {
         while ((sz = is.read(bb)) != -1)
            bos.write(bb, 0, sz);
      } catch (IOException ioex)
      {
         ioex.printStackTrace();
         return null;
      } //try
      return bos.toByteArray();
   } //readStream(InputStream)
   

   public static String encodeBase64(byte b[])
   {
      BASE64Encoder b64 = new BASE64Encoder();
      return (b64.encode(b));
   }

   /**
    * Throws IOException if the decoder cannot process the text.
    */
   public static byte[] decodeBase64(String b64)
      throws IOException
   {
      BASE64Decoder b64dec = new BASE64Decoder();
      return (b64dec.decodeBuffer(b64));
   }

   /**
    * Keeps sBaseUrl up to the last occurrence of messages[4] + messages[3], then appends
    * messages[2] and the relative path. If the marker is absent, lastIndexOf returns -1 and
    * substring throws StringIndexOutOfBoundsException.
    */
   public static URL buildUrl(String sBaseUrl, String sRelativePath)
   throws MalformedURLException
   {
      
      int idx = sBaseUrl.lastIndexOf(messages[4] + messages[3]);
      String baseUrl = sBaseUrl.substring(0, idx);
      String path    = messages[2];
      
      URL url = new URL(baseUrl + path + sRelativePath);
      
      System.out.println(messages[6] + url.toString());
      if (debugEnabled) ++Counter.count;
      
      return url;
   } //buildUrl(String, String)
   
   
   // Removes the positional XOR mask from a stored string
   private static String decodeString(String s)
   {
      // Same positional XOR scheme as in HitCounterFrame, but with its own keys and with no extra
      // mask for one-character strings.
      char buf[] = s.toCharArray();

      for (int i = 0; i < buf.length; i++)
      {
         buf[i] = (char)(buf[i] ^ getXOR(i));
      }
      return ((new String(buf)).intern());
   } //decodeString(String)


   /**
    * Keys cycle every five positions; for example, position 6 gives 6 % 5 = 1, which is 0x5F, and
    * position 4 falls through to 0x17.
    */
   private static int getXOR(int pos)
   {
      switch (pos % 5)
      {
        case 0: return 0x56;
        case 1: return 0x5F;
        case 2: return 0x55;
        case 3: return 0x49;
      }

      return 0x17;
   } //getXOR(int)
   
   
   static
   {
      String[] arr = new String[7];

      arr[0] = decodeString("");
      arr[1] = decodeString("");
      arr[2] = decodeString("");
      arr[3] = decodeString("");
      arr[4] = decodeString("");
      arr[5] = decodeString("");
      arr[6] = decodeString("");
      
      messages = arr;
   }

} //class NetworkUtil
