// Stand-in for the GIF search service: serves trending and search pages (the JSON that TenorResponse parses, paged by "next") and the GIF files of one folder on loopback.
package com.tenor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * GET {base}/trending and {base}/search?q= list the folder's GIFs (search: those whose name holds
 * q), pageSize at a time from pos; {base}/media/NAME serves a file. The app's gif.api.base system
 * property takes {@link #baseUrl()}.
 */
public final class GifServiceStandIn implements Closeable {
    private final File folder;
    private final int pageSize;
    private final HttpServer server;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    public GifServiceStandIn(File folder, int pageSize) throws IOException {
        this.folder = folder;
        this.pageSize = pageSize;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 50);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Serves the folder args[0], args[1] GIFs a page (20 by default), until stopped; prints the base URL. */
    public static void main(String[] args) throws IOException, InterruptedException {
        GifServiceStandIn service = new GifServiceStandIn(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 20);
        System.out.println(service.baseUrl());
        Thread.currentThread().join();
    }

    public String baseUrl() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/v1";
    }

    /** The paths with queries asked so far, oldest first. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (HttpExchange e = exchange) {
            String query = e.getRequestURI().getRawQuery() == null ? "" : e.getRequestURI().getRawQuery();
            String path = e.getRequestURI().getPath();
            if (!e.getRequestMethod().equals("GET")) {
                respond(e, 400, "text/plain", "bad request".getBytes(StandardCharsets.UTF_8));
                return;
            }
            requests.add(query.isEmpty() ? path : path + "?" + query);
            // Only q and pos are read. Tenor's v1 API also takes key and limit, which are ignored
            // here, so no key is checked and page length comes only from pageSize.
            Map<String, String> params = parseQuery(query);
            if (path.equals("/v1/trending")) {
                respondPage(e, gifs(null), params.get("pos"));
            } else if (path.equals("/v1/search")) {
                String q = params.get("q");
                if (q == null || q.trim().isEmpty()) {
                    respond(e, 400, "application/json", "{\"error\":\"q is required\"}".getBytes(StandardCharsets.UTF_8));
                } else {
                    respondPage(e, gifs(q.trim().toLowerCase(Locale.ROOT)), params.get("pos"));
                }
            } else if (path.startsWith("/v1/media/")) {
                File file = new File(folder, path.substring("/v1/media/".length()));
                if (file.getParentFile().equals(folder) && file.isFile()) {
                    respond(e, 200, "image/gif", Files.readAllBytes(file.toPath()));
                } else {
                    respond(e, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
            } else {
                respond(e, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (JSONException ignored) {
        }
    }

    /** The folder's GIF files in name order, those whose name holds query when it is set. */
    private List<File> gifs(String query) {
        File[] files = folder.listFiles((dir, name) -> name.toLowerCase(Locale.ROOT).endsWith(".gif"));
        List<File> list = new ArrayList<>();
        if (files == null) {
            return list;
        }
        Arrays.sort(files);
        for (File file : files) {
            if (query == null || file.getName().toLowerCase(Locale.ROOT).contains(query)) {
                list.add(file);
            }
        }
        return list;
    }

    private void respondPage(HttpExchange exchange, List<File> gifs, String pos) throws IOException, JSONException {
        int start = 0;
        if (pos != null && !pos.isEmpty()) {
            try {
                // pos is read as a numeric index into the sorted list, and next is that index as
                // text, whereas Tenor treats pos and next as opaque tokens. Example: with 30 files
                // and pageSize 20, pos 20 gives files 20 to 29 and next "30", and pos 40 gives an
                // empty page and next "40".
                start = Math.max(0, Integer.parseInt(pos));
            } catch (NumberFormatException e) {
                respond(exchange, 400, "application/json", "{\"error\":\"bad pos\"}".getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        int end = Math.min(gifs.size(), start + pageSize);
        JSONArray results = new JSONArray();
        for (int i = start; i < end; i++) {
            File file = gifs.get(i);
            int[] dims = gifDims(file);
            if (dims == null) {
                continue;
            }
            JSONObject media = new JSONObject();
            String url = baseUrl() + "/media/" + file.getName();
            // The preview URL is the GIF itself, whereas Tenor's preview is a still image. Only
            // the gif and tinygif formats are given, and tinygif is an exact copy of gif rather
            // than a smaller file.
            JSONObject gif = new JSONObject()
                    .put("url", url)
                    .put("preview", url)
                    .put("dims", new JSONArray().put(dims[0]).put(dims[1]))
                    .put("size", file.length());
            media.put("gif", gif);
            media.put("tinygif", new JSONObject(gif.toString()));
            String name = file.getName();
            results.put(new JSONObject()
                    .put("id", name.substring(0, name.length() - 4))
                    .put("media", new JSONArray().put(media)));
        }
        // Past the last page, next stays at the end, whose page is empty.
        JSONObject body = new JSONObject().put("results", results).put("next", String.valueOf(Math.max(end, start)));
        respond(exchange, 200, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Width and height from the GIF header, or null when the file is no GIF. */
    private static int[] gifDims(File file) throws IOException {
        byte[] head = new byte[10];
        try (InputStream in = Files.newInputStream(file.toPath())) {
            int read = 0;
            while (read < head.length) {
                int n = in.read(head, read, head.length - read);
                if (n < 0) {
                    return null;
                }
                read += n;
            }
        }
        String magic = new String(head, 0, 6, StandardCharsets.US_ASCII);
        if (!magic.equals("GIF87a") && !magic.equals("GIF89a")) {
            return null;
        }
        int width = (head[6] & 0xff) | (head[7] & 0xff) << 8;
        int height = (head[8] & 0xff) | (head[9] & 0xff) << 8;
        return new int[]{width, height};
    }

    private static Map<String, String> parseQuery(String query) throws IOException {
        Map<String, String> params = new HashMap<>();
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            params.put(key, value);
        }
        return params;
    }

    private static void respond(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
