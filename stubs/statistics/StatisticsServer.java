// Stand-in for the statistics server: takes the impression POST on a free local port, prints one
// line with its parameters and answers 200.
package statistics;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class StatisticsServer {

    private final HttpServer server;
    private final BlockingQueue<String> lines = new LinkedBlockingQueue<>();

    private StatisticsServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
    }

    /**
     * Starts a server on a free port of 127.0.0.1.
     */
    public static StatisticsServer start() throws IOException {
        StatisticsServer statistics = new StatisticsServer();
        statistics.server.start();
        return statistics;
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The address for the system property "sdk.tit.url".
     */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/tit";
    }

    /**
     * The next received line, or null when none comes within the time.
     */
    public String takeLine(long timeoutMillis) throws InterruptedException {
        return lines.poll(timeoutMillis, TimeUnit.MILLISECONDS);
    }

    private void handle(HttpExchange exchange) throws IOException {
        StringBuilder line = new StringBuilder("statistics:");
        for (String pair : readBody(exchange.getRequestBody()).split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            String[] parts = pair.split("=", 2);
            line.append(' ').append(URLDecoder.decode(parts[0], "UTF-8"))
                    .append('=').append(parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
        }
        System.out.println(line);
        lines.add(line.toString());

        byte[] reply = "ok".getBytes("UTF-8");
        exchange.sendResponseHeaders(200, reply.length);
        OutputStream out = exchange.getResponseBody();
        out.write(reply);
        out.close();
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int count;
        while ((count = in.read(buffer)) != -1) {
            body.write(buffer, 0, count);
        }
        return body.toString("UTF-8");
    }
}
