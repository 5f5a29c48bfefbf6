// Stand-in for the app's backend (the lawyer app's server, which can't be had): serves every path of
// api/AuthApi, MainApi and MineApi (form-encoded POST, answers {"code","msg","data"}) and the Qiniu
// storage (upload + download), with its state in memory, loaded from stubs/server/seed.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

public class BackendServer {
    public static final int OK = 200;
    /** 平台为用户未支付的订单先行垫付的比例 */
    static final BigDecimal ADVANCE_RATE = new BigDecimal("0.5");
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final SecureRandom RND = new SecureRandom();

    static class Lawyer {
        int id;
        String phone, password, userName = "", avatar = "", auditReson = "";
        int auditStatus, passStatus, onlineStatus = 1; // onlineStatus 2=上班 1=下班
        String newOrderRing = "1", regetOrderRing = "1";
        String withdrawn = "0"; // 已到账的提现总额
        String pending;         // 处理中的提现金额，无则 null
        Map<String, String> bankCard, auths;
        List<String> feedBacks = new ArrayList<>();
    }

    static class Order {
        int id, daysAgo, payStatus = 1, evaluateRate; // payStatus 1=未支付 2=已支付；evaluateRate 0=未评价
        String lawyer, state = "taken";               // open=待抢 offered=已派给 lawyer 待接 taken=lawyer 的订单
        String bn, createTime, time = "10:00:00", typeName = "电话咨询", callLong = "30分钟", orderAmount = "0";
        String evaluateContent, feedBack;
        Integer isUnlineServer;
    }

    static class Message {
        int id, daysAgo;
        String lawyer, tittle, content, image = "", createTime, time = "09:00:00";
        boolean read;
    }

    static class Seed {
        List<Lawyer> lawyers;
        List<Order> orders;
        List<Message> messages;
        JsonArray banks, fields, news, notices;
        JsonObject agreement, version;
        String kefuPhone;
        Map<String, String> files; // 名字 -> base64 内容
    }

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    interface Fn {
        Object call(Map<String, String> p, Lawyer me, String sid);
    }

