// Part of the stand-in for the app's backend server (Server.java): the paths of one area of the app.
package backend;

import static backend.Server.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The backend stand-in's paths for money: the platform balance (kept in yuan on the user record,
 * answered in fen), payments of pre-selected orders from it, the pay password, withdrawals to
 * WeChat, the transaction history and invoices. WeChat Pay and Alipay never confirm a payment, so
 * an order number from /user/getTransferNum stays unpaid.
 */
public final class Money {

    private Money() {
    }

    static void install(Server server) {
        server.routes.put("/user/queryBalance", form -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("balance", String.valueOf(fen(server.signedIn(form))));
            return answer;
        });
        server.routes.put("/user/addPayPwd", form -> {
            JsonObject user = server.signedIn(form);
            if ("1".equals(user.get("payPwd").getAsString())) {
                throw new Server.Refusal(Server.REFUSED, "您已设置过支付密码");
            }
            storePayPassword(server, user, payPassword(form, "pwd"));
            return null;
        });
        server.routes.put("/user/updatePayPwd", form -> {
            JsonObject user = server.signedIn(form);
            checkPayPassword(server, user, form.get("oldPwd"), "原支付密码错误");
            storePayPassword(server, user, payPassword(form, "pwd"));
            return null;
        });
        server.routes.put("/user/findPayPwd", form -> {
            JsonObject user = server.user(Server.required(form, "phone", "请输入手机号"));
            String pwd = payPassword(form, "payPwd");
            server.useCode(user.get("phone").getAsString(), form.get("code"));
            storePayPassword(server, user, pwd);
            return null;
        });
        server.routes.put("/order/payChangeOrder", form -> {
            JsonObject user = server.signedIn(form);
            String spreadId = Server.required(form, "spread_id", "订单信息错误");
            JsonObject spread = server.table("spread").get(spreadId);
            if (spread == null || !text(user, "id").equals(text(spread, "user_id"))) {
                throw new Server.Refusal(Server.REFUSED, "订单信息错误");
            }
            // The amount is the pre-selected orders' own prices (fen), whatever amount the app sends.
            List<JsonObject> orders = new ArrayList<>();
            long amount = 0;
            for (JsonObject order : server.table("order").values()) {
                if (spreadId.equals(text(order, "ad_id")) && "1".equals(text(order, "order_status"))) {
                    orders.add(order);
                    amount += Long.parseLong(text(order, "price"));
                }
            }
            if (orders.isEmpty()) {
                throw new Server.Refusal(Server.REFUSED, "没有待付款的订单");
            }
            checkPayPassword(server, user, form.get("payPwd"), "支付密码错误");
            takeFromBalance(user, amount);
            String now = String.valueOf(System.currentTimeMillis());
            for (JsonObject order : orders) {
                order.addProperty("order_status", "3");
                order.addProperty("pay_time", now);
            }
            spread.addProperty("order_status", "2");
            addTransfer(server, user, "pay", amount, "广告订单支付").addProperty("spread_id", spreadId);
            return null;
        });
        server.routes.put("/user/getTransferNum", form -> {
            JsonObject user = server.signedIn(form);
            JsonObject number = new JsonObject();
            String id = server.newId();
            number.addProperty("id", id);
            number.addProperty("out_trade_no", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id);
            number.addProperty("user_id", text(user, "id"));
            number.addProperty("spread_id", form.get("spread_id") == null ? "" : form.get("spread_id"));
            number.addProperty("paid", "0");
            number.addProperty("create_time", String.valueOf(System.currentTimeMillis()));
            server.table("transferNum").put(id, number);
            return number.get("out_trade_no").getAsString();
        });
        server.routes.put("/pay/wechatGetMoney", form -> {
            JsonObject user = server.signedIn(form);
            if (text(user, "openid").isEmpty()) {
                throw new Server.Refusal(Server.REFUSED, "请先绑定微信");
            }
            String name = Server.required(form, "re_user_name", "请输入真实姓名");
            long amount = amount(form);
            checkPayPassword(server, user, form.get("payPwd"), "支付密码错误");
            takeFromBalance(user, amount);
            JsonObject withdrawal = new JsonObject();
            String id = server.newId();
            withdrawal.addProperty("id", id);
            withdrawal.addProperty("user_id", text(user, "id"));
            withdrawal.addProperty("amount", String.valueOf(amount));
            withdrawal.addProperty("re_user_name", name);
            withdrawal.addProperty("openid", text(user, "openid"));
            withdrawal.addProperty("status", "1");
            withdrawal.addProperty("create_time", String.valueOf(System.currentTimeMillis()));
            server.table("withdrawal").put(id, withdrawal);
            addTransfer(server, user, "pay", amount, "提现到微信");
            return null;
        });
        server.routes.put("/transfer/findTransferMonthAmount2", form -> {
            String userId = text(server.signedIn(form), "id");
            Map<String, long[]> months = new TreeMap<>((a, b) -> b.compareTo(a));
            for (JsonObject transfer : server.table("transaction").values()) {
                if (userId.equals(text(transfer, "user_id"))) {
                    long[] sums = months.computeIfAbsent(text(transfer, "transfer_year_month"), key -> new long[2]);
                    sums["get".equals(text(transfer, "direction")) ? 1 : 0] += Long.parseLong(text(transfer, "transfer_amount"));
                }
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<String, long[]> month : months.entrySet()) {
                JsonObject row = new JsonObject();
                row.addProperty("transfer_year_month", month.getKey());
                row.addProperty("payamount", String.valueOf(month.getValue()[0]));
                row.addProperty("getamount", String.valueOf(month.getValue()[1]));
                list.add(row);
            }
            JsonObject answer = new JsonObject();
            answer.add("list", list);
            return answer;
        });
        server.routes.put("/transfer/findTransferByMonth", form -> {
            String userId = text(server.signedIn(form), "id");
            String month = Server.required(form, "transfer_year_month", "请选择月份");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject transfer : server.table("transaction").values()) {
                if (userId.equals(text(transfer, "user_id")) && month.equals(text(transfer, "transfer_year_month"))) {
                    rows.add(0, transfer);
                }
            }
            return rows;
        });
        server.routes.put("/spread/findDefaultInvoiceInfo", form -> {
            String userId = text(server.signedIn(form), "id");
            JsonObject answer = new JsonObject();
            for (JsonObject invoice : server.table("invoice").values()) {
                if (userId.equals(text(invoice, "user_id"))) {
                    answer.addProperty("name", text(invoice, "name"));
                }
            }
            return answer;
        });
        server.routes.put("/invoice/getInvoice", form -> invoice(server, text(server.signedIn(form), "id"), form.get("ad_id")));
        server.routes.put("/invoice/addInvoiceInfo", form -> {
            String userId = text(server.signedIn(form), "id");
            String adId = Server.required(form, "ad_id", "订单信息错误");
            JsonObject spread = server.table("spread").get(adId);
            if (spread == null || !userId.equals(text(spread, "user_id"))) {
                throw new Server.Refusal(Server.REFUSED, "订单信息错误");
            }
            JsonObject invoice = invoice(server, userId, adId);
            if (invoice == null) {
                invoice = new JsonObject();
                invoice.addProperty("id", server.newId());
                invoice.addProperty("ad_id", adId);
                invoice.addProperty("user_id", userId);
                invoice.addProperty("create_time", String.valueOf(System.currentTimeMillis()));
                server.table("invoice").put(text(invoice, "id"), invoice);
            }
            invoice.addProperty("name", Server.required(form, "name", "发票抬头不能为空"));
            invoice.addProperty("recipient", Server.required(form, "recipient", "收件人不能为空"));
            invoice.addProperty("phone", Server.required(form, "phone", "联系方式不能为空"));
            invoice.addProperty("address", Server.required(form, "address", "收件地址不能为空"));
            invoice.addProperty("form", form.getOrDefault("form", "0"));
            return null;
        });
    }

    /** Test seeding: sets the account's balance, in yuan ("12.50"). */
    public static void setBalance(Server server, String phone, String yuan) {
        synchronized (server) {
            server.users.get(phone).addProperty("balance", yuan);
        }
    }

    /** The account's balance as the user record keeps it, in yuan ("12.50"). */
    public static String balance(Server server, String phone) {
        synchronized (server) {
            return text(server.users.get(phone), "balance");
        }
    }

    /** Test seeding: sets the account's pay password as /user/addPayPwd does. */
    public static void setPayPassword(Server server, String phone, String pwd) {
        synchronized (server) {
            storePayPassword(server, server.users.get(phone), pwd);
        }
    }

    /** The account's pay password, or null while none is set. */
    public static String payPassword(Server server, String phone) {
        synchronized (server) {
            JsonObject secret = server.table("payPassword").get(phone);
            return secret == null ? null : text(secret, "pwd");
        }
    }

    /** Test seeding: the account's WeChat is bound for withdrawals, as /user/wechatGrant would leave it. */
    public static void bindWechat(Server server, String phone, String openid) {
        synchronized (server) {
            server.users.get(phone).addProperty("openid", openid);
        }
    }

    /** Test seeding: a movement of the balance ("pay" out of it, "get" into it) in fen, this month. */
    public static String addTransfer(Server server, String phone, String direction, long fen, String desc) {
        synchronized (server) {
            return text(addTransfer(server, server.users.get(phone), direction, fen, desc), "id");
        }
    }

    /** The records of one of Money's tables (invoice, transaction, withdrawal, transferNum), copied. */
    public static List<JsonObject> records(Server server, String table) {
        synchronized (server) {
            List<JsonObject> records = new ArrayList<>();
            for (JsonObject record : server.table(table).values()) {
                records.add(record.deepCopy());
            }
            return records;
        }
    }

    private static JsonObject addTransfer(Server server, JsonObject user, String direction, long fen, String desc) {
        long now = System.currentTimeMillis();
        JsonObject transfer = new JsonObject();
        transfer.addProperty("id", server.newId());
        transfer.addProperty("user_id", text(user, "id"));
        transfer.addProperty("transfer_amount", String.valueOf(fen));
        transfer.addProperty("transfer_desc", desc);
        transfer.addProperty("transfer_status", "1");
        transfer.addProperty("transfer_date", String.valueOf(now));
        transfer.addProperty("transfer_year_month", new SimpleDateFormat("yyyyMM").format(new Date(now)));
        transfer.addProperty("direction", direction);
        server.table("transaction").put(text(transfer, "id"), transfer);
        return transfer;
    }

    private static JsonObject invoice(Server server, String userId, String adId) {
        for (JsonObject invoice : server.table("invoice").values()) {
            if (userId.equals(text(invoice, "user_id")) && text(invoice, "ad_id").equals(adId)) {
                return invoice;
            }
        }
        return null;
    }

    /** The balance in fen. */
    private static long fen(JsonObject user) {
        String balance = text(user, "balance");
        return balance.isEmpty() ? 0 : Math.round(Double.parseDouble(balance) * 100);
    }

    private static void takeFromBalance(JsonObject user, long amount) throws Server.Refusal {
        if (amount > fen(user)) {
            throw new Server.Refusal(Server.REFUSED, "账户余额不足");
        }
        user.addProperty("balance", String.format("%.2f", (fen(user) - amount) / 100.0));
    }

    /** The form's amount in fen, a positive whole number. */
    private static long amount(Map<String, String> form) throws Server.Refusal {
        try {
            long amount = Long.parseLong(Server.required(form, "amount", "请输入金额"));
            if (amount > 0) {
                return amount;
            }
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new Server.Refusal(Server.REFUSED, "金额错误");
    }

    private static String payPassword(Map<String, String> form, String name) throws Server.Refusal {
        String pwd = Server.required(form, name, "请输入支付密码");
        if (!pwd.matches("[0-9]{6}")) {
            throw new Server.Refusal(Server.REFUSED, "支付密码为6位数字");
        }
        return pwd;
    }

    private static void storePayPassword(Server server, JsonObject user, String pwd) {
        JsonObject secret = new JsonObject();
        secret.addProperty("id", text(user, "phone"));
        secret.addProperty("pwd", pwd);
        server.table("payPassword").put(text(user, "phone"), secret);
        user.addProperty("payPwd", "1");
    }

    private static void checkPayPassword(Server server, JsonObject user, String pwd, String msg) throws Server.Refusal {
        JsonObject secret = server.table("payPassword").get(text(user, "phone"));
        if (secret == null) {
            throw new Server.Refusal(Server.REFUSED, "您未设置支付密码,请设置");
        }
        if (!text(secret, "pwd").equals(pwd)) {
            throw new Server.Refusal(Server.REFUSED, msg);
        }
    }
}
