// Part of the stand-in for the app's backend server (Server.java): the paths of one area of the app.
package backend;

import static backend.Server.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's paths for delivery: the media owner's feedback (screenshots as proof of
 * posting), the advertiser's order tracking and acceptance, and appeals on orders.
 */
public final class Delivery {

    /** Feedbacks that each paid order owes before it can be accepted. */
    static final int FEEDBACKS_DUE = 1;

    private Delivery() {
    }

    static void install(Server server) {
        feedback(server);
        acceptance(server);
        appeals(server);
    }

    private static void feedback(Server server) {
        // The media owner's paid orders that are not accepted yet: feedback is sent or still due.
        server.routes.put("/order/findFeedBackList", form -> {
            String me = server.signedIn(form).get("id").getAsString();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject order : server.table("order").values()) {
                if (MediaOwner.PAID.equals(text(order, "order_status")) && me.equals(ownerOf(server, order))) {
                    rows.add(mediaOrderRow(server, order));
                }
            }
            return Server.page(rows, form, 10);
        });
        // The orders that my media took, from payment on (the 朋友圈 tab of my orders), with the
        // filters of findMySpreadOrder2: 5 feedback due, 2 waiting for acceptance, 3 accepted.
        server.routes.put("/order/findMyMediaOrder", form -> {
            String me = server.signedIn(form).get("id").getAsString();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject order : server.table("order").values()) {
                String status = text(order, "order_status");
                if ((MediaOwner.PAID.equals(status) || MediaOwner.FINISHED.equals(status)) && me.equals(ownerOf(server, order))
                        && (form.get("order_status") == null
                        || form.get("order_status").equals(filterCode(status, feedbackNum(server, order))))) {
                    rows.add(mediaOrderRow(server, order));
                }
            }
            return Server.page(rows, form, 10);
        });
        server.routes.put("/order/findFeedBackDetails2", form -> {
            server.signedIn(form);
            JsonObject order = order(server, form.get("order_id"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject feedback : feedbacks(server, text(order, "id"))) {
                JsonObject row = feedback.deepCopy();
                row.addProperty("feedback_image_id", text(feedback, "id"));
                rows.add(row);
            }
            JsonObject answer = new JsonObject();
            answer.add("head", head(server, order));
            answer.add("page", Server.page(rows, form, 10));
            return answer;
        });
        server.routes.put("/order/uploadFeedbackImage", form -> {
            server.signedIn(form);
            String path = Server.required(form, "photos", "请选择图片");
            if (!server.files.containsKey(path)) {
                throw new Server.Refusal(Server.REFUSED, "请选择图片");
            }
            JsonArray urls = new JsonArray();
            urls.add(server.url() + path);
            return urls;
        });
        server.routes.put("/order/addFeedBack", form -> {
            String me = server.signedIn(form).get("id").getAsString();
            JsonObject order = order(server, form.get("order_id"));
            if (!me.equals(ownerOf(server, order))) {
                throw new Server.Refusal(Server.REFUSED, "这不是您的订单");
            }
            if (!MediaOwner.PAID.equals(text(order, "order_status"))) {
                throw new Server.Refusal(Server.REFUSED, "订单当前不能反馈");
            }
            String urls = Server.required(form, "image_urls", "请上传至少一张图片");
            return record(server, order, me, urls);
        });
        server.routes.put("/order/addFeedbackImg", form -> {
            String me = server.signedIn(form).get("id").getAsString();
            JsonObject feedback = server.table("feedback").get(form.get("id"));
            if (feedback == null || !me.equals(text(feedback, "user_id"))) {
                throw new Server.Refusal(Server.REFUSED, "反馈不存在");
            }
            if (!MediaOwner.PAID.equals(text(order(server, text(feedback, "order_id")), "order_status"))) {
                throw new Server.Refusal(Server.REFUSED, "订单当前不能反馈");
            }
            String urls = Server.required(form, "imageurl", "请至少上传一张图片");
            feedback.addProperty("image_urls", text(feedback, "image_urls") + "," + urls);
            feedback.addProperty("update_time", String.valueOf(System.currentTimeMillis()));
            return null;
        });
    }

    private static void acceptance(Server server) {
        // One row per spread of the advertiser that has orders past taking: its state is that of
        // its orders (-1 waiting for payment, 3 paid, with the feedbacks still due, 4 accepted).
        server.routes.put("/order/findMySpreadOrder2", form -> {
            String me = server.signedIn(form).get("id").getAsString();
            String filter = form.get("order_status");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject spread : server.table("spread").values()) {
                if (!me.equals(text(spread, "user_id"))) {
                    continue;
                }
                boolean preselected = false;
                boolean paid = false;
                boolean accepted = false;
                int due = 0;
                for (JsonObject order : orders(server, text(spread, "id"))) {
                    String status = text(order, "order_status");
                    preselected |= MediaOwner.PRESELECTED.equals(status);
                    paid |= MediaOwner.PAID.equals(status);
                    accepted |= MediaOwner.FINISHED.equals(status);
                    due += feedbackNum(server, order);
                }
                String status = paid ? "3" : accepted ? "4" : preselected ? "-1" : null;
                if (status == null || filter != null && !filter.equals(filterCode(status, due))) {
                    continue;
                }
                JsonObject row = spread.deepCopy();
                row.addProperty("ad_id", text(spread, "id"));
                row.addProperty("order_status", status);
                row.addProperty("feedback_num", String.valueOf(due));
                row.addProperty("logo_url", url(server, text(spread, "logo_url")));
                row.addProperty("big_logo", url(server, text(spread, "logo_url")));
                rows.add(row);
            }
            return Server.page(rows, form, 10);
        });
        // The orders of one spread: order_status 2 waits for acceptance (paid), 3 is accepted.
        server.routes.put("/order/findOrderByAd_id", form -> {
            String status = "3".equals(form.get("order_status")) ? "4" : "3";
            return Server.page(orderRows(server, form.get("ad_id"), status), form, 10);
        });
        server.routes.put("/order/findSpreadPayMedia", form -> {
            server.signedIn(form);
            return Server.page(orderRows(server, form.get("spreadId"), MediaOwner.PAID), form, 10);
        });
        server.routes.put("/order/findOrderDetail", form -> {
            server.signedIn(form);
            return head(server, order(server, form.get("orderId")));
        });
        server.routes.put("/order/completeOrder", form -> {
            String me = server.signedIn(form).get("id").getAsString();
            JsonObject order = order(server, form.get("id"));
            if (!me.equals(text(spread(server, order), "user_id"))) {
                throw new Server.Refusal(Server.REFUSED, "这不是您的订单");
            }
            if (!MediaOwner.PAID.equals(text(order, "order_status"))) {
                throw new Server.Refusal(Server.REFUSED, "订单当前不能验收");
            }
            if (feedbackNum(server, order) > 0) {
                throw new Server.Refusal(Server.REFUSED, "媒体尚未反馈，不能验收");
            }
            order.addProperty("order_status", MediaOwner.FINISHED);
            order.addProperty("complete_time", String.valueOf(System.currentTimeMillis()));
            return null;
        });
    }

    private static void appeals(Server server) {
        // Any key under data tells the app that this user has already appealed the order.
        server.routes.put("/appeal/isAppeal", form -> {
            String me = server.signedIn(form).get("id").getAsString();
            JsonObject appeal = appealOf(server, form.get("orderId"), me);
            return appeal == null ? new JsonObject() : appeal;
        });
        server.routes.put("/appeal/addAppeal", form -> {
            String me = server.signedIn(form).get("id").getAsString();
            String reason = Server.required(form, "appeal_reason", "请填写申诉原因!");
            JsonObject order = order(server, form.get("appeal_order"));
            if (!me.equals(ownerOf(server, order)) && !me.equals(text(spread(server, order), "user_id"))) {
                throw new Server.Refusal(Server.REFUSED, "这不是您的订单");
            }
            if (appealOf(server, text(order, "id"), me) != null) {
                throw new Server.Refusal(Server.REFUSED, "您已添加申诉，不能重复添加");
            }
            fileAppeal(server, order, me, reason, form);
            return null;
        });
        server.routes.put("/appeal/getAppealDetail", form -> {
            server.signedIn(form);
            JsonObject appeal = server.table("appeal").get(form.get("appeal_id"));
            if (appeal == null) {
                throw new Server.Refusal(Server.REFUSED, "申诉不存在");
            }
            JsonObject order = order(server, text(appeal, "appeal_order"));
            JsonObject info = head(server, order);
            JsonObject media = media(server, order);
            info.addProperty("media_name", text(media, "media_name"));
            info.addProperty("image_url", url(server, text(media, "image_url")));
            info.addProperty("title", text(spread(server, order), "ad_title"));
            JsonArray feedbacks = new JsonArray();
            for (JsonObject feedback : feedbacks(server, text(order, "id"))) {
                feedbacks.add(feedback);
            }
            JsonObject answer = new JsonObject();
            answer.add("info", info);
            answer.add("appeal", appeal);
            answer.add("feedbacks", feedbacks);
            return answer;
        });
        // The advertiser's spreads that have appeals, one row each; is_deal 0 while any is pending.
        server.routes.put("/appeal/getAppealSpreadOfDeal", form -> {
            String me = server.signedIn(form).get("id").getAsString();
            Map<String, JsonObject> rows = new LinkedHashMap<>();
            for (JsonObject appeal : server.table("appeal").values()) {
                JsonObject order = server.table("order").get(text(appeal, "appeal_order"));
                JsonObject spread = order == null ? null : spread(server, order);
                if (spread == null || !me.equals(text(spread, "user_id"))) {
                    continue;
                }
                JsonObject row = rows.get(text(spread, "id"));
                if (row == null) {
                    row = appealRow(server, spread, appeal);
                    rows.put(text(spread, "id"), row);
                } else if ("0".equals(text(appeal, "is_deal"))) {
                    row.addProperty("is_deal", "0");
                }
            }
            return Server.page(byDeal(rows.values(), form.get("type")), form, 10);
        });
        // The appeals on the orders of the signed-in media owner, one row each.
        server.routes.put("/appeal/getAppealMediaOfDeal", form -> {
            String me = server.signedIn(form).get("id").getAsString();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject appeal : server.table("appeal").values()) {
                JsonObject order = server.table("order").get(text(appeal, "appeal_order"));
                if (order != null && me.equals(ownerOf(server, order))) {
                    rows.add(appealRow(server, spread(server, order), appeal));
                }
            }
            return Server.page(byDeal(rows, form.get("type")), form, 10);
        });
        // The media appealed on one spread (type: the is_deal of the row that opened it, when sent).
        server.routes.put("/appeal/getAppealMediaBySpread2", form -> {
            server.signedIn(form);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject appeal : server.table("appeal").values()) {
                JsonObject order = server.table("order").get(text(appeal, "appeal_order"));
                if (order == null || !text(order, "ad_id").equals(form.get("spread_id"))) {
                    continue;
                }
                JsonObject row = orderRow(server, order);
                row.addProperty("appeal_id", text(appeal, "id"));
                row.addProperty("is_deal", text(appeal, "is_deal"));
                row.addProperty("order_status", number(text(order, "order_status")));
                String type = form.get("type");
                if (type == null || type.isEmpty() || type.equals(text(appeal, "is_deal"))) {
                    rows.add(row);
                }
            }
            return Server.page(rows, form, 10);
        });
        // The appeals on the orders of one media.
        server.routes.put("/appeal/getAppealSpreadByMedia", form -> {
            server.signedIn(form);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject appeal : server.table("appeal").values()) {
                JsonObject order = server.table("order").get(text(appeal, "appeal_order"));
                if (order != null && text(order, "media_id").equals(form.get("media_id"))) {
                    JsonObject row = appealRow(server, spread(server, order), appeal);
                    row.addProperty("appealid", text(appeal, "id"));
                    rows.add(row);
                }
            }
            return Server.page(rows, form, 10);
        });
    }

    // ---- test seeding, as the app's own requests would leave the records ----

    /**
     * A paid order: a WeChat Moments demand of the advertiser that is marketing (Adverts' helper),
     * a friend circle of the media owner with a price of 15.00 (MediaOwner's helpers) and its order
     * with order_status "3" (paid) and pay_time, as payment leaves it. Returns the order id.
     */
    public static String paidOrder(Server server, String advertiserPhone, String ownerPhone, String title) {
        String spreadId = Adverts.addSpread(server, advertiserPhone, title, "2", "101", "1", "1");
        String mediaId = MediaOwner.addMedia(server, ownerPhone, "朋友圈", "4", 1);
        MediaOwner.addPrice(server, mediaId, "", 1500);
        String orderId = MediaOwner.takeOrder(server, spreadId, mediaId, MediaOwner.PAID);
        synchronized (server) {
            server.table("order").get(orderId).addProperty("pay_time", String.valueOf(System.currentTimeMillis()));
        }
        return orderId;
    }

    /** The media that took the order. */
    public static String mediaId(Server server, String orderId) {
        synchronized (server) {
            return text(server.table("order").get(orderId), "media_id");
        }
    }

    /** A feedback of the order's media owner, as /order/addFeedBack stores it; returns its id. */
    public static String addFeedback(Server server, String orderId, String imageUrls) {
        synchronized (server) {
            JsonObject order = server.table("order").get(orderId);
            return record(server, order, ownerOf(server, order), imageUrls).get("id").getAsString();
        }
    }

    /** An appeal by the user of this phone on the order, as /appeal/addAppeal stores it; returns its id. */
    public static String addAppeal(Server server, String phone, String orderId, String reason) {
        synchronized (server) {
            JsonObject order = server.table("order").get(orderId);
            return fileAppeal(server, order, server.userId(phone), reason, Map.of("user_type", "1",
                    "be_appeal_user", ownerOf(server, order), "media_id", text(order, "media_id"),
                    "spread_id", text(order, "ad_id"))).get("id").getAsString();
        }
    }

    /** The platform handles the appeal: is_deal "1" with its answer. */
    public static void dealAppeal(Server server, String appealId, String message) {
        synchronized (server) {
            JsonObject appeal = server.table("appeal").get(appealId);
            appeal.addProperty("is_deal", "1");
            appeal.addProperty("message", message);
        }
    }

    // ---- helpers ----

    private static JsonObject fileAppeal(Server server, JsonObject order, String userId, String reason,
            Map<String, String> form) {
        JsonObject appeal = new JsonObject();
        appeal.addProperty("id", server.newId());
        for (String field : new String[]{"user_type", "be_appeal_user", "media_id", "spread_id", "appeal_feedback"}) {
            appeal.addProperty(field, form.getOrDefault(field, ""));
        }
        appeal.addProperty("appeal_reason", reason);
        appeal.addProperty("appeal_order", text(order, "id"));
        appeal.addProperty("appeal_user", userId);
        appeal.addProperty("create_time", String.valueOf(System.currentTimeMillis()));
        appeal.addProperty("is_deal", "0");
        appeal.addProperty("message", "");
        server.table("appeal").put(appeal.get("id").getAsString(), appeal);
        return appeal;
    }

    private static JsonObject record(Server server, JsonObject order, String userId, String urls) {
        JsonObject feedback = new JsonObject();
        feedback.addProperty("id", server.newId());
        feedback.addProperty("order_id", text(order, "id"));
        feedback.addProperty("media_id", text(order, "media_id"));
        feedback.addProperty("user_id", userId);
        feedback.addProperty("image_urls", urls);
        feedback.addProperty("create_time", String.valueOf(System.currentTimeMillis()));
        feedback.addProperty("update_time", "");
        server.table("feedback").put(feedback.get("id").getAsString(), feedback);
        return feedback;
    }

    /** The order's header as the feedback, detail and appeal screens read it. */
    private static JsonObject head(Server server, JsonObject order) {
        JsonObject spread = spread(server, order);
        JsonObject head = new JsonObject();
        head.addProperty("order_id", text(order, "id"));
        head.addProperty("media_id", text(order, "media_id"));
        head.addProperty("ad_id", text(order, "ad_id"));
        head.addProperty("ad_user_id", text(spread, "user_id"));
        head.addProperty("logo_url", url(server, text(spread, "logo_url")));
        head.addProperty("ad_title", text(spread, "ad_title"));
        head.addProperty("ad_type", number(text(spread, "ad_type")));
        head.addProperty("spread_type", number(text(spread, "spread_type")));
        head.addProperty("start_time", number(text(spread, "start_time")));
        head.addProperty("end_time", number(text(spread, "end_time")));
        head.addProperty("budget", number(text(spread, "budget")));
        head.addProperty("price", number(text(order, "price")));
        JsonObject payment = new JsonObject();
        for (JsonObject transfer : server.table("transaction").values()) {
            if (text(transfer, "spread_id").equals(text(order, "ad_id")) && "pay".equals(text(transfer, "direction"))) {
                payment = transfer;
            }
        }
        head.addProperty("transfer_desc", text(payment, "transfer_desc"));
        head.addProperty("order_num", text(order, "id"));
        head.addProperty("trans_num", text(payment, "id"));
        head.addProperty("create_time", number(text(order, "create_time")));
        head.addProperty("pay_time", number(text(order, "pay_time").isEmpty() ? text(order, "create_time") : text(order, "pay_time")));
        head.addProperty("order_status", number(text(order, "order_status")));
        head.addProperty("feedback_num", String.valueOf(feedbackNum(server, order)));
        return head;
    }

    /** A row of MyShenSuBean: the spread of the appeal with the appeal's id and state. */
    private static JsonObject appealRow(Server server, JsonObject spread, JsonObject appeal) {
        JsonObject row = new JsonObject();
        row.addProperty("spread_id", text(spread, "id"));
        row.addProperty("ad_id", text(spread, "id"));
        row.addProperty("ad_title", text(spread, "ad_title"));
        row.addProperty("ad_type", number(text(spread, "ad_type")));
        row.addProperty("name", text(spread, "name"));
        row.addProperty("start_time", number(text(spread, "start_time")));
        row.addProperty("end_time", number(text(spread, "end_time")));
        row.addProperty("order_status", text(spread, "order_status"));
        row.addProperty("logo_url", url(server, text(spread, "logo_url")));
        row.addProperty("big_logo", url(server, text(spread, "logo_url")));
        row.addProperty("appeal_id", text(appeal, "id"));
        row.addProperty("is_deal", text(appeal, "is_deal"));
        return row;
    }

    /** The rows of a list tab: type 0 all, 1 pending (is_deal 0), 2 handled (is_deal 1). */
    private static List<JsonObject> byDeal(Iterable<JsonObject> rows, String type) {
        List<JsonObject> kept = new ArrayList<>();
        for (JsonObject row : rows) {
            String deal = text(row, "is_deal");
            if (!"1".equals(type) && !"2".equals(type) || "1".equals(type) && "0".equals(deal)
                    || "2".equals(type) && "1".equals(deal)) {
                kept.add(row);
            }
        }
        return kept;
    }

    private static List<JsonObject> orderRows(Server server, String spreadId, String status) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : orders(server, spreadId)) {
            if (status.equals(text(order, "order_status"))) {
                rows.add(orderRow(server, order));
            }
        }
        return rows;
    }

    /** A row of OrderDetailBean / RecMediaBean: the order with its media. */
    private static JsonObject orderRow(Server server, JsonObject order) {
        JsonObject media = media(server, order);
        JsonObject row = new JsonObject();
        row.addProperty("order_id", text(order, "id"));
        row.addProperty("media_id", text(order, "media_id"));
        row.addProperty("media_name", text(media, "media_name"));
        row.addProperty("title", text(spread(server, order), "ad_title"));
        row.addProperty("price", number(text(order, "price")));
        row.addProperty("gender", text(media, "gender"));
        row.addProperty("region", text(media, "region"));
        row.addProperty("trade", text(media, "trade"));
        row.addProperty("label", text(media, "label"));
        row.addProperty("level", number(text(media, "level")));
        row.addProperty("image_url", url(server, text(media, "image_url")));
        row.addProperty("qr_code_url", url(server, text(media, "qr_code_url")));
        row.addProperty("create_time", Long.parseLong(number(text(order, "create_time"))));
        row.addProperty("feedback_num", String.valueOf(feedbackNum(server, order)));
        return row;
    }

    private static JsonObject order(Server server, String id) throws Server.Refusal {
        JsonObject order = id == null ? null : server.table("order").get(id);
        if (order == null) {
            throw new Server.Refusal(Server.REFUSED, "订单不存在");
        }
        return order;
    }

    private static List<JsonObject> orders(Server server, String spreadId) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject order : server.table("order").values()) {
            if (text(order, "ad_id").equals(spreadId)) {
                orders.add(order);
            }
        }
        return orders;
    }

    private static List<JsonObject> feedbacks(Server server, String orderId) {
        List<JsonObject> feedbacks = new ArrayList<>();
        for (JsonObject feedback : server.table("feedback").values()) {
            if (text(feedback, "order_id").equals(orderId)) {
                feedbacks.add(feedback);
            }
        }
        return feedbacks;
    }

    /** Feedbacks a paid order still owes. */
    /**
     * The app's filter code for a state: 5 paid with feedbacks due, 2 paid and fed back (waiting
     * for acceptance), 3 accepted, 4 waiting for payment.
     */
    private static String filterCode(String status, int due) {
        return "3".equals(status) ? (due > 0 ? "5" : "2") : "4".equals(status) ? "3" : "4";
    }

    /** An order of my media in the shape of MyAppealBean. */
    private static JsonObject mediaOrderRow(Server server, JsonObject order) {
        JsonObject spread = spread(server, order);
        JsonObject row = new JsonObject();
        row.addProperty("order_id", text(order, "id"));
        row.addProperty("media_id", text(order, "media_id"));
        row.addProperty("media_name", text(media(server, order), "media_name"));
        row.addProperty("title", text(spread, "ad_title"));
        row.addProperty("price", number(text(order, "price")));
        row.addProperty("create_time", number(text(order, "create_time")));
        row.addProperty("image_url", url(server, text(spread, "logo_url")));
        return row;
    }

    private static int feedbackNum(Server server, JsonObject order) {
        return MediaOwner.PAID.equals(text(order, "order_status"))
                ? Math.max(0, FEEDBACKS_DUE - feedbacks(server, text(order, "id")).size()) : 0;
    }

    private static JsonObject appealOf(Server server, String orderId, String userId) {
        for (JsonObject appeal : server.table("appeal").values()) {
            if (text(appeal, "appeal_order").equals(orderId) && text(appeal, "appeal_user").equals(userId)) {
                return appeal;
            }
        }
        return null;
    }

    private static JsonObject spread(Server server, JsonObject order) {
        JsonObject spread = server.table("spread").get(text(order, "ad_id"));
        return spread == null ? new JsonObject() : spread;
    }

    private static JsonObject media(Server server, JsonObject order) {
        JsonObject media = server.table("media").get(text(order, "media_id"));
        return media == null ? new JsonObject() : media;
    }

    /** The user id of the order's media owner. */
    private static String ownerOf(Server server, JsonObject order) {
        return order.has("user_id") ? text(order, "user_id") : text(media(server, order), "user_id");
    }

    /** Numbers the app parses: an empty value is answered as 0. */
    private static String number(String value) {
        return value.isEmpty() ? "0" : value;
    }

    private static String url(Server server, String path) {
        return path.startsWith("/") ? server.url() + path : path;
    }
}
