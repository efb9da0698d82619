// Stand-in for the shop's server: the home pages' answers, computed from stubs/data/home.json.
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class HomeArea implements ShopServer.Area {

    private final List<JsonObject> goods = new ArrayList<>();

    @Override
    public void register(ShopServer server) {
        final JsonObject data = server.data("home");
        for (JsonElement g : data.getAsJsonArray("goods")) {
            goods.add(g.getAsJsonObject());
            server.goods.put(g.getAsJsonObject().get("id").getAsString(), g.getAsJsonObject());
        }
        server.handle("/api/home/categories", r -> r.reply(data.get("categories")
                .getAsJsonArray().asList()));
        server.handle("/api/home/search_hint", r -> r.reply(data.get("search_hint").getAsString()));
        server.handle("/api/home/goods", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : goods) {
                if (g.get("category_id").getAsString().equals(r.param("cid", ""))) {
                    list.add(full(r, g));
                }
            }
            int order = r.intParam("order", 0);
            if (order > 0) {
                String key = order == 1 ? "start_time" : order == 2 ? "sell_num" : "price";
                Comparator<JsonObject> by = Comparator.comparingDouble(g -> g.get(key).getAsDouble());
                list.sort(order == 3 ? by : by.reversed());
            }
            r.replyPage(list);
        });
        server.handle("/api/home/pick", r -> {
            List<JsonObject> list = new ArrayList<>();
            double saving = 0;
            for (JsonElement id : data.getAsJsonArray("picks")) {
                JsonObject g = server.goods.get(id.getAsString());
                list.add(full(r, g));
                saving += g.get("coupon_value").getAsDouble();
            }
            JsonObject pick = new JsonObject();
            pick.add("list", server.gson.toJsonTree(list));
            pick.addProperty("saving", (long) saving);
            r.reply(pick);
        });
        server.handle("/api/home/float", r -> {
            JsonObject module = data.getAsJsonObject("float").deepCopy();
            for (JsonElement item : module.getAsJsonArray("module_data")) {
                JsonObject o = item.getAsJsonObject();
                o.addProperty("image", base(r) + o.get("image").getAsString());
                o.addProperty("url", base(r) + o.get("url").getAsString());
            }
            r.reply(module);
        });
    }

    private static String base(ShopServer.Request r) {
        return "http://" + r.exchange.getRequestHeaders().getFirst("Host") + "/";
    }

    /** The goods with its picture and link as full addresses. */
    private static JsonObject full(ShopServer.Request r, JsonObject g) {
        JsonObject copy = g.deepCopy();
        copy.addProperty("image", base(r) + g.get("image").getAsString());
        copy.addProperty("url", base(r) + "goods/" + g.get("id").getAsString());
        return copy;
    }
}
