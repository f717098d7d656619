package codec;

/*
 * Decoder of the app's hidden strings. Their table is not part of this source, so it hands each one back as given.
 */
public class StringCodec {

    public static String decode(String s) {
        return s;
    }
}
