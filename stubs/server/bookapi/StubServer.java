/*
 * Stand-in for the book API server at http://r.bookapi.example/api/... (it can't be had here).
 * A small JDK HttpServer that answers every route csread calls from the data file books.json
 * beside it: filters, rank ordering, paging, keyword matching, hot searches counted from the
 * searches it served, feedback appended to a file. Signed routes need the header signature =
 * MD5 hex of the request's time (URL param or JSON field), else code 401.
 * Run: see README (listens on 127.0.0.1, port 80 unless --port N is given).
 */
package bookapi;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class StubServer {
    static final String DIR = "stubs/server/";
    static final String BASE = "http://r.bookapi.example/img/";
    static final Gson gson = new Gson();
    static final Map<String, AtomicInteger> searches = new ConcurrentHashMap<>();
    static final AtomicInteger feedbacks = new AtomicInteger();
    static JsonObject data;
    static HttpServer server;

    public static void main(String[] args) throws Exception {
        int port = args.length == 2 && args[0].equals("--port") ? Integer.parseInt(args[1]) : 80;
        start(port);
        System.out.println("stub book API on 127.0.0.1:" + port);
    }

    /** Starts the server on port 80 unless something already listens there. */
    public static synchronized void ensureStarted() throws IOException {
        try (Socket ignored = new Socket("127.0.0.1", 80)) {
            return;
        } catch (IOException notListening) {
            start(80);
        }
    }

    public static int feedbackCount() {
        return feedbacks.get();
    }

    static void start(int port) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(DIR + "books.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/img/", ex -> {
            File file = new File(DIR + "img/" + new File(ex.getRequestURI().getPath()).getName());
            byte[] bytes = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
            ex.getResponseHeaders().set("Content-Type", "image/png");
            send(ex, file.isFile() ? 200 : 404, bytes);
        });
        server.createContext("/api/", StubServer::handle);
        server.start();
    }

    static void handle(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                q.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        try (InputStream in = ex.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            if (body.trim().startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                    q.put(e.getKey(), e.getValue().isJsonNull() ? "" : e.getValue().getAsString());
                }
            }
        }
        String route = ex.getRequestURI().getPath().substring("/api/".length());
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("code", 200);
        res.put("msg", "ok");
        try {
            boolean signed = "POST".equals(ex.getRequestMethod());
            if (signed && !md5(q.getOrDefault("time", "")).equals(ex.getRequestHeaders().getFirst("signature"))) {
                throw new ApiError(401, "签名错误");
            }
            res.put("data", answer(route, q));
        } catch (ApiError e) {
            res.put("code", e.code);
            res.put("msg", e.getMessage());
        } catch (NoSuchRoute e) {
            send(ex, 404, "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        send(ex, 200, gson.toJson(res).getBytes(StandardCharsets.UTF_8));
    }

    static Object answer(String route, Map<String, String> q) {
        String gender = q.getOrDefault("gender", "");
        switch (route) {
            case "book/home/recommend":
                List<Object> specials = new ArrayList<>();
                for (JsonObject s : list("specials", s -> str(s, "gender").equals(gender))) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    for (String key : new String[]{"id", "type", "title", "title_color", "intro"}) row.put(key, str(s, key));
                    row.put("banner", BASE + str(s, "banner") + ".png");
                    specials.add(row);
                }
                return wrap(page(specials, q));
            case "book/home/special/info": {
                List<JsonObject> special = list("specials", s -> str(s, "id").equals(q.get("special_id")));
                if (special.isEmpty()) throw new ApiError(400, "专题不存在");
                List<String> ids = new ArrayList<>();
                special.get(0).getAsJsonArray("book_ids").forEach(id -> ids.add(id.getAsString()));
                return wrap(page(rows(list("books", b -> ids.contains(str(b, "book_id")))), q));
            }
            case "book/type": {
                List<Object> types = new ArrayList<>();
                for (JsonObject t : list("types", t -> !list("books", b -> str(b, "gender").equals(gender) && str(b, "type_id").equals(str(t, "type_id"))).isEmpty())) {
                    types.add(t);
                }
                return types;
            }
            case "book/type/info": {
                String type = q.getOrDefault("type_id", ""), wordNum = q.getOrDefault("word_num", "0"), state = q.getOrDefault("state", "0");
                return wrap(page(rows(list("books", b -> str(b, "gender").equals(gender)
                        && (type.isEmpty() || str(b, "type_id").equals(type))
                        && (state.equals("0") || str(b, "state").equals(state))
                        && wordRange(wordNum, b.get("words").getAsLong()))), q));
            }
            case "book/rank/type": {
                List<Object> types = new ArrayList<>();
                for (JsonObject t : list("rank_types", t -> true)) types.add(Map.of("rank_type_id", str(t, "rank_type_id"), "type_name", str(t, "type_name")));
                return types;
            }
            case "book/rank": {
                List<JsonObject> rank = list("rank_types", t -> str(t, "rank_type_id").equals(q.get("rank_type_id")));
                if (rank.isEmpty()) throw new ApiError(400, "排行类型不存在");
                String measure = str(rank.get(0), "measure");
                List<JsonObject> books = list("books", b -> str(b, "gender").equals(gender));
                Comparator<JsonObject> order = measure.equals("updated_at") ? Comparator.comparing((JsonObject b) -> str(b, measure))
                        : Comparator.comparingLong((JsonObject b) -> b.get(measure).getAsLong());
                books.sort(order.reversed());
                return wrap(page(rows(books), q));
            }
            case "book/info": {
                JsonObject b = book(q);
                Map<String, Object> info = row(b);
                JsonArray chapters = b.getAsJsonArray("chapters");
                info.put("state", str(b, "state").equals("1") ? "连载中" : "已完结");
                info.put("words", b.get("words").getAsLong() / 10000 + "万字");
                info.put("update_chapter", str(chapters.get(chapters.size() - 1).getAsJsonObject(), "chapter_name"));
                info.put("updated_at", str(b, "updated_at"));
                return info;
            }
            case "book/recommend": {
                JsonObject b = book(q);
                List<Object> others = new ArrayList<>();
                for (JsonObject o : list("books", o -> str(o, "type_id").equals(str(b, "type_id")) && !str(o, "book_id").equals(str(b, "book_id")))) {
                    others.add(Map.of("book_id", str(o, "book_id"), "book_name", str(o, "book_name"), "img_path", BASE + str(o, "img") + ".png"));
                }
                return wrap(others);
            }
            case "book/chapters": {
                List<Object> chapters = new ArrayList<>();
                JsonArray all = book(q).getAsJsonArray("chapters");
                for (int i = 0; i < all.size(); i++) chapters.add(Map.of("chapter_id", String.valueOf(i + 1), "chapter_name", str(all.get(i).getAsJsonObject(), "chapter_name")));
                return chapters;
            }
            case "book/chapter/info": {
                JsonArray all = book(q).getAsJsonArray("chapters");
                int index = parse(q.get("chapter_id"), 0) - 1;
                if (index < 0 || index >= all.size()) throw new ApiError(400, "章节不存在");
                JsonObject chapter = all.get(index).getAsJsonObject();
                List<String> paragraphs = new ArrayList<>();
                chapter.getAsJsonArray("paragraphs").forEach(p -> paragraphs.add(p.getAsString()));
                return Map.of("chapter_id", String.valueOf(index + 1), "chapter_name", str(chapter, "chapter_name"), "content", String.join("\r\n", paragraphs));
            }
            case "search/hot":
                return searches.entrySet().stream().sorted((a, b) -> b.getValue().get() - a.getValue().get()).limit(10)
                        .map(e -> Map.of("search_name", e.getKey())).collect(Collectors.toList());
            case "search/relation": {
                String keyword = q.getOrDefault("keyword", "");
                List<Object> names = new ArrayList<>();
                for (JsonObject b : list("books", b -> !keyword.isEmpty() && str(b, "book_name").contains(keyword))) {
                    names.add(Map.of("book_id", str(b, "book_id"), "book_name", str(b, "book_name")));
                }
                return names;
            }
            case "search": {
                String keyword = q.getOrDefault("keyword", "").trim();
                if (keyword.isEmpty()) throw new ApiError(400, "请输入搜索内容");
                if (parse(q.get("page"), 1) == 1) searches.computeIfAbsent(keyword, k -> new AtomicInteger()).incrementAndGet();
                return wrap(page(rows(list("books", b -> str(b, "book_name").contains(keyword) || str(b, "author_name").contains(keyword))), q));
            }
            case "search/recommend": {
                List<JsonObject> books = list("books", b -> str(b, "gender").equals(gender));
                books.sort(Comparator.comparingLong((JsonObject b) -> b.get("reads").getAsLong()).reversed());
                return wrap(rows(books.subList(0, Math.min(4, books.size()))));
            }
            case "search/guesslike": {
                List<JsonObject> books = list("books", b -> str(b, "gender").equals(gender));
                books.sort(Comparator.comparing((JsonObject b) -> str(b, "updated_at")).reversed());
                List<Object> likes = new ArrayList<>();
                for (JsonObject b : books.subList(0, Math.min(6, books.size()))) likes.add(Map.of("book_id", str(b, "book_id"), "book_name", str(b, "book_name")));
                return wrap(likes);
            }
            case "feedback": {
                String content = q.getOrDefault("content", "").trim();
                if (content.isEmpty()) throw new ApiError(400, "反馈内容不能为空");
                synchronized (feedbacks) {
                    try (FileWriter writer = new FileWriter(System.getProperty("stub.feedback", "target/feedback.txt"), true)) {
                        writer.write(gson.toJson(Map.of("content", content, "contact", q.getOrDefault("contact", ""))) + "\n");
                    } catch (IOException e) {
                        throw new ApiError(500, "反馈保存失败");
                    }
                    return Map.of("count", feedbacks.incrementAndGet());
                }
            }
            default:
                throw new NoSuchRoute();
        }
    }

    static boolean wordRange(String wordNum, long words) {
        switch (wordNum) {
            case "1": return words < 300000;
            case "2": return words >= 300000 && words <= 1000000;
            case "3": return words > 1000000;
            default: return true;
        }
    }

    static JsonObject book(Map<String, String> q) {
        List<JsonObject> found = list("books", b -> str(b, "book_id").equals(q.get("book_id")));
        if (found.isEmpty()) throw new ApiError(400, "书籍不存在");
        return found.get(0);
    }

    static List<JsonObject> list(String name, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(name)) if (filter.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    static String typeName(String typeId) {
        return str(list("types", t -> str(t, "type_id").equals(typeId)).get(0), "book_type");
    }

    static Map<String, Object> row(JsonObject b) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (String key : new String[]{"book_id", "book_name", "author_name", "intro"}) row.put(key, str(b, key));
        row.put("book_type", typeName(str(b, "type_id")));
        row.put("img_path", BASE + str(b, "img") + ".png");
        return row;
    }

    static List<Object> rows(List<JsonObject> books) {
        return books.stream().map(StubServer::row).collect(Collectors.toList());
    }

    static List<Object> page(List<Object> all, Map<String, String> q) {
        int size = parse(q.get("page_size"), 10), from = (parse(q.get("page"), 1) - 1) * size;
        return from < 0 || from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
    }

    static Map<String, Object> wrap(List<Object> list) {
        return Map.of("data", list);
    }

    static int parse(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    static String md5(String text) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static void send(HttpExchange ex, int status, byte[] bytes) throws IOException {
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static class NoSuchRoute extends RuntimeException {
    }
}
