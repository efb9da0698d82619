// Stand-in for the shop's server: today's flash-sale rounds, current and started ones from the request's time, computed from stubs/data/ddq.json.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;

class DdqArea implements ShopServer.Area {

    @Override
    public void register(ShopServer server) {
        JsonObject data = server.data("ddq");
        // rounds start at their hour of today; the current one is the latest started, else the first
        server.handle("/api/ddq", request -> {
            long now = System.currentTimeMillis() / 1000;
            long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
            JsonArray rounds = new JsonArray();
            int current = 0;
            for (JsonElement element : data.getAsJsonArray("rounds")) {
                JsonObject round = new JsonObject();
                long start = today + element.getAsJsonObject().get("hour").getAsLong() * 3600;
                if (start <= now) {
                    current = rounds.size();
                }
                round.addProperty("start_time", start);
                round.add("list", element.getAsJsonObject().get("goods"));
                rounds.add(round);
            }
            long start = rounds.get(current).getAsJsonObject().get("start_time").getAsLong();
            JsonObject answer = new JsonObject();
            answer.addProperty("current_round", String.valueOf(start));
            answer.addProperty("is_started", start <= now ? 1 : 0);
            answer.add("list", rounds);
            request.reply(answer);
        });
    }
}
