// Stand-in for the shop's server, which can't be had here: a small HTTP server answering JSON computed from stubs/data.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class ShopServer {

    /** The port the app's setting server_url names. */
    public static final int PORT = 18384;

    public interface Area {
        void register(ShopServer server);
    }

    public interface Handler {
        void handle(Request request) throws Exception;
    }

    final Gson gson = new Gson();
    /** Every goods of the areas by id, for its page /goods/ID. */
    final Map<String, JsonObject> goods = new HashMap<>();
    private final HttpServer http;

    public ShopServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        handle("/img/", new Handler() {
            @Override
            public void handle(Request request) throws Exception {
                request.bytes("image/png", picture(request.param("c", "cccccc")));
            }
        });
        handle("/goods/", request -> {
            JsonObject g = goods.get(request.path().substring("/goods/".length()));
            String html = "<html><body><h3>" + g.get("title").getAsString() + "</h3><p>¥"
                    + g.get("price").getAsString() + "</p></body></html>";
            request.bytes("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
        for (Area area : new Area[]{new HomeArea(), new NineArea(), new DdqArea(), new EditorArea(),
                new UserArea(), new PersonalArea()}) {
            area.register(this);
        }
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    /** stubs/data/NAME.json, read from the project's root. */
    public JsonObject data(String name) {
        try {
            return gson.fromJson(Files.readString(Paths.get("stubs/data", name + ".json")), JsonObject.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void handle(String path, final Handler handler) {
        http.createContext(path, exchange -> {
            Request request = new Request(exchange);
            try {
                handler.handle(request);
            } catch (Exception e) {
                request.fail(e.toString());
            }
        });
    }

    /** A plain placeholder picture: one solid colour. */
    static byte[] picture(String hex) throws IOException {
        BufferedImage image = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(Integer.parseInt(hex, 16)).getRGB();
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 40; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** One request: its parameters (query and form body) and its answer. */
    public class Request {
        public final HttpExchange exchange;
        public final Map<String, String> params = new HashMap<>();

        Request(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            parse(exchange.getRequestURI().getRawQuery());
            parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        }

        private void parse(String query) {
            if (query == null || query.isEmpty()) {
                return;
            }
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }

        public String path() {
            return exchange.getRequestURI().getPath();
        }

        public String param(String name, String fallback) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? fallback : value;
        }

        public int intParam(String name, int fallback) {
            return Integer.parseInt(param(name, String.valueOf(fallback)));
        }

        /** The envelope with all of data. */
        public void reply(Object data) throws IOException {
            int total = data instanceof List ? ((List<?>) data).size() : 1;
            envelope(0, null, data, 1, total, total);
        }

        /** The envelope with page `page` (from 1) of `size` items of all. */
        public void replyPage(List<?> all) throws IOException {
            int page = intParam("page", 1);
            int size = intParam("size", 20);
            int from = Math.min(all.size(), (page - 1) * size);
            envelope(0, null, all.subList(from, Math.min(all.size(), from + size)), page, size, all.size());
        }

        /** A refusal in the envelope: status 1 and a message. */
        public void fail(String message) throws IOException {
            envelope(1, message, null, 0, 0, 0);
        }

        private void envelope(int status, String msg, Object data, int page, int size, int total) throws IOException {
            JsonObject body = new JsonObject();
            body.addProperty("status", status);
            if (msg != null) {
                body.addProperty("msg", msg);
            }
            body.addProperty("server_time", System.currentTimeMillis() / 1000);
            body.addProperty("page", page);
            body.addProperty("size", size);
            body.addProperty("total", total);
            body.add("data", gson.toJsonTree(data));
            bytes("application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
        }

        public void bytes(String type, byte[] body) throws IOException {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        }
    }

    public static void main(String[] args) throws IOException {
        new ShopServer(PORT).start();
        System.out.println("shop server on 127.0.0.1:" + PORT);
    }
}
