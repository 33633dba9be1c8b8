// Stand-in for the content panel server (accounts, movies, series, live TV, radio and their streams)
// that the app talks to, for the app's tests. It is not the real server: every answer is computed
// from the request and the small JSON files in stubs/data (accounts, vod, series, live, radio).
// Accounts are kept in memory, so registrations and favourite changes last only while it runs.
package com.dallerix.stubs;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PanelServer {
    private static final int TRENDING = 9999999;
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /** Content kind (as in the paths) -> its list in an account's favorites. */
    private static final Map<String, String> FAV_KEY =
            Map.of("vod", "vods", "series", "series", "live", "liveStreams", "radio", "radios");
    private static final Map<String, String> TYPES = Map.of("mp4", "video/mp4", "mkv", "video/x-matroska",
            "m3u8", "application/vnd.apple.mpegurl", "mp3", "audio/mpeg", "ts", "video/mp2t");

    private final List<String> log = new CopyOnWriteArrayList<>();
    private final List<JsonObject> accounts = new ArrayList<>();
    private final Map<String, JsonObject> data = new HashMap<>();   // kind -> {categories, items}
    private final Map<String, Map<Integer, JsonObject>> playable = new HashMap<>(); // kind -> id -> item/episode
    private final HttpServer http;

    private PanelServer(File dir, int port) throws IOException {
        for (JsonElement a : read(dir, "accounts.json").getAsJsonArray()) {
            accounts.add(a.getAsJsonObject());
            FAV_KEY.values().forEach(k -> favs(a.getAsJsonObject(), k));
        }
        for (String kind : FAV_KEY.keySet()) {
            JsonObject d = read(dir, kind + ".json").getAsJsonObject();
            JsonArray items = d.getAsJsonArray("items");
            if (d.has("generated")) generate(d.getAsJsonObject("generated").deepCopy(), items);
            Map<Integer, JsonObject> ids = new HashMap<>();
            for (JsonElement e : items) {
                if (!kind.equals("series")) ids.put(id(e), e.getAsJsonObject());
                else for (JsonElement s : e.getAsJsonObject().getAsJsonArray("seasons"))
                    for (JsonElement ep : s.getAsJsonObject().getAsJsonArray("episodes")) ids.put(id(ep), ep.getAsJsonObject());
            }
            data.put(kind, d);
            playable.put(kind, ids);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static PanelServer start(File dataDir) throws IOException { return new PanelServer(dataDir, 0); }

    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public void stop() { http.stop(0); }

    /** Every request received, in order, as "METHOD rawPath?rawQuery". */
    public List<String> requests() { return log; }

    /** The last logged request whose path starts with pathPrefix (leading slash optional), or null. */
    public String lastRequest(String pathPrefix) {
        String prefix = pathPrefix.startsWith("/") ? pathPrefix : "/" + pathPrefix;
        for (int i = log.size() - 1; i >= 0; i--) {
            String r = log.get(i);
            if (r.substring(r.indexOf(' ') + 1).startsWith(prefix)) return r;
        }
        return null;
    }

    /** The stored account (including fields the API does not return, like trialTemplateId) as JSON, or null. */
    public synchronized String account(String username) {
        JsonObject a = find(username);
        return a == null ? null : GSON.toJson(a);
    }

    public static void main(String[] args) throws IOException {
        PanelServer s = new PanelServer(new File(args.length > 1 ? args[1] : "stubs/data"),
                args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.url());
    }

    // ---- request handling

    private synchronized void handle(HttpExchange ex) throws IOException {
        URI u = ex.getRequestURI();
        log.add(ex.getRequestMethod() + " " + u.getRawPath() + (u.getRawQuery() == null ? "" : "?" + u.getRawQuery()));
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> p = form(u.getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.contains("x-www-form-urlencoded")) p.putAll(form(body));
            route(ex, ex.getRequestMethod(), u.getPath(), p, body);
        } catch (RuntimeException e) { // malformed escape, number, JSON or date in the request
            json(ex, 400, fail());
        } finally {
            ex.close();
        }
    }

    private void route(HttpExchange ex, String method, String path, Map<String, String> p, String body) throws IOException {
        String[] s = path.split("/");   // "/api/vod/info" -> "", "api", "vod", "info"
        String lang = "fa".equals(p.get("lang")) ? "fa" : "en";
        switch (method + " " + path) {
            case "POST /api/login" -> { login(ex, body); return; }
            case "GET /api/account" -> {
                JsonObject a = auth(p.get("username"), p.get("password"));
                json(ex, a == null ? 401 : 200, a == null ? fail() : obj("success", true, "response", user(a)));
                return;
            }
            case "POST /api/register" -> { register(ex, p); return; }
            // Stands for a licence server that cannot be reached: no code ever activates anything.
            case "POST /api/activate" -> { json(ex, 200, obj("success", false, "info", obj("newUser", null))); return; }
            default -> { }
        }
        if (method.equals("GET") && s.length == 5 && FAV_KEY.containsKey(s[1])) { stream(ex, s); return; }
        String kind = s.length > 2 && s[1].equals("api") ? s[2] : "";
        String op = method + " " + path.substring(Math.min(path.length(), 5 + kind.length()));
        boolean media = kind.equals("vod") || kind.equals("series");
        boolean known = FAV_KEY.containsKey(kind) && (op.equals("GET ") || op.equals("GET /categories")
                || media && Set.of("GET /info", "POST /favorites/add", "POST /favorites/remove").contains(op));
        if (!known) { json(ex, 404, fail()); return; }
        JsonObject user = auth(p.get("username"), p.get("password"));
        if (user == null) { json(ex, 401, fail()); return; }
        switch (op) {
            case "GET " -> json(ex, 200, list(kind, user, p, lang));
            case "GET /categories" -> json(ex, 200, obj("success", true, "response", loc(data.get(kind).get("categories"), lang)));
            case "GET /info" -> {
                JsonObject it = item(kind, p.get("id"));
                json(ex, it == null ? 404 : 200, it == null ? fail()
                        : obj("success", true, "response", details(kind, loc(it, lang).getAsJsonObject())));
            }
            default -> {   // favourites add / remove
                JsonObject it = item(kind, p.get("id"));
                if (it != null) {
                    JsonArray f = favs(user, FAV_KEY.get(kind));
                    JsonPrimitive id = new JsonPrimitive(String.valueOf(id(it)));
                    while (f.remove(id)) { }
                    if (op.endsWith("/add")) f.add(id);
                }
                json(ex, 200, obj("success", it != null));
            }
        }
    }

    private void login(HttpExchange ex, String body) throws IOException {
        JsonObject r = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("line_request");
        JsonObject a = find(str(r, "username"));
        if (a == null || !str(a, "password").equals(str(r, "password"))) json(ex, 200, fail());
        else if (expired(a)) json(ex, 403, obj("success", false, "response", obj("id", a.get("id"))));
        else json(ex, 200, obj("success", true, "response", obj("sessionToken", UUID.randomUUID().toString())));
    }

    private void register(HttpExchange ex, Map<String, String> p) throws IOException {
        String name = p.get("username"), password = p.get("password");
        if (name == null || name.isBlank() || password == null || password.isEmpty()) { json(ex, 400, fail()); return; }
        if (find(name) != null) { json(ex, 200, fail()); return; }   // a taken username
        int id = accounts.stream().mapToInt(PanelServer::id).max().orElse(0) + 1;
        JsonObject a = obj("id", id, "name", p.get("name"), "email", p.get("email"), "username", name,
                "password", password, "expDate", LocalDate.now().plusDays(7).toString(),
                "outputFormats", p.get("outputFormats"), "trialTemplateId", p.get("trialTemplateId"));
        FAV_KEY.values().forEach(k -> favs(a, k));
        accounts.add(a);
        json(ex, 200, obj("success", true, "response", user(a)));
    }

    /** GET /{kind}/{username}/{password}/{id}.{ext}: s = "", kind, username, password, "id.ext". */
    private void stream(HttpExchange ex, String[] s) throws IOException {
        if (auth(s[2], s[3]) == null) { json(ex, 401, fail()); return; }
        int dot = s[4].lastIndexOf('.');
        String id = dot < 0 ? "" : s[4].substring(0, dot), ext = s[4].substring(dot + 1);
        JsonObject it = id.matches("\\d{1,9}") ? playable.get(s[1]).get(Integer.valueOf(id)) : null;
        if (it == null || !it.getAsJsonArray("availableFormats").contains(new JsonPrimitive(ext))) { json(ex, 404, fail()); return; }
        // Answers with a one-segment HLS playlist naming an id-0.ts segment, or with a single line
        // of placeholder text, under the media type of the extension. A real panel would send the
        // stored media for that id and format instead.
        String text = ext.equals("m3u8")
                ? "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-MEDIA-SEQUENCE:0\n#EXTINF:10.0,\n" + id + "-0.ts\n"
                : "stub " + s[1] + " " + s[4] + "\n";
        send(ex, 200, TYPES.getOrDefault(ext, "application/octet-stream"), text);
    }

    // ---- content

    private JsonObject list(String kind, JsonObject user, Map<String, String> p, String lang) {
        List<JsonObject> items = new ArrayList<>();
        data.get(kind).getAsJsonArray("items").forEach(e -> items.add(e.getAsJsonObject()));
        items.sort(Comparator.comparing((JsonObject i) -> str(i, "createdAt")).thenComparing(PanelServer::id).reversed());
        String c = p.get("categories");
        if (c != null && !c.isBlank()) {
            Set<Integer> cats = new HashSet<>();
            for (String t : c.split(",")) cats.add(Integer.parseInt(t.trim()));
            items.removeIf(i -> !(cats.contains(TRENDING) && i.has("trending")
                    || i.getAsJsonArray("categories").asList().stream().anyMatch(e -> cats.contains(e.getAsInt()))));
            if (cats.contains(TRENDING))
                items.sort(Comparator.comparingInt(i -> i.has("trending") ? i.get("trending").getAsInt() : Integer.MAX_VALUE));
        }
        if ("1".equals(p.get("onlyFavorites"))) {
            JsonArray f = favs(user, FAV_KEY.get(kind));
            items.removeIf(i -> !f.contains(new JsonPrimitive(String.valueOf(id(i)))));
        }
        String q = p.get("search");
        if (q != null && !q.isEmpty())
            items.removeIf(i -> !text(i.get("title"), lang).toLowerCase(Locale.ROOT).contains(q.toLowerCase(Locale.ROOT)));
        int total = items.size();
        int offset = Math.min(total, Math.max(0, p.containsKey("offset") ? Integer.parseInt(p.get("offset")) : 0));
        int count = Math.min(total - offset, Math.max(0, p.containsKey("limit") ? Integer.parseInt(p.get("limit")) : total));
        JsonArray out = new JsonArray();
        for (int n = offset; n < offset + count; n++) out.add(summary(kind, loc(items.get(n), lang).getAsJsonObject(), n));
        return obj("success", true, "totalRows", total, "response", out);
    }

    /** A list entry (Movie, Series, Live or Radio) from a localised data item. */
    private JsonObject summary(String kind, JsonObject m, int index) {
        JsonObject o = copy(obj("index", index), m, "title", "id", "tmdbId", "overview", "cast", "director", "genre",
                "releaseDate", "rating", "youtubeTrailer", "categories", "availableFormats");
        switch (kind) {
            case "vod" -> {
                media(o, m, "vod");
                o.addProperty("lastPublishString", str(m, "createdAt"));
                o.add("durationSeconds", m.get("durationSeconds"));
                o.addProperty("isAdult", false);
            }
            case "series" -> {
                media(o, m, "series");
                copy(o, m, "episodeRunTime").addProperty("seasonsNumber", m.getAsJsonArray("seasons").size());
                o.addProperty("lastPublishString", str(m, "createdAt"));
            }
            default -> {
                copy(o, m, "epgChannelId", "createdAt").addProperty("icon", url() + "img/" + kind + "/" + id(m) + ".png");
                o.addProperty(kind.equals("live") ? "directSource" : "direct_source", "");
                o.addProperty("isAdult", false);
            }
        }
        return o;
    }

    /** MovieDetails or SeriesDetails (with seasons and episodes) from a localised data item. */
    private JsonObject details(String kind, JsonObject m) {
        JsonObject o = media(copy(new JsonObject(), m, "id", "tmdbId", "title", "releaseDate", "youtubeTrailer",
                "director", "cast", "overview", "country", "genre", "rating", "categories", "availableFormats"), m, kind);
        o.add("backdrops", GSON.toJsonTree(List.of(o.remove("sampleBackdrop").getAsString())));
        if (kind.equals("vod")) {
            copy(o, m, "createdAt").add("durationSecs", m.get("durationSeconds"));
            o.addProperty("localTrailerUrl", "");
            o.add("video", new JsonArray());
            o.add("audio", new JsonArray());
            o.addProperty("bitrate", 0);
            return o;
        }
        copy(o, m, "episodeRunTime").addProperty("createdAt",
                LocalDate.parse(str(m, "createdAt")).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli());
        JsonArray seasons = new JsonArray();
        for (JsonElement se : m.getAsJsonArray("seasons")) {
            JsonObject s = se.getAsJsonObject(), so = copy(obj("index", seasons.size()), s, "id", "releaseDate", "title", "overview");
            JsonArray eps = new JsonArray();
            for (JsonElement e : s.getAsJsonArray("episodes")) {
                JsonObject eo = copy(obj("episodeNumber", eps.size() + 1), e.getAsJsonObject(), "id", "title", "overview", "availableFormats");
                eo.addProperty("poster", url() + "img/series/" + id(e) + ".jpg");
                eps.add(eo);
            }
            so.addProperty("episodesNumber", eps.size());
            so.addProperty("poster", url() + "img/series/" + id(s) + ".jpg");
            so.add("episodes", eps);
            seasons.add(so);
        }
        o.add("seasons", seasons);
        return o;
    }

    /** Fields shared by movie and series entries: images, duration, subtitles and versions. */
    private JsonObject media(JsonObject o, JsonObject m, String kind) {
        o.addProperty("poster", url() + "img/" + kind + "/" + id(m) + ".jpg");
        o.addProperty("sampleBackdrop", url() + "img/" + kind + "/" + id(m) + "-backdrop.jpg");
        if (!kind.equals("vod")) return o;
        long secs = m.get("durationSeconds").getAsLong();
        o.addProperty("duration", secs / 3600 + "h " + secs % 3600 / 60 + "m");
        o.add("subtitleFiles", new JsonArray());
        o.addProperty("versions", 1);
        o.add("otherVersions", new JsonArray());
        return o;
    }

    /** Expands the data file's movie template: {n} / {nfa} become the number in Latin / Persian digits. */
    private static void generate(JsonObject g, JsonArray items) {
        int count = g.remove("count").getAsInt(), first = g.remove("firstId").getAsInt();
        JsonArray tmdb = g.remove("tmdbIds").getAsJsonArray();
        LocalDate from = LocalDate.parse(g.remove("createdFrom").getAsString());
        String template = g.toString();
        for (int n = 1; n <= count; n++) {
            StringBuilder fa = new StringBuilder();
            for (char ch : String.valueOf(n).toCharArray()) fa.append((char) ('\u06F0' + ch - '0'));
            JsonObject m = JsonParser.parseString(template.replace("{n}", "" + n).replace("{nfa}", fa)).getAsJsonObject();
            m.addProperty("id", first + n - 1);
            m.add("tmdbId", tmdb.get((n - 1) % tmdb.size()));
            m.addProperty("createdAt", from.plusDays(n).toString());
            items.add(m);
        }
    }

    private JsonObject item(String kind, String id) {
        int n = Integer.parseInt(id);
        for (JsonElement e : data.get(kind).getAsJsonArray("items")) if (id(e) == n) return e.getAsJsonObject();
        return null;
    }

    // ---- accounts

    private JsonObject find(String username) {
        for (JsonObject a : accounts) if (str(a, "username").equals(username)) return a;
        return null;
    }

    /** The account with these credentials, or null if they are wrong or the account has expired. */
    private JsonObject auth(String username, String password) {
        JsonObject a = find(username);
        return a != null && str(a, "password").equals(password) && !expired(a) ? a : null;
    }

    private static boolean expired(JsonObject a) {
        try {
            return LocalDate.parse(str(a, "expDate")).isBefore(LocalDate.now());
        } catch (RuntimeException e) {
            return true;   // a missing or unreadable date never lets anyone in
        }
    }

    private static JsonObject user(JsonObject a) {
        return copy(new JsonObject(), a, "id", "name", "email", "username", "password", "expDate", "favorites");
    }

    private static JsonArray favs(JsonObject a, String key) {
        if (!a.has("favorites")) a.add("favorites", new JsonObject());
        JsonObject f = a.getAsJsonObject("favorites");
        if (!f.has(key)) f.add(key, new JsonArray());
        return f.getAsJsonArray(key);
    }

    // ---- JSON and HTTP helpers

    /** A copy of e in which every {"en":..,"fa":..} object is replaced by its text in lang. */
    private static JsonElement loc(JsonElement e, String lang) {
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            e.getAsJsonArray().forEach(x -> a.add(loc(x, lang)));
            return a;
        }
        if (!e.isJsonObject()) return e;
        if (e.getAsJsonObject().has("en")) return new JsonPrimitive(text(e, lang));
        JsonObject o = new JsonObject();
        e.getAsJsonObject().entrySet().forEach(x -> o.add(x.getKey(), loc(x.getValue(), lang)));
        return o;
    }

    private static String text(JsonElement e, String lang) {
        if (!e.isJsonObject()) return e.getAsString();
        JsonObject o = e.getAsJsonObject();
        return (o.has(lang) ? o.get(lang) : o.get("en")).getAsString();
    }

    private static JsonObject copy(JsonObject to, JsonObject from, String... keys) {
        for (String k : keys) if (from.has(k)) to.add(k, from.get(k));
        return to;
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2)
            o.add((String) kv[i], kv[i + 1] instanceof JsonElement e ? e : GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    private static JsonObject fail() { return obj("success", false); }

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static int id(JsonElement e) { return e.getAsJsonObject().get("id").getAsInt(); }

    private static JsonElement read(File dir, String name) throws IOException {
        return JsonParser.parseString(Files.readString(new File(dir, name).toPath()));
    }

    private static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        if (s != null && !s.isEmpty()) for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8),
                    i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private static void json(HttpExchange ex, int code, JsonElement body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", GSON.toJson(body));
    }

    private static void send(HttpExchange ex, int code, String type, String text) throws IOException {
        byte[] b = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(b); }
    }
}
