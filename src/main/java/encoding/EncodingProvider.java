package encoding;

import android.util.Base64;

/**
 * Gives the text encodings used by the app; one shared instance, reached through getInstance.
 */
public final class EncodingProvider {

    /**
     * Created eagerly when the class loads, so every getInstance call returns this same object.
     */
    private static final EncodingProvider INSTANCE = new EncodingProvider();

    private final Base64Encoder base64 = new Base64Encoder();

    private EncodingProvider() {
    }

    public static EncodingProvider getInstance() {
        return INSTANCE;
    }

    public Base64Encoder base64() {
        return base64;
    }

    /**
     * Standard Base64 with '=' padding and no line breaks, handed on to the platform's encoder.
     */
    public static final class Base64Encoder {

        public String encode(byte[] bytes) {
            // NO_WRAP keeps the result on one line; the platform's default flags would break lines
            // and add a trailing newline.
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        }
    }
}
