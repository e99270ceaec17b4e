// Part of the stand-in for the app's backend server (Server.java): the paths of one area of the app.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's paths for the media owner's side: media (friend circles, public accounts),
 * their rate cards (price) and the orders they take (order). Prices are fen, as the app sends them.
 */
public final class MediaOwner {

    /** Order statuses as the app reads them. */
    static final String TAKEN = "0", PRESELECTED = "1", REVOKED = "2", PAID = "3", FINISHED = "4", EXPIRED = "5";

    private MediaOwner() {
    }

    /**
     * A media of ownerPhone's account; returns its id. Level 0 leaves it as joining does (profile
     * empty); a higher level as completing its profile (gender, region, trade, label "1") and upgrades do.
     */
    public static String addMedia(Server server, String ownerPhone, String name, String mediaType, int level) {
        synchronized (server) {
            JsonObject media = newMedia(server, server.users.get(ownerPhone), name, mediaType);
            if (level == 0) {
                return media.get("id").getAsString();
            }
            media.addProperty("gender", "1");
            media.addProperty("region", "1");
            media.addProperty("trade", "1");
            media.addProperty("label", "1");
            media.addProperty("level", level);
            return media.get("id").getAsString();
        }
    }

    /** A rate card line of the media, price in fen; returns its id. */
    public static String addPrice(Server server, String mediaId, String title, long fen) {
        synchronized (server) {
            JsonObject price = new JsonObject();
            price.addProperty("id", server.newId());
            price.addProperty("media_id", mediaId);
            price.addProperty("title", title);
            price.addProperty("price", String.valueOf(fen));
            price.addProperty("create_time", String.valueOf(System.currentTimeMillis()));
            server.table("price").put(price.get("id").getAsString(), price);
            return price.get("id").getAsString();
        }
    }

    /** The media takes the ad demand, as /order/addOrder does, and the order gets this status; returns its id. */
    public static String takeOrder(Server server, String spreadId, String mediaId, String status) {
        synchronized (server) {
            JsonObject order = newOrder(server, spreadId, server.table("media").get(mediaId),
                    text(server.table("media").get(mediaId), "phone"));
            order.addProperty("order_status", status);
            return order.get("id").getAsString();
        }
    }

    /** A changed price (fen) waiting for the media owner's answer on the order, as a notice of type 1 links to. */
    public static void askPriceChange(Server server, String orderId, long fen) {
        synchronized (server) {
            server.table("order").get(orderId).addProperty("change_price", String.valueOf(fen));
        }
    }

    /** The order record's fields (order_status, price, change_price, ...), or null. */
    public static String orderField(Server server, String orderId, String field) {
        synchronized (server) {
            JsonObject order = server.table("order").get(orderId);
            return order == null ? null : text(order, field);
        }
    }

    /** The id of the media's order on the ad demand, or null. */
    public static String orderOf(Server server, String spreadId, String mediaId) {
        synchronized (server) {
            JsonObject order = orderOf(server.table("order"), spreadId, mediaId);
            return order == null ? null : text(order, "id");
        }
    }

    /** The media record's field, or null. */
    public static String mediaField(Server server, String mediaId, String field) {
        synchronized (server) {
            JsonObject media = server.table("media").get(mediaId);
            return media == null ? null : text(media, field);
        }
    }

