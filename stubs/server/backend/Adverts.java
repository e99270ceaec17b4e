// Part of the stand-in for the app's backend server (Server.java): the paths of one area of the app.
package backend;

import static backend.Server.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** The backend stand-in's paths for the advertiser's side: ad demands, pre-selection and reports. */
public final class Adverts {

    /** The fields of /spread/addSpread that a demand keeps. */
    private static final String[] SPREAD_FIELDS = {"ad_title", "logo_url", "name", "spread_type", "spread_platform",
            "ad_type", "start_time", "end_time", "budget", "phone", "region_req", "trade", "label", "company_id",
            "funsNumber_req", "media_req", "other_req", "content", "img_urls", "image_text_url"};

    private Adverts() {
    }

    static void install(Server server) {
        JsonObject data = Server.read("adverts.json");
        // Publishing's image upload task sends no token, so none is asked for.
        server.routes.put("/spread/uploadImage", form -> {
            String path = form.containsKey("photo") ? form.get("photo")
                    : form.containsKey("photos") ? form.get("photos") : form.get("file");
            if (path == null || !server.files.containsKey(path)) {
                throw new Server.Refusal(Server.REFUSED, "请选择图片");
            }
            JsonArray urls = new JsonArray();
            urls.add(server.url() + path);
            return urls;
        });
        server.routes.put("/spread/addSpread", form -> {
            JsonObject user = server.signedIn(form);
            Server.required(form, "ad_title", "请输入标题");
            JsonObject spread = new JsonObject();
            spread.addProperty("id", server.newId());
            spread.addProperty("user_id", user.get("id").getAsString());
            for (String field : SPREAD_FIELDS) {
                if (form.get(field) != null) {
                    spread.addProperty(field, form.get(field));
                }
            }
            spread.addProperty("gender_req", "0");
            spread.addProperty("order_status", "1");
            spread.addProperty("create_time", String.valueOf(System.currentTimeMillis()));
            server.table("spread").put(spread.get("id").getAsString(), spread);
            return null;
        });
        // The demands of one status, filtered by any of the given labels and trades and by ad type;
        // with media_id (a media's own ad list), the demands that media took.
        server.routes.put("/spread/findSpread2", form -> page(server, form, form.get("media_id") != null
                ? spread -> server.table("order").values().stream().anyMatch(order -> form.get("media_id")
                        .equals(text(order, "media_id")) && text(spread, "id").equals(text(order, "ad_id")))
                : spread -> text(spread, "order_status").equals(form.get("order_status"))
                        && anyOf(spread, "label", form.get("label")) && anyOf(spread, "trade", form.get("trade"))
                        && (form.get("ad_type") == null || form.get("ad_type").equals(text(spread, "ad_type")))));
        // My demands of one status (all without order_status) on one platform.
        server.routes.put("/spread/findSpreadByStatusOrPlatform", form -> {
            String userId = server.signedIn(form).get("id").getAsString();
            return page(server, form, spread -> userId.equals(text(spread, "user_id"))
                    && (form.get("order_status") == null || form.get("order_status").equals(text(spread, "order_status")))
                    && (form.get("spread_platform") == null
                    || form.get("spread_platform").equals(text(spread, "spread_platform"))));
        });
        server.routes.put("/spread/findSpreadById", form -> {
            JsonArray found = new JsonArray();
            found.add(answer(server, spread(server, form.get("id"))));
            return found;
        });
        server.routes.put("/spread/delSpread", form -> {
            JsonObject spread = mine(server, form, form.get("id"));
            if (Arrays.asList("1", "2").contains(text(spread, "order_status"))) {
                throw new Server.Refusal(Server.REFUSED, "接单中或营销中的需求不能删除");
            }
            server.table("spread").remove(form.get("id"));
            return null;
        });
        server.routes.put("/spread/removeSpreadById", form -> {
            JsonObject spread = mine(server, form, form.get("id"));
            if (!Arrays.asList("0", "1").contains(text(spread, "order_status"))) {
                throw new Server.Refusal(Server.REFUSED, "该需求不能撤销");
            }
            spread.addProperty("order_status", "4");
            return null;
        });
        server.routes.put("/constant/findReportType", form -> data.get("reportTypes"));
        server.routes.put("/spread/reportSpread", form -> {
            JsonObject user = server.signedIn(form);
            spread(server, form.get("spread_id"));
            JsonObject report = new JsonObject();
            report.addProperty("id", server.newId());
            report.addProperty("user_id", user.get("id").getAsString());
            report.addProperty("spread_id", form.get("spread_id"));
            report.addProperty("report_content", Server.required(form, "report_content", "请选择举报原因"));
            report.addProperty("create_time", String.valueOf(System.currentTimeMillis()));
            server.table("report").put(report.get("id").getAsString(), report);
            return null;
        });
        // Pre-selection moves an order of my demand between taken (0) and pre-selected (1).
        // The price screen (ChosePriceActivity) also sends the chosen rate card line, which the order then keeps.
        server.routes.put("/order/joinPreselected", form -> {
            JsonObject order = preselect(server, form, MediaOwner.TAKEN, MediaOwner.PRESELECTED);
            for (String field : new String[]{"price", "price_id"}) {
                if (form.get(field) != null) {
                    order.addProperty(field, form.get(field));
                }
            }
            return null;
        });
        server.routes.put("/order/removeFromPreselected", form -> {
            preselect(server, form, MediaOwner.PRESELECTED, MediaOwner.TAKEN);
            return null;
        });
    }

