package edfuf9cuf9u10b;

/*
 * Decoder of the app's hidden strings. Their table is not part of this source, so it hands each one back as given.
 */
public class edfuf9cuf9u10b_2 {

    public static String edfùcùċ(String s) {
        return s;
    }
}
