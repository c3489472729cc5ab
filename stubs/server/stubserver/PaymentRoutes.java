// Stand-in for the app's backend, written for the app's tests and the README's start command.
// Cash-out: products, bound phone numbers, withdrawals (coins go down), income and order history.
// The app's PaymentApi interface is missing, so these paths are this server's choice.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

final class PaymentRoutes extends Routes {
    /** WithdrawPaymentType.WITHDRAW_TYPE_AIRTIME. */
    static final String AIRTIME = "200";
    static final int MAX_PHONES = 3;
    /** Seconds an order stays "processing" (1) before it shows as paid (2). */
    static final long PROCESSING_SEC = 120;

    PaymentRoutes(Store store) {
        super(store);
    }

    @Override
    void register(StubServer s) {
        s.api("v1/pay/productlists", this::products);
        s.api("v1/pay/bindphonelists", this::phones);
        s.api("v1/pay/bindphone", this::bindPhone);
        s.api("v1/pay/withdraw", this::withdraw);
        s.api("v1/pay/incomes", this::incomes);
        s.api("v1/pay/withdraworders", this::orders);
    }

    /** ProductListsResult: products is a map from payment type ("200" airtime) to ProductItemBean. */
    private JsonElement products(Req r) {
        JsonArray items = new JsonArray();
        for (Catalog.Product p : catalog.products(country(r))) {
            items.add(Js.obj(
                    "title", p.title,
                    "icon_url", r.baseUrl + "media/img/product-" + p.skuId + ".png?w=96&h=96",
                    "currency_symbol", p.symbol,
                    "currency", p.currency,
                    "value", p.value,
                    "price", String.valueOf(p.coins),
                    "description", p.title,
                    "sku", "airtime_" + p.currency.toLowerCase(Locale.ROOT) + "_" + p.value,
                    "sku_id", p.skuId));
        }
        JsonObject products = new JsonObject();
        products.add(AIRTIME, items);
        return Js.obj("products", products);
    }

    private static JsonObject phoneJson(Store.Phone p) {
        return Js.obj("id", p.id, "phone_code", p.code, "phone_number", p.number);
    }

    /** BindPhoneListsResult. */
    private JsonElement phones(Req r) throws ApiError {
        Store.User u = r.requireUser();
        JsonArray out = new JsonArray();
        for (Store.Phone p : u.phones) {
            out.add(phoneJson(p));
        }
        return Js.obj("phones", out);
    }

    /** BindPhoneRequest (id 0 adds, else edits that number; phone_code, phone_number). */
    private JsonElement bindPhone(Req r) throws ApiError {
        Store.User u = r.requireUser();
        long id = r.lng(0, "id");
        String code = r.requireStr("phone_code").replace("+", "");
        String number = r.requireStr("phone_number").replaceAll("[\\s-]", "");
        if (!code.matches("[0-9]{1,4}")) {
            throw ApiError.badRequest("phone_code must be 1 to 4 digits");
        }
        if (!number.matches("[0-9]{6,15}")) {
            throw ApiError.badRequest("phone_number must be 6 to 15 digits");
        }
        if (id == 0) {
            if (u.phones.size() >= MAX_PHONES) {
                throw ApiError.badRequest("at most " + MAX_PHONES + " phone numbers");
            }
            return phoneJson(store.addPhone(u, code, number));
        }
        for (Store.Phone p : u.phones) {
            if (p.id == id) {
                p.code = code;
                p.number = number;
                return phoneJson(p);
            }
        }
        throw ApiError.notFound("unknown phone id: " + id);
    }

    private int status(Store.Order o) {
        return store.nowSec() - o.createdTs >= PROCESSING_SEC ? 2 : 1;
    }

    /** PayoutOrderBean. Status 1 processing, 2 paid. */
    private JsonObject orderJson(Store.Order o) {
        boolean paid = status(o) == 2;
        long done = o.createdTs + PROCESSING_SEC;
        return Js.obj(
                "id", o.id,
                "order_id", o.orderId,
                "status", status(o),
                "pay_order_id", paid ? "P" + o.orderId.substring(1) : "",
                "pay_account", o.account,
                "payment_currency", o.product.currency,
                "currency_symbol", o.product.symbol,
                "payment_desc", o.product.title,
                "payment_money", o.product.value,
                "product_id", o.product.skuId,
                "uid", o.uid,
                "withdraw_coins", o.product.coins,
                "created_time", o.createdTs * 1000,
                "updated_time", (paid ? done : o.createdTs) * 1000,
                "result_time", paid ? done * 1000 : 0,
                "confirm_time", o.createdTs * 1000,
                "pay_time", paid ? done * 1000 : 0);
    }

    /** WithdrawRequest (bind_phone_id, product_id) -> the new PayoutOrderBean (the app reads the order as the data). */
    private JsonElement withdraw(Req r) throws ApiError {
        Store.User u = r.requireUser();
        long phoneId = r.lng(0, "bind_phone_id");
        Store.Phone phone = null;
        for (Store.Phone p : u.phones) {
            if (p.id == phoneId) {
                phone = p;
            }
        }
        if (phone == null) {
            throw ApiError.notFound("unknown bind_phone_id: " + phoneId);
        }
        int productId = r.integer(0, "product_id");
        Catalog.Product product = catalog.product(productId);
        if (product == null) {
            throw ApiError.notFound("unknown product_id: " + productId);
        }
        int coins = store.coins(u);
        if (coins < product.coins) {
            throw new ApiError(ApiError.NOT_ENOUGH_COINS, "not enough coins: " + coins + " of " + product.coins);
        }
        boolean first = u.orders.isEmpty();
        Store.Order o = store.addOrder(u, product, "+" + phone.code + " " + phone.number);
        store.addIncome(u, "withdraw", -product.coins, "Cash out " + product.title).orderId = o.orderId;
        if (first) {
            store.addIncome(u, "first_withdraw", TaskRoutes.FIRST_WITHDRAW_REWARD, "First cash-out bonus");
        }
        Store.Message m = store.addMessage(u, 1);
        m.title = "Cash-out received";
        m.content = product.title + " to " + o.account + " is being processed.";
        m.action = r.baseUrl + "h5/withdraw";
        return orderJson(o);
    }

    /** IncomeRequest (offset, count) -> IncomesResult: offset (where the next page starts), lists. */
    private JsonElement incomes(Req r) throws ApiError {
        Store.User u = r.requireUser();
        List<Store.Income> all = new ArrayList<>(u.incomes);
        Collections.reverse(all);
        int offset = (int) Math.max(0, r.lng(0, "offset"));
        int count = r.pageSize(20);
        JsonArray lists = new JsonArray();
        for (int i = offset; i < Math.min(all.size(), offset + count); i++) {
            Store.Income in = all.get(i);
            lists.add(Js.obj("remark", in.remark, "coins", in.coins, "order_id", in.orderId, "created_time", in.createdTs * 1000));
        }
        return Js.obj("offset", offset + lists.size(), "lists", lists);
    }

    /** WithdrawOrderRequest (offset, count) -> WithdrawOrdersResult: offset, lists. */
    private JsonElement orders(Req r) throws ApiError {
        Store.User u = r.requireUser();
        List<Store.Order> all = new ArrayList<>(u.orders);
        Collections.reverse(all);
        int offset = (int) Math.max(0, r.lng(0, "offset"));
        int count = r.pageSize(20);
        JsonArray lists = new JsonArray();
        for (int i = offset; i < Math.min(all.size(), offset + count); i++) {
            lists.add(orderJson(all.get(i)));
        }
        return Js.obj("offset", offset + lists.size(), "lists", lists);
    }
}
