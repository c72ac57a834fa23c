package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's servers, on this machine: the remote configuration ("/"), the video search and its audio
 * streams, the radio, album and playlist lists with their play addresses, the video pages, and the audio files.
 * It answers from the catalogue file (stubs/server/catalogue.json) by the request's own values (query, page, id)
 * and serves the audio files it lists from the media folder beside it. The app finds it through the system
 * property musico.server.url (e.g. http://127.0.0.1:PORT/). Run alone: java server.MusicServer [port].
 */
public class MusicServer {

    public static final int PAGE_SIZE = 10;

    public final JsonObject catalogue;
    public final File mediaDir;
    public final HttpServer server;

    public MusicServer(File catalogueFile, int port) throws IOException {
        catalogue = JsonParser.parseString(new String(Files.readAllBytes(catalogueFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        mediaDir = new File(catalogueFile.getParentFile(), "media");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        MusicServer server = new MusicServer(new File("stubs/server/catalogue.json"), args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.url());
    }

    /** Starts the server on a free port of this machine and points the app at it (musico.server.url). */
    public static MusicServer startForApp() throws IOException {
        MusicServer server = new MusicServer(new File("stubs/server/catalogue.json"), 0);
        System.setProperty("musico.server.url", server.url());
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] nameValue = pair.split("=", 2);
                query.put(URLDecoder.decode(nameValue[0], "UTF-8"), nameValue.length > 1 ? URLDecoder.decode(nameValue[1], "UTF-8") : "");
            }
        }
        String keyword = query.getOrDefault("q", "");
        int page = query.containsKey("page") ? Integer.parseInt(query.get("page")) : 1;
        JsonObject song = find(query.getOrDefault("id", path));
        JsonArray items = new JsonArray();
        switch (path) {
            case "":
                send(exchange, 200, "application/json", catalogue.get("config").toString().getBytes(StandardCharsets.UTF_8));
                return;
            case "search":
                for (JsonObject found : page(keyword, page)) {
                    JsonObject item = new JsonObject();
                    item.addProperty("name", found.get("title").getAsString());
                    item.addProperty("uploaderName", found.get("artist").getAsString());
                    item.addProperty("duration", found.get("duration").getAsLong());
                    item.addProperty("url", url() + "streams?id=" + found.get("id").getAsString());
                    item.addProperty("thumbnailUrl", found.get("image").getAsString());
                    items.add(item);
                }
                sendJson(exchange, items);
                return;
            case "radio":
                for (JsonObject found : page(keyword, page)) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", found.get("id").getAsString());
                    item.addProperty("title", found.get("title").getAsString());
                    item.addProperty("artist_title", found.get("artist").getAsString());
                    item.addProperty("image_url", found.get("image").getAsString());
                    items.add(item);
                }
                JsonObject radioPage = new JsonObject();
                radioPage.add("data", items);
                sendJson(exchange, radioPage);
                return;
            case "album":
            case "playlist":
                for (JsonObject found : page(keyword, page)) {
                    JsonObject item = musicBean(found);
                    if (path.equals("playlist")) {
                        item.addProperty("downloadUrl", audioUrl(found));
                    }
                    items.add(item);
                }
                sendJson(exchange, items);
                return;
            default:
        }
        if (path.startsWith("media/")) {
            File file = new File(mediaDir, path.substring("media/".length()));
            if (file.isFile() && file.getParentFile().equals(mediaDir)) {
                send(exchange, 200, "audio/wav", Files.readAllBytes(file.toPath()));
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
            }
        } else if (path.equals("radio/url") || path.equals("album/url")) {
            sendSong(exchange, song, "text/plain", song == null ? null : audioUrl(song).getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("streams")) {
            JsonObject stream = new JsonObject();
            stream.addProperty("url", song == null ? "" : audioUrl(song));
            items.add(stream);
            sendSong(exchange, song, "application/json", items.toString().getBytes(StandardCharsets.UTF_8));
        } else if (song != null) {
            // a video page: the video's id follows the address
            JsonObject view = new JsonObject();
            view.addProperty("url", audioUrl(song));
            sendJson(exchange, view);
        } else {
            // a video search: the keyword follows the address, then the page number
            int digits = path.length();
            while (digits > 0 && Character.isDigit(path.charAt(digits - 1))) {
                digits--;
            }
            for (JsonObject found : page(path.substring(0, digits), digits < path.length() ? Integer.parseInt(path.substring(digits)) : 1)) {
                items.add(musicBean(found));
            }
            JsonObject searchPage = new JsonObject();
            searchPage.addProperty("code", 0);
            searchPage.add("data", items);
            sendJson(exchange, searchPage);
        }
    }

    /** The songs whose title or artist hold the keyword, on the given page (from 1). */
    public java.util.List<JsonObject> page(String keyword, int page) {
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonElement element : catalogue.getAsJsonArray("songs")) {
            JsonObject song = element.getAsJsonObject();
            String text = (song.get("title").getAsString() + " " + song.get("artist").getAsString()).toLowerCase();
            if (text.contains(keyword.toLowerCase())) {
                found.add(song);
            }
        }
        int from = Math.min(found.size(), Math.max(0, (page - 1) * PAGE_SIZE));
        return found.subList(from, Math.min(found.size(), from + PAGE_SIZE));
    }

    public JsonObject find(String id) {
        for (JsonElement element : catalogue.getAsJsonArray("songs")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    public JsonObject musicBean(JsonObject song) {
        JsonObject item = new JsonObject();
        long duration = song.get("duration").getAsLong();
        item.addProperty("id", song.get("id").getAsString());
        item.addProperty("title", song.get("title").getAsString());
        item.addProperty("artistName", song.get("artist").getAsString());
        item.addProperty("durationstr", String.format("%02d:%02d", duration / 60, duration % 60));
        item.addProperty("image", song.get("image").getAsString());
        return item;
    }

    public String audioUrl(JsonObject song) {
        return url() + "media/" + song.get("file").getAsString();
    }

    public void sendSong(HttpExchange exchange, JsonObject song, String type, byte[] body) throws IOException {
        if (song == null) {
            send(exchange, 404, "text/plain", new byte[0]);
        } else {
            send(exchange, 200, type, body);
        }
    }

    public void sendJson(HttpExchange exchange, JsonElement json) throws IOException {
        send(exchange, 200, "application/json", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    public void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
