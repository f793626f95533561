/*
 * Drives the goods mall and the Mine tab's goods screens through their real activities against the
 * stub server. It covers browsing and search, buying with coupons, points and each pay method, the
 * cart, addresses, goods orders by status with cancel, receipt, comment and refund, followed shops
 * and coupons. Static helpers log a user in by writing the app's cache, open screens with extras,
 * follow the Intent a screen just started, and wait on texts, toasts, rows, popups and dialogs.
 * Tests build their own buyers or orders in the stub server and then assert both the screens and
 * the server rows, which the app changes in place.
 */
package com.torvero.zcx;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.melmenia.library_base.utils.ACache;
import com.torvero.zcx.ui.act.market.CategoryGoodsActivity;
import com.torvero.zcx.ui.act.market.GoodsCommentActivity;
import com.torvero.zcx.ui.act.market.GoodsDetailsActivity;
import com.torvero.zcx.ui.act.market.GoodsShoppingActivity;
import com.torvero.zcx.ui.act.market.SearchGoodsActivity;

import com.torvero.zcx.ui.act.address.AddOrEditAddressActivity;
import com.torvero.zcx.ui.act.address.AddressManagerActivity;
import com.torvero.zcx.ui.act.market.GoodsCouponActivity;
import com.torvero.zcx.ui.act.market.OrderAndSettlementActivity;
import com.torvero.zcx.ui.act.market.PayResultActivity;
import com.torvero.zcx.ui.act.market.ShoppingCartActivity;
import com.torvero.zcx.ui.act.mine.MyAttentionActivity;
import com.torvero.zcx.ui.act.mine.MyCouponActivity;
import com.torvero.zcx.ui.act.mine.ordermanage.ApplyForAfterSalesListActivity;
import com.torvero.zcx.ui.act.mine.ordermanage.MyGoodsOrderActivity;
import com.torvero.zcx.ui.act.mine.ordermanage.OrderDetailsActivity;

import android.Manifest;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.widget.NumberPicker;

import java.util.List;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubserver.TestPayments;
import stubserver.Wallet;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The goods mall and the Mine tab's goods orders, after-sales, followed shops and coupons. */
public class MallTest extends AppTest {

    /**
     * Writes the cache entries the app reads for a session from the user's stub-server row. The
     * user must already exist: find answers null for a missing row, and the first get then throws.
     * The token is simply "token-" plus the id, so user 104 gets "token-104".
     */
    static void logIn(String uid) {
        JsonObject u = server.find("users", x -> x.get("id").getAsString().equals(uid));
        ACache c = ACache.get(RuntimeEnvironment.getApplication());
        c.put("uid", uid);
        c.put("logintoken", "token-" + uid);
        c.put("type", u.get("type").getAsString());
        c.put("phone", u.get("phone").getAsString());
        c.put("nickname", u.get("nickname").getAsString());
        c.put("data", u.toString());
    }

