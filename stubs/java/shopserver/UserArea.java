// Stand-in for the shop's server: signing in and each user's favourites, computed from stubs/data/user.json.
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

class UserArea implements ShopServer.Area {

    /** Tokens given by login, for as long as the JVM runs. */
    private static final Map<String, String> TOKENS = new ConcurrentHashMap<>();

    /** The user id the token was given to, or null. */
    static String userFor(String token) {
        return token == null ? null : TOKENS.get(token);
    }

    private final Map<String, JsonObject> users = new HashMap<>();
    private final Map<String, List<JsonElement>> favorites = new HashMap<>();

    @Override
    public void register(ShopServer server) {
        for (JsonElement element : server.data("user").getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            String id = user.get("id").getAsString();
            users.put(id, user);
            List<JsonElement> goods = new ArrayList<>();
            user.getAsJsonArray("favorites").forEach(goods::add);
            goods.forEach(g -> server.goods.put(g.getAsJsonObject().get("id").getAsString(), g.getAsJsonObject()));
            favorites.put(id, goods);
        }
        server.handle("/api/login", request -> {
            for (JsonObject user : users.values()) {
                if (user.get("phone").getAsString().equals(request.param("phone", ""))
                        && user.get("code").getAsString().equals(request.param("code", ""))) {
                    String token = UUID.randomUUID().toString();
                    TOKENS.put(token, user.get("id").getAsString());
                    Map<String, String> answer = new HashMap<>();
                    answer.put("token", token);
                    answer.put("name", user.get("name").getAsString());
                    answer.put("avatar", user.get("avatar").getAsString());
                    request.reply(answer);
                    return;
                }
            }
            request.fail("手机号或验证码错误");
        });
        // api/favorite: the user's favourites; api/favorite/delete?ids=a,b removes those first
        server.handle("/api/favorite", request -> {
            List<JsonElement> goods = favorites.get(userFor(request.param("token", null)));
            if (goods == null) {
                request.fail("请先登录");
                return;
            }
            if (request.path().endsWith("/delete")) {
                List<String> ids = Arrays.asList(request.param("ids", "").split(","));
                goods.removeIf(g -> ids.contains(g.getAsJsonObject().get("id").getAsString()));
            }
            request.reply(goods);
        });
    }
}
