/*
 * Serves HTTP on one port with a 16-thread pool and turns each request into a call on a fresh
 * handler. serve() counts the request, finds the factory by path and reads the capped body. bind()
 * then fills the handler's public fields, execute() runs with the caller's address, headers and
 * query, and write() picks the content type from the result's class. Only the stats and the body
 * limit are shared across requests.
 */
package unnamed;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * An HTTP server over the JDK's server. For each request the registered factory makes a fresh
 * handler; query parameters and then a JSON body fill its public fields by name, and any other
 * body goes into its byte[] upload fields. The result is written as: File → its bytes (a folder
 * → its file names; 404 where absent), byte[] → raw (typed by the path's extension), String → text,
 * anything else → JSON.
 */
public final class ApiServer extends HandlerRegistry {
    /** Binds and writes public instance fields only. */
    private static final ExclusionStrategy publicFields = new ExclusionStrategy() {
        // Non-public fields are skipped, both when requests are bound and when catalogue samples
        // are written.
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            return !f.hasModifier(Modifier.PUBLIC);
        }

        @Override
        public boolean shouldSkipClass(Class<?> c) {
            return false;
        }
    };
    /**
     * HTML escaping is off, so characters such as < and & appear as they are in JSON responses.
     */
    private static final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    public final ServerStats stats = new ServerStats();
    private final HttpServer server;
    /**
     * Volatile so a limit set through setMaxHttpBody is seen by the pool threads.
     */
    private volatile int maxHttpBody = 10 * 1024 * 1024;

    public ApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(port), 0);
        // At most 16 requests run at once; the rest wait for a free thread.
        server.setExecutor(Executors.newFixedThreadPool(16));
        server.createContext("/", this::serve);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** Bodies longer than this are refused with 413. */
    public void setMaxHttpBody(int bytes) {
        maxHttpBody = bytes;
    }

    private void serve(HttpExchange exchange) throws IOException {
        stats.connectionCount.incrementAndGet();
        // Any request that isn't POST, HEAD or PUT included, is counted as a GET.
        if ("POST".equals(exchange.getRequestMethod()))
            stats.httpPostCount.incrementAndGet();
        else
            stats.httpGetCount.incrementAndGet();
        try {
            // Leading slashes are stripped, so /api/catalogue and //api/catalogue both look up
            // api/catalogue. An unknown path gets 404 before the body is read.
            HandlerFactory factory = find(exchange.getRequestURI().getPath().replaceFirst("^/+", ""));
            if (factory == null) {
                send(exchange, 404, "application/json", gson.toJson(BaseService.notFoundResult).getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] body = readBody(exchange.getRequestBody());
            if (body == null) {
                send(exchange, 413, "text/plain", "Payload Too Large".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            Map<String, String> headers = new HashMap<>();
            // Header names are lowercased and only the first value of each is kept, so handlers
            // look headers up in lower case.
            exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
            // cacheDuration becomes max-age, which HTTP counts in seconds.
            if (factory.cacheDuration > 0)
                exchange.getResponseHeaders().set("Cache-Control", "max-age=" + factory.cacheDuration);
            Handler handler = factory.create();
            bind(handler, query, body, headers.getOrDefault("content-type", ""));
            // The body is not in the Request; a handler sees it only through the fields bind()
            // filled.
            Object result = handler.execute(new Request(exchange.getRemoteAddress().getAddress(), headers, query));
            write(exchange, result);
        } catch (Exception e) {
            stats.exceptionCount.incrementAndGet();
            e.printStackTrace();
            send(exchange, 500, "application/json", gson.toJson(BaseService.exceptionResult).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private byte[] readBody(InputStream in) throws IOException {
        // Reading one byte past the limit tells a body of exactly the limit from a longer one
        // without reading the rest. With a limit of 10, a 10-byte body is kept, while an 11-byte
        // read returns null, which serve answers with 413.
        byte[] body = in.readNBytes(maxHttpBody + 1);
        return body.length > maxHttpBody ? null : body;
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null)
            return query;
        // Pairs are split on & and decoded, with + becoming a space. A name with no = maps to an
        // empty string and a repeated name keeps its last value, so a=1&b&a=2 gives a=2 and b
        // empty.
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            query.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return query;
    }

    /** Fills the handler's public fields from the query, then from a JSON body or an upload. */
    static void bind(Handler handler, Map<String, String> query, byte[] body, String contentType) {
        JsonObject fields = new JsonObject();
        // Parameters are matched to public instance fields by exact name; others are ignored. A
        // String field takes the raw text, and any other field's text is parsed as JSON first, so
        // count=5 becomes the number 5 and ids=[1,2] an array.
        for (Map.Entry<String, String> p : query.entrySet()) {
            Field f = publicField(handler.getClass(), p.getKey());
            if (f == null)
                continue;
            if (f.getType() == String.class)
                fields.add(p.getKey(), new JsonPrimitive(p.getValue()));
            else
                fields.add(p.getKey(), JsonParser.parseString(p.getValue()));
        }
        // The query is merged before the body, so a same-named field in a JSON body overwrites the
        // query value.
        merge(handler, fields);
        if (body.length == 0)
            return;
        JsonObject json = jsonObject(body, contentType);
        if (json != null) {
            merge(handler, json);
            return;
        }
        // A body that isn't a JSON object goes whole into every public instance byte[] field up
        // the class chain, all sharing one array; with no such field it is dropped.
        for (Class<?> c = handler.getClass(); c != null; c = c.getSuperclass())
            for (Field f : c.getDeclaredFields())
                if (f.getType() == byte[].class && Modifier.isPublic(f.getModifiers()) && !Modifier.isStatic(f.getModifiers())) {
                    try {
                        f.set(handler, body);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
    }

    /**
     * octet-stream and multipart bodies are never parsed; any other body is tried as JSON when the
     * content type says json or the text starts with {. A non-object such as an array yields null
     * and becomes an upload. A parse failure does the same, except under a json content type,
     * where it is rethrown and answered with 500.
     */
    private static JsonObject jsonObject(byte[] body, String contentType) {
        if (contentType.contains("octet-stream") || contentType.contains("multipart"))
            return null;
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (!contentType.contains("json") && !text.startsWith("{"))
            return null;
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            if (contentType.contains("json"))
                throw e;
            return null;
        }
    }

    private static Field publicField(Class<?> type, String name) {
        try {
            // getField also finds public fields of superclasses; a static one returns null, so the
            // parameter is ignored.
            Field f = type.getField(name);
            return Modifier.isStatic(f.getModifiers()) ? null : f;
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void merge(Handler handler, JsonObject fields) {
        if (fields.size() == 0)
            return;
        Class type = handler.getClass();
        new GsonBuilder().setExclusionStrategies(publicFields)
                .registerTypeAdapter(type, (InstanceCreator) t -> handler)
                .create().fromJson(fields, type);
    }

    private static void write(HttpExchange exchange, Object result) throws IOException {
        // Checked in order File, byte[], String, then JSON for anything else, so a null result is
        // sent as the JSON text null.
        if (result instanceof File) {
            File file = (File) result;
            if (file.isDirectory()) {
                String[] names = file.list();
                // Names are sorted so the listing order doesn't depend on the file system.
                java.util.Arrays.sort(names);
                send(exchange, 200, "application/json", gson.toJson(names).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (!file.isFile()) {
                send(exchange, 404, "application/json", gson.toJson(BaseService.notFoundResult).getBytes(StandardCharsets.UTF_8));
                return;
            }
            String type = Files.probeContentType(file.toPath());
            send(exchange, 200, type != null ? type : "application/octet-stream", Files.readAllBytes(file.toPath()));
        } else if (result instanceof byte[]) {
            // The type comes from the request path's extension, not from the bytes. A path ending
            // .png is sent as image/png, and one with no known extension as octet-stream.
            String type = java.net.URLConnection.guessContentTypeFromName(exchange.getRequestURI().getPath());
            send(exchange, 200, type != null ? type : "application/octet-stream", (byte[]) result);
        } else if (result instanceof String) {
            send(exchange, 200, "text/html; charset=utf-8", ((String) result).getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "application/json", gson.toJson(result).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        // A length of -1 tells the JDK server there is no body; 0 would mean a chunked body of
        // unknown length.
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The API catalogue: each numbered entry with a sample of its handler's fields. */
    public List<Map<String, Object>> describeCatalogue() {
        // Nulls are kept so every public field shows in a sample. Each sample comes from the
        // type's no-argument constructor, made accessible so non-public ones work, and is filled
        // by initDefaults with an empty request. Any reflective or runtime failure just sets the
        // sample to null.
        Gson samples = new GsonBuilder().setExclusionStrategies(publicFields).serializeNulls().create();
        List<Map<String, Object>> list = new ArrayList<>();
        for (CatalogueEntry e : entries()) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", e.id);
            item.put("group", e.group);
            item.put("description", e.description);
            item.put("docUrl", e.docUrl);
            item.put("class", e.type.getSimpleName());
            try {
                var constructor = e.type.getDeclaredConstructor();
                constructor.setAccessible(true);
                Object sample = constructor.newInstance();
                if (sample instanceof Handler)
                    ((Handler) sample).initDefaults(new Request(null, new HashMap<>(), new HashMap<>()));
                item.put("sample", samples.toJsonTree(sample));
            } catch (ReflectiveOperationException | RuntimeException ex) {
                item.put("sample", null);
            }
            list.add(item);
        }
        return list;
    }
}