    static void install(Server server) {
        Map<String, JsonObject> media = server.table("media");
        Map<String, JsonObject> prices = server.table("price");
        Map<String, JsonObject> orders = server.table("order");
        Map<String, JsonObject> spreads = server.table("spread");

        server.routes.put("/media/getMyMedia", form -> {
            JsonObject user = server.signedIn(form);
            for (JsonObject one : media.values()) {
                if (owns(user, one) && "4".equals(text(one, "media_type"))) {
                    return answer(one);
                }
            }
            throw new Server.Refusal(Server.REFUSED, "您还没有入驻朋友圈");
        });
        server.routes.put("/media/updateMediaById", form -> {
            JsonObject one = mine(server, media, form, form.get("id"));
            for (String field : new String[]{"region", "trade", "label", "brief", "gender"}) {
                if (form.containsKey(field)) {
                    one.addProperty(field, form.get(field).trim());
                }
            }
            if (one.get("level").getAsInt() == 0 && !text(one, "region").isEmpty() && !text(one, "trade").isEmpty()
                    && !text(one, "label").isEmpty()) {
                one.addProperty("level", 1);
            }
            return null;
        });
        server.routes.put("/media/findMediaByToken", form -> {
            JsonObject user = server.signedIn(form);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject one : media.values()) {
                if (owns(user, one) && text(one, "media_type").equals(form.getOrDefault("media_type", "4"))) {
                    list.add(answer(one));
                }
            }
            return Server.page(list, form, 20);
        });
        server.routes.put("/media/getMymediaByType", form -> {
            JsonObject user = server.signedIn(form);
            JsonArray list = new JsonArray();
            for (JsonObject one : media.values()) {
                if (owns(user, one) && text(one, "media_type").equals(form.get("media_type"))
                        && orderOf(orders, form.get("ad_id"), text(one, "id")) == null) {
                    list.add(answer(one));
                }
            }
            return list;
        });
        server.routes.put("/user/promoteLevel", form -> {
            JsonObject user = server.signedIn(form);
            boolean raised = false;
            boolean has = false;
            for (JsonObject one : media.values()) {
                if (owns(user, one)) {
                    has = true;
                    if (one.get("level").getAsInt() < 5) {
                        one.addProperty("level", one.get("level").getAsInt() + 1);
                        raised = true;
                    }
                }
            }
            if (!has) {
                throw new Server.Refusal(Server.REFUSED, "您还没有入驻朋友圈");
            }
            if (!raised) {
                throw new Server.Refusal(Server.REFUSED, "已是最高等级");
            }
            return null;
        });

        // Rate cards. The price line's id comes under the blank name that the app sends it with.
        server.routes.put("/media/findMediaPriceByMediaId", form -> {
            JsonArray list = new JsonArray();
            for (JsonObject price : prices.values()) {
                if (text(price, "media_id").equals(form.get("media_id"))) {
                    list.add(answer(price));
                }
            }
            return list;
        });
        server.routes.put("/media/addMediaPrice", form -> {
            JsonObject one = mine(server, media, form, form.get("media_id"));
            return answer(prices.get(addPrice(server, text(one, "id"), form.getOrDefault("title", ""), fen(form, "price"))));
        });
        server.routes.put("/media/updateMediaPrice", form -> {
            JsonObject price = priceOf(server, media, prices, form);
            price.addProperty("title", form.getOrDefault("title", text(price, "title")));
            price.addProperty("price", String.valueOf(fen(form, "price")));
            return answer(price);
        });
        server.routes.put("/media/removeMediaPrice", form -> {
            prices.remove(text(priceOf(server, media, prices, form), "id"));
            return null;
        });

