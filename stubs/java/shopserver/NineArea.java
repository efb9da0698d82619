// Stand-in for the shop's server: the 9.9 categories and their goods of 9.9 or less, computed from stubs/data/nine.json.
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class NineArea implements ShopServer.Area {

    @Override
    public void register(ShopServer server) {
        JsonObject data = server.data("nine");
        for (JsonElement element : data.getAsJsonArray("goods")) {
            server.goods.put(element.getAsJsonObject().get("id").getAsString(), element.getAsJsonObject());
        }
        server.handle("/api/nine/category", request -> {
            List<JsonElement> categories = new ArrayList<>();
            data.getAsJsonArray("categories").forEach(categories::add);
            request.reply(categories);
        });
        // api/nine/goods?cid=: the category's goods priced 9.9 or less
        server.handle("/api/nine/goods", request -> {
            List<JsonElement> goods = new ArrayList<>();
            for (JsonElement element : data.getAsJsonArray("goods")) {
                JsonObject item = element.getAsJsonObject();
                if (item.get("category_id").getAsString().equals(request.param("cid", ""))
                        && item.get("price").getAsDouble() <= 9.9) {
                    goods.add(item);
                }
            }
            request.reply(goods);
        });
    }
}
