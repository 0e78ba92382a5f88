package lib.core.sdk.util.net;

/**
 * A non-2xx answer or an I/O failure.
 */
public class HttpError {

    public final String message;

    HttpError(String message) {
        this.message = message;
    }
}