    /** Test seeding: a personal WeChat Moments demand of this user as publishing sends it (trade, label: ids). */
    public static String addSpread(Server server, String phone, String title, String orderStatus, String adType,
            String trade, String label) {
        JsonObject spread = new JsonObject();
        String id = server.newId();
        spread.addProperty("id", id);
        spread.addProperty("user_id", server.userId(phone));
        long now = System.currentTimeMillis();
        String[][] fields = {{"ad_title", title}, {"logo_url", server.url() + "/files/logo.png"}, {"name", "张三"},
                {"spread_type", "1"}, {"spread_platform", "4"}, {"ad_type", adType},
                {"start_time", String.valueOf(now)}, {"end_time", String.valueOf(now + 7 * 86400000L)},
                {"budget", "10000"}, {"phone", phone}, {"region_req", "2"}, {"trade", trade}, {"label", label},
                {"media_req", "10"}, {"content", title}, {"img_urls", ""}, {"gender_req", "0"},
                {"order_status", orderStatus}, {"create_time", String.valueOf(now)}};
        for (String[] field : fields) {
            spread.addProperty(field[0], field[1]);
        }
        synchronized (server) {
            server.table("spread").put(id, spread);
            server.files.put("/files/logo.png", logo());
        }
        return id;
    }

    /** A small PNG: the seeded demands' logo, served at /files/logo.png. */
    private static byte[] logo() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return png.toByteArray();
    }

    /** Test reading: the reasons that reports on the demand gave, in the order sent. */
    public static List<String> reports(Server server, String spreadId) {
        synchronized (server) {
            List<String> reasons = new ArrayList<>();
            for (JsonObject report : server.table("report").values()) {
                if (spreadId.equals(text(report, "spread_id"))) {
                    reasons.add(text(report, "report_content"));
                }
            }
            return reasons;
        }
    }

    private static JsonObject preselect(Server server, Map<String, String> form, String from, String to)
            throws Server.Refusal {
        mine(server, form, form.get("ad_id"));
        JsonObject order = server.table("order").get(form.get("id"));
        if (order == null || !String.valueOf(form.get("ad_id")).equals(text(order, "ad_id"))) {
            throw new Server.Refusal(Server.REFUSED, "订单不存在");
        }
        if (!from.equals(text(order, "order_status"))) {
            throw new Server.Refusal(Server.REFUSED, "订单状态已变化");
        }
        order.addProperty("order_status", to);
        return order;
    }

    private static JsonObject spread(Server server, String id) throws Server.Refusal {
        JsonObject spread = id == null ? null : server.table("spread").get(id);
        if (spread == null) {
            throw new Server.Refusal(Server.REFUSED, "该需求不存在");
        }
        return spread;
    }

    /** The demand, which must be the signed-in user's own. */
    private static JsonObject mine(Server server, Map<String, String> form, String id) throws Server.Refusal {
        String userId = server.signedIn(form).get("id").getAsString();
        JsonObject spread = spread(server, id);
        if (!userId.equals(text(spread, "user_id"))) {
            throw new Server.Refusal(Server.REFUSED, "不是你发布的需求");
        }
        return spread;
    }

    /** No filter, or the record's comma-separated ids share one with the filter's. */
    private static boolean anyOf(JsonObject record, String field, String filter) {
        if (filter == null || filter.isEmpty()) {
            return true;
        }
        List<String> ids = Arrays.asList(text(record, field).split(","));
        for (String id : filter.split(",")) {
            if (ids.contains(id)) {
                return true;
            }
        }
        return false;
    }

    /** A demand as the app's beans read it: its fields, the counts of its orders, and the names the detail reads. */
    private static JsonObject answer(Server server, JsonObject spread) {
        JsonObject answer = spread.deepCopy();
        int taken = 0;
        int preselected = 0;
        for (JsonObject order : server.table("order").values()) {
            if (text(spread, "id").equals(text(order, "ad_id"))) {
                taken++;
                preselected += MediaOwner.PRESELECTED.equals(text(order, "order_status")) ? 1 : 0;
            }
        }
        answer.addProperty("media_count", String.valueOf(taken));
        answer.addProperty("media_preselected_count", String.valueOf(preselected));
        answer.addProperty("image_url", text(spread, "img_urls"));
        answer.addProperty("big_logo", text(spread, "logo_url"));
        return answer;
    }

    /** The demands that pass the filter, newest first, as one page. */
    private static JsonObject page(Server server, Map<String, String> form, Predicate<JsonObject> filter) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject spread : server.table("spread").values()) {
            if (filter.test(spread)) {
                rows.add(answer(server, spread));
            }
        }
        Collections.reverse(rows);
        return Server.page(rows, form, 20);
    }

}
