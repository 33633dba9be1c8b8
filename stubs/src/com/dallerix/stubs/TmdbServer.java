// Stand-in for TMDB's API (credits and videos of movies and TV series) for the app's tests.
// It is not the real TMDB server: it answers from stubs/data/tmdb.json ({"movie"|"tv": {id: {cast,
// crew, videos}}}). Images under /t/p/ are not stored, so they get a 404 like any unknown path.
package com.dallerix.stubs;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers GET requests for movie or TV credits and videos from tmdb.json on a local port, logging
 * each request; anything else gets a 404 JSON error.
 */
public final class TmdbServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final Pattern PATH = Pattern.compile("/3/(movie|tv)/(\\d+)/(credits|videos)");
    private final List<String> log = new CopyOnWriteArrayList<>();
    private final JsonObject db;
    private final HttpServer http;

    private TmdbServer(File dir, int port) throws IOException {
        db = JsonParser.parseString(Files.readString(new File(dir, "tmdb.json").toPath())).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static TmdbServer start(File dataDir) throws IOException { return new TmdbServer(dataDir, 0); }

    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public void stop() { http.stop(0); }

    /** Every request received, in order, as "METHOD rawPath?rawQuery". */
    public List<String> requests() { return log; }

    public static void main(String[] args) throws IOException {
        TmdbServer s = new TmdbServer(new File(args.length > 1 ? args[1] : "stubs/data"),
                args.length > 0 ? Integer.parseInt(args[0]) : 8081);
        System.out.println(s.url());
    }

    private void handle(HttpExchange ex) throws IOException {
        URI u = ex.getRequestURI();
        log.add(ex.getRequestMethod() + " " + u.getRawPath() + (u.getRawQuery() == null ? "" : "?" + u.getRawQuery()));
        Matcher m = PATH.matcher(u.getPath());
        JsonObject e = null, out = new JsonObject();
        // No API key or auth header is checked, unlike TMDB, which rejects unauthenticated
        // requests.
        if (ex.getRequestMethod().equals("GET") && m.matches() && db.getAsJsonObject(m.group(1)).has(m.group(2)))
            e = db.getAsJsonObject(m.group(1)).getAsJsonObject(m.group(2));
        if (e == null) {
            out.addProperty("success", false);
            out.addProperty("status_message", "The resource you requested could not be found.");
        } else {
            out.addProperty("id", Long.parseLong(m.group(2)));
            if (m.group(3).equals("credits")) {
                out.add("cast", e.get("cast"));
                out.add("crew", e.get("crew"));
            } else {
                JsonArray results = new JsonArray();
                for (JsonElement v : e.getAsJsonArray("videos")) {
                    JsonObject r = v.getAsJsonObject().deepCopy();
                    // Site is forced to YouTube, unlike TMDB, which reports each video's own site.
                    r.addProperty("site", "YouTube");
                    if (!r.has("type")) r.addProperty("type", "Trailer");
                    results.add(r);
                }
                out.add("results", results);
            }
        }
        byte[] b = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(e == null ? 404 : 200, b.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(b); }
    }
}
