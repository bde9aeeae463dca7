// Backend stand-in, web part: not the real site. It serves the app's web pages itself (terms,
// privacy, help, feedback, subscription, events and gifts) as small HTML under /api/v1/projects/...:
// the path of the page URL the app builds, so a test reads the page a WebView asked for from here (no outside
// hosts). Each page names the JS bridge calls it makes (window.Memo.postMessage) in BRIDGE_CALLS.
// Goods (/goods) and orders (/transactions/alipay/app, /transactions/wxpay/app) are kept per user
// from the requests; an order is paid only when a test's own call says the pay service notified it
// (alipayNotify), and only a paid order makes its user plus.
package com.dorrinia.tantalk.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class WebRoutes {
    static final String GOODS_ID = "plus_month";
    private static final Map<BackendStub, WebRoutes> ROUTES = new WeakHashMap<>();

    /** One order as the app made it. */
    record Order(String id, BackendStub.User user, String goodsId, String priceId, String method) { }

    private final List<Order> orders = new ArrayList<>();
    private final List<String> paid = new ArrayList<>();

    static void register(BackendStub s) {
        WebRoutes r = new WebRoutes();
        synchronized (ROUTES) { ROUTES.put(s, r); }
        // A WebView sends no token: pages are public.
        s.route("GET", "/projects/{section}/{page}", false, c -> page(c.param("section"), c.param("page")));
        s.route("GET", "/goods", true, c -> BackendStub.obj("goods", BackendStub.arr(good())));
        s.route("POST", "/transactions/alipay/app", true, c -> {
            Order o = r.order(c, "ALIPAY");
            return BackendStub.obj("url", "app_id=stand-in&out_trade_no=" + o.id() + "&goods_id=" + o.goodsId());
        });
        // The app id the app registers with the WeChat SDK before a WeChat payment (type=WECHAT).
        s.route("GET", "/users/oauth/appid", true, c -> BackendStub.obj("oauth",
                BackendStub.obj("type", BackendStub.orElse(c.param("type"), "WECHAT"), "appid", "wx-stand-in")));
        s.route("POST", "/transactions/wxpay/app", true, c -> {
            Order o = r.order(c, "WXPAY");
            JsonObject wx = BackendStub.obj("appid", "wx-stand-in", "partnerid", "stand-in", "prepayid", o.id(),
                    "noncestr", o.id(), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "package", "Sign=WXPay", "sign", "stand-in");
            return BackendStub.obj("wx_order", wx.toString());
        });
    }

    private static JsonObject good() {
        JsonArray prices = new JsonArray();
        for (String m : new String[]{"ALIPAY", "WXPAY"}) {
            prices.add(BackendStub.obj("id", m.toLowerCase() + "_month", "platform", "ANDROID", "payment_method", m,
                    "currency", "CNY", "original_price", 30.0, "promotion_price", 18.0, "is_subscribable", false));
        }
        return BackendStub.obj("id", GOODS_ID, "name", "Plus, one month", "description", "Plus for 30 days",
                "type", "plus", "prices", prices);
    }

    private Order order(BackendStub.Call c, String method) throws BackendStub.ApiError {
        String goodsId = BackendStub.str(c.body(), "goods_id"), priceId = BackendStub.str(c.body(), "goods_price_id");
        BackendStub.require(GOODS_ID.equals(goodsId) && (method.toLowerCase() + "_month").equals(priceId),
                400, "goods_not_found", "No such goods or price.");
        Order o = new Order("order" + (orders.size() + 1), c.user(), goodsId, priceId, method);
        orders.add(o);
        return o;
    }

    /** Orders the app made so far, oldest first, as "id method goods". */
    public static List<String> orders(BackendStub s) {
        synchronized (s) {
            List<String> out = new ArrayList<>();
            for (Order o : of(s).orders) out.add(o.id() + " " + o.method() + " " + o.goodsId());
            return out;
        }
    }

    /** A test's own call: the pay service reports order id paid; its user becomes plus. */
    public static void alipayNotify(BackendStub s, String orderId) {
        synchronized (s) {
            for (Order o : of(s).orders) {
                if (o.id().equals(orderId)) { of(s).paid.add(orderId); o.user().plus = true; }
            }
        }
    }

    private static WebRoutes of(BackendStub s) {
        synchronized (ROUTES) { return ROUTES.get(s); }
    }

    private static BackendStub.Raw page(String section, String page) throws BackendStub.ApiError {
        String title = switch (page) {
            case "terms-of-service" -> "Terms of service";
            case "privacy-policy" -> "Privacy policy";
            case "help-center" -> "Help and feedback";
            case "subscription" -> "Subscription";
            case "activities" -> "Events and gifts";
            default -> null;
        };
        BackendStub.require(title != null, 404, "not_found", "No such page.");
        // The calls the page's script makes through the bridge, in order.
        String calls = "["
                + "{\"module\":\"common\",\"method\":\"get_env\",\"params\":{}},"
                + "{\"module\":\"common\",\"method\":\"get_user_access_token\",\"params\":{}},"
                + "{\"module\":\"common\",\"method\":\"set_title\",\"params\":{\"title\":\"" + title + "\"}},"
                // A share button on the top bar and a report item under its more menu.
                + "{\"module\":\"common\",\"method\":\"set_nav_buttons\",\"params\":{\"click_listener\":\"onNav\",\"buttons\":["
                + "{\"id\":\"share\",\"text\":\"Share\",\"text_color\":\"#1E88E5\"},"
                + "{\"id\":\"report\",\"text\":\"Report\",\"text_color\":\"#333\",\"folded\":true}]}},"
                + "{\"module\":\"common\",\"method\":\"toast\",\"params\":{\"message\":\"" + title + " is up to date.\"}}"
                + "]";
        String body = "<h1>" + title + "</h1><p>" + title + " of the app (stand-in page, " + section + ").</p>"
                + "<script>var BRIDGE_CALLS=" + calls + ";\n"
                + "BRIDGE_CALLS.forEach(function(c){window.Memo&&window.Memo.postMessage(JSON.stringify(c));});</script>";
        if ("subscription".equals(page)) {
            // The buy button asks the app to pay for the good by Alipay; onPaid gets the result.
            String buy = "{\"module\":\"common\",\"method\":\"request_payment\",\"params\":"
                    + BackendStub.obj("product", good(), "method", "alipay", "callback", "onPaid") + "}";
            // The same good by WeChat Pay.
            String buyWx = "{\"module\":\"common\",\"method\":\"request_payment\",\"params\":"
                    + BackendStub.obj("product", good(), "method", "wxpay", "callback", "onPaid") + "}";
            body += "<script>var BUY_CALL=" + buy + ";\nvar BUY_WX_CALL=" + buyWx + ";\nfunction onPaid(r){document.title=r;}</script>"
                    + "<button onclick=\"Memo.postMessage(JSON.stringify(BUY_CALL))\">Buy</button>"
                    + "<button onclick=\"Memo.postMessage(JSON.stringify(BUY_WX_CALL))\">Buy with WeChat</button>";
        }
        return html(body);
    }

    private static BackendStub.Raw html(String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>";
        return new BackendStub.Raw(html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }
}
