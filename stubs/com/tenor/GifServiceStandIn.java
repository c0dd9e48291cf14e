// Stand-in for the GIF search service: serves trending and search pages (the JSON that TenorResponse parses, paged by "next") and the GIF files of one folder on loopback.
package com.tenor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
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
    private final ServerSocket server;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    public GifServiceStandIn(File folder, int pageSize) throws IOException {
        this.folder = folder;
        this.pageSize = pageSize;
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::acceptLoop, "gif-service");
        thread.setDaemon(true);
        thread.start();
    }

    public String baseUrl() {
        return "http://" + server.getInetAddress().getHostAddress() + ":" + server.getLocalPort() + "/v1";
    }

    /** The paths with queries asked so far, oldest first. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    @Override
    public void close() throws IOException {
        server.close();
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                Thread worker = new Thread(() -> handle(socket), "gif-service-conn");
                worker.setDaemon(true);
                worker.start();
            } catch (IOException closed) {
                return;
            }
        }
    }

    private void handle(Socket socket) {
        try (Socket s = socket) {
            String target = readRequestTarget(s.getInputStream());
            OutputStream out = s.getOutputStream();
            if (target == null) {
                respond(out, 400, "text/plain", "bad request".getBytes(StandardCharsets.UTF_8));
                return;
            }
            requests.add(target);
            int q = target.indexOf('?');
            String path = q < 0 ? target : target.substring(0, q);
            Map<String, String> params = parseQuery(q < 0 ? "" : target.substring(q + 1));
            if (path.equals("/v1/trending")) {
                respondPage(out, gifs(null), params.get("pos"));
            } else if (path.equals("/v1/search")) {
                String query = params.get("q");
                if (query == null || query.trim().isEmpty()) {
                    respond(out, 400, "application/json", "{\"error\":\"q is required\"}".getBytes(StandardCharsets.UTF_8));
                } else {
                    respondPage(out, gifs(query.trim().toLowerCase(Locale.ROOT)), params.get("pos"));
                }
            } else if (path.startsWith("/v1/media/")) {
                File file = new File(folder, path.substring("/v1/media/".length()));
                if (file.getParentFile().equals(folder) && file.isFile()) {
                    respond(out, 200, "image/gif", Files.readAllBytes(file.toPath()));
                } else {
                    respond(out, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
            } else {
                respond(out, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException | JSONException ignored) {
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

    private void respondPage(OutputStream out, List<File> gifs, String pos) throws IOException, JSONException {
        int start = 0;
        if (pos != null && !pos.isEmpty()) {
            try {
                start = Math.max(0, Integer.parseInt(pos));
            } catch (NumberFormatException e) {
                respond(out, 400, "application/json", "{\"error\":\"bad pos\"}".getBytes(StandardCharsets.UTF_8));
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
        respond(out, 200, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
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

    /** The target of a GET request line, or null for anything else; the headers are read past. */
    private static String readRequestTarget(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int matched = 0;
        int c;
        while (matched < 4 && (c = in.read()) != -1) {
            head.write(c);
            matched = (c == (matched % 2 == 0 ? '\r' : '\n')) ? matched + 1 : (c == '\r' ? 1 : 0);
        }
        String text = head.toString("ISO-8859-1");
        int lineEnd = text.indexOf("\r\n");
        String[] parts = (lineEnd < 0 ? text : text.substring(0, lineEnd)).split(" ");
        if (parts.length != 3 || !parts[0].equals("GET")) {
            return null;
        }
        return parts[1];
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

    private static void respond(OutputStream out, int code, String type, byte[] body) throws IOException {
        String reason = code == 200 ? "OK" : code == 404 ? "Not Found" : "Bad Request";
        String head = "HTTP/1.1 " + code + " " + reason + "\r\n"
                + "Content-Type: " + type + "\r\n"
                + "Content-Length: " + body.length + "\r\n"
                + "Connection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        out.write(body);
        out.flush();
    }
}
