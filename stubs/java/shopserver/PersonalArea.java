// Stand-in for the shop's server: the personal pages' answers, computed from stubs/data.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

class PersonalArea implements ShopServer.Area {

    @Override
    public void register(ShopServer server) {
        JsonObject data = server.data("personal");
        server.handle("/api/personal/coupons", request -> {
            String user = UserArea.userFor(request.param("token", ""));
            if (user == null) {
                request.fail("not signed in");
                return;
            }
            JsonArray saving = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("coupons")) {
                JsonObject coupon = e.getAsJsonObject();
                if (coupon.get("user").getAsString().equals(user)) {
                    JsonObject item = new JsonObject();
                    item.add("time", coupon.get("time"));
                    item.add("coupon_num", coupon.get("coupon_num"));
                    saving.add(item);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("total_saving", saving);
            request.reply(answer);
        });
        server.handle("/api/version/", request -> {
            String kind = request.path().substring("/api/version/".length());
            JsonObject answer = data.getAsJsonObject("versions").getAsJsonObject(kind).deepCopy();
            answer.addProperty("newer", compare(answer.get("version_name").getAsString(), request.param("version", "0")) > 0);
            request.reply(answer);
        });
        server.handle("/page/", request -> {
            JsonObject page = data.getAsJsonObject("pages").getAsJsonObject(request.path().substring("/page/".length()));
            if (page == null) {
                request.fail("no such page");
                return;
            }
            String title = page.get("title").getAsString();
            String html = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                    + "</h1><p>" + page.get("text").getAsString() + "</p></body></html>";
            request.bytes("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
    }

    /** Compares dotted version names part by part, as numbers. */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }
}
