/*
 * Process-wide singleton that HttpRequest uses twice per send. execute queues the network work on
 * a single background thread, so requests run one at a time in the order they were sent.
 * postToMain then returns each result to the main looper for its callback.
 */
package lib.core.sdk.util.net;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Makes requests and owns the thread they run on.
 */
public class HttpClient {

    private static HttpClient instance;

    // A daemon thread, so pending requests do not keep the process alive.
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "sdk-http");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * Bound to the main looper, so tasks posted from the background thread run on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private HttpClient() { }

    /**
     * Double-checked creation: locking happens only while the instance is still null.
     */
    public static HttpClient getInstance() {
        if (instance == null) {
            synchronized (HttpClient.class) {
                if (instance == null) {
                    instance = new HttpClient();
                }
            }
        }
        return instance;
    }

    /**
     * The request keeps this client so it can reach its thread and handler.
     */
    public HttpRequest newRequest() {
        return new HttpRequest(this);
    }

    final void execute(Runnable task) {
        executor.execute(task);
    }

    final void postToMain(Runnable task) {
        mainHandler.post(task);
    }
}
