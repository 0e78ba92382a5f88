package lib.core.sdk.util.net;

/**
 * A 2xx answer.
 */
public class HttpResponse {

    /** The response body. */
    public final String data;

    HttpResponse(String data) {
        this.data = data;
    }
}
