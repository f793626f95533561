package stubserver;

import com.google.gson.JsonObject;

import java.util.List;

import static stubserver.Kit.is;

/** Marks a payment paid as WeChat or Alipay would have: only the tests can. */
public class TestPayments {

    /** Marks an order (or all orders of a cart number) paid and applies its effect. */
    public static void markPaid(StubServer sv, String orderNum) {
        List<JsonObject> orders = sv.where("orders", o -> is(o, "order_num", orderNum) || is(o, "cart_num", orderNum));
        if (orders.isEmpty()) throw new StubServer.Fail("订单不存在: " + orderNum);
        for (JsonObject o : orders) if (!is(o, "is_pay", 1)) Wallet.paid(sv, o);
    }
}
