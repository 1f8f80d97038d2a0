// Stands in for the app's own API server (not served here): own code over the JDK's
// com.sun.net.httpserver, answering every method the app calls from a data file
// (stubs/api-data.json: chat lines, contents, products, categories, banners, keywords, users).
package apistub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.alibaba.fastjson.serializer.ValueFilter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * HTTP server answering POST (form or multipart) {@code /<method>} with the envelope
 * {@code {"code":200,"msg":"ok","data":...}}; errors keep HTTP 200 and carry the code in the
 * envelope: 400 bad params or SMS code, 401 missing or unknown token, 404 unknown method or id,
 * 1001 search allowance used up by a non-VIP. {@code GET /lovetalk.apk} serves the update file,
 * {@code GET /img/...} the data's pictures, which the data names by file name alone ("p5001.png")
 * and answers give as addresses on this server's port. {@code /pay.notify} is the payment
 * provider's side: it tells the server that an order is paid.
 */
public class ApiServer {

    private static final int PAGE_SIZE = 10;
    private static final int NO_VIP_ERROR = 1001;
    private static final String SMS_SALT = "a_d_j_!@#$%^&*()";
    private static final Pattern PART_NAME = Pattern.compile("[;\\s]name=\"([^\"]*)\"");
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789";
    private static final Pattern PICTURE = Pattern.compile("[\\w.-]+\\.png");

    private final int port;
    private final HttpServer http;
    private final JSONObject data;
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Integer> searchCounts = new HashMap<>();
    private final List<JSONObject> orders = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();

    private ApiServer(int port, JSONObject data) throws IOException {
        this.port = port;
        this.data = data;
        http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on port with the data file. */
    public static ApiServer start(int port, String dataFile) {
        try {
            String text = new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8);
            return new ApiServer(port, JSON.parseObject(text, Feature.OrderedField));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        start(18080, "stubs/api-data.json");
        System.out.println("API stand-in running at http://localhost:18080/");
    }

    /** The last SMS code generated for mobile, or null. */
    public synchronized String lastCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** The loaded data; changes take effect on the next request. */
    public JSONObject data() {
        return data;
    }

    /** The orders created by la.t.upGrade, oldest first. */
    public synchronized List<JSONObject> orders() {
        return new ArrayList<>(orders);
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestURI().getPath().substring(1);
            byte[] body;
            String type;
            if ("lovetalk.apk".equals(method)) {
                body = apkBytes();
                type = "application/vnd.android.package-archive";
            } else if (method.startsWith("img/")) {
                body = imageBytes(method);
                type = "image/png";
            } else {
                JSONObject reply = new JSONObject(true);
                try {
                    Map<String, String> params = readParams(exchange);
                    Object result;
                    synchronized (this) {
                        result = call(method, params);
                    }
                    reply.put("code", 200);
                    reply.put("msg", "ok");
                    reply.put("data", result);
                } catch (ApiError e) {
                    reply.put("code", e.code);
                    reply.put("msg", e.getMessage());
                }
                body = JSON.toJSONString(reply, (ValueFilter) this::pictureUrl, SerializerFeature.DisableCircularReferenceDetect)
                        .getBytes(StandardCharsets.UTF_8);
                type = "application/json; charset=utf-8";
            }
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
        } finally {
            exchange.close();
        }
    }

    /** A picture's file name in an answer becomes its address on this server. */
    private Object pictureUrl(Object object, String name, Object value) {
        return value instanceof String && PICTURE.matcher((String) value).matches()
                ? "http://localhost:" + port + "/img/" + value : value;
    }

