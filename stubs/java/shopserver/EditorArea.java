// Stand-in for the shop's server: the editor pages' answers, computed from stubs/data.
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

class EditorArea implements ShopServer.Area {

    @Override
    public void register(ShopServer server) {
        JsonObject data = server.data("editor");
        server.handle("/editor", request -> {
            String title = data.get("title").getAsString();
            StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                    .append(title).append("</title></head><body><h2>").append(title).append("</h2>");
            for (JsonElement item : data.getAsJsonArray("goods")) {
                JsonObject goods = item.getAsJsonObject();
                html.append("<div><img src=\"").append(goods.get("image").getAsString())
                        .append("\" width=\"120\"><h3>").append(goods.get("title").getAsString())
                        .append("</h3><p>¥").append(goods.get("price").getAsString())
                        .append(" 券").append(goods.get("coupon_value").getAsString())
                        .append("</p><p>").append(goods.get("note").getAsString()).append("</p></div>");
            }
            html.append("</body></html>");
            request.bytes("text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
        });
    }
}
