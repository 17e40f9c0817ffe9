/*
 * Stand-in for the more-apps server that ThankyouActivity asks for its list of apps (the real one
 * can't be had). A small HTTP server on this machine: GET /AndroidApsApi/InnerAds/apps?package=P
 * answers with the apps of a JSON data file (a list of {"id","appname","logourl","appurl"}), less
 * the asking app itself. The app finds it through the system property
 * moreapps.url=http://127.0.0.1:PORT/AndroidApsApi/InnerAds/
 * Run (after a build): java -cp target/classes:GSON_JAR moreapps.MoreAppsServer PORT stubs/moreapps/apps.json
 * where GSON_JAR is ~/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar.
 */
package moreapps;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class MoreAppsServer {
    private MoreAppsServer() {
    }

    /** Starts serving the data file on the loopback address; port 0 takes a free one. */
    public static HttpServer start(int port, File data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/AndroidApsApi/InnerAds/apps", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            String caller = "";
            for (String pair : query == null ? new String[0] : query.split("&")) {
                if (pair.startsWith("package=")) {
                    caller = URLDecoder.decode(pair.substring("package=".length()), StandardCharsets.UTF_8);
                }
            }
            // Read on each request, so an edited data file is served at once.
            JsonArray apps = JsonParser.parseString(Files.readString(data.toPath())).getAsJsonArray();
            JsonArray others = new JsonArray();
            for (JsonElement app : apps) {
                if (caller.isEmpty() || !app.getAsJsonObject().get("appurl").getAsString().endsWith("id=" + caller)) {
                    others.add(app);
                }
            }
            byte[] body = others.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("More-apps server on http://127.0.0.1:" + args[0] + "/AndroidApsApi/InnerAds/");
    }
}
