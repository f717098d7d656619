package edfuf9cuf9u10b;

/*
 * Decoder of the app's hidden strings. Their table is not part of this source, so it hands each one back as given.
 */
public class HiddenStrings {

    public static String decode(String s) {
        return s;
    }
}
