package veldevik.ffceafabeae.aabaffjeeaf.base;

public interface Loggable {

    /**
     * Share the log information to log  in cat.
     *
     * @param msg The log that need to be showed.
     */
    void log(String msg);

    /**
     * Share the exception to showed on cat.
     *
     * @param message The message need to be showed alone with the exception.
     * @param e       The exception object, can be an error.
     */
    void log(String message, Throwable e);

    /**
     * Share an kind of error message to cat.
     *
     * @param msg The message of the error.
     */
    void logError(String msg);

    /**
     * Share an error with a customize message.
     *
     * @param message The customize message need to be showed on cat.
     * @param e       The errer need to be showed on cat.
     */
    void logError(String message, Throwable e);

    /**
     * Share the error objrect on cat.
     *
     * @param e The error need to be showed on cat.
     */
    void logError(Throwable e);
}
