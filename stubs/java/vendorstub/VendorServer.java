// Stands in for the vendor API and vendor-service servers: one in-memory HTTP server seeded from stubs/vendor-data.json.
package vendorstub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

public class VendorServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final String JSON = "application/json; charset=utf-8", HTML = "text/html; charset=utf-8";
    private static final List<String> FLOW = Arrays.asList("Pending", "In-progress", "Shipped", "Delivered");
    private static final Map<String, String> STATUS_IDS = Map.of("3", "Declined", "4", "In-progress", "5", "Shipped", "6", "Delivered");
    private static final int HISTORY_PAGE = 10;

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "vendor-stub");
        t.setDaemon(true);
        return t;
    });
    private final Set<String> keys = new HashSet<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private JsonObject state;

    private record Reply(int code, String type, byte[] body) {}

    private static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private VendorServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        reset();
        http.start();
    }

    public static VendorServer start(int port) {
        try {
            return new VendorServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        VendorServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        JsonObject v = s.state().getAsJsonObject("vendor");
        System.out.println(s.url() + "  login: " + str(v, "email") + " / " + str(v, "password"));
        Thread.currentThread().join();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The live data; synchronize on this server while changing it from another thread. */
    public synchronized JsonObject state() {
        return state;
    }

    /** Reloads the seed file, forgets every key and upload. */
    public synchronized void reset() {
        JsonObject s;
        try {
            s = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(System.getProperty("vendor.data", "stubs/vendor-data.json"))), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        keys.clear();
        uploads.clear();
        state = s;
        int offset = s.get("day_offset").getAsInt();
        for (JsonElement e : s.getAsJsonObject("wallet").getAsJsonArray("transactions")) {
            JsonObject t = e.getAsJsonObject();
            t.addProperty("date", day(t.remove("day").getAsInt()));
        }
        for (JsonElement e : s.getAsJsonArray("reviews")) {
            JsonObject r = e.getAsJsonObject();
            r.addProperty("created_at", day(r.remove("day").getAsInt()) + " " + str(r, "time"));
            r.remove("time");
        }
        JsonArray orders = new JsonArray();
        for (JsonElement e : s.getAsJsonArray("orders")) orders.add(order(e.getAsJsonObject(), offset));
        s.add("orders", orders);
        for (JsonElement e : s.getAsJsonArray("blocked")) {
            JsonObject b = e.getAsJsonObject();
            b.addProperty("name", str(find("customers", b.get("client_id").getAsString()), "name"));
        }
        s.add("uuid", null);
        s.add("test_notifications", new JsonArray());
        s.add("topups", new JsonArray());
    }

    /** Expands a seed order into the stored order, with its date, snapshot lines and totals. */
    private JsonObject order(JsonObject in, int offset) {
        JsonObject o = new JsonObject();
        String date = day(in.has("day") ? in.get("day").getAsInt() : offset);
        o.add("id", in.get("id"));
        o.addProperty("date", date);
        o.add("time", in.get("time"));
        o.add("status", in.get("status"));
        o.addProperty("reason", str(in, "reason"));
        o.addProperty("reference_number", "REF" + date.replace("-", "") + "-" + in.get("id").getAsInt());
        o.add("order_type", in.get("type"));
        o.addProperty("table_number", str(in, "table"));
        o.addProperty("note", in.has("note") ? str(in, "note") : "");
        o.addProperty("special_tag", str(in, "special_tag"));
        JsonObject pay = new JsonObject();
        pay.add("name", in.get("payment"));
        o.add("payment_method", pay);
        JsonArray lines = new JsonArray();
        double sub = 0;
        for (JsonElement le : in.getAsJsonArray("lines")) {
            JsonObject l = le.getAsJsonObject(), item = find("items", l.get("item").getAsString()), line = new JsonObject();
            int qty = l.get("qty").getAsInt();
            double price = item.get("price").getAsDouble();
            sub += price * qty;
            JsonArray addons = new JsonArray(), choices = new JsonArray();
            for (JsonElement a : l.has("addons") ? l.getAsJsonArray("addons") : new JsonArray()) {
                JsonObject src = find("add_ons", a.getAsString()), x = new JsonObject();
                x.add("name", src.get("name"));
                x.add("price", src.get("price"));
                x.addProperty("quantity", qty);
                addons.add(x);
                sub += src.get("price").getAsDouble() * qty;
            }
            for (JsonElement c : l.has("choices") ? l.getAsJsonArray("choices") : new JsonArray()) {
                JsonObject src = find("choices", c.getAsString()), x = new JsonObject();
                x.add("name", src.get("name"));
                x.add("price", src.get("price"));
                choices.add(x);
                sub += src.get("price").getAsDouble() * qty;
            }
            line.add("name", item.get("name"));
            line.addProperty("note", l.has("note") ? str(l, "note") : "");
            line.addProperty("price", String.format(Locale.ROOT, "%.2f", price));
            line.addProperty("quantity", qty);
            line.add("addons", addons);
            line.add("item_choices", choices);
            lines.add(line);
        }
        JsonObject voucher = in.has("voucher") ? in.getAsJsonObject("voucher") : null;
        double discount = voucher == null ? 0 : voucher.get("amount").getAsDouble();
        double fee = "delivery".equals(str(in, "type")) ? state.getAsJsonObject("profile").get("delivery_fee").getAsDouble() : 0;
        double gst = round(sub * 0.06);
        o.add("vouchers", voucher);
        o.addProperty("discount_amount", discount);
        o.addProperty("order_gst_fee", gst);
        o.addProperty("delivery_fee", fee);
        o.addProperty("total", round(sub));
        o.addProperty("total_with_voucher", round(sub + gst + fee - discount));
        o.addProperty("commission_amount", String.format(Locale.ROOT, "%.2f", sub * 0.1));
        JsonObject c = find("customers", in.get("customer").getAsString()).deepCopy();
        o.add("customer_details", c);
        o.add("delivery_task_info", in.get("task"));
        o.add("order_items", lines);
        return o;
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply r;
        try {
            synchronized (this) {
                r = route(ex);
            }
        } catch (Fail f) {
            r = error(f.code, f.getMessage());
        } catch (RuntimeException e) {
            r = error(500, "Server error: " + e);
        }
        ex.getResponseHeaders().set("Content-Type", r.type);
        ex.sendResponseHeaders(r.code, r.body.length == 0 ? -1 : r.body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(r.body);
        }
    }

    private Reply route(HttpExchange ex) throws IOException {
        String m = ex.getRequestMethod(), target = ex.getRequestURI().toString();
        int qi = target.indexOf('?');
        String path = (qi < 0 ? target : target.substring(0, qi)).replaceAll("/{2,}", "/");
        String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (path.startsWith("/uploads/") && m.equals("GET")) {
            byte[] b = uploads.get(path.substring(9));
            if (b == null) throw new Fail(404, "Not found");
            return new Reply(200, path.endsWith(".png") ? "image/png" : "image/jpeg", b);
        }
        if (path.equals("/web/vendor-finance/index.php") && m.equals("GET")) return finance();
        if (path.startsWith("/topup/")) return topup(m, path.substring(7));
        if (!path.startsWith("/api/web/v1/")) throw new Fail(404, "Not found");
        String[] p = path.substring(12).split("/");
        Map<String, String> q = query(qi < 0 ? null : target.substring(qi + 1));
        String res = p[0] + "/" + (p.length > 1 ? p[1] : ""), id = p.length > 2 ? p[2] : null;
        if (p.length < 2 || p.length > 3) throw new Fail(404, "Not found");
        JsonObject b = body(raw);
        if (res.equals("commons/checkupdate") && m.equals("GET")) return checkUpdate(q);
        if (res.equals("vendors/sayhello") && m.equals("GET")) return ok(list(state.get("hello")), "");
        if (res.equals("vendors/login") && m.equals("POST")) return login(b);
        if (!p[0].equals("vendors")) throw new Fail(404, "Not found");
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String key = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
        if (key == null || !keys.contains(key)) throw new Fail(401, "Unauthorized, please login again");
        String option = p[1].equals("add-on") ? "add_ons" : p[1].equals("item-choices") ? "choices" : null;
        switch (m + " " + p[1] + (id == null ? "" : "/{id}")) {
            case "GET orders": return todayOrders(q);
            case "GET orders/{id}": return ok(list(find("orders", id)), "");
            case "PUT orders/{id}": return updateOrder(find("orders", id), b);
            case "GET orders-report": return history(q);
            case "GET reviews": return ok(state.getAsJsonArray("reviews"), "");
            case "POST reply-review": return reply(b);
            case "GET profile": return ok(list(profile()), "");
            case "PUT profile": return updateProfile(b);
            case "POST logout": return logout(b, key);
            case "GET blacklisted-clients": return ok(state.getAsJsonArray("blocked"), "");
            case "POST blacklisted-clients": return block(b);
            case "DELETE blacklisted-clients/{id}": return remove("blocked", id, "Client unblocked");
            case "GET wallet": return ok(list(obj("amount", state.getAsJsonObject("wallet").get("amount"))), "");
            case "POST wallet": return topupLink(b);
            case "GET menu": return categories();
            case "POST menu": return saveCategory(new JsonObject(), b, true);
            case "GET menu/{id}": return menu(find("categories", id));
            case "PUT menu/{id}": return saveCategory(find("categories", id), b, false);
            case "DELETE menu/{id}": return deleteCategory(id);
            case "GET menu-items/{id}": return ok(list(itemOut(find("items", id))), "");
            case "POST menu-items": return saveItem(new JsonObject(), b, true);
            case "PUT menu-items/{id}": return saveItem(find("items", id), b, false);
            case "DELETE menu-items/{id}": return remove("items", id, "Item deleted");
            case "PUT notifications": return notifications(b);
            case "POST notifications": return testNotification();
        }
        if (option != null) {
            switch (m + (id == null ? "" : " id")) {
                case "GET": return ok(state.getAsJsonArray(option), "");
                case "POST": return saveOption(option, new JsonObject(), b, true);
                case "PUT id": return saveOption(option, find(option, id), b, false);
                case "DELETE id":
                    find(option, id);
                    for (JsonElement e : state.getAsJsonArray("items")) removeId(e.getAsJsonObject().getAsJsonArray(option), Integer.parseInt(id));
                    return remove(option, id, "Deleted");
            }
        }
        throw new Fail(404, "Not found");
    }

    private Reply checkUpdate(Map<String, String> q) {
        JsonObject u = state.getAsJsonObject("update"), r = new JsonObject();
        String v = q.getOrDefault("version", "").replaceAll("\\D", "");
        if (u.get("maintenance").getAsBoolean()) {
            r.addProperty("result", "maintenance");
            r.add("extra", u.get("maintenance_message"));
        } else if (v.isEmpty() || Long.parseLong(v) < u.get("min_version").getAsLong()) {
            r.addProperty("result", "update");
            r.addProperty("extra", "Please update to the latest version");
        } else {
            r.addProperty("result", "ok");
            r.addProperty("extra", "");
        }
        return ok(list(r), "");
    }

    private Reply login(JsonObject b) {
        JsonObject v = state.getAsJsonObject("vendor");
        if (!str(v, "email").equalsIgnoreCase(String.valueOf(str(b, "email"))) || !str(v, "password").equals(str(b, "password")))
            throw new Fail(422, "Incorrect email or password");
        String key = UUID.randomUUID().toString().replace("-", "");
        keys.add(key);
        return ok(list(obj("auth_key", new JsonPrimitive(key))), "Logged in successfully");
    }

    private Reply logout(JsonObject b, String key) {
        JsonObject v = state.getAsJsonObject("vendor");
        if (!str(v, "email").equalsIgnoreCase(String.valueOf(str(b, "email")))) throw new Fail(422, "Incorrect email");
        if (!str(v, "password").equals(str(b, "password"))) throw new Fail(422, "Incorrect password");
        keys.remove(key);
        return ok(new JsonArray(), "Logged out successfully");
    }

    private Reply todayOrders(Map<String, String> q) {
        String date = q.getOrDefault("date", "");
        boolean pending = "true".equals(q.get("pending"));
        int limit = intParam(q, "limit", Integer.MAX_VALUE), page = intParam(q, "page", 1);
        List<JsonObject> all = orders(o -> (date.isEmpty() || date.equals(str(o, "date"))) && (!pending || "Pending".equals(str(o, "status"))));
        JsonArray out = new JsonArray();
        for (JsonObject o : slice(all, page, limit)) {
            JsonObject r = new JsonObject();
            r.add("id", o.get("id"));
            r.add("name", o.getAsJsonObject("customer_details").get("name"));
            r.add("time", o.get("time"));
            r.add("reference_number", o.get("reference_number"));
            r.addProperty("is_discounted", o.get("discount_amount").getAsDouble() > 0);
            r.add("payment_method", o.getAsJsonObject("payment_method").get("name"));
            r.add("special_tag", o.get("special_tag"));
            r.add("status", obj("name", o.get("status")));
            out.add(r);
        }
        return ok(out, "");
    }

    private Reply history(Map<String, String> q) {
        JsonArray out = new JsonArray();
        for (JsonObject o : slice(orders(o -> true), Math.max(1, intParam(q, "offset", 1)), HISTORY_PAGE)) {
            JsonObject r = new JsonObject(), task = o.get("delivery_task_info").isJsonNull() ? null : o.getAsJsonObject("delivery_task_info");
            r.add("id", o.get("id"));
            r.add("username", o.getAsJsonObject("customer_details").get("name"));
            r.add("status", o.get("status"));
            r.addProperty("sub_total", String.format(Locale.ROOT, "%.2f", o.get("total").getAsDouble()));
            r.add("commission_amount", o.get("commission_amount"));
            r.addProperty("courier_name", task == null ? "-" : str(task, "courier_name"));
            r.add("delivery_fee", o.get("delivery_fee"));
            r.add("gst_amount", o.get("order_gst_fee"));
            r.add("discount_amount", o.get("discount_amount"));
            r.add("total", o.get("total_with_voucher"));
            r.add("payment_method", o.getAsJsonObject("payment_method").get("name"));
            r.addProperty("created_at", str(o, "date") + " " + str(o, "time"));
            r.add("reference_number", o.get("reference_number"));
            out.add(r);
        }
        return ok(out, "");
    }

    private List<JsonObject> orders(Predicate<JsonObject> filter) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : state.getAsJsonArray("orders")) if (filter.test(e.getAsJsonObject())) all.add(e.getAsJsonObject());
        all.sort(Comparator.comparing((JsonObject o) -> str(o, "date") + " " + str(o, "time")).thenComparing(o -> o.get("id").getAsInt()).reversed());
        return all;
    }

    private Reply updateOrder(JsonObject o, JsonObject b) {
        String to = STATUS_IDS.get(String.valueOf(str(b, "status_id"))), from = str(o, "status");
        if (to == null) throw new Fail(422, "Invalid status");
        if (!FLOW.contains(from) || from.equals("Delivered")) throw new Fail(422, "This order is already " + from);
        if (to.equals("Declined") ? !from.equals("Pending") : FLOW.indexOf(to) <= FLOW.indexOf(from))
            throw new Fail(422, "This order is " + from + " and can't become " + to);
        o.addProperty("status", to);
        if (b.has("reason")) o.addProperty("reason", str(b, "reason"));
        return ok(new JsonArray(), "Order updated");
    }

    private Reply reply(JsonObject b) {
        JsonObject r = find("reviews", str(b, "review_id"));
        String text = required(b, "reply", "Reply");
        if (!r.get("reply").isJsonNull()) throw new Fail(422, "This review has already been replied");
        r.addProperty("reply", text);
        r.addProperty("reply_verified", false);
        return ok(new JsonArray(), "Reply saved");
    }

    private Reply block(JsonObject b) {
        JsonObject c = findOrNull("customers", str(b, "client_id"));
        if (c == null) throw new Fail(422, "Unknown client");
        String reason = required(b, "reason", "Reason");
        for (JsonElement e : state.getAsJsonArray("blocked"))
            if (e.getAsJsonObject().get("client_id").getAsInt() == c.get("id").getAsInt()) throw new Fail(422, "This client is already blocked");
        JsonObject e = new JsonObject();
        e.addProperty("id", nextId("blocked"));
        e.add("client_id", c.get("id"));
        e.add("name", c.get("name"));
        e.addProperty("reason", reason);
        state.getAsJsonArray("blocked").add(e);
        return ok(list(obj("id", e.get("id"))), "Client blocked");
    }

    private JsonObject profile() {
        JsonObject p = state.getAsJsonObject("profile").deepCopy();
        JsonArray pay = new JsonArray();
        for (String k : new String[]{"cash", "online"}) if (p.get(k + "_enabled").getAsBoolean()) pay.add(obj("name", new JsonPrimitive(k)));
        p.add("payment_method", pay);
        return p;
    }

    private Reply updateProfile(JsonObject b) {
        JsonObject p = state.getAsJsonObject("profile").deepCopy();
        JsonElement uuid = state.get("uuid");
        for (String k : b.keySet()) {
            switch (k) {
                case "disable_ordering": case "cash_enabled": case "online_enabled": case "only_online_menu":
                    p.addProperty(k, bool(b, k)); break;
                case "delivery_fee": case "minimum_order_amount":
                    p.addProperty(k, number(b, k, k.equals("delivery_fee") ? "Delivery fee" : "Minimum order amount")); break;
                case "delivery_duration":
                    double d = number(b, k, "Delivery duration");
                    if (d != Math.rint(d) || d < 1 || d > 600) throw new Fail(422, "Delivery duration must be whole minutes between 1 and 600");
                    p.addProperty(k, (int) d); break;
                case "working_opening_hours": case "working_closing_hours": case "time_order_open": case "time_order_close":
                    String t = str(b, k);
                    if (t == null || !t.matches("([01]\\d|2[0-3]):[0-5]\\d(:[0-5]\\d)?")) throw new Fail(422, "<b>" + k.replace('_', ' ') + "</b> must be a time like 09:30");
                    p.addProperty(k, t.length() == 5 ? t + ":00" : t); break;
                case "uuid":
                    uuid = b.get(k); break;
                case "image_background":
                    String img = str(b, k);
                    if (img != null && !img.isEmpty()) p.addProperty(k, save(img, str(b, "extension"), "cover"));
                    break;
                case "extension": break;
                default: throw new Fail(422, "Unknown field " + k);
            }
        }
        if (!p.get("cash_enabled").getAsBoolean() && !p.get("online_enabled").getAsBoolean()) throw new Fail(422, "Choose at least one payment method");
        state.add("profile", p);
        state.add("uuid", uuid);
        return ok(list(profile()), "Profile updated");
    }

    private Reply topupLink(JsonObject b) {
        Double amount = b.has("amount") ? number(b, "amount", "Amount") : null;
        if (amount == null || amount < 10) throw new Fail(422, "The minimum top-up is RM10");
        JsonObject t = new JsonObject();
        String ref = "TU" + (state.getAsJsonArray("topups").size() + 1);
        t.addProperty("ref", ref);
        t.addProperty("amount", amount);
        t.addProperty("paid", false);
        state.getAsJsonArray("topups").add(t);
        return ok(list(obj("Url", new JsonPrimitive(url() + "topup/" + ref))), "");
    }

    /** The payment page behind a top-up address: GET shows it, POST pays it into the wallet. */
    private Reply topup(String m, String ref) {
        JsonObject t = null;
        for (JsonElement e : state.getAsJsonArray("topups")) if (ref.equals(str(e.getAsJsonObject(), "ref"))) t = e.getAsJsonObject();
        if (t == null) throw new Fail(404, "Unknown top-up");
        double amount = t.get("amount").getAsDouble();
        if (m.equals("POST") && !t.get("paid").getAsBoolean()) {
            JsonObject w = state.getAsJsonObject("wallet"), tx = new JsonObject();
            w.addProperty("amount", round(w.get("amount").getAsDouble() + amount));
            tx.addProperty("description", "Top up " + ref);
            tx.addProperty("amount", amount);
            tx.addProperty("date", day(0));
            w.getAsJsonArray("transactions").add(tx);
            t.addProperty("paid", true);
        }
        String body = t.get("paid").getAsBoolean() ? "<p>Paid RM" + amount + ". Thank you.</p>"
                : "<p>Top up RM" + amount + "</p><form method=\"post\"><button type=\"submit\">Pay</button></form>";
        return html("Top up", body);
    }

    private Reply finance() {
        JsonObject w = state.getAsJsonObject("wallet");
        StringBuilder sb = new StringBuilder("<p>Wallet balance: <b>RM" + w.get("amount").getAsDouble() + "</b></p><table><tr><th>Date</th><th>Description</th><th>Amount</th></tr>");
        for (JsonElement e : w.getAsJsonArray("transactions")) {
            JsonObject t = e.getAsJsonObject();
            sb.append("<tr><td>").append(esc(str(t, "date"))).append("</td><td>").append(esc(str(t, "description"))).append("</td><td>").append(t.get("amount").getAsDouble()).append("</td></tr>");
        }
        return html("Finance - " + esc(str(state.getAsJsonObject("profile"), "name")), sb.append("</table>").toString());
    }

    private Reply categories() {
        JsonArray out = new JsonArray();
        for (JsonElement e : state.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            int n = 0;
            for (JsonElement i : state.getAsJsonArray("items")) if (i.getAsJsonObject().getAsJsonArray("categories").contains(c.get("id"))) n++;
            c.addProperty("total_items", n);
            out.add(c);
        }
        return ok(out, "");
    }

    private Reply saveCategory(JsonObject c, JsonObject b, boolean create) {
        if (create || b.has("name")) {
            String name = required(b, "name", "Category name");
            for (JsonElement e : state.getAsJsonArray("categories"))
                if (e != c && name.equalsIgnoreCase(str(e.getAsJsonObject(), "name"))) throw new Fail(422, "A category named " + name + " already exists");
            c.addProperty("name", name);
        }
        if (b.has("status")) c.addProperty("status", bool(b, "status"));
        else if (create) c.addProperty("status", true);
        else if (!b.has("name")) throw new Fail(422, "Nothing to update");
        if (create) {
            c.addProperty("id", nextId("categories"));
            state.getAsJsonArray("categories").add(c);
        }
        return ok(list(obj("id", c.get("id"))), create ? "Category created" : "Category updated");
    }

    private Reply deleteCategory(String id) {
        int cid = find("categories", id).get("id").getAsInt();
        JsonArray items = state.getAsJsonArray("items");
        for (int i = items.size() - 1; i >= 0; i--) {
            JsonArray cats = items.get(i).getAsJsonObject().getAsJsonArray("categories");
            if (removeId(cats, cid) && cats.size() == 0) items.remove(i);
        }
        return remove("categories", id, "Category deleted");
    }

    private Reply menu(JsonObject c) {
        JsonArray out = new JsonArray();
        for (JsonElement e : state.getAsJsonArray("items")) {
            JsonObject i = e.getAsJsonObject(), r = new JsonObject();
            if (!i.getAsJsonArray("categories").contains(c.get("id"))) continue;
            for (String k : new String[]{"id", "name", "price", "status"}) r.add(k, i.get(k));
            r.add("image_thumbnail", i.get("image"));
            out.add(r);
        }
        return ok(out, "");
    }

    private JsonObject itemOut(JsonObject i) {
        JsonObject r = new JsonObject();
        for (String k : new String[]{"id", "name", "description", "price", "image", "is_taxable", "status"}) r.add(k, i.get(k));
        JsonArray cats = new JsonArray(), addOns = new JsonArray(), choices = new JsonArray();
        for (JsonElement e : i.getAsJsonArray("categories")) cats.add(obj("id", e));
        for (JsonElement e : i.getAsJsonArray("add_ons")) addOns.add(find("add_ons", e.getAsString()));
        for (JsonElement e : i.getAsJsonArray("choices")) choices.add(find("choices", e.getAsString()));
        r.add("categories", cats);
        r.add("addOns", addOns);
        r.add("ItemChoices", choices);
        return r;
    }

    private Reply saveItem(JsonObject i, JsonObject b, boolean create) {
        if (!create && !b.has("name")) {
            if (!b.has("status")) throw new Fail(422, "Nothing to update");
            i.addProperty("status", bool(b, "status"));
            return ok(list(obj("id", i.get("id"))), "Item updated");
        }
        JsonObject n = i.deepCopy();
        n.addProperty("name", required(b, "name", "Item name"));
        if (!b.has("price") || str(b, "price").trim().isEmpty()) throw new Fail(422, "Price is required");
        n.addProperty("price", number(b, "price", "Price"));
        n.addProperty("description", b.has("description") && str(b, "description") != null ? str(b, "description") : "");
        n.addProperty("status", b.has("status") ? bool(b, "status") : true);
        n.addProperty("is_taxable", b.has("is_taxable") ? bool(b, "is_taxable") : true);
        JsonArray cats = ids(b, "categories", "categories", "Category");
        if (cats.size() > 0 || create) {
            if (cats.size() == 0) throw new Fail(422, "Category is required");
            n.add("categories", cats);
        }
        n.add("add_ons", ids(b, "addOns", "add_ons", "Add-on"));
        n.add("choices", ids(b, "ItemChoices", "choices", "Choice"));
        if (create) {
            n.addProperty("id", nextId("items"));
            n.addProperty("image", "");
        }
        String img = str(b, "image");
        if (img != null && !img.isEmpty()) n.addProperty("image", save(img, str(b, "extension"), "item" + n.get("id").getAsInt()));
        JsonArray items = state.getAsJsonArray("items");
        if (create) items.add(n);
        else items.set(indexOf(items, i), n);
        return ok(list(obj("id", n.get("id"))), create ? "Item created" : "Item updated");
    }

    private Reply saveOption(String list, JsonObject o, JsonObject b, boolean create) {
        if (!create && !b.has("name") && !b.has("price") && !b.has("status")) throw new Fail(422, "Nothing to update");
        JsonObject n = o.deepCopy();
        if (create || b.has("name")) n.addProperty("name", required(b, "name", "Name"));
        if (create || b.has("price")) {
            if (!b.has("price") || str(b, "price") == null || str(b, "price").trim().isEmpty()) throw new Fail(422, "Price is required");
            n.addProperty("price", number(b, "price", "Price"));
        }
        if (b.has("status")) n.addProperty("status", bool(b, "status"));
        if (create) {
            n.addProperty("id", nextId(list));
            if (list.equals("add_ons")) n.addProperty("description", "");
            if (!b.has("status")) n.addProperty("status", true);
            state.getAsJsonArray(list).add(n);
        } else {
            for (Map.Entry<String, JsonElement> e : n.entrySet()) o.add(e.getKey(), e.getValue());
        }
        return ok(list(obj("id", n.get("id"))), create ? "Created" : "Updated");
    }

    private Reply notifications(JsonObject b) {
        String uuid = str(b, "uuid");
        if (uuid == null || uuid.trim().isEmpty()) throw new Fail(422, "uuid is required");
        state.addProperty("uuid", uuid);
        return ok(new JsonArray(), "Notifications updated");
    }

    private Reply testNotification() {
        if (state.get("uuid").isJsonNull()) throw new Fail(422, "No device is registered for notifications");
        JsonObject n = new JsonObject();
        n.add("uuid", state.get("uuid"));
        n.addProperty("title", "Test notification");
        n.addProperty("at", LocalDateTime.now().withNano(0).toString());
        state.getAsJsonArray("test_notifications").add(n);
        return ok(new JsonArray(), "Test notification sent");
    }

    // ---- helpers ----

    private String save(String base64, String ext, String prefix) {
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            throw new Fail(422, "The image is not valid Base64");
        }
        if (bytes.length == 0) throw new Fail(422, "The image is empty");
        String e = ext != null && ext.matches("[A-Za-z0-9]{1,5}") ? ext.toLowerCase(Locale.ROOT) : "jpg";
        String name = prefix + "-" + (uploads.size() + 1) + "." + e;
        uploads.put(name, bytes);
        return url() + "uploads/" + name;
    }

    private JsonArray ids(JsonObject b, String key, String list, String label) {
        JsonArray out = new JsonArray();
        if (!b.has(key) || b.get(key).isJsonNull()) return out;
        if (!b.get(key).isJsonArray()) throw new Fail(422, key + " must be a list");
        for (JsonElement e : b.getAsJsonArray(key)) {
            JsonElement id = e.isJsonObject() ? e.getAsJsonObject().get("id") : e;
            JsonObject found = id == null || id.isJsonNull() ? null : findOrNull(list, id.getAsString());
            if (found == null) throw new Fail(422, label + " " + id + " does not exist");
            if (!out.contains(found.get("id"))) out.add(found.get("id"));
        }
        return out;
    }

    private JsonObject find(String list, String id) {
        JsonObject o = findOrNull(list, id);
        if (o == null) throw new Fail(404, "Not found");
        return o;
    }

    private JsonObject findOrNull(String list, String id) {
        for (JsonElement e : state.getAsJsonArray(list))
            if (e.getAsJsonObject().get("id").getAsString().equals(id == null ? null : id.trim())) return e.getAsJsonObject();
        return null;
    }

    private Reply remove(String list, String id, String message) {
        JsonArray a = state.getAsJsonArray(list);
        a.remove(indexOf(a, find(list, id)));
        return ok(new JsonArray(), message);
    }

    private static int indexOf(JsonArray a, JsonObject o) {
        for (int i = 0; i < a.size(); i++) if (a.get(i) == o) return i;
        return -1;
    }

    private static boolean removeId(JsonArray a, int id) {
        for (int i = 0; i < a.size(); i++) if (a.get(i).getAsInt() == id) return a.remove(i) != null;
        return false;
    }

    private int nextId(String list) {
        int max = 0;
        for (JsonElement e : state.getAsJsonArray(list)) max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        return max + 1;
    }

    private static <T> List<T> slice(List<T> all, int page, int size) {
        long from = (long) (page - 1) * size;
        return from >= all.size() ? new ArrayList<>() : all.subList((int) from, (int) Math.min(all.size(), from + size));
    }

    private static int intParam(Map<String, String> q, String k, int def) {
        String v = q.getOrDefault(k, "").trim();
        if (v.isEmpty()) return def;
        try {
            int n = Integer.parseInt(v);
            if (n < 0 || (n == 0 && !k.equals("offset"))) throw new NumberFormatException();
            return n;
        } catch (NumberFormatException e) {
            throw new Fail(422, "Invalid " + k);
        }
    }

    private static String required(JsonObject b, String k, String label) {
        String v = str(b, k);
        if (v == null || v.trim().isEmpty()) throw new Fail(422, label + " is required");
        return v.trim();
    }

    private static double number(JsonObject b, String k, String label) {
        try {
            double d = Double.parseDouble(String.valueOf(str(b, k)).trim());
            if (d >= 0 && d < 1e9) return d;
        } catch (NumberFormatException ignored) {
        }
        throw new Fail(422, label + " must be a positive number");
    }

    private static boolean bool(JsonObject b, String k) {
        String v = String.valueOf(str(b, k)).trim().toLowerCase(Locale.ROOT);
        if (v.equals("true") || v.equals("1") || v.equals("1.0")) return true;
        if (v.equals("false") || v.equals("0") || v.equals("0.0")) return false;
        throw new Fail(422, k + " must be true or false");
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        if (e == null || e.isJsonNull()) return null;
        if (!e.isJsonPrimitive()) throw new Fail(422, k + " must be a single value");
        return e.getAsString();
    }

    private static JsonObject body(String raw) {
        JsonObject o = new JsonObject();
        if (raw.trim().isEmpty()) return o;
        if (raw.trim().startsWith("{")) {
            try {
                return new JsonParser().parse(raw).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new Fail(400, "The request body is not valid JSON");
            }
        }
        query(raw).forEach(o::addProperty);
        return o;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            q.put(dec(i < 0 ? pair : pair.substring(0, i)), i < 0 ? "" : dec(pair.substring(i + 1)));
        }
        return q;
    }

    private static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static JsonObject obj(String k, JsonElement v) {
        JsonObject o = new JsonObject();
        o.add(k, v);
        return o;
    }

    private static JsonArray list(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    private static double round(double d) {
        return Math.round(d * 100) / 100.0;
    }

    private String day(int offset) {
        return LocalDate.now().plusDays(offset).toString();
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static Reply ok(JsonArray data, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("message", message);
        o.add("data", data);
        return new Reply(200, JSON, GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static Reply error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("message", message);
        o.add("data", list(obj("error", new JsonPrimitive(message))));
        return new Reply(code, JSON, GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static Reply html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>";
        return new Reply(200, HTML, page.getBytes(StandardCharsets.UTF_8));
    }
}