    private static Map<String, String> readParams(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + "boundary=".length()), params);
        } else if (body.length > 0) {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                String[] nameValue = pair.split("=", 2);
                params.put(URLDecoder.decode(nameValue[0], "UTF-8"), URLDecoder.decode(nameValue[1], "UTF-8"));
            }
        }
        return params;
    }

    /** Each part: headers with the name, blank line, value, CRLF before the next boundary line. */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params) {
        // ISO-8859-1 maps bytes 1:1 to chars, so values can be turned back into UTF-8 bytes.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote("--" + boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            Matcher m = PART_NAME.matcher(part.substring(0, headerEnd));
            m.find();
            String value = part.substring(headerEnd + 4, part.length() - 2);
            params.put(m.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Stands in for the data's pictures: one solid colour per picture name. */
    private static byte[] imageBytes(String name) throws IOException {
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x808080 | (name.hashCode() & 0x7F7F7F)));
        g.fillRect(0, 0, 300, 300);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** Stands in for the apk: 64 KiB starting with the zip signature, so download progress moves. */
    private static byte[] apkBytes() {
        byte[] apk = new byte[64 * 1024];
        apk[0] = 'P';
        apk[1] = 'K';
        apk[2] = 3;
        apk[3] = 4;
        return apk;
    }

    // ---------------------------------------------------------------- methods

    private Object call(String method, Map<String, String> p) {
        switch (method) {
            case "kml.util.checkUpdate": return checkUpdate(p);
            case "kml.util.sms": return sms(p);
            case "la.t.login": return login(p);
            case "la.t.tokenLogin": return userJson(requireUser(p));
            case "la.t.home": return chatHome();
            case "la.t.logDetails": return logDetails(p);
            case "la.t.searchLogDetails": return searchLogDetails(p);
            case "la.t.contents": return contents(p);
            case "la.t.contentDetail": return contentDetail(p);
            case "la.t.upGrade": return upGrade(p);
            case "pay.notify": return payNotify(p);
            case "la.t.tpwd": return shopPassword(p);
            case "tbk.t.topCategories": return topCategories();
            case "tbk.t.topCategory": return topCategory(p);
            case "tbk.t.categoryProducts": return categoryProducts(p);
            case "tbk.t.getProduct": return productDetail(product(p));
            case "tbk.t.recoProducts": return recoProducts(p);
            case "tbk.t.tkHome": return tkHome(p);
            case "tbk.t.searchSuggests": return searchSuggests(p);
            case "tbk.t.searchRecommend": return data.getJSONArray("keywords");
            case "tbk.t.search": return search(p);
            default: throw new ApiError(404, "未知接口: " + method);
        }
    }

    private Object checkUpdate(Map<String, String> p) {
        String version = required(p, "version");
        JSONObject update = data.getJSONObject("update");
        JSONObject info = new JSONObject(true);
        if (compareVersions(version, update.getString("latestVersion")) < 0) {
            boolean force = compareVersions(version, update.getString("minVersion")) < 0;
            info.put("optionalupdate", "Y");
            info.put("forceupdate", force ? "Y" : "N");
            info.put("title", update.getString("title"));
            info.put("message", update.getString("message"));
            info.put("url", "http://localhost:" + port + "/lovetalk.apk");
        } else {
            info.put("optionalupdate", "N");
            info.put("forceupdate", "N");
        }
        return info;
    }

    private Object sms(Map<String, String> p) {
        String mobile = required(p, "mobile");
        if (!md5(mobile + SMS_SALT).equalsIgnoreCase(required(p, "smsSign"))) {
            throw new ApiError(400, "签名错误");
        }
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        System.out.println("SMS code for " + mobile + ": " + code);
        return "ok";
    }

    private Object login(Map<String, String> p) {
        String mobile = required(p, "mobile");
        String code = required(p, "verifyCode");
        if (!code.equals(smsCodes.get(mobile))) {
            throw new ApiError(400, "验证码错误");
        }
        JSONArray users = data.getJSONArray("users");
        JSONObject user = find(users, "mobile", mobile);
        if (user == null) {
            long id = 0;
            for (int i = 0; i < users.size(); i++) {
                id = Math.max(id, users.getJSONObject(i).getLongValue("id"));
            }
            user = new JSONObject(true);
            user.put("id", id + 1);
            user.put("mobile", mobile);
            user.put("user_level", 0);
            user.put("user_expire_time", 0);
            users.add(user);
        }
        user.put("token", randomHex(16));
        return userJson(user);
    }

    private Object chatHome() {
        JSONObject home = new JSONObject(true);
        home.put("title", data.getString("chatTitle"));
        home.put("cats", data.getJSONArray("chatCats"));
        return home;
    }

    private Object logDetails(Map<String, String> p) {
        long catId = toLong(required(p, "cat_id"), "cat_id");
        return page(dialogues(d -> d.getLongValue("cat_id") == catId), page(p));
    }

    private Object searchLogDetails(Map<String, String> p) {
        String keyword = required(p, "keyWord").toLowerCase(Locale.ROOT);
        int page = page(p);
        JSONObject user = user(p);
        if (!isVip(user)) {
            String key = (user == null ? "" : user.getString("token")) + "|" + LocalDate.now();
            int used = searchCounts.containsKey(key) ? searchCounts.get(key) : 0;
            if (used >= data.getIntValue("freeSearches")) {
                throw new ApiError(NO_VIP_ERROR, "今日免费搜索次数已用完，开通会员可无限搜索");
            }
            searchCounts.put(key, used + 1);
        }
        return page(dialogues(d -> {
            JSONArray lines = d.getJSONArray("data");
            for (int i = 0; i < lines.size(); i++) {
                if (lines.getJSONObject(i).getString("text").toLowerCase(Locale.ROOT).contains(keyword)) {
                    return true;
                }
            }
            return false;
        }), page);
    }

    private Object contents(Map<String, String> p) {
        int type = (int) number(p, "type", -1);
        boolean vip = isVip(user(p));
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject c : objects(data.getJSONArray("contents"))) {
            if (c.getIntValue("type") == type) {
                JSONObject item = new JSONObject(true);
                item.put("contentid", c.getString("contentid"));
                item.put("title", c.getString("title"));
                item.put("view", c.getIntValue("view"));
                item.put("pay_status", c.getBooleanValue("paid") && !vip ? 1 : 0);
                list.add(item);
            }
        }
        return page(list, page(p));
    }

    /** Images of one content. */
    private Object contentDetail(Map<String, String> p) {
        JSONObject content = find(data.getJSONArray("contents"), "contentid", required(p, "contentid"));
        if (content == null) {
            throw new ApiError(404, "内容不存在");
        }
        return content.getJSONArray("images");
    }

    /** Creates an order for a plan: WeChat (pay_service 2) or Alipay (1) payment data. */
    private Object upGrade(Map<String, String> p) {
        JSONObject user = requireUser(p);
        double price = decimal(p, "price", -1);
        int timeType = (int) number(p, "level_time_type", -1);
        int service = (int) number(p, "pay_service", -1);
        JSONObject plan = find(data.getJSONArray("plans"), "level_time_type", timeType);
        if (plan == null || Math.abs(plan.getDoubleValue("price") - price) > 0.001) {
            throw new ApiError(400, "套餐或价格不正确");
        }
        long id = 100001 + orders.size();
        String tradeNo = "LA" + System.currentTimeMillis() + id;
        JSONObject order = new JSONObject(true);
        order.put("id", id);
        order.put("trade_no", tradeNo);
        order.put("user_id", user.getLongValue("id"));
        order.put("price", price);
        order.put("level_time_type", timeType);
        order.put("pay_service", service);
        orders.add(order);

        JSONObject pay = data.getJSONObject("pay");
        JSONObject info = new JSONObject(true);
        info.put("id", id);
        if (service == 2) {
            info.put("mch_id", pay.getString("mch_id"));
            info.put("wx_prepay_id", "wx" + System.currentTimeMillis() / 1000 + randomHex(8));
        } else {
            JSONObject biz = new JSONObject(true);
            biz.put("out_trade_no", tradeNo);
            biz.put("total_amount", String.format(Locale.ROOT, "%.2f", price));
            biz.put("subject", plan.getString("name"));
            info.put("alipay_form", "app_id=" + pay.getString("alipay_app_id")
                    + "&method=alipay.trade.app.pay&charset=utf-8&biz_content=" + urlEncode(biz.toJSONString()));
        }
        return info;
    }

    /**
     * The payment provider's notice that the order with out_trade_no is paid: the order is marked
     * paid and its user is VIP for the plan's days more, from the end of a running membership or
     * from now. A notice for an order already paid changes nothing.
     */
    private Object payNotify(Map<String, String> p) {
        String tradeNo = required(p, "out_trade_no");
        for (JSONObject order : orders) {
            if (order.getString("trade_no").equals(tradeNo)) {
                if (!order.getBooleanValue("paid")) {
                    order.put("paid", true);
                    JSONObject user = find(data.getJSONArray("users"), "id", order.getLongValue("user_id"));
                    JSONObject plan = find(data.getJSONArray("plans"), "level_time_type", order.getIntValue("level_time_type"));
                    long from = isVip(user) ? user.getLongValue("user_expire_time") : System.currentTimeMillis() / 1000;
                    user.put("user_level", 1);
                    user.put("user_expire_time", from + plan.getLongValue("days") * 86400);
                }
                return "success";
            }
        }
        throw new ApiError(404, "订单不存在");
    }

    /** A shop password text for the product with num_iid, the same for the same product. */
    private Object shopPassword(Map<String, String> p) {
        requireUser(p);
        String numIid = required(p, "num_iid");
        JSONObject product = find(data.getJSONArray("products"), "num_iid", numIid);
        if (product == null) {
            throw new ApiError(404, "商品不存在");
        }
        Random seeded = new Random(product.getLongValue("num_iid"));
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 11; i++) {
            code.append(CODE_CHARS.charAt(seeded.nextInt(CODE_CHARS.length())));
        }
        return "【" + product.getString("title") + "】复制这条信息￥" + code + "￥后打开手机淘宝";
    }

    private Object topCategories() {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject top : objects(data.getJSONArray("topCategories"))) {
            list.add(category(top));
        }
        return list;
    }

    private Object topCategory(Map<String, String> p) {
        JSONObject top = find(data.getJSONArray("topCategories"), "id", number(p, "category_id", -1));
        if (top == null) {
            throw new ApiError(404, "分类不存在");
        }
        Set<Long> cats = categoryIds(top);
        List<JSONObject> products = products(x -> cats.contains(x.getLong("tk_category_id")));
        int page = page(p);
        JSONObject content = new JSONObject(true);
        content.put("products", page(sorted(products, sortType(p)), page));
        if (page == 1) {
            List<JSONObject> hot = sorted(products, 2);
            content.put("hotProducts", hot.subList(0, Math.min(3, hot.size())));
            if (top.containsKey("subCates")) {
                List<JSONObject> subs = new ArrayList<>();
                for (JSONObject sub : objects(top.getJSONArray("subCates"))) {
                    subs.add(category(sub));
                }
                content.put("subCates", subs);
            }
        }
        return content;
    }

    private Object categoryProducts(Map<String, String> p) {
        long categoryId = number(p, "category_id", 0);
        Set<Long> cats = categoryId == 0 ? null : productCategory(categoryId);
        String topId = optional(p, "top_cate_id");
        Set<Long> tops = topId == null ? null : productCategory(number(p, "top_cate_id", 0));
        String keyword = optional(p, "keyword");
        double maxPrice = decimal(p, "maxPrice", 0);
        List<JSONObject> products = products(x -> (cats == null || cats.contains(x.getLong("tk_category_id")))
                && (tops == null || tops.contains(x.getLong("tk_category_id")))
                && (keyword == null || matches(x, keyword))
                && (maxPrice <= 0 || x.getDoubleValue("real_price") <= maxPrice));
        return page(sorted(products, sortType(p)), page(p));
    }

    private Object recoProducts(Map<String, String> p) {
        JSONObject product = product(p);
        long top = topCategoryOf(product.getLongValue("tk_category_id"));
        List<JSONObject> others = products(x -> x != product);
        // Same top category first, then the best sellers of the others.
        others.sort(Comparator.comparing((JSONObject x) -> topCategoryOf(x.getLongValue("tk_category_id")) != top)
                .thenComparingInt(x -> -x.getIntValue("volume")));
        return others.subList(0, Math.min(6, others.size()));
    }

    private Object tkHome(Map<String, String> p) {
        int page = page(p);
        JSONObject home = new JSONObject(true);
        if (page == 1) {
            home.put("banners", data.getJSONArray("banners"));
        }
        home.put("products", page(products(x -> true), page));
        return home;
    }

    private Object searchSuggests(Map<String, String> p) {
        String keyword = required(p, "keyword").toLowerCase(Locale.ROOT);
        Set<String> words = new LinkedHashSet<>();
        for (JSONObject k : objects(data.getJSONArray("keywords"))) {
            if (k.getString("key_word").toLowerCase(Locale.ROOT).contains(keyword)) {
                words.add(k.getString("key_word"));
            }
        }
        for (JSONObject x : objects(data.getJSONArray("products"))) {
            if (x.getString("title").toLowerCase(Locale.ROOT).contains(keyword)) {
                words.add(x.getString("title"));
            }
        }
        List<String> list = new ArrayList<>(words);
        return list.subList(0, Math.min(10, list.size()));
    }

    private Object search(Map<String, String> p) {
        String keyword = required(p, "keyword");
        return page(sorted(products(x -> matches(x, keyword)), sortType(p)), page(p));
    }

    // ---------------------------------------------------------------- users

    private JSONObject user(Map<String, String> p) {
        String token = optional(p, "laToken");
        return token == null ? null : find(data.getJSONArray("users"), "token", token);
    }

    private JSONObject requireUser(Map<String, String> p) {
        JSONObject user = user(p);
        if (user == null) {
            throw new ApiError(401, "请先登录");
        }
        return user;
    }

    private static boolean isVip(JSONObject user) {
        return user != null && user.getIntValue("user_level") > 0
                && user.getLongValue("user_expire_time") > System.currentTimeMillis() / 1000;
    }

    /** UserInfoBean; an expired membership is reported as level 0. */
    private static JSONObject userJson(JSONObject user) {
        JSONObject json = new JSONObject(true);
        json.put("id", user.getLongValue("id"));
        json.put("mobile", user.getString("mobile"));
        json.put("token", user.getString("token"));
        json.put("user_level", isVip(user) ? user.getIntValue("user_level") : 0);
        json.put("user_expire_time", user.getLongValue("user_expire_time"));
        return json;
    }

    // ---------------------------------------------------------------- chat data

    /** LaDialogDetailInfoResult list: each dialogue as {data:[{text,type}]}. */
    private List<JSONObject> dialogues(Predicate<JSONObject> filter) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject d : objects(data.getJSONArray("dialogues"))) {
            if (filter.test(d)) {
                JSONObject item = new JSONObject(true);
                item.put("data", d.getJSONArray("data"));
                list.add(item);
            }
        }
        return list;
    }

    // ---------------------------------------------------------------- product data

    private static JSONObject category(JSONObject c) {
        JSONObject json = new JSONObject(true);
        json.put("id", c.getLongValue("id"));
        json.put("title", c.getString("title"));
        json.put("pic", c.getString("pic"));
        json.put("url", c.getString("url"));
        return json;
    }

    /** The ids products are filed under for a top category: its own and its sub-categories'. */
    private Set<Long> categoryIds(JSONObject top) {
        Set<Long> ids = new LinkedHashSet<>();
        ids.add(top.getLongValue("id"));
        if (top.containsKey("subCates")) {
            for (JSONObject sub : objects(top.getJSONArray("subCates"))) {
                ids.add(sub.getLongValue("id"));
            }
        }
        return ids;
    }

    /** Product category ids for a top or sub category id. */
    private Set<Long> productCategory(long id) {
        for (JSONObject top : objects(data.getJSONArray("topCategories"))) {
            if (top.getLongValue("id") == id) {
                return categoryIds(top);
            }
            if (categoryIds(top).contains(id)) {
                Set<Long> one = new LinkedHashSet<>();
                one.add(id);
                return one;
            }
        }
        throw new ApiError(404, "分类不存在");
    }

    private long topCategoryOf(long subId) {
        for (JSONObject top : objects(data.getJSONArray("topCategories"))) {
            if (categoryIds(top).contains(subId)) {
                return top.getLongValue("id");
            }
        }
        return 0;
    }

    private List<JSONObject> products(Predicate<JSONObject> filter) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject x : objects(data.getJSONArray("products"))) {
            if (filter.test(x)) {
                list.add(x);
            }
        }
        return list;
    }

    private JSONObject product(Map<String, String> p) {
        JSONObject product = find(data.getJSONArray("products"), "id", number(p, "id", -1));
        if (product == null) {
            throw new ApiError(404, "商品不存在");
        }
        return product;
    }

    private static boolean matches(JSONObject product, String keyword) {
        return product.getString("title").toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT));
    }

    /** 0 data order, 1 price ascending, 2 sales descending, 3 coupon descending. */
    private static List<JSONObject> sorted(List<JSONObject> products, int sortType) {
        List<JSONObject> list = new ArrayList<>(products);
        if (sortType == 1) {
            list.sort(Comparator.comparingDouble(x -> x.getDoubleValue("real_price")));
        } else if (sortType == 2) {
            list.sort(Comparator.comparingInt((JSONObject x) -> x.getIntValue("volume")).reversed());
        } else if (sortType == 3) {
            list.sort(Comparator.comparingDouble((JSONObject x) -> x.getDoubleValue("coupon_money")).reversed());
        }
        return list;
    }

    private static int sortType(Map<String, String> p) {
        return (int) number(p, "sort_type", 0);
    }

    /** ProductDetail.DataBean: the product plus its banner images and detail images. */
    private static JSONObject productDetail(JSONObject product) {
        JSONObject detail = new JSONObject(true);
        detail.putAll(product);
        long id = product.getLongValue("id");
        JSONArray images = new JSONArray();
        images.add(image(product.getString("pict_url"), 800, 800));
        for (int i = 2; i <= 3; i++) {
            images.add(image("p" + id + "_" + i + ".png", 800, 800));
        }
        JSONArray detailImages = new JSONArray();
        for (int i = 1; i <= 3; i++) {
            detailImages.add(image("p" + id + "_d" + i + ".png", 750, 1000));
        }
        detail.put("images", images);
        detail.put("detailImages", detailImages);
        return detail;
    }

    private static JSONObject image(String url, int w, int h) {
        JSONObject image = new JSONObject(true);
        image.put("url", url);
        image.put("w", w);
        image.put("h", h);
        return image;
    }

    // ---------------------------------------------------------------- helpers

    private static <T> List<T> page(List<T> list, int page) {
        int from = (page - 1) * PAGE_SIZE;
        if (from >= list.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(list.subList(from, Math.min(from + PAGE_SIZE, list.size())));
    }

    private static int page(Map<String, String> p) {
        return (int) number(p, "page", 1);
    }

    private static String optional(Map<String, String> p, String name) {
        String value = p.get(name);
        return value == null || value.isEmpty() ? null : value;
    }

    private static String required(Map<String, String> p, String name) {
        String value = optional(p, name);
        if (value == null) {
            throw new ApiError(400, "缺少参数: " + name);
        }
        return value;
    }

    private static long number(Map<String, String> p, String name, long fallback) {
        String value = optional(p, name);
        return value == null ? fallback : toLong(value, name);
    }

    private static long toLong(String value, String name) {
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(400, "参数错误: " + name);
        }
    }

    private static double decimal(Map<String, String> p, String name, double fallback) {
        String value = optional(p, name);
        try {
            return value == null ? fallback : Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(400, "参数错误: " + name);
        }
    }

    private static List<JSONObject> objects(JSONArray array) {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            list.add(array.getJSONObject(i));
        }
        return list;
    }

    /** The first object whose key, as text, equals value. */
    private static JSONObject find(JSONArray array, String key, Object value) {
        for (JSONObject x : objects(array)) {
            if (String.valueOf(value).equals(x.getString(key))) {
                return x;
            }
        }
        return null;
    }

    /** Dotted numeric compare: "1.0.9" < "1.0.10"; a missing part counts as 0. */
    private static int compareVersions(String a, String b) {
        String[] x = a.trim().split("\\.");
        String[] y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = Long.compare(i < x.length ? toLong(x[i], "version") : 0, i < y.length ? toLong(y[i], "version") : 0);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return hex(b);
    }

    private static String md5(String text) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format(Locale.ROOT, "%02x", b & 0xff));
        }
        return sb.toString();
    }

    private static String urlEncode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An answer with an error code in the envelope. */
    static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }
}
