// Part of the stand-in for the app's backend server (Server.java): the paths of one area of the app.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The backend stand-in's paths for the Mine tab: profile, identity, companies, notices, suggestions, help. */
public final class Profile {

    private Profile() {
    }

    static void install(Server server) {
        server.files.put("/wap/simpleQuestion", Server.read("profile.json").get("simpleQuestion").getAsString()
                .getBytes(StandardCharsets.UTF_8));
        user(server);
        identity(server);
        companies(server);
        notices(server);
        server.routes.put("/suggest/addSuggest", form -> {
            JsonObject user = server.signedIn(form);
            JsonObject suggest = new JsonObject();
            suggest.addProperty("id", server.newId());
            suggest.addProperty("user_id", user.get("id").getAsString());
            suggest.addProperty("suggest_content", Server.required(form, "suggest_content", "反馈内容不能为空"));
            suggest.addProperty("contact_way", Server.required(form, "contact_way", "手机号/微信号不能为空"));
            suggest.addProperty("create_time", String.valueOf(System.currentTimeMillis()));
            server.table("suggest").put(suggest.get("id").getAsString(), suggest);
            return null;
        });
    }

    private static void user(Server server) {
        server.routes.put("/user/queryUserInfo", form -> {
            JsonObject user = server.signedIn(form).deepCopy();
            JsonObject idcard = server.table("idcard").get(user.get("id").getAsString());
            user.addProperty("user_audit_type", idcard == null ? "0" : idcard.get("audit_type").getAsString());
            if (user.get("city").getAsString().isEmpty()) {
                user.addProperty("city", "0"); // the app reads "0" as no city
            }
            JsonObject answer = new JsonObject();
            answer.add("user", user);
            return answer;
        });
        server.routes.put("/user/updateUserInfo", form -> {
            JsonObject user = server.signedIn(form);
            set(user, "nickname", form.get("name"));
            set(user, "city", form.get("city"));
            set(user, "gender", form.get("gender"));
            String birthday = form.get("birthday");
            if (birthday != null && birthday.matches("\\d{4}\\.\\d{2}\\.\\d{2}")) {
                user.addProperty("birthday", birthday);
                LocalDate born = LocalDate.parse(birthday.replace('.', '-'));
                user.addProperty("age", String.valueOf(ChronoUnit.DAYS.between(born, LocalDate.now()) / 365)); // as the app counts
            }
            return null;
        });
        server.routes.put("/user/updatePersonHeardPhoto", form -> {
            JsonObject user = server.signedIn(form);
            String url = server.url() + Server.required(form, "photos", "请选择头像");
            user.addProperty("headimgurl", url);
            return url;
        });
    }

    /** Keeps the old value where the form leaves a field out or empty. */
    private static void set(JsonObject record, String field, String value) {
        if (value != null && !value.trim().isEmpty()) {
            record.addProperty(field, value.trim());
        }
    }

    private static void identity(Server server) {
        server.routes.put("/user/uploadIdCard", form -> {
            server.signedIn(form);
            JsonArray urls = new JsonArray();
            urls.add(server.url() + Server.required(form, "photos", "请上传身份证照片"));
            return urls;
        });
        server.routes.put("/user/updateUserIdCard", form -> {
            JsonObject user = server.signedIn(form);
            String realName = Server.required(form, "real_name", "请输入真实姓名");
            String photos = Server.required(form, "photos", "请上传身份证正反面照片");
            JsonObject idcard = new JsonObject();
            idcard.addProperty("id", user.get("id").getAsString());
            idcard.addProperty("user_id", user.get("id").getAsString());
            idcard.addProperty("real_name", realName);
            idcard.addProperty("photos", photos);
            idcard.addProperty("audit_type", "1");
            server.table("idcard").put(user.get("id").getAsString(), idcard);
            user.addProperty("real_name", realName);
            return null;
        });
    }