    private final HttpServer http;
    private final String seedPath = System.getProperty("backend.seed", "stubs/server/seed.json");
    private final Map<String, Fn> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>(); // 不需要 sessionId 的接口
    private final Map<String, String> sessions = new HashMap<>(), codes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Set<String> tokens = new HashSet<>();
    private Seed s;

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 18080);
        System.out.println("Backend stand-in listening on " + start(port).base());
        Thread.currentThread().join();
    }

    /** Starts on 127.0.0.1:port (0 = any free port), in the seed state. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        reset();
        routes();
        http.createContext("/api/", ex -> reply(ex, 200, GSON.toJson(api(ex))));
        http.createContext("/qiniu/upload", this::upload);
        http.createContext("/files/", this::download);
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String base() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Back to the seed state: sessions, SMS codes, tokens and uploads are cleared. */
    public synchronized void reset() {
        try {
            s = GSON.fromJson(new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8), Seed.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // 种子里的时间是相对今天的天数，id 按顺序编号
        for (int i = 0; i < s.lawyers.size(); i++) {
            s.lawyers.get(i).id = i + 1;
            s.lawyers.get(i).avatar = local(s.lawyers.get(i).avatar);
        }
        for (int i = 0; i < s.orders.size(); i++) {
            Order o = s.orders.get(i);
            o.id = i + 1;
            o.createTime = LocalDate.now().minusDays(o.daysAgo) + " " + o.time;
            o.bn = bn(o);
        }
        for (int i = 0; i < s.messages.size(); i++) {
            Message m = s.messages.get(i);
            m.id = i + 1;
            m.createTime = LocalDate.now().minusDays(m.daysAgo) + " " + m.time;
            m.image = local(m.image);
        }
        s.version.addProperty("url", local(s.version.get("url").getAsString()));
        sessions.clear();
        codes.clear();
        files.clear();
        tokens.clear();
        s.files.forEach((name, base64) -> files.put(name, Base64.getDecoder().decode(base64)));
    }

    /** 种子里以 files/ 开头的地址指向本服务的文件（头像、消息图、更新包）。 */
    private String local(String url) {
        return url.startsWith("files/") ? base() + url : url;
    }

    // ---- test hooks ----

    /** The last SMS code sent to this phone, or null. */
    public synchronized String smsCode(String phone) {
        return codes.get(phone);
    }

    /** A new open order that any lawyer can grab (getFastOrders); returns its id. */
    public synchronized String openOrder() {
        return "" + newOrder("open", null).id;
    }

    /** A new continue-ask order offered to this lawyer (acceptOrder); returns its id. */
    public synchronized String offerContinueOrder(String phone) {
        return "" + newOrder("offered", phone).id;
    }

    /** Read-only views (copies, field names as in the classes below), or null when unknown. */
    public synchronized JsonObject lawyer(String phone) {
        return tree(find(phone));
    }

    public synchronized JsonObject order(String id) {
        return tree(s.orders.stream().filter(o -> id.equals("" + o.id)).findFirst().orElse(null));
    }

    public synchronized JsonObject message(String id) {
        return tree(s.messages.stream().filter(m -> id.equals("" + m.id)).findFirst().orElse(null));
    }

    private static JsonObject tree(Object o) {
        return o == null ? null : GSON.toJsonTree(o).getAsJsonObject();
    }

    public synchronized byte[] file(String key) {
        return files.get(key);
    }

    // ---- the app's API ----

    private void on(String path, boolean session, Fn fn) {
        routes.put("/api/app/" + path + ".json", fn);
        if (!session) open.add("/api/app/" + path + ".json");
    }

    private void routes() {
        on("common/getCode", false, (p, me, sid) -> {
            String phone = req(p, "phone");
            if (!phone.matches("1\\d{10}")) throw new Fail(5000008, "请输入正确的手机号");
            String code = String.format("%06d", RND.nextInt(1000000));
            codes.put(phone, code);
            System.out.println("[短信] " + phone + " 的验证码：" + code);
            return null;
        });
        on("common/validateCaptcha", false, (p, me, sid) -> {
            String code = codes.get(req(p, "phone"));
            if (code == null || !code.equals(p.get("captcha"))) throw new Fail(5000006, "验证码错误");
            return null;
        });
        on("common/forgetPassword", false, (p, me, sid) -> {
            Lawyer l = find(req(p, "phone"));
            if (l == null) throw new Fail(5000004, "该手机号未注册");
            l.password = req(p, "password");
            return null;
        });
        on("common/login", false, (p, me, sid) -> {
            Lawyer l = find(req(p, "phone"));
            if (l == null || !l.password.equals(req(p, "password"))) throw new Fail(5000005, "手机号或密码错误");
            return loginDto(l, session(l));
        });
        on("common/regist", false, (p, me, sid) -> {
            String phone = req(p, "phone"), password = req(p, "password");
            if (find(phone) != null) throw new Fail(5000003, "该手机号已注册");
            Lawyer l = new Lawyer();
            l.id = s.lawyers.size() + 1;
            l.phone = phone;
            l.password = password;
            s.lawyers.add(l);
            return loginDto(l, session(l));
        });
        on("common/getAppRegisterAgreement", false, (p, me, sid) -> s.agreement);
        on("common/getField", false, (p, me, sid) -> s.fields);
        on("common/qiniuToken", false, (p, me, sid) -> {
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.add(token);
            return map("token", token, "prefix", base() + "files/");
        });
        on("auths/user/saveAuths", true, (p, me, sid) -> {
            for (String k : new String[]{"lastName", "firstName", "idCardNum", "lawFirm", "getCertificateDate", "province",
                    "city", "area", "goodAt1", "backIdcardImg", "frontIdcardImg", "image", "certificateImg"}) req(p, k);
            me.auths = new TreeMap<>(p);
            me.auths.remove("sessionId");
            me.userName = p.get("lastName") + p.get("firstName");
            me.avatar = p.get("image");
            me.auditStatus = 2; // 审核中
            me.auditReson = "";
            return null;
        });
        on("fast/orders/getOrderEvaluateLogList", true, (p, me, sid) -> s.notices);

        on("user/getOnlineStatus", true, (p, me, sid) -> map("onlineStatus", me.onlineStatus));
        on("user/upLine", true, (p, me, sid) -> {
            me.onlineStatus = 2;
            return null;
        });
        on("user/downLine", true, (p, me, sid) -> {
            me.onlineStatus = 1;
            return null;
        });
        on("user/setPassStatus", true, (p, me, sid) -> {
            me.passStatus = 1;
            return null;
        });
        on("fast/orders/getFastOrders", true, (p, me, sid) -> {
            Order o = findOrder(p.get("id"));
            if (!"open".equals(o.state)) throw new Fail(5000011, "订单已被抢");
            o.state = "taken";
            o.lawyer = me.phone;
            return null;
        });
        on("fast/orders/acceptOrder", true, (p, me, sid) -> {
            Order o = findOrder(p.get("id"));
            if (!me.phone.equals(o.lawyer)) throw new Fail(5000012, "该订单不是派给您的");
            if (!"offered".equals(o.state)) throw new Fail(5000012, "订单已被接");
            o.state = "taken";
            return null;
        });
        on("fast/orders/finishServiceFeedBack", true, (p, me, sid) -> {
            Order o = own(me, p.get("id"));
            o.isUnlineServer = integer(req(p, "isUnlineServer"));
            o.feedBack = p.getOrDefault("content", "");
            return null;
        });
        on("fast/orders/readMsg", true, (p, me, sid) -> {
            myMessages(me).filter(m -> ("" + m.id).equals(p.get("id"))).findFirst()
                    .orElseThrow(() -> new Fail(5000013, "消息不存在")).read = true;
            return null;
        });
        on("fast/orders/getMessageList", true, (p, me, sid) -> page(myMessages(me), p).map(m -> map("id", "" + m.id,
                "tittle", m.tittle, "content", m.content, "image", m.image, "createTime", m.createTime, "isRead", m.read ? 1 : 0))
                .collect(Collectors.toList()));

        on("auths/user/logout", true, (p, me, sid) -> {
            sessions.remove(sid);
            return null;
        });
        on("user/getUserInfo", true, (p, me, sid) -> map("auditStatus", me.auditStatus, "passStatus", me.passStatus,
                "auditReson", me.auditReson, "avatar", me.avatar, "userName", me.userName, "phone", me.phone));
        on("user/getOrderList", true, (p, me, sid) -> {
            String prefix = p.getOrDefault("createTime", "");
            return page(myOrders(me).filter(o -> o.createTime.startsWith(prefix)), p).map(o -> map("id", o.id, "bn", o.bn,
                    "createTime", o.createTime, "payAmount", o.orderAmount, "payStatus", o.payStatus, "evaluateRate", o.evaluateRate))
                    .collect(Collectors.toList());
        });
        on("user/getSumOrderNum", true, (p, me, sid) -> {
            String month = month(p.get("createTime"));
            return map("sumOrderByMonth", myOrders(me).filter(o -> o.createTime.startsWith(month)).count(),
                    "sumOrderAll", myOrders(me).count());
        });
        on("user/getOrderInfo", true, (p, me, sid) -> {
            Order o = own(me, p.get("id"));
            return map("createTime", o.createTime, "bn", o.bn, "typeName", o.typeName, "callLong", o.callLong,
                    "orderAmount", o.orderAmount, "payStatus", o.payStatus, "evaluateContent", o.evaluateContent);
        });
        on("user/walletBalanceAndWalletLogList", true, (p, me, sid) -> map("walletBalance", money(balance(me)),
                "walletLogList", page(months(me).entrySet().stream(), p)
                        .map(e -> map("createTime", e.getKey(), "amount", money(bill(e.getValue())[5])))
                        .collect(Collectors.toList())));
        on("user/walletLogInfoByMonth", true, (p, me, sid) -> {
            String month = month(p.get("createTime"));
            List<Order> os = months(me).getOrDefault(month, new ArrayList<>());
            BigDecimal[] b = bill(os);
            return map("monthBillingDetailsTopResult", map("count", os.size(), "sumOrderAmount", money(b[0]), "sumPayAmount", money(b[5])),
                    "monthBillingDetailsContentResult", map("userPayment", money(b[1]), "platformAdvance", money(b[3]),
                            "userNotPaid", money(b[2]), "payArrears", money(b[4])),
                    "MonthBillingDetailsDownResult", IntStream.rangeClosed(1, 5).mapToObj(r -> map("evaluateRate", r,
                            "countEvaluateRate", os.stream().filter(o -> o.evaluateRate == r).count())).collect(Collectors.toList()));
        });
        on("user/getWithdrawStatus", true, (p, me, sid) -> me.pending != null
                ? map("returnStutas", 2, "price", me.pending) : map("returnStutas", 1, "price", "0.00"));
        on("user/toWithdraw", true, (p, me, sid) -> {
            BigDecimal price;
            try {
                price = new BigDecimal(p.getOrDefault("price", "").trim());
            } catch (NumberFormatException e) {
                price = BigDecimal.ZERO;
            }
            if (price.signum() <= 0 || price.scale() > 2) throw new Fail(5000020, "请输入正确的提现金额");
            if (me.pending != null) throw new Fail(5000022, "您有一笔提现正在处理中，请耐心等待");
            card(me);
            if (price.compareTo(balance(me)) > 0) throw new Fail(5000021, "提现金额超过可提现余额");
            me.pending = money(price);
            return null;
        });
        on("user/getBankCard", true, (p, me, sid) -> card(me));
        on("user/saveOrUpdateBankCard", true, (p, me, sid) -> {
            Map<String, String> c = new LinkedHashMap<>();
            for (String k : new String[]{"userName", "bankCard", "bankCardCode", "bankHoursName"}) c.put(k, req(p, k));
            me.bankCard = c;
            return null;
        });
        on("user/removeBankCard", true, (p, me, sid) -> {
            card(me);
            me.bankCard = null;
            return null;
        });
        on("common/getBank", true, (p, me, sid) -> s.banks);
        on("common/getMoreNews", true, (p, me, sid) -> s.news);
        on("user/saveFeedBack", true, (p, me, sid) -> {
            me.feedBacks.add(req(p, "content"));
            return null;
        });
        on("common/getKefuPhone", true, (p, me, sid) -> s.kefuPhone);
        on("user/updatePassWord", true, (p, me, sid) -> {
            if (!me.password.equals(p.get("password"))) throw new Fail(5000007, "原密码错误");
            me.password = req(p, "newPassword");
            return null;
        });
        on("user/updateVersion", true, (p, me, sid) -> s.version);
        on("user/setnewOrderRing", true, (p, me, sid) -> {
            me.newOrderRing = ring(p);
            return loginDto(me, sid);
        });
        on("user/setregetOrderRing", true, (p, me, sid) -> {
            me.regetOrderRing = ring(p);
            return loginDto(me, sid);
        });
    }

    private synchronized JsonObject api(HttpExchange ex) throws IOException {
        Map<String, String> p = form(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
        p.putAll(form(ex.getRequestURI().getRawQuery()));
        String path = ex.getRequestURI().getPath();
        JsonObject out = new JsonObject();
        try {
            Fn fn = routes.get(path);
            if (fn == null) throw new Fail(5000404, "接口不存在");
            String sid = p.get("sessionId");
            Lawyer me = sid == null ? null : find(sessions.get(sid));
            if (me == null && !open.contains(path)) throw new Fail(5000001, "登录已失效，请重新登录");
            JsonElement data = GSON.toJsonTree(fn.call(p, me, sid));
            out.addProperty("code", OK);
            out.addProperty("msg", "成功");
            out.add("data", data);
        } catch (Fail f) {
            out.addProperty("code", f.code);
            out.addProperty("msg", f.getMessage());
            out.add("data", null);
        }
        return out;
    }

    // ---- rules ----

    private Object loginDto(Lawyer l, String sid) {
        return map("id", l.id, "sessionId", sid, "auditStatus", l.auditStatus,
                "newOrderRing", l.newOrderRing, "regetOrderRing", l.regetOrderRing);
    }

    private String session(Lawyer l) {
        String sid = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sid, l.phone);
        return sid;
    }

    private Lawyer find(String phone) {
        return s.lawyers.stream().filter(l -> l.phone.equals(phone)).findFirst().orElse(null);
    }

    private Order newOrder(String state, String lawyer) {
        Order o = new Order();
        o.id = s.orders.size() + 1;
        o.state = state;
        o.lawyer = lawyer;
        o.orderAmount = "60.00";
        o.createTime = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        o.bn = bn(o);
        s.orders.add(o);
        return o;
    }

    private static String bn(Order o) {
        return "LS" + o.createTime.substring(0, 10).replace("-", "") + String.format("%04d", o.id);
    }

    private Order findOrder(String id) {
        return s.orders.stream().filter(o -> ("" + o.id).equals(id)).findFirst()
                .orElseThrow(() -> new Fail(5000010, "订单不存在"));
    }

    /** One of this lawyer's own orders; others' orders count as unknown. */
    private Order own(Lawyer me, String id) {
        Order o = findOrder(id);
        if (!"taken".equals(o.state) || !me.phone.equals(o.lawyer)) throw new Fail(5000010, "订单不存在");
        return o;
    }

    /** The lawyer's orders, newest first. */
    private Stream<Order> myOrders(Lawyer me) {
        return s.orders.stream().filter(o -> "taken".equals(o.state) && me.phone.equals(o.lawyer))
                .sorted(Comparator.comparing((Order o) -> o.createTime).thenComparing(o -> o.id).reversed());
    }

    private Stream<Message> myMessages(Lawyer me) {
        return s.messages.stream().filter(m -> me.phone.equals(m.lawyer))
                .sorted(Comparator.comparing((Message m) -> m.createTime).thenComparing(m -> m.id).reversed());
    }

    /** The lawyer's orders by month (yyyy-MM), newest month first. */
    private TreeMap<String, List<Order>> months(Lawyer me) {
        return myOrders(me).collect(Collectors.groupingBy((Order o) -> o.createTime.substring(0, 7),
                () -> new TreeMap<String, List<Order>>(Comparator.reverseOrder()), Collectors.toList()));
    }

    /**
     * A month's money, from its orders: [0] sumOrderAmount = all order amounts; [1] userPayment = paid
     * orders (payStatus 2); [2] userNotPaid = unpaid orders (payStatus 1); [3] platformAdvance = the part
     * of userNotPaid the platform advances (ADVANCE_RATE); [4] payArrears = userNotPaid - platformAdvance,
     * still owed to the lawyer; [5] sumPayAmount = userPayment + platformAdvance, the month's income.
     */
    private static BigDecimal[] bill(List<Order> os) {
        BigDecimal paid = BigDecimal.ZERO, unpaid = BigDecimal.ZERO;
        for (Order o : os) {
            BigDecimal a = new BigDecimal(o.orderAmount);
            if (o.payStatus == 1) unpaid = unpaid.add(a);
            else paid = paid.add(a);
        }
        BigDecimal advance = unpaid.multiply(ADVANCE_RATE).setScale(2, RoundingMode.HALF_UP);
        return new BigDecimal[]{paid.add(unpaid), paid, unpaid, advance, unpaid.subtract(advance), paid.add(advance)};
    }

    /** Balance = all months' income - withdrawn - the pending withdrawal. */
    private BigDecimal balance(Lawyer me) {
        BigDecimal b = new BigDecimal(me.withdrawn).negate();
        for (List<Order> os : months(me).values()) b = b.add(bill(os)[5]);
        return me.pending == null ? b : b.subtract(new BigDecimal(me.pending));
    }

    private static String money(BigDecimal b) {
        return b.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static Map<String, String> card(Lawyer me) {
        if (me.bankCard == null) throw new Fail(5000024, "您还未绑定银行卡");
        return me.bankCard;
    }

    private static String ring(Map<String, String> p) {
        String r = p.getOrDefault("ringNum", "");
        if (!r.matches("-1|[0-4]")) throw new Fail(5000025, "铃声设置错误");
        return r;
    }

    private static String month(String createTime) {
        if (createTime == null || createTime.length() < 7) throw new Fail(5000002, "请选择月份");
        return createTime.substring(0, 7);
    }

    private static <T> Stream<T> page(Stream<T> all, Map<String, String> p) {
        int n = Math.max(1, integer(p.getOrDefault("pageNumber", "1"))), size = Math.max(1, integer(p.getOrDefault("pageSize", "10")));
        return all.skip((long) (n - 1) * size).limit(size);
    }

    private static int integer(String v) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new Fail(5000002, "参数错误");
        }
    }

    private static String req(Map<String, String> p, String k) {
        String v = p.get(k);
        if (v == null || v.trim().isEmpty()) throw new Fail(5000002, "请填写完整信息");
        return v;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    // ---- Qiniu storage: POST /qiniu/upload?token=..&key=.. with the raw bytes as body; GET /files/<key> ----

    private void upload(HttpExchange ex) throws IOException {
        // Reads the token and key from the query string and takes the raw request body as the
        // file. Qiniu's form upload instead sends token, key and file as fields of a
        // multipart/form-data POST.
        Map<String, String> q = form(ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String key = q.getOrDefault("key", "");
        synchronized (this) {
            // Any token that common/qiniuToken has handed out is accepted here, and it stays valid
            // until reset() clears it. A Qiniu upload token is instead a signed upload policy that
            // carries its own deadline.
            if (!tokens.contains(q.get("token"))) {
                reply(ex, 401, "{\"error\":\"token无效\"}");
                return;
            }
            if (key.isEmpty()) key = UUID.randomUUID().toString().replace("-", "");
            files.put(key, body);
        }
        reply(ex, 200, GSON.toJson(map("key", key)));
    }

    private void download(HttpExchange ex) throws IOException {
        byte[] b = file(URLDecoder.decode(ex.getRequestURI().getRawPath().substring("/files/".length()), "UTF-8"));
        if (b == null) {
            reply(ex, 404, "{\"error\":\"文件不存在\"}");
            return;
        }
        String type = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(b));
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(200, b.length == 0 ? -1 : b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }

    private static void reply(HttpExchange ex, int status, String json) throws IOException {
        byte[] b = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }

    private static Map<String, String> form(String raw) throws IOException {
        Map<String, String> p = new HashMap<>();
        if (raw == null || raw.isEmpty()) return p;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        return p;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
