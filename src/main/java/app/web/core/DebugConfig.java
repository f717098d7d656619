package app.web.core;

public class DebugConfig {

    /**
     * Which of the two page sources last reported itself (set from the page through JsBridge.getSource).
     */
    public static boolean isPrimarySource;
}