    private static void companies(Server server) {
        server.routes.put("/userCompany/findUserCompany", form -> {
            String userId = server.signedIn(form).get("id").getAsString();
            JsonArray list = new JsonArray();
            for (JsonObject company : server.table("company").values()) {
                if (userId.equals(company.get("user_id").getAsString())) {
                    JsonObject row = company.deepCopy();
                    row.addProperty("company_id", company.get("id").getAsString());
                    list.add(row);
                }
            }
            return list;
        });
        server.routes.put("/userCompany/addUserCompany", form -> {
            JsonObject user = server.signedIn(form);
            return addCompany(server, user, Server.required(form, "company_name", "请输入公司名称"),
                    Server.required(form, "id_card_image_url", "请上传公司三证图片"), "0");
        });
        server.routes.put("/userCompany/removeUserCompany", form -> {
            String userId = server.signedIn(form).get("id").getAsString();
            JsonObject company = server.table("company").get(form.get("id"));
            if (company == null || !userId.equals(company.get("user_id").getAsString())) {
                throw new Server.Refusal(Server.REFUSED, "公司信息不存在");
            }
            server.table("company").remove(form.get("id"));
            return null;
        });
    }

    private static String addCompany(Server server, JsonObject user, String name, String imageUrls, String auditType) {
        JsonObject company = new JsonObject();
        company.addProperty("id", server.newId());
        company.addProperty("user_id", user.get("id").getAsString());
        company.addProperty("company_name", name);
        company.addProperty("id_card_image_url", imageUrls);
        company.addProperty("audit_type", auditType);
        server.table("company").put(company.get("id").getAsString(), company);
        return company.get("id").getAsString();
    }

    private static void notices(Server server) {
        server.routes.put("/notice/findNoticeByUserId", form -> {
            String userId = server.signedIn(form).get("id").getAsString();
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject notice : server.table("notice").values()) {
                if (userId.equals(notice.get("user_id").getAsString())) {
                    mine.add(0, notice);
                }
            }
            int size = number(form, "pageSize", 10);
            int from = (number(form, "pageNumber", 1) - 1) * size;
            JsonArray list = new JsonArray();
            for (int i = Math.max(from, 0); i < mine.size() && i < from + size; i++) {
                JsonObject row = mine.get(i).deepCopy();
                row.addProperty("UserId", userId);
                list.add(row);
            }
            JsonObject page = new JsonObject();
            page.add("list", list);
            page.addProperty("totalRow", mine.size());
            return page;
        });
        server.routes.put("/notice/delNotice", form -> {
            String userId = server.signedIn(form).get("id").getAsString();
            JsonObject notice = server.table("notice").get(form.get("id"));
            if (notice == null || !userId.equals(notice.get("user_id").getAsString())) {
                throw new Server.Refusal(Server.REFUSED, "通知不存在");
            }
            server.table("notice").remove(form.get("id"));
            return null;
        });
    }

    private static int number(Map<String, String> form, String name, int otherwise) {
        try {
            return Integer.parseInt(form.get(name));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /**
     * For tests: sends the user of this phone a notice, as the backend does on an event. Pieces are
     * triples of text, link type ("" for plain text, "1".."9") and the id the link opens; for type 1
     * the id is "orderId|price".
     */
    public static String addNotice(Server server, String phone, String... pieces) {
        synchronized (server) {
            JsonObject notice = new JsonObject();
            notice.addProperty("id", server.newId());
            notice.addProperty("user_id", server.userId(phone));
            notice.addProperty("time", String.valueOf(System.currentTimeMillis()));
            notice.addProperty("read_type", "0");
            JsonArray content = new JsonArray();
            for (int i = 0; i + 2 < pieces.length; i += 3) {
                JsonObject piece = new JsonObject();
                piece.addProperty("content", pieces[i]);
                piece.addProperty("type", pieces[i + 1]);
                String[] id = pieces[i + 2].split("\\|");
                piece.addProperty("id", id[0]);
                piece.addProperty("idtype", id.length > 1 ? id[1] : "");
                content.add(piece);
            }
            notice.add("content", content);
            server.table("notice").put(notice.get("id").getAsString(), notice);
            return notice.get("id").getAsString();
        }
    }

    /** For tests: the name that the profile shows, as /user/updateUserInfo sets it. */
    public static void setNickname(Server server, String phone, String nickname) {
        synchronized (server) {
            server.users.get(phone).addProperty("nickname", nickname);
        }
    }

    /** For tests: a company of this phone's user, as /userCompany/addUserCompany makes it, with an audit state. */
    public static String addCompany(Server server, String phone, String name, String auditType) {
        synchronized (server) {
            return addCompany(server, server.users.get(phone), name, server.url() + "/files/licence.jpg", auditType);
        }
    }
}
