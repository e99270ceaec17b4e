// Part of the stand-in for the app's backend server (Server.java): the paths of one area of the app.
package backend;

import static backend.Server.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The backend stand-in's paths for browsing: banners and the home page, the hot and
 * star media lists, success cases, a media's profile and past articles, the media circle and its
 * search, and the location upload. Banners and success cases come from browse.json; the media
 * lists come from the media table (ranked by the orders of the order table).
 */
public final class Browse {

    private Browse() {
    }

    static void install(Server server) {
        JsonObject content = Server.read("browse.json");
        for (String kind : new String[]{"banners", "successCases"}) {
            for (JsonElement item : content.getAsJsonArray(kind)) {
                JsonObject entry = item.getAsJsonObject();
                String path = entry.has("banner_url") ? entry.get("banner_url").getAsString() : entry.get("url").getAsString();
                server.files.put(path, png(entry.get("color").getAsString()));
            }
        }
        server.routes.put("/banner/findBanner", form -> {
            JsonArray banners = new JsonArray();
            JsonArray all = content.getAsJsonArray("banners").deepCopy();
            server.table("banner").values().forEach(all::add);
            for (JsonElement item : all) {
                JsonObject banner = new JsonObject();
                banner.addProperty("banner_url", server.url() + item.getAsJsonObject().get("banner_url").getAsString());
                banner.addProperty("banner_link", item.getAsJsonObject().get("banner_link").getAsString());
                banners.add(banner);
            }
            return banners;
        });
        server.routes.put("/successfulCase/findSuccessCase", form -> {
            JsonObject answer = new JsonObject();
            answer.add("list", cases(server, content));
            return answer;
        });
        server.routes.put("/firstPage/findFirstPageData", form -> firstPage(server, content));
        server.routes.put("/user/updateLocation", form -> {
            JsonObject user = server.signedIn(form);
            user.addProperty("lat", Server.required(form, "lat", "定位失败"));
            user.addProperty("lng", Server.required(form, "lng", "定位失败"));
            return null;
        });
        server.routes.put("/hotMedia/findHotMeida", form -> Server.page(hot(server), form, 30).get("list"));
        server.routes.put("/starMedia/findStarMedia", form -> {
            List<JsonObject> stars = new ArrayList<>();
            for (JsonObject media : server.table("media").values()) {
                if ("1".equals(text(media, "star"))) {
                    stars.add(star(server, media));
                }
            }
            return Server.page(stars, form, 30);
        });
        server.routes.put("/media/findMediaById", form -> {
            JsonObject media = server.table("media").get(Server.required(form, "id", "媒体不存在"));
            if (media == null) {
                throw new Server.Refusal(Server.REFUSED, "媒体不存在");
            }
            return profile(server, media, null);
        });
        server.routes.put("/media/findHistoricalArticle", form -> {
            String mediaId = Server.required(form, "media_id", "媒体不存在");
            List<JsonObject> articles = new ArrayList<>();
            for (JsonObject article : server.table("article").values()) {
                if (mediaId.equals(text(article, "media_id"))) {
                    articles.add(article);
                }
            }
            articles.sort(NEWEST);
            return Server.page(articles, form, 1000);
        });
        server.routes.put("/media/findMediaSort", form -> {
            JsonObject user = null;
            try {
                user = form.containsKey("token") ? server.signedIn(form) : null;
            } catch (Server.Refusal stale) {
                // A lapsed session still browses, without the invitation marks.
            }
            List<JsonObject> circle = new ArrayList<>();
            for (JsonObject media : server.table("media").values()) {
                if ("4".equals(text(media, "media_type"))) {
                    circle.add(media);
                }
            }
            String sort = form.getOrDefault("sorttype", "1");
            if (sort.equals("2")) {
                circle.sort(Comparator.comparingLong((JsonObject media) -> number(media, "read_num")).reversed());
            } else if (sort.equals("3")) {
                circle.sort(NEWEST);
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject media : circle) {
                rows.add(profile(server, media, user));
            }
            return Server.page(rows, form, 20);
        });
        server.routes.put("/media/findMediaByName", form -> {
            String name = Server.required(form, "media_name", "朋友圈名称不能为空");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject media : server.table("media").values()) {
                if (text(media, "media_name").contains(name)
                        && (!form.containsKey("media_type") || form.get("media_type").equals(text(media, "media_type")))) {
                    found.add(profile(server, media, null));
                }
            }
            return Server.page(found, form, 20);
        });
    }

    /** Gives a media a head image and a QR code image, kept as uploaded files are. */
    public static void addImages(Server server, String mediaId) {
        synchronized (server) {
            JsonObject media = server.table("media").get(mediaId);
            media.addProperty("image_url", "/files/head_" + mediaId + ".png");
            media.addProperty("qr_code_url", "/files/qr_" + mediaId + ".png");
            server.files.put("/files/head_" + mediaId + ".png", png("#3949AB"));
            server.files.put("/files/qr_" + mediaId + ".png", png("#212121"));
        }
    }

    /** Fills a media's profile as /media/updateMediaById does (region: city id; trade, label: dictionary ids). */
    public static void describeMedia(Server server, String mediaId, String gender, String region, String trade,
                                     String label, String brief) {
        synchronized (server) {
            JsonObject media = server.table("media").get(mediaId);
            media.addProperty("gender", gender);
            media.addProperty("region", region);
            media.addProperty("trade", trade);
            media.addProperty("label", label);
            media.addProperty("brief", brief);
        }
    }

    /** How many readers a media reaches. */
    public static void setReaders(Server server, String mediaId, int readers) {
        synchronized (server) {
            server.table("media").get(mediaId).addProperty("read_num", String.valueOf(readers));
        }
    }

    /** One more banner after browse.json's, with its picture. */
    public static void addBanner(Server server, String link) {
        synchronized (server) {
            JsonObject banner = new JsonObject();
            banner.addProperty("banner_url", "/files/banner_" + server.newId() + ".png");
            banner.addProperty("banner_link", link);
            server.table("banner").put(banner.get("banner_url").getAsString(), banner);
            server.files.put(banner.get("banner_url").getAsString(), png("#00897B"));
        }
    }

    /** Signs a media as a star media, with the article that the star list shows for it. */
    public static void makeStar(Server server, String mediaId, String title, String subtitle, String characteristic,
                                String articleUrl) {
        synchronized (server) {
            JsonObject media = server.table("media").get(mediaId);
            media.addProperty("star", "1");
            media.addProperty("title", title);
            media.addProperty("subtitle", subtitle);
            media.addProperty("characteristic", characteristic);
            media.addProperty("article_url", articleUrl);
        }
    }

    /** A past article of a media. */
    public static String addArticle(Server server, String mediaId, String title, String link) {
        synchronized (server) {
            JsonObject article = new JsonObject();
            String id = server.newId();
            article.addProperty("id", id);
            article.addProperty("media_id", mediaId);
            article.addProperty("title", title);
            article.addProperty("link", link);
            article.addProperty("create_time", String.valueOf(System.currentTimeMillis()));
            server.table("article").put(id, article);
            return id;
        }
    }

    /** Newest first: by create_time, then by id. */
    private static final Comparator<JsonObject> NEWEST = Comparator
            .comparingLong((JsonObject record) -> number(record, "create_time"))
            .thenComparingLong(record -> number(record, "id")).reversed();

    private static JsonObject firstPage(Server server, JsonObject content) {
        JsonObject data = new JsonObject();
        List<JsonObject> media = new ArrayList<>(server.table("media").values());
        media.sort(Comparator.comparingLong((JsonObject m) -> number(m, "level"))
                .thenComparingLong(m -> number(m, "read_num")).reversed());
        if (!media.isEmpty()) {
            JsonObject youzhi = new JsonObject();
            youzhi.add("mediaInfo", profile(server, media.get(0), null));
            JsonArray spreads = new JsonArray();
            for (JsonObject spread : spreadsOf(server, text(media.get(0), "id"))) {
                JsonObject ad = new JsonObject();
                ad.addProperty("id", text(spread, "id"));
                ad.addProperty("name", text(spread, "ad_title"));
                spreads.add(ad);
            }
            youzhi.add("spreadInfo", spreads);
            data.add("youzhiMedia", youzhi);
        }
        for (JsonObject candidate : server.table("media").values()) {
            if ("1".equals(text(candidate, "star"))) {
                data.add("starMedia", star(server, candidate));
                break;
            }
        }
        List<JsonObject> hot = hot(server);
        if (!hot.isEmpty()) {
            data.add("hotMedia", hot.get(0));
        }
        JsonObject latest = null;
        for (JsonObject spread : server.table("spread").values()) {
            if ("1".equals(text(spread, "order_status")) && (latest == null || NEWEST.compare(spread, latest) < 0)) {
                latest = spread;
            }
        }
        if (latest != null) {
            JsonObject spreadInfo = latest.deepCopy();
            spreadInfo.addProperty("logo_url", full(server, text(latest, "logo_url")));
            JsonArray takers = new JsonArray();
            long reach = 0;
            for (JsonObject order : orders(server)) {
                JsonObject taker = server.table("media").get(text(order, "media_id"));
                if (text(order, "ad_id").equals(text(latest, "id")) && taker != null) {
                    JsonObject image = new JsonObject();
                    image.addProperty("image_url", full(server, text(taker, "image_url")));
                    takers.add(image);
                    reach += number(taker, "read_num");
                }
            }
            spreadInfo.addProperty("xiadan", String.valueOf(takers.size()));
            spreadInfo.addProperty("media_count", String.valueOf(takers.size()));
            spreadInfo.addProperty("renqi", String.valueOf(reach));
            JsonObject spread = new JsonObject();
            spread.add("spreadInfo", spreadInfo);
            spread.add("mediaInfo", takers);
            data.add("spread", spread);
        }
        JsonArray cases = cases(server, content);
        if (cases.size() > 0) {
            data.add("successfulCase", cases.get(0));
        }
        return data;
    }

    private static JsonArray cases(Server server, JsonObject content) {
        JsonArray cases = new JsonArray();
        for (JsonElement item : content.getAsJsonArray("successCases")) {
            JsonObject entry = new JsonObject();
            entry.addProperty("url", server.url() + item.getAsJsonObject().get("url").getAsString());
            cases.add(entry);
        }
        return cases;
    }

    /** The orders that stand: taken, pre-selected, paid or finished (not revoked or expired). */
    private static List<JsonObject> orders(Server server) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject order : server.table("order").values()) {
            String status = text(order, "order_status");
            if (!status.equals(MediaOwner.REVOKED) && !status.equals(MediaOwner.EXPIRED)) {
                orders.add(order);
            }
        }
        return orders;
    }

    /** The ad demands that this media took, newest order first. */
    private static List<JsonObject> spreadsOf(Server server, String mediaId) {
        List<JsonObject> spreads = new ArrayList<>();
        List<JsonObject> orders = orders(server);
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject spread = server.table("spread").get(text(orders.get(i), "ad_id"));
            if (mediaId.equals(text(orders.get(i), "media_id")) && spread != null && !spreads.contains(spread)) {
                spreads.add(spread);
            }
        }
        return spreads;
    }

    /** All media ranked by the orders they took, then by their readers; each row with its latest ad. */
    private static List<JsonObject> hot(Server server) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject media : server.table("media").values()) {
            long taken = 0;
            for (JsonObject order : orders(server)) {
                if (text(media, "id").equals(text(order, "media_id"))) {
                    taken++;
                }
            }
            List<JsonObject> spreads = spreadsOf(server, text(media, "id"));
            JsonObject row = new JsonObject();
            row.addProperty("id", text(media, "id"));
            row.addProperty("media_id", text(media, "id"));
            row.addProperty("hotMedia", "hotMedia");
            row.addProperty("media_name", text(media, "media_name"));
            row.addProperty("image_url", full(server, text(media, "image_url")));
            row.addProperty("media_type", text(media, "media_type"));
            row.addProperty("level", text(media, "level"));
            row.addProperty("c", String.valueOf(taken));
            row.addProperty("read_num", text(media, "read_num"));
            row.addProperty("spread_id", spreads.isEmpty() ? "" : text(spreads.get(0), "id"));
            row.addProperty("name", spreads.isEmpty() ? "" : text(spreads.get(0), "ad_title"));
            rows.add(row);
        }
        rows.sort(Comparator.comparingLong((JsonObject row) -> number(row, "c"))
                .thenComparingLong(row -> number(row, "read_num")).reversed());
        return rows;
    }

    private static JsonObject star(Server server, JsonObject media) {
        JsonObject star = new JsonObject();
        star.addProperty("media_id", text(media, "id"));
        for (String field : new String[]{"media_name", "media_type", "level", "read_num", "title", "subtitle",
                "characteristic", "article_url"}) {
            star.addProperty(field, text(media, field));
        }
        star.addProperty("image_url", full(server, text(media, "image_url")));
        return star;
    }

    /** A media as its profile bean reads it; ishave: the viewer's own ad demands were taken by it. */
    private static JsonObject profile(Server server, JsonObject media, JsonObject viewer) {
        JsonObject profile = media.deepCopy();
        profile.addProperty("image_url", full(server, text(media, "image_url")));
        profile.addProperty("qr_code_url", full(server, text(media, "qr_code_url")));
        profile.addProperty("bref", text(media, "brief"));
        String invited = "";
        for (JsonObject spread : viewer == null ? new ArrayList<JsonObject>() : spreadsOf(server, text(media, "id"))) {
            if (text(viewer, "id").equals(text(spread, "user_id"))) {
                invited = "1";
            }
        }
        profile.addProperty("ishave", invited);
        return profile;
    }

    private static long number(JsonObject record, String field) {
        try {
            return (long) Double.parseDouble(text(record, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A kept path as the address that the app loads. */
    private static String full(Server server, String path) {
        return path.startsWith("/") ? server.url() + path : path;
    }

    /** A placeholder image: one solid colour. */
    private static byte[] png(String color) {
        BufferedImage image = new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB);
        Graphics graphics = image.getGraphics();
        graphics.setColor(Color.decode(color));
        graphics.fillRect(0, 0, 64, 32);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