        // Orders.
        server.routes.put("/order/addOrder", form -> {
            JsonObject user = server.signedIn(form);
            JsonObject spread = spreads.get(Server.required(form, "ad_id", "广告不存在"));
            if (spread == null) {
                throw new Server.Refusal(Server.REFUSED, "广告不存在");
            }
            if (!"1".equals(text(spread, "order_status"))) {
                throw new Server.Refusal(Server.REFUSED, "该广告已停止接单");
            }
            List<JsonObject> chosen = new ArrayList<>();
            for (String id : Server.required(form, "media_id", "请选择至少一个朋友圈接单").split(",")) {
                JsonObject one = mine(server, media, form, id.trim());
                if (one.get("level").getAsInt() < 1) {
                    throw new Server.Refusal(Server.REFUSED, "朋友圈等级过低，不能接单");
                }
                if (orderOf(orders, text(spread, "id"), id.trim()) != null) {
                    throw new Server.Refusal(Server.REFUSED, text(one, "media_name") + "已接过此单");
                }
                chosen.add(one);
            }
            String phone = form.getOrDefault("media_phone", text(user, "phone"));
            for (JsonObject one : chosen) {
                newOrder(server, text(spread, "id"), one, phone);
            }
            return null;
        });
        server.routes.put("/order/mediaRevokeOrder", form -> {
            JsonObject order = myOrder(server, orders, form, form.get("order_id"));
            if (!TAKEN.equals(text(order, "order_status")) && !PRESELECTED.equals(text(order, "order_status"))) {
                throw new Server.Refusal(Server.REFUSED, "该订单不能撤销");
            }
            order.addProperty("order_status", REVOKED);
            return null;
        });
        server.routes.put("/order/findMediaFromSpread", form -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject order : orders.values()) {
                if (text(order, "ad_id").equals(form.get("ad_id")) && (form.get("order_status") == null
                        || form.get("order_status").equals(text(order, "order_status")))) {
                    list.add(row(order, media.get(text(order, "media_id")), prices));
                }
            }
            return Server.page(list, form, 20);
        });
        server.routes.put("/order/findMyMediaBYAdId", form -> {
            JsonObject user = server.signedIn(form);
            JsonArray list = new JsonArray();
            for (JsonObject order : orders.values()) {
                if (text(order, "ad_id").equals(form.get("ad_id")) && owns(user, order)
                        && (TAKEN.equals(text(order, "order_status")) || PRESELECTED.equals(text(order, "order_status")))) {
                    list.add(row(order, media.get(text(order, "media_id")), prices));
                }
            }
            return list;
        });
        server.routes.put("/order/findSpreadForMyMeida2", form -> {
            JsonObject user = server.signedIn(form);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject order : orders.values()) {
                JsonObject one = media.get(text(order, "media_id"));
                JsonObject spread = spreads.get(text(order, "ad_id"));
                String status = mediaSide(text(order, "order_status"));
                if (owns(user, order) && !"1".equals(text(order, "deleted")) && spread != null
                        && text(one, "media_type").equals(form.getOrDefault("media_type", "4"))
                        && (form.get("order_status") == null || form.get("order_status").equals(status))) {
                    JsonObject answer = new JsonObject();
                    for (String field : new String[]{"id", "name", "logo_url", "ad_type", "ad_title", "start_time", "end_time"}) {
                        answer.addProperty(field, text(spread, field));
                    }
                    answer.addProperty("spread_order_status", text(spread, "order_status"));
                    answer.addProperty("order_id", text(order, "id"));
                    answer.addProperty("order_status", status);
                    answer.addProperty("price", text(order, "price"));
                    answer.addProperty("change_price", text(order, "change_price"));
                    list.add(answer);
                }
            }
            Collections.reverse(list);
            return Server.page(list, form, 20);
        });
        server.routes.put("/order/delOrder", form -> {
            JsonObject order = myOrder(server, orders, form, form.get("id"));
            if (Arrays.asList(TAKEN, PRESELECTED, PAID).contains(text(order, "order_status"))) {
                throw new Server.Refusal(Server.REFUSED, "进行中的订单不能删除");
            }
            order.addProperty("deleted", "1");
            return null;
        });
        server.routes.put("/order/findMyMediaBYOrderId", form -> {
            JsonObject order = myOrder(server, orders, form, form.get("order_id"));
            JsonObject answer = row(order, media.get(text(order, "media_id")), prices);
            answer.addProperty("title", text(media.get(text(order, "media_id")), "media_name"));
            return answer;
        });
        server.routes.put("/order/changePrice", form -> {
            JsonObject order = myOrder(server, orders, form, form.get("id"));
            if (!TAKEN.equals(text(order, "order_status")) && !PRESELECTED.equals(text(order, "order_status"))) {
                throw new Server.Refusal(Server.REFUSED, "该订单不能改价");
            }
            order.addProperty("price", String.valueOf(fen(form, "change_price")));
            order.addProperty("change_price", "0");
            return null;
        });
    }

    /** The media side's lists show a taken order as 接单中 until it is paid. */
    private static String mediaSide(String status) {
        return TAKEN.equals(status) ? PRESELECTED : status;
    }

    private static JsonObject newMedia(Server server, JsonObject user, String name, String mediaType) {
        JsonObject media = new JsonObject();
        media.addProperty("id", server.newId());
        media.addProperty("user_id", text(user, "id"));
        media.addProperty("phone", text(user, "phone"));
        media.addProperty("openid", "");
        media.addProperty("media_name", name);
        media.addProperty("media_type", mediaType);
        for (String field : new String[]{"image_url", "qr_code_url", "region", "trade", "label", "brief"}) {
            media.addProperty(field, "");
        }
        media.addProperty("gender", "0");
        media.addProperty("level", 0);
        media.addProperty("create_time", String.valueOf(System.currentTimeMillis()));
        server.table("media").put(media.get("id").getAsString(), media);
        int count = 0;
        for (JsonObject one : server.table("media").values()) {
            count += owns(user, one) ? 1 : 0;
        }
        user.addProperty("mediacount", String.valueOf(count));
        return media;
    }

    private static JsonObject newOrder(Server server, String spreadId, JsonObject media, String phone) {
        JsonObject order = new JsonObject();
        order.addProperty("id", server.newId());
        order.addProperty("ad_id", spreadId);
        order.addProperty("media_id", text(media, "id"));
        order.addProperty("user_id", text(media, "user_id"));
        order.addProperty("media_phone", phone);
        order.addProperty("price", "0");
        order.addProperty("price_id", "");
        for (JsonObject price : server.table("price").values()) {
            if (text(price, "media_id").equals(text(media, "id"))) {
                order.addProperty("price", text(price, "price"));
                order.addProperty("price_id", text(price, "id"));
                break;
            }
        }
        order.addProperty("change_price", "0");
        order.addProperty("order_status", TAKEN);
        order.addProperty("create_time", String.valueOf(System.currentTimeMillis()));
        server.table("order").put(order.get("id").getAsString(), order);
        return order;
    }

    /** A copy for the app, with the id also under the blank name that the app reads it by. */
    private static JsonObject answer(JsonObject record) {
        JsonObject copy = record.deepCopy();
        copy.addProperty("", text(record, "id"));
        return copy;
    }

    /** An order joined with its media, in the shape of MediaCanBean / RecMediaBean. */
    private static JsonObject row(JsonObject order, JsonObject media, Map<String, JsonObject> prices) {
        JsonObject row = media.deepCopy();
        for (Map.Entry<String, JsonElement> field : order.entrySet()) {
            row.add(field.getKey(), field.getValue());
        }
        row.addProperty("order_id", text(order, "id"));
        row.addProperty("media_id", text(media, "id"));
        JsonObject price = prices.get(text(order, "price_id"));
        row.addProperty("title", price == null ? "" : text(price, "title"));
        row.addProperty("ishave", "");
        return row;
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    private static long fen(Map<String, String> form, String name) throws Server.Refusal {
        String text = Server.required(form, name, "请输入价格");
        try {
            long fen = Long.parseLong(text.trim());
            if (fen > 0) {
                return fen;
            }
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new Server.Refusal(Server.REFUSED, "请输入正确的价格");
    }

    static String text(JsonObject record, String field) {
        return record == null || record.get(field) == null || record.get(field).isJsonNull() ? ""
                : record.get(field).getAsString();
    }

    private static boolean owns(JsonObject user, JsonObject record) {
        return text(user, "id").equals(text(record, "user_id"));
    }

    private static JsonObject mine(Server server, Map<String, JsonObject> media, Map<String, String> form, String id)
            throws Server.Refusal {
        JsonObject user = server.signedIn(form);
        JsonObject one = id == null ? null : media.get(id);
        if (one == null || !owns(user, one)) {
            throw new Server.Refusal(Server.REFUSED, "媒体不存在");
        }
        return one;
    }

    private static JsonObject myOrder(Server server, Map<String, JsonObject> orders, Map<String, String> form, String id)
            throws Server.Refusal {
        JsonObject user = server.signedIn(form);
        JsonObject order = id == null ? null : orders.get(id);
        if (order == null || !owns(user, order)) {
            throw new Server.Refusal(Server.REFUSED, "订单不存在");
        }
        return order;
    }

    private static JsonObject priceOf(Server server, Map<String, JsonObject> media, Map<String, JsonObject> prices,
            Map<String, String> form) throws Server.Refusal {
        JsonObject one = mine(server, media, form, form.get("media_id"));
        JsonObject price = prices.get(form.getOrDefault("", ""));
        if (price == null || !text(price, "media_id").equals(text(one, "id"))) {
            throw new Server.Refusal(Server.REFUSED, "报价不存在");
        }
        return price;
    }

    /** The media's order on the ad (a revoked one too: it may not take the ad again), or null. */
    private static JsonObject orderOf(Map<String, JsonObject> orders, String adId, String mediaId) {
        for (JsonObject order : orders.values()) {
            if (text(order, "ad_id").equals(adId) && text(order, "media_id").equals(mediaId)) {
                return order;
            }
        }
        return null;
    }
}
