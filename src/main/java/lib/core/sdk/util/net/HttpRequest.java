/*
 * Collects a url, parameters and a callback through setters, then send queues execute on the
 * client's thread. execute encodes the parameters and opens the connection. For POST it first
 * writes the query as the body. A 2xx status reads the body into an HttpResponse. Any other
 * status, or an IOException, becomes an HttpError. Either result is posted to the main thread. The
 * callback must be set before send, because the posted task calls it without a null check.
 */
package lib.core.sdk.util.net;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * One HTTP request with form parameters: a GET with a query string, or a form POST after usePost.
 */
public class HttpRequest {

    private final HttpClient client;
    /**
     * Kept in insertion order; the same name may be added more than once and is sent each time.
     */
    private final List<String[]> params = new ArrayList<>();
    private String url;
    private boolean post;
    private HttpCallback callback;

    HttpRequest(HttpClient client) {
        this.client = client;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void usePost() {
        post = true;
    }

    public void addParam(String name, Object value) {
        // String.valueOf turns a null value into the text "null".
        params.add(new String[] { name, String.valueOf(value) });
    }

    public void setCallback(HttpCallback callback) {
        this.callback = callback;
    }

    /**
     * Runs the request on the client's thread; the callback is called on the main thread.
     */
    public void send() {
        client.execute(this::execute);
    }

    private void execute() {
        try {
            String query = encodeParams();
            // GET adds the query only when there are parameters; POST keeps the bare url and sends
            // the query as the body. Example: params a=1 and b="x y" on GET give url?a=1&b=x+y.
            String target = post || query.isEmpty() ? url : url + "?" + query;
            HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
            try {
                if (post) {
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type",
                            "application/x-www-form-urlencoded; charset=UTF-8");
                    OutputStream out = connection.getOutputStream();
                    // The body must be written before getResponseCode, which sends the request and
                    // reads the status.
                    out.write(query.getBytes("UTF-8"));
                    out.close();
                }
                int code = connection.getResponseCode();
                // Integer division keeps the hundreds digit: 204 / 100 = 2 passes, while 301 / 100
                // = 3 fails with "HTTP 301".
                if (code / 100 != 2) {
                    fail("HTTP " + code);
                    return;
                }
                // The body is read fully on the background thread; only the finished response is
                // posted.
                final HttpResponse response = new HttpResponse(readBody(connection.getInputStream()));
                client.postToMain(() -> callback.onSuccess(this, response));
            } finally {
                // Runs on every path once the connection is open, including the early return for a
                // non-2xx status.
                connection.disconnect();
            }
        } catch (IOException e) {
            // A malformed url also lands here, since MalformedURLException is an IOException.
            fail(e.toString());
        }
    }

    private void fail(String message) {
        final HttpError error = new HttpError(message);
        // Failures reach the callback on the main thread, just as successes do.
        client.postToMain(() -> callback.onFailure(this, error));
    }

    private String encodeParams() throws IOException {
        StringBuilder query = new StringBuilder();
        for (String[] param : params) {
            if (query.length() > 0) {
                query.append('&');
            }
            // Name and value are both form-encoded as UTF-8, so an & or = inside them cannot split
            // a pair.
            query.append(URLEncoder.encode(param[0], "UTF-8"))
                    .append('=')
                    .append(URLEncoder.encode(param[1], "UTF-8"));
        }
        return query.toString();
    }

    private static String readBody(InputStream in) throws IOException {
        StringBuilder body = new StringBuilder();
        Reader reader = new InputStreamReader(in, "UTF-8");
        try {
            // Reads in chunks of up to 4096 chars and appends only the count actually read each
            // time.
            char[] buffer = new char[4096];
            int count;
            while ((count = reader.read(buffer)) != -1) {
                body.append(buffer, 0, count);
            }
        } finally {
            // Closing the reader also closes the connection's input stream.
            reader.close();
        }
        return body.toString();
    }
}
