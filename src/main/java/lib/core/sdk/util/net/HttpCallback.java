package lib.core.sdk.util.net;

/**
 * The outcome of an HttpRequest, called on the main thread.
 */
public interface HttpCallback {

    void onSuccess(HttpRequest request, HttpResponse response);

    void onFailure(HttpRequest request, HttpError error);
}