    /**
     * Extras come as key, value pairs. A trailing key without a value is skipped, because the loop
     * needs n + 1 to be in range. Integers go in as int extras and other Serializable values
     * (Strings included) as Serializable; anything else is dropped. For example, "goods_id", "1"
     * gives a String extra, while "type", 1 gives an int extra. setup() runs the activity through
     * create, start and resume before it is returned.
     */
    static <T extends Activity> T open(Class<T> type, Object... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int n = 0; n + 1 < extras.length; n += 2) {
            Object v = extras[n + 1];
            if (v instanceof Integer) i.putExtra((String) extras[n], (int) (Integer) v);
            else if (v instanceof java.io.Serializable) i.putExtra((String) extras[n], (java.io.Serializable) v);
        }
        return Robolectric.buildActivity(type, i).setup().get();
    }

    /** Opens the screen the activity started last, with its Intent. */
    static Activity follow(Activity from) {
        // getNextStartedActivity removes the Intent from the queue, so each started screen can be
        // followed once. Tests that must wait use peekNextStartedActivity, which leaves the Intent
        // in place.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", i);
        try {
            // The screen class is loaded by the Intent's component name, so the same Intent and
            // its extras reach the new activity.
            @SuppressWarnings("unchecked") Class<Activity> c = (Class<Activity>) Class.forName(i.getComponent().getClassName());
            return Robolectric.buildActivity(c, i).setup().get();
        } catch (ClassNotFoundException e) { throw new AssertionError(e); }
    }

    /**
     * Joins every text in the window's view tree with "|", so a check with contains can match text
     * from any view.
     */
    static String all(Activity a) { return String.join("|", texts(a.getWindow().getDecorView())); }

    static void waitText(Activity a, String s) {
        // If the wait fails, the error shows the whole screen text so the missing string can be
        // compared with what was shown.
        try { waitFor(() -> all(a).contains(s)); } catch (AssertionError e) { throw new AssertionError("no " + s + " in " + all(a)); }
    }

    static void type(Activity a, int id, String text) { ((EditText) a.findViewById(id)).setText(text); }

    static View row(Activity a, int recycler, int pos) {
        RecyclerView rv = a.findViewById(recycler);
        // Only laid-out children count, so pos indexes the rows on screen, not adapter positions.
        // The wait lasts until that many rows exist.
        waitFor(() -> rv.getChildCount() > pos);
        return rv.getChildAt(pos);
    }

    static String rows(Activity a, int recycler) { return String.join("|", texts(a.findViewById(recycler))); }

    /** Waits until the list's texts start with the prefix. */
    static void waitRows(Activity a, int recycler, String prefix) {
        // A prefix check pins which item comes first, which is how the sort tests tell one order
        // from another.
        try { waitFor(() -> rows(a, recycler).startsWith(prefix)); } catch (AssertionError e) { throw new AssertionError("rows: " + rows(a, recycler)); }
    }

    // ------------------------------------------------------------------ browse

    @Test
    public void browseCategoriesSortsSearchDetailsCommentsAndCollect() {
        // Uses the seeded user 104, whose data the following assertions (the collect rows, the
        // shop name) depend on.
        logIn("104");
        // Adds the stapler only when it is missing, so a second run against the same server adds
        // no duplicate goods to category 2.
        if (server.find("goods", g -> g.get("name").getAsString().equals("订书机")) == null)
            server.insert("goods", new com.google.gson.Gson().fromJson("{\"shop_uid\":101,\"classify_id\":\"2\",\"name\":\"订书机\",\"price\":\"50.00\",\"discounts_price\":\"45.00\",\"sales_num\":0,\"stock_num\":9,\"spec_type\":0,\"img_data\":[]}", JsonObject.class));
        GoodsShoppingActivity shop = open(GoodsShoppingActivity.class);
        waitText(shop, "办公用品");
        waitText(shop, "会计准则手册");
        // Row 1 is the second category on the home of the mall, and it holds the office goods the
        // next steps expect.
        click(row(shop, R.id.rv_catgory, 1));
        CategoryGoodsActivity cat = (CategoryGoodsActivity) follow(shop);
        waitRows(cat, R.id.rv_type_one, "订书机");
        // Each tap on the price header re-sorts the list, and each wait checks which goods now
        // leads. Two taps give two different leaders.
        click(cat, R.id.llayout_price_first);
        waitRows(cat, R.id.rv_type_one, "记账凭证本");
        click(cat, R.id.llayout_price_first);
        waitRows(cat, R.id.rv_type_one, "财务计算器");
        // The title bar's third child switches the layout: the second list shows and the first is
        // hidden.
        click(((ViewGroup) cat.findViewById(R.id.titleBar)).getChildAt(2));
        assertEquals(View.VISIBLE, cat.findViewById(R.id.rv_type_two).getVisibility());
        assertEquals(View.GONE, cat.findViewById(R.id.rv_type_one).getVisibility());

        SearchGoodsActivity search = open(SearchGoodsActivity.class);
        type(search, R.id.rtv_to_search, "手册");
        click(search, R.id.tv_search);
        waitFor(() -> rows(search, R.id.rv_search_result).contains("会计准则手册"));
        assertFalse(rows(search, R.id.rv_search_result).contains("记账凭证本"));
        // A fresh search screen lists the last term, so the history outlives the screen that
        // searched.
        SearchGoodsActivity again = open(SearchGoodsActivity.class);
        assertTrue(rows(again, R.id.rv_search_history).contains("手册"));
        // Taps the result in the first search screen, not the one just opened for the history
        // check.
        click(row(search, R.id.rv_search_result, 0));
        GoodsDetailsActivity details = (GoodsDetailsActivity) follow(search);
        waitText(details, "会计准则手册");
        assertTrue(all(details).contains("中财讯学院"));

        details = open(GoodsDetailsActivity.class, "goods_id", "1");
        waitText(details, "物流很快。");
        assertTrue(all(details).contains("¥61.20"));
        click(details, R.id.iv_collect);
        // Collecting writes a collects row of type 4 for the user, and the second tap must remove
        // it again.
        waitFor(() -> server.find("collects", c -> c.get("uid").getAsString().equals("104") && c.get("type").getAsInt() == 4) != null);
        click(details, R.id.iv_collect);
        waitFor(() -> server.find("collects", c -> c.get("uid").getAsString().equals("104") && c.get("type").getAsInt() == 4) == null);
        click(details, R.id.rtv_check_all_comment);
        GoodsCommentActivity comments = (GoodsCommentActivity) follow(details);
        waitText(comments, "物流很快。");
        assertTrue(all(comments).contains("内容全，印刷好。"));
    }

    static String toast() { return ShadowToast.getTextOfLatestToast(); }

    static void waitToast(String t) {
        // On timeout, the error reports the toast actually shown last.
        try { waitFor(() -> t.equals(toast())); } catch (AssertionError e) { throw new AssertionError("toast: " + toast()); }
    }

    /**
     * Looks up an order by its order number. It gives null when none exists, as find does
     * elsewhere.
     */
    static JsonObject order(String num) { return server.find("orders", o -> o.get("order_num").getAsString().equals(num)); }

    /** The spec/quantity popup of the goods details. */
    static View popup() {
        // The popup is shown through the main looper, so pending work is run first. Without that,
        // the latest popup window could be stale or missing.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    static View in(View root, int recycler, int pos) {
        RecyclerView rv = root.findViewById(recycler);
        // When the rows never appear, the error gives the adapter's item count, the list height
        // and the texts. A zero height tells a layout problem apart from missing data.
        try { waitFor(() -> rv.getChildCount() > pos); } catch (AssertionError e) { throw new AssertionError(rv.getAdapter().getItemCount() + " " + rv.getHeight() + " " + texts(root)); }
        return rv.getChildAt(pos);
    }

    /** Taps a view in the last dialog shown by its text. */
    static void clickText(View root, String text) {
        // Collects all exact text matches and taps the first one in depth-first,
        // parent-before-child order.
        List<View> found = new java.util.ArrayList<>();
        find(root, text, found);
        assertFalse("no " + text + " in " + texts(root), found.isEmpty());
        click(found.get(0));
    }

    private static void find(View v, String text, List<View> out) {
        // Matches the whole text exactly, so partial texts do not count.
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), text, out);
    }

    /**
     * The decor view of the most recently shown dialog, such as the pay-method chooser.
     */
    static View dialog() { return ShadowDialog.getLatestDialog().getWindow().getDecorView(); }

    /** Answers the photo picker the grid's add slot opens with a new image file. */
    static void pickPhoto(Activity a, int grid) throws Exception {
        // Grants storage and camera permissions first, so tapping the add slot goes straight to
        // the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(row(a, grid, 0).findViewById(R.id.iv_pic));
        org.robolectric.shadows.ShadowActivity.IntentForResult r;
        // Drains the started-for-result Intents until the one with request code 188, skipping any
        // others queued before it.
        do r = shadowOf(a).getNextStartedActivityForResult(); while (r.requestCode != 188);
        // A fresh name per call keeps two picks in one test from sharing a file.
        java.io.File f = new java.io.File(a.getCacheDir(), "pick" + System.nanoTime() + ".jpg");
        java.nio.file.Files.write(f.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        // Answers the picker's Intent with RESULT_OK and the file's Uri, then runs the main looper
        // so the grid shows the new picture before the test continues.
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    // ------------------------------------------------------------------ buy

    @Test
    public void buyNowWithACouponAndPointsThenWeChatLeavesTheOrderUnpaid() {
        logIn("104");
        GoodsDetailsActivity d = open(GoodsDetailsActivity.class, "goods_id", "1");
        waitText(d, "2025税法汇编");
        click(d, R.id.rtv_buy_now);
        View pop = popup();
        // One tap on add raises the quantity from 1 to 2.
        click(pop.findViewById(R.id.goods_attr_add));
        click(pop.findViewById(R.id.rtv_confim));
        // The settlement screen starts only after the order request returns, so the test waits
        // without consuming the Intent.
        waitFor(() -> shadowOf(d).peekNextStartedActivity() != null);
        OrderAndSettlementActivity s = (OrderAndSettlementActivity) follow(d);
        waitText(s, "立即支付(¥122.40)");
        assertTrue(all(s).contains("演示用户 13800000001"));

        click(row(s, R.id.rv_goods_list, 0).findViewById(R.id.rlayout_can_use_yh));
        GoodsCouponActivity coupons = (GoodsCouponActivity) follow(s);
        waitText(coupons, "满50减10");
        click(row(coupons, R.id.rv, 0));
        waitText(s, "立即支付(¥112.40)");
        click(row(s, R.id.rv_goods_list, 0).findViewById(R.id.iv_is_use_score));
        waitText(s, "立即支付(¥107.40)");

        click(s, R.id.rtv_pay);
        // The pay button opens a dialog of pay methods, and the WeChat choice is tapped in it.
        click(dialog().findViewById(R.id.wechat_pay));
        waitFor(() -> shadowOf(s).peekNextStartedActivity() != null);
        PayResultActivity result = (PayResultActivity) follow(s);
        assertTrue(all(result).contains("支付失败"));
        // The order number is read from the settlement screen's own Intent, as the first entry of
        // its goodsOrderBeans list.
        String num = ((com.torvero.zcx.bean.CreateGoodsOrderBean) ((java.util.List<?>) s.getIntent().getSerializableExtra("goodsOrderBeans")).get(0)).order_num;
        JsonObject o = order(num);
        assertEquals(0, o.get("is_pay").getAsInt());
        assertEquals(1, o.get("status").getAsInt());
        assertEquals("107.40", o.get("money").getAsString());
        assertEquals("1", o.get("coupon_id").getAsString());
    }

    /**
     * Goods 4 costs 10.80. The coupon in row 1 brings it to 9.72, which is 10.80 × 0.9. The second
     * coupon screen gets the chosen coupon "2" passed in, and tapping the same row there clears
     * the choice. The order then has to carry coupon id "0" and the full 10.80.
     */
    @Test
    public void removingTheChosenCouponSendsNoEmptyEntry() {
        logIn("104");
        GoodsDetailsActivity d = open(GoodsDetailsActivity.class, "goods_id", "4");
        waitText(d, "记账凭证本");
        click(d, R.id.rtv_buy_now);
        click(popup().findViewById(R.id.rtv_confim));
        waitFor(() -> shadowOf(d).peekNextStartedActivity() != null);
        OrderAndSettlementActivity s = (OrderAndSettlementActivity) follow(d);
        waitText(s, "立即支付(¥10.80)");
        click(row(s, R.id.rv_goods_list, 0).findViewById(R.id.rlayout_can_use_yh));
        GoodsCouponActivity coupons = (GoodsCouponActivity) follow(s);
        waitText(coupons, "商品可用");
        click(row(coupons, R.id.rv, 1));
        waitText(s, "立即支付(¥9.72)");
        click(row(s, R.id.rv_goods_list, 0).findViewById(R.id.rlayout_can_use_yh));
        GoodsCouponActivity again = (GoodsCouponActivity) follow(s);
        // The settlement screen passes the currently chosen coupon on, so the coupon screen knows
        // which row is selected.
        assertEquals("2", ((com.torvero.zcx.bean.ChooseCouponBean) again.getIntent().getSerializableExtra("chooseCouponBean")).coupon_id);
        waitText(again, "商品可用");
        click(row(again, R.id.rv, 1));
        waitText(s, "立即支付(¥10.80)");
        click(s, R.id.rtv_pay);
        click(dialog().findViewById(R.id.wechat_pay));
        waitFor(() -> shadowOf(s).peekNextStartedActivity() != null);
        JsonObject o = order(((com.torvero.zcx.bean.CreateGoodsOrderBean) ((List<?>) s.getIntent().getSerializableExtra("goodsOrderBeans")).get(0)).order_num);
        assertEquals("0", o.get("coupon_id").getAsString());
        assertEquals("10.80", o.get("money").getAsString());
    }

    /**
     * Adds two goods to user 105's cart, settles them as one cart checkout, and pays by balance
     * twice. The first try fails with no money. After a recharge of 800 has been marked paid, the
     * second try succeeds and leaves 800 − 760.80 = 39.20.
     */
    @Test
    public void theCartSettlesTheChosenGoodsTogetherAndBalancePaysOnlyFromABalance() {
        logIn("105");
        GoodsDetailsActivity d = open(GoodsDetailsActivity.class, "goods_id", "3");
        waitText(d, "财务计算器");
        click(d, R.id.rtv_add_shopcar);
        View pop = popup();
        click(pop.findViewById(R.id.rtv_confim));
        // Confirming before a colour or version is chosen only shows a toast.
        assertEquals("请选择颜色或版本", toast());
        click(in(pop, R.id.rv_choose_attr_two, 1));
        // The count rises with each tap until it stops at 5. The tap past that brings the stock
        // toast and leaves the count at 5.
        for (int n = 0; n < 5; n++) click(pop.findViewById(R.id.goods_attr_add));
        assertEquals("没有更多库存了", toast());
        assertEquals("5", ((android.widget.TextView) pop.findViewById(R.id.tv_goods_attr_num)).getText().toString());
        click(pop.findViewById(R.id.rtv_confim));
        waitToast("添加成功");
        d = open(GoodsDetailsActivity.class, "goods_id", "4");
        waitText(d, "记账凭证本");
        click(d, R.id.rtv_add_shopcar);
        click(popup().findViewById(R.id.rtv_confim));
        // Both cart rows must reach the server before the mall's cart badge and the cart screen
        // can show them.
        waitFor(() -> server.where("cart", c -> c.get("uid").getAsString().equals("105")).size() == 2);
        GoodsShoppingActivity shop = open(GoodsShoppingActivity.class);
        waitFor(() -> shop.findViewById(R.id.mv_shop_car_num).getVisibility() == View.VISIBLE);
        click(shop, R.id.flayout_to_shop_car);
        ShoppingCartActivity cart = (ShoppingCartActivity) follow(shop);
        waitText(cart, "专业版");
        click(cart, R.id.tv_settle);
        // Settling with nothing ticked is refused with a toast.
        assertEquals("请选择要结算的商品", toast());
        click(cart, R.id.cb_all);
        waitText(cart, "¥760.80");
        click(cart, R.id.tv_settle);
        waitFor(() -> shadowOf(cart).peekNextStartedActivity() != null);
        OrderAndSettlementActivity s = (OrderAndSettlementActivity) follow(cart);
        waitText(s, "立即支付(¥760.80)");
        // With no address the screen either shows the prompt text or the no-address view. Either
        // form counts.
        assertTrue(all(s).contains("请选择收货地址") || s.findViewById(R.id.tv_no_address).getVisibility() == View.VISIBLE);
        click(s, R.id.rtv_pay);
        assertEquals("请填写收货地址", toast());
        // The address is written straight into the server. Tapping the no-address view then opens
        // the manager, and tapping the first row picks it for this settlement.
        server.insert("addresses", new com.google.gson.Gson().fromJson("{\"uid\":\"105\",\"name\":\"小张\",\"phone\":\"13800000002\",\"provinces\":\"上海市\",\"citys\":\"上海市\",\"areas\":\"黄浦区\",\"address\":\"1号\",\"is_default\":1}", JsonObject.class));
        click(s, R.id.tv_no_address);
        AddressManagerActivity am = (AddressManagerActivity) follow(s);
        click(row(am, R.id.rv_address_list, 0).findViewById(R.id.llayout_to_details));
        waitText(s, "小张 13800000002");

        // The cart checkout's number is the cart_num that both created orders share.
        String num = s.getIntent().getStringExtra("orderNum");
        click(s, R.id.rtv_pay);
        click(dialog().findViewById(R.id.balance_pay));
        waitFor(() -> shadowOf(s).peekNextStartedActivity() != null);
        assertTrue(all(follow(s)).contains("支付失败"));
        // The balance failure also leaves a dialog with the reason on top of the settlement
        // screen.
        assertTrue(texts(dialog()).contains("余额不足，无法完成支付"));
        List<JsonObject> orders = server.where("orders", o -> o.has("cart_num") && num.equals(o.get("cart_num").getAsString()));
        assertEquals(2, orders.size());
        assertEquals(1, orders.get(0).get("status").getAsInt());
        JsonObject u = server.find("users", x -> x.get("id").getAsString().equals("105"));
        // Creates a recharge order of 800 for the user and marks it paid, which funds the balance
        // for the second try.
        TestPayments.markPaid(server, Wallet.newOrder(server, u, "recharge", 800).get("order_num").getAsString());
        click(s, R.id.rtv_pay);
        click(dialog().findViewById(R.id.balance_pay));
        waitFor(() -> shadowOf(s).peekNextStartedActivity() != null);
        assertTrue(all(follow(s)).contains("支付成功"));
        // These are the stored order objects, so they show the statuses the payment changed, as u
        // shows the new balance.
        for (JsonObject o : orders) assertEquals(2, o.get("status").getAsInt());
        assertEquals("39.20", u.get("money").getAsString());
        assertTrue(server.where("cart", c -> c.get("uid").getAsString().equals("105")).isEmpty());
    }

    // ------------------------------------------------------------------ addresses

    @Test
    public void addEditAndDeleteAnAddressWithTheChecksAndThePicker() {
        // User 501 starts with no address. Save checks the name first, then a phone of the right
        // length (10 digits is refused), then the city. The picker's wheels are set directly, and
        // the saved row and the list must show the choice.
        logIn("501");
        AddressManagerActivity list = open(AddressManagerActivity.class, "isChoose", 0, "chooseId", "0");
        click(list, R.id.rtv_add_new_address);
        AddOrEditAddressActivity add = (AddOrEditAddressActivity) follow(list);
        type(add, R.id.et_phone, "13800000009");
        click(add, R.id.rtv_save_address);
        assertEquals("请输入姓名", toast());
        type(add, R.id.et_name, "老王");
        type(add, R.id.et_phone, "1380000000");
        click(add, R.id.rtv_save_address);
        assertEquals("请输入正确的手机号码", toast());
        type(add, R.id.et_phone, "13800000009");
        click(add, R.id.rtv_save_address);
        assertEquals("请选择所在城市", toast());
        // The tap is repeated inside the wait, because the picker may not open on the first tap.
        waitFor(() -> { click(add, R.id.et_choose_address); return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(); });
        List<NumberPicker> wheels = new java.util.ArrayList<>();
        wheels(dialog(), wheels);
        // Wheel 0 is the province and wheel 2 the district. Setting these two indexes gives the
        // text asserted below.
        wheels.get(0).setValue(2);
        wheels.get(2).setValue(2);
        clickText(dialog(), "确定");
        assertEquals("广东省 广州市 天河区", ((EditText) add.findViewById(R.id.et_choose_address)).getText().toString());
        type(add, R.id.et_details_address, "科技园1栋");
        click(add, R.id.rtv_save_address);
        waitToast("添加成功");
        JsonObject a = server.find("addresses", x -> x.get("uid").getAsString().equals("501"));
        assertEquals("广州市", a.get("citys").getAsString());
        waitText(list, "老王");

        click(row(list, R.id.rv_address_list, 0).findViewById(R.id.iv_edit_address));
        AddOrEditAddressActivity edit = (AddOrEditAddressActivity) follow(list);
        assertEquals("老王", ((EditText) edit.findViewById(R.id.et_name)).getText().toString());
        type(edit, R.id.et_name, "王五");
        click(edit, R.id.rtv_save_address);
        waitToast("编辑成功");
        // a is the stored row, so the edit shows in it without a new lookup.
        assertEquals("王五", a.get("name").getAsString());
        waitText(list, "王五");
        click(row(list, R.id.rv_address_list, 0).findViewById(R.id.llayout_delete));
        waitFor(() -> server.find("addresses", x -> x.get("uid").getAsString().equals("501")) == null);
        waitFor(() -> !all(list).contains("王五"));
    }

    private static void wheels(View v, List<NumberPicker> out) {
        // Collects the pickers depth-first and does not look inside a picker itself.
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) wheels(((ViewGroup) v).getChildAt(i), out);
    }

    /**
     * With location permissions granted but no location ever delivered, tapping locate must leave
     * the typed detail address and the empty city field as they were.
     */
    @Test
    public void locatingWithoutAFixLeavesTheAddressAsTyped() {
        logIn("104");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        AddOrEditAddressActivity add = open(AddOrEditAddressActivity.class, "type", 0);
        type(add, R.id.et_details_address, "手填地址");
        click(add, R.id.iv_location);
        // Runs the main looper 20 times with 20 ms pauses, about 400 ms in all, to give any
        // location callback a chance to arrive before the check.
        for (int n = 0; n < 20; n++) { shadowOf(android.os.Looper.getMainLooper()).idle(); try { Thread.sleep(20); } catch (InterruptedException e) { } }
        assertEquals("手填地址", ((EditText) add.findViewById(R.id.et_details_address)).getText().toString());
        assertEquals("", ((EditText) add.findViewById(R.id.et_choose_address)).getText().toString());
    }

    // ------------------------------------------------------------------ goods orders and after-sales

    /** A new buyer with an address and orders of goods 4 in the given statuses; answers the buyer's id. */
    static String buyer(int... statuses) {
        com.google.gson.Gson g = new com.google.gson.Gson();
        JsonObject u = server.insert("users", g.fromJson("{\"phone\":\"13700000000\",\"password\":\"123456\",\"nickname\":\"买家\",\"type\":1,\"money\":\"0.00\",\"integral\":\"0\"}", JsonObject.class));
        String uid = u.get("id").getAsString();
        JsonObject a = server.insert("addresses", g.fromJson("{\"name\":\"买家\",\"phone\":\"13700000000\",\"provinces\":\"上海市\",\"citys\":\"上海市\",\"areas\":\"黄浦区\",\"address\":\"2号\",\"is_default\":1}", JsonObject.class));
        // The uid is set on the stored address object after insert, so the server row has it too.
        a.addProperty("uid", uid);
        for (int st : statuses) {
            JsonObject o = server.insert("orders", server.find("orders", x -> x.get("id").getAsInt() == 1).deepCopy());
            o.addProperty("uid", uid);
            o.addProperty("addr_id", a.get("id").getAsString());
            o.addProperty("order_num", "T" + o.get("id").getAsString());
            o.addProperty("status", st);
            o.addProperty("is_pay", st > 1 ? 1 : 0);
        }
        logIn(uid);
        return uid;
    }

    /**
     * The n-th order of the user, in the server's order of rows, which matches the order of
     * buyer's status arguments.
     */
    static JsonObject orderOf(String uid, int n) { return server.where("orders", o -> o.get("uid").getAsString().equals(uid)).get(n); }

    /** The order list of the status tab, after it has loaded. */
    static View orderRow(MyGoodsOrderActivity a, int status) {
        ((ViewPager) a.findViewById(R.id.vp_choose_type)).setCurrentItem(status - 1, false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Finds the loaded fragment whose "status" argument matches the tab, and returns the first
        // row of its list. It fails when no such fragment has a view.
        for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments())
            if (f.getArguments() != null && f.getArguments().getInt("status") == status && f.getView() != null)
                return in(f.getView(), R.id.rv_content, 0);
        throw new AssertionError("no tab " + status);
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void ordersByStatusCancelPayAgainReceiveAndComment() throws Exception {
        String uid = buyer(1, 1, 3);
        MyGoodsOrderActivity orders = open(MyGoodsOrderActivity.class);
        View unpaid = orderRow(orders, 1);
        assertTrue(texts(unpaid).contains("记账凭证本"));
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.llayout_to_pay).getVisibility());
        assertEquals(View.GONE, unpaid.findViewById(R.id.llayout_take_goods).getVisibility());
        // The unpaid row offers only payment, so every receive, comment and after-sales button
        // must be hidden.
        assertTrue(unpaid.findViewById(R.id.rtv_to_pay).isShown());
        for (int other : new int[]{R.id.rtv_confim_take, R.id.rtv_comment, R.id.rtv_apply_sale_comment})
            assertFalse(unpaid.findViewById(other).isShown());
        click(unpaid.findViewById(R.id.rtv_cancle_order_pay));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        View pop = popup();
        click(in(pop, R.id.rv_choose_reason, 1).findViewById(R.id.llayout_select));
        click(pop.findViewById(R.id.tv_confim));
        // The cancel lands on the user's second order, which gets status -1 and the chosen reason
        // as its note.
        waitFor(() -> orderOf(uid, 1).get("status").getAsInt() == -1);
        assertEquals("信息填写错误", orderOf(uid, 1).get("cancel_notes").getAsString());

        click(orderRow(orders, 1).findViewById(R.id.rtv_to_pay));
        waitFor(() -> shadowOf(orders).peekNextStartedActivity() != null);
        OrderAndSettlementActivity s = (OrderAndSettlementActivity) follow(orders);
        // Paying from the order list opens settlement with type 2, not as a new purchase.
        assertEquals(2, s.getIntent().getIntExtra("type", 0));
        waitText(s, "立即支付(¥24.00)");
        click(s, R.id.rtv_pay);
        click(dialog().findViewById(R.id.ali_pay));
        waitFor(() -> shadowOf(s).peekNextStartedActivity() != null);
        assertTrue(all(follow(s)).contains("支付失败"));
        assertEquals(0, orderOf(uid, 0).get("is_pay").getAsInt());

        View sent = orderRow(open(MyGoodsOrderActivity.class), 3);
        assertFalse(sent.findViewById(R.id.rtv_to_pay).isShown());
        click(sent.findViewById(R.id.rtv_confim_take));
        waitToast("确认收货成功");
        assertEquals(4, orderOf(uid, 2).get("status").getAsInt());

        // The details screen gets the order id and its status 4 as extras.
        OrderDetailsActivity details = open(OrderDetailsActivity.class, "id", orderOf(uid, 2).get("id").getAsString(), "status", 4);
        waitText(details, "上海市 上海市 黄浦区 2号");
        assertTrue(all(details).contains("已发货，运单号 SF1234567890"));
        // On a received order the status button opens the comment screen.
        click(details, R.id.rtv_status);
        Activity comment = follow(details);
        click(comment, R.id.rtv_commit);
        assertEquals("请输入评论内容", toast());
        type(comment, R.id.et_content, "纸张不错");
        pickPhoto(comment, R.id.rv_choose_pic);
        click(comment, R.id.rtv_commit);
        waitToast("评论成功");
        assertEquals(5, orderOf(uid, 2).get("status").getAsInt());
        JsonObject c = server.find("goods_comments", x -> x.get("uid").getAsString().equals(uid));
        assertEquals("纸张不错", c.get("contents").getAsString());
        assertEquals(1, c.getAsJsonArray("img_data").size());
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void aRefundIsCheckedThenListedWithItsDetails() throws Exception {
        String uid = buyer(2);
        MyGoodsOrderActivity orders = open(MyGoodsOrderActivity.class);
        click(orderRow(orders, 2).findViewById(R.id.rtv_wait_cancle_order_take));
        Activity kind = follow(orders);
        click(kind, R.id.rlayout_only_money);
        Activity apply = follow(kind);
        String paid = ((EditText) apply.findViewById(R.id.et_return_money)).getText().toString();
        type(apply, R.id.et_reason, "不想要了");
        click(apply, R.id.rtv_commit);
        assertEquals("请选择货物状态", toast());
        click(apply, R.id.rllayout_choose_reason);
        click(apply, R.id.rb_choose_two);
        type(apply, R.id.et_return_money, "30");
        click(apply, R.id.rtv_commit);
        assertEquals("退款金额不能大于支付金额", toast());
        // not received: the amount goes back to the paid total
        click(apply, R.id.rllayout_choose_reason);
        click(apply, R.id.rb_choose_one);
        assertEquals(paid, ((EditText) apply.findViewById(R.id.et_return_money)).getText().toString());
        click(apply, R.id.rllayout_choose_reason);
        click(apply, R.id.rb_choose_two);
        type(apply, R.id.et_return_money, "10");
        click(apply, R.id.rtv_commit);
        assertEquals("请上传凭证", toast());
        pickPhoto(apply, R.id.rv_choose_profe);
        click(apply, R.id.rtv_commit);
        waitToast("申请成功");
        JsonObject r = server.find("sales_returns", x -> x.get("uid").getAsString().equals(uid));
        assertEquals("10.00", r.get("money").getAsString());
        assertEquals(1, r.getAsJsonArray("img_data").size());
        // A successful application opens the after-sales list, where the new entry shows as in
        // progress.
        ApplyForAfterSalesListActivity list = (ApplyForAfterSalesListActivity) follow(apply);
        waitFor(() -> rows(list, R.id.rv_content).contains("处理中"));
        View row = row(list, R.id.rv_content, 0);
        click(row.findViewById(R.id.rlayout_to_details));
        waitText(follow(list), "不想要了");
    }

    // ------------------------------------------------------------------ followed shops, coupons

    @Test
    public void followedShopsOpenTheShopAndUnfollow() {
        logIn("104");
        MyAttentionActivity a = open(MyAttentionActivity.class);
        waitFor(() -> rows(a, R.id.rv_content).contains("中财讯学院"));
        View row = row(a, R.id.rv_content, 0);
        click(row.findViewById(R.id.rlayout_to_details));
        Intent shop = shadowOf(a).getNextStartedActivity();
        // Only the simple class name is compared, with everything up to the last dot stripped.
        assertEquals("ShopDetailAct", shop.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        // Tapping rtv_go_shop removes the user's attentions row, and the shop then leaves the
        // list.
        click(row.findViewById(R.id.rtv_go_shop));
        waitFor(() -> server.find("attentions", x -> x.get("uid").getAsString().equals("104")) == null);
        waitFor(() -> !all(a).contains("中财讯学院"));
    }

    @Test
    public void myCouponsAndTheExpiredListBehindTheButton() {
        logIn("104");
        MyCouponActivity a = open(MyCouponActivity.class, "type", 1);
        waitText(a, "商品可用");
        assertTrue(all(a).contains("9折"));
        click(a, R.id.tv_btn);
        MyCouponActivity expired = (MyCouponActivity) follow(a);
        assertEquals(2, expired.getIntent().getIntExtra("type", 0));
        waitText(expired, "¥5");
        assertFalse(all(expired).contains("9折"));
    }
}
