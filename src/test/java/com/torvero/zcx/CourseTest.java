/*
 * Exercises the course detail screen, its tabs and player hooks, the teacher's shop, sign-up, and
 * the course and book order flows under Robolectric against a stub server whose tables are read
 * and changed directly. Screens are opened through course or order, which wait until
 * server-provided content is there. Started intents are taken with next and, when the target
 * matters, built by hand with Robolectric.buildActivity from that same intent. Payments change the
 * user and coupon JsonObjects in place, so assertions read those same objects afterwards. orderOf
 * reads the order screen's private object field by reflection to tell when the server's order has
 * arrived.
 */
package com.torvero.zcx;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torvero.zcx.ui.act.answer.WebActivity;
import com.torvero.zcx.ui.act.home.More_Evaluation_Act;
import com.torvero.zcx.ui.act.home.OnlineApply_Act;
import com.torvero.zcx.ui.act.home.Order_ConfigAct;
import com.torvero.zcx.ui.act.home.Order_CouponAct;
import com.torvero.zcx.ui.act.home.Order_PayStutasAct;
import com.torvero.zcx.ui.act.home.Order_SettlementAct1;
import com.torvero.zcx.ui.act.home.ShopDetailAct;
import com.torvero.zcx.ui.act.home.fgt.AllClass_DetailAct;
import com.torvero.zcx.ui.act.mine.Recharge_Act;
import com.torvero.zcx.ui.act.pay.PayFailed_Act;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.torvero.zcx.HomeCourseTest.newUser;
import static com.torvero.zcx.HomeCourseTest.next;
import static com.torvero.zcx.HomeCourseTest.open;
import static com.torvero.zcx.HomeCourseTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubserver.StubServer.s;

/** Study a course, act on a course (and its shop), buy a course. */
public class CourseTest extends AppTest {

    /**
     * Opens the detail with id, type and is_one extras and waits until the course's title from the
     * courses table appears, so callers get a loaded screen.
     */
    private static AllClass_DetailAct course(String id, String type, int isOne) {
        AllClass_DetailAct a = open(AllClass_DetailAct.class, "id", id, "type", type, "is_one", isOne);
        String title = s(server.byId("courses", id), "title");
        waitFor(() -> shows(a, title));
        return a;
    }

    /**
     * Searches every text under the activity window's decor view.
     */
    private static boolean shows(android.app.Activity a, String text) {
        return texts(a.getWindow().getDecorView()).contains(text);
    }

    /**
     * Returns the first row of table whose uid and given key both equal the values as strings, or
     * null when none does.
     */
    private static JsonObject record(String table, String uid, String key, String value) {
        return server.find(table, o -> s(o, "uid").equals(uid) && s(o, key).equals(value));
    }

    /**
     * The quiz is told apart as the showing dialog that holds an r_list view; null until one
     * shows.
     */
    private static Dialog quiz() {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(R.id.r_list) != null) return d;
        return null;
    }

    @Test
    public void studyingACourseShowsItsTabsAndPlaysAScheduleItem() {
        // The second argument is the points count, as the settlement test shows; this user has no
        // balance and no points.
        String me = s(newUser("0.00", 0), "id");
        // more comments than a page, older than the seeded one: the tab offers all of them
        for (int n = 0; n < 10; n++) {
            // Ten rows from user 105 on content 2, each one second later than the last, only to
            // push the count past one page.
            JsonObject c = server.insert("content_comments", new JsonObject());
            c.addProperty("id", 100 + n);
            c.addProperty("uid", "105");
            c.addProperty("type", 1);
            c.addProperty("content_id", "2");
            c.addProperty("content", "旧评价" + n);
            c.addProperty("create_time", 1764000000 + n);
        }
        // Course 2 is the free course, as aFreeCourseIsAddedAtOnce also relies on.
        AllClass_DetailAct a = course("2", "录播课", 2);
        assertTrue(shows(a, "会计入门十讲"));
        // layout2 and layout4 switch to the teacher and review tabs; each is checked by text that
        // only that tab shows.
        click(a, R.id.layout2);
        waitFor(() -> shows(a, "李会计"));
        click(a, R.id.layout4);
        waitFor(() -> shows(a, "适合入门，节奏刚好。"));
        click(a, R.id.tv_more);
        Intent more = next(a);
        assertEquals(More_Evaluation_Act.class.getName(), more.getComponent().getClassName());
        // The started intent is fed into a new screen so the full review list loads the same
        // course.
        More_Evaluation_Act all = Robolectric.buildActivity(More_Evaluation_Act.class, more).setup().get();
        waitFor(() -> shows(all, "适合入门，节奏刚好。"));

        // the second lesson of the schedule plays, and its study time is reported
        click(a, R.id.layout3);
        waitFor(() -> shows(a, "第2讲"));
        // The schedule list is the rv inside the Class_ScheduleFgt fragment; its second row, index
        // 1, is tapped.
        RecyclerView schedule = a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.torvero.zcx.ui.act.home.fgt.Class_ScheduleFgt).findFirst().get().getView().findViewById(R.id.rv);
        click(row(schedule, 1));
        // Playing that lesson posts a study log for this user, course 2 and catalog 2; its arrival
        // proves the report.
        waitFor(() -> server.find("study_logs", l -> s(l, "uid").equals(me) && s(l, "content_id").equals("2") && s(l, "catalog_id").equals("2")) != null);
    }

    @Test
    public void aCourseScreenKeepsItsTabsWhenTurnedOrRebuilt() {
        newUser("0.00", 0);
        org.robolectric.android.controller.ActivityController<AllClass_DetailAct> c = Robolectric.buildActivity(AllClass_DetailAct.class,
                new Intent().putExtra("id", "2").putExtra("type", "录播课").putExtra("is_one", 2)).setup();
        AllClass_DetailAct a = c.get();
        waitFor(() -> shows(a, "会计入门十讲"));
        click(a, R.id.layout2);
        click(a, R.id.layout3);
        click(a, R.id.layout4);
        waitFor(() -> shows(a, "适合入门，节奏刚好。"));

        // turned for the full-screen player: the screen lays itself out again and stays
        android.content.res.Configuration turned = new android.content.res.Configuration(a.getResources().getConfiguration());
        turned.orientation = android.content.res.Configuration.ORIENTATION_LANDSCAPE;
        // configurationChange returns the same instance when the screen handles the change itself,
        // so identity means no rebuild.
        assertTrue(a == c.configurationChange(turned).get());

        // rebuilt by the system: the restored teacher, schedule and review pages load the same course
        AllClass_DetailAct rebuilt = c.recreate().get();
        for (Class<?> tab : new Class<?>[]{com.torvero.zcx.ui.act.home.fgt.Speaker_TeacherFgt.class,
                com.torvero.zcx.ui.act.home.fgt.Class_ScheduleFgt.class, com.torvero.zcx.ui.act.home.fgt.EvaluationFgt.class}) {
            RecyclerView list = rebuilt.getSupportFragmentManager().getFragments().stream()
                    .filter(tab::isInstance).findFirst().get().getView().findViewById(R.id.rv);
            waitFor(() -> list.getAdapter().getItemCount() > 0);
        }
    }

    @Test
    public void anUnboughtPaidCourseStopsAtTheTrialLimitAndAsksTheQuiz() {
        String me = s(newUser("0.00", 0), "id");
        AllClass_DetailAct a = course("1", "录播课", 1);
        TextView hint = a.findViewById(R.id.tv_see_hint);
        assertEquals("可试看5分钟，立即购买可观看完整版", hint.getText().toString());
        // onEventisPlay takes a play position in milliseconds; 299_000 is below the 300_000 limit
        // of the five-minute trial, so the hint stays.
        a.onEventisPlay(299_000);
        assertEquals(View.VISIBLE, hint.getVisibility());
        // At exactly 300_000 the trial ends: the hint goes away and the pay bar appears.
        a.onEventisPlay(300_000);
        assertEquals(View.GONE, hint.getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_pay).getVisibility());

        // the quiz every 300 s: one option answers it
        waitFor(() -> quiz() != null);
        Dialog quiz = quiz();
        // Checking the second option stores an answer with option_id 2 for this user.
        click(row((RecyclerView) quiz.findViewById(R.id.r_list), 1).findViewById(R.id.check));
        waitFor(() -> record("course_answers", me, "option_id", "2") != null);
    }

    @Test
    public void aLiveCourseShowsItsCoverWhenNoStreamCanBeHad() {
        // The live path needs the phone-state permission granted before the screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        AllClass_DetailAct a = course("3", "直播课", 1);
        assertNotNull(a.watchLiveFragment);
        View live = a.watchLiveFragment.getView();
        // Once loading ends with no stream, the cover image stays visible.
        waitFor(() -> live.findViewById(R.id.pb_loading).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, live.findViewById(R.id.iv_cover).getVisibility());
    }

    @Test
    public void aCourseIsCollectedReservedSharedAndLeadsToItsTeacherShopAndSignUp() {
        String me = s(newUser("0.00", 0), "id");
        AllClass_DetailAct a = course("3", "直播课", 1);
        // Collect toggles: the first tap adds a collects row and the second removes it, each
        // confirmed by its toast.
        click(a, R.id.img_colloge);
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(record("collects", me, "content_id", "3"));
        click(a, R.id.img_colloge);
        waitFor(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(record("collects", me, "content_id", "3"));

        // The first reservation stores a row; the second only toasts that one exists.
        click(a, R.id.tv_zs);
        waitFor(() -> "预约成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(record("course_yuyues", me, "course_id", "3"));
        click(a, R.id.tv_zs);
        waitFor(() -> "您已预约".equals(ShadowToast.getTextOfLatestToast()));

        click(a, R.id.img_share);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_weichat));
        // No such app is installed under Robolectric, so sharing to that channel only toasts.
        assertEquals("您的手机还没有安装微信", ShadowToast.getTextOfLatestToast());

        click(a, R.id.img_call);
        // The call button starts an intent whose data URI carries the teacher's id 102 as
        // targetId.
        assertEquals("102", next(a).getData().getQueryParameter("targetId"));
        click(a, R.id.tv_chain);
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        // Without qukuai_urls the chain button toasts no data; the field is set just long enough
        // to open a new screen, then removed so the row is back as seeded.
        server.byId("courses", "3").addProperty("qukuai_urls", "http://chain.example/3");
        AllClass_DetailAct chained = course("3", "直播课", 1);
        server.byId("courses", "3").remove("qukuai_urls");
        click(chained, R.id.tv_chain);
        assertEquals(WebActivity.class.getName(), next(chained).getComponent().getClassName());

        // the teacher's shop and its five tabs
        click(a, R.id.rtv_go_shop);
        Intent shop = next(a);
        assertEquals("102", shop.getStringExtra("uid"));
        ShopDetailAct s = Robolectric.buildActivity(ShopDetailAct.class, shop).setup().get();
        waitFor(() -> shows(s, "王老师工作室"));
        // The shop hosts five tab fragments; the first must list at least one course.
        assertEquals(5, s.getSupportFragmentManager().getFragments().size());
        RecyclerView courses = s.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv);
        waitFor(() -> rows(courses) > 0);

        // an offline course is signed up for
        AllClass_DetailAct offline = course("5", "线下课", 1);
        click(offline, R.id.tv_zs);
        Intent signUp = next(offline);
        assertEquals(OnlineApply_Act.class.getName(), signUp.getComponent().getClassName());
        OnlineApply_Act apply = Robolectric.buildActivity(OnlineApply_Act.class, signUp).setup().get();
        ((EditText) apply.findViewById(R.id.et_name)).setText("张三");
        // Only the name is filled before committing, and the stored application carries it.
        click(apply, R.id.tv_commit);
        waitFor(() -> "报名成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("张三", s(record("course_applies", me, "course_id", "5"), "name"));
    }

    @Test
    public void leavingAShopWhileItsTabsReloadFailsNothing() {
        java.util.List<Throwable> failures = new java.util.ArrayList<>();
        // RxJava errors that reach no subscriber go to this handler; collecting them lets the test
        // see failures raised after the shop is gone.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(failures::add);
        try {
            org.robolectric.android.controller.ActivityController<ShopDetailAct> shop =
                    Robolectric.buildActivity(ShopDetailAct.class, new Intent().putExtra("uid", "102")).setup();
            // each tab is pulled down, and the shop is left before the answers come
            for (android.support.v4.app.Fragment tab : shop.get().getSupportFragmentManager().getFragments())
                ((com.torvero.zcx.common.BaseRefreshAndLoadFragment) tab).onRefresh();
            // The shop is destroyed while every tab's refresh is still pending.
            shop.pause().stop().destroy();
            long end = System.currentTimeMillis() + 2000;
            // Waits up to two seconds of wall time for a failure, then requires none.
            waitFor(() -> !failures.isEmpty() || System.currentTimeMillis() > end);
            assertEquals("[]", failures.toString());
        } finally {
            // Resetting the handler keeps the collector from reaching later tests.
            io.reactivex.plugins.RxJavaPlugins.setErrorHandler(null);
        }
    }

    @Test
    public void aFreeCourseIsAddedAtOnce() {
        String me = s(newUser("0.00", 0), "id");
        AllClass_DetailAct a = course("2", "录播课", 2);
        // a free course has no pay bar: the buy button beside it claims it
        click(a, R.id.tv_pay_copy);
        waitFor(() -> "购买成功".equals(ShadowToast.getTextOfLatestToast()));
        // A buys row of type 1 for course 2 is the claim.
        assertNotNull(server.find("buys", b -> s(b, "uid").equals(me) && s(b, "type").equals("1") && s(b, "content_id").equals("2")));
    }

    private static Dialog lowBalance() {
        // The low-balance dialog is found by its message among the showing dialogs.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing()
                && texts(d.getWindow().getDecorView()).contains("余额不足，无法完成支付")).findFirst().orElse(null);
    }

    /** Opens the order screen of the paid course 1 the way its detail screen does. */
    private static Order_ConfigAct order(int button) {
        // Course 1 is the paid course at 99.00; button picks the route, tv_pay to buy and tv_zs to
        // buy as a gift.
        AllClass_DetailAct a = course("1", "录播课", 1);
        click(a, button);
        Intent i = next(a);
        assertEquals(Order_ConfigAct.class.getName(), i.getComponent().getClassName());
        Order_ConfigAct o = Robolectric.buildActivity(Order_ConfigAct.class, i).setup().get();
        // The screen is usable only once its order has come back.
        waitFor(() -> orderOf(o) != null);
        return o;
    }

    /** The order the screen got from the server (Order_Config), null until it has arrived. */
    private static Object orderOf(android.app.Activity o) {
        try {
            // object is the screen's private field for the order; a missing field fails the test
            // through the IllegalStateException.
            java.lang.reflect.Field f = o.getClass().getDeclaredField("object");
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String total(Order_ConfigAct o) {
        // The pay button's label carries the total.
        return ((TextView) o.findViewById(R.id.tv_pay_go)).getText().toString();
    }

    @Test
    public void aPaidCourseIsSettledWithCouponPointsAndInvoiceAndPaidOnlyFromABalance() {
        JsonObject user = newUser("0.00", 100);
        String me = s(user, "id");
        JsonObject coupon = server.insert("coupons", new JsonObject());
        // A coupon taking 10 off orders of 50 or more, every value stored as a string like the
        // server's rows.
        for (Object[] kv : new Object[][]{{"uid", me}, {"type", 1}, {"model_type", 0}, {"condition", 50}, {"discounts", 10},
                {"etime", 1922680000}, {"status", 1}, {"title", "满50减10"}})
            coupon.addProperty((String) kv[0], kv[1].toString());
        Order_ConfigAct o = order(R.id.tv_pay);
        assertEquals("立即支付(¥99.00)", total(o));

        click(o, R.id.layout_yh);
        Intent pick = next(o);
        // Nothing is picked yet, so the picker opens with an empty c_id.
        assertEquals("", pick.getStringExtra("c_id"));
        chooseCoupon(o, pick);
        // 99.00 meets the 50 condition, so the coupon takes 10 off: 89.00.
        assertEquals("立即支付(¥89.00)", total(o));
        ((CheckBox) o.findViewById(R.id.cb)).setChecked(true);
        // Using the points takes another 1.00 off for 88.00; the user ends with 90 of 100 points,
        // so 10 points were spent.
        waitFor(() -> total(o).equals("立即支付(¥88.00)"));

        click(o, R.id.layout_dzfp);
        Intent inv = next(o);
        assertEquals(Order_SettlementAct1.class.getName(), inv.getComponent().getClassName());
        Order_SettlementAct1 invoice = Robolectric.buildActivity(Order_SettlementAct1.class, inv).setup().get();
        ((EditText) invoice.findViewById(R.id.et_name)).setText("张三");
        ((EditText) invoice.findViewById(R.id.et_yxdz)).setText("a@b.cn");
        ((TextView) invoice.findViewById(R.id.tv_orderPrice)).setText("培训费");
        click(invoice, R.id.tv_sure);
        // Confirming finishes the invoice screen and writes invoice_info onto the server's order
        // for course 1.
        waitFor(invoice::isFinishing);
        JsonObject orderRow = server.find("orders", x -> s(x, "uid").equals(me) && s(x, "content_id").equals("1"));
        assertEquals("培训费", s(orderRow, "invoice_info"));

        // WeChat and Alipay answer unpaid
        for (int channel : new int[]{R.id.layout_weichat, R.id.layout_zhifu}) {
            click(o, channel);
            click(o, R.id.tv_pay_go);
            // Each of the two channels ends on the failure screen, and the order stays unpaid.
            waitFor(() -> shadowOf(o).peekNextStartedActivity() != null);
            assertEquals(PayFailed_Act.class.getName(), next(o).getComponent().getClassName());
            assertEquals("0", s(orderRow, "is_pay"));
        }

        // an empty balance leads to recharging
        Order_ConfigAct o2 = order(R.id.tv_pay);
        click(o2, R.id.layoutyue);
        click(o2, R.id.tv_pay_go);
        // With a 0.00 balance the dialog shows, and its confirm leads to recharging.
        waitFor(() -> lowBalance() != null);
        click(lowBalance().findViewById(R.id.btn_confirm));
        assertEquals(Recharge_Act.class.getName(), next(o2).getComponent().getClassName());

        // with a balance, the course is the user's and the coupon and points are spent
        user.addProperty("money", "100.00");
        // Pays on the first screen o, which still holds the coupon and points: 100.00 minus 88.00
        // leaves 12.00, points drop from 100 to 90 and the coupon's status goes from 1 to 2.
        click(o, R.id.layoutyue);
        click(o, R.id.tv_pay_go);
        waitFor(() -> shadowOf(o).peekNextStartedActivity() != null);
        Intent done = next(o);
        assertEquals(Order_PayStutasAct.class.getName(), done.getComponent().getClassName());
        assertEquals(1002, done.getIntExtra("pageType", 0));
        assertEquals("12.00", s(user, "money"));
        assertEquals("90", s(user, "integral"));
        assertEquals("2", s(coupon, "status"));
        assertNotNull(server.find("buys", b -> s(b, "uid").equals(me) && s(b, "type").equals("1") && s(b, "content_id").equals("1")));
    }

    /** Taps the only coupon in the picker that pick opens and hands the choice back to the order screen o. */
    private static void chooseCoupon(android.app.Activity o, Intent pick) {
        // The picker is built from the same intent, and its result is handed back by hand with
        // receiveResult, which calls o's onActivityResult.
        Order_CouponAct coupons = Robolectric.buildActivity(Order_CouponAct.class, pick).setup().get();
        RecyclerView list = coupons.findViewById(R.id.rv);
        // The test seeds exactly one coupon, so the picker must list one row.
        waitFor(() -> rows(list) == 1);
        click(row(list, 0));
        shadowOf(o).receiveResult(pick, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
    }

    @Test
    public void backingOutOfTheCouponPickerDropsThePickedCoupon() {
        JsonObject user = newUser("100.00", 0);
        JsonObject coupon = server.insert("coupons", new JsonObject());
        for (String[] kv : new String[][]{{"uid", s(user, "id")}, {"type", "1"}, {"model_type", "0"}, {"condition", "50"},
                {"discounts", "10"}, {"etime", "1922680000"}, {"status", "1"}})
            coupon.addProperty(kv[0], kv[1]);
        Order_ConfigAct o = order(R.id.tv_pay);
        click(o, R.id.layout_yh);
        chooseCoupon(o, next(o));
        assertEquals("立即支付(¥89.00)", total(o));
        click(o, R.id.layout_yh);
        // A cancelled result with no data drops the choice: back to 99.00, and paying from 100.00
        // leaves 1.00 with the coupon still at status 1.
        shadowOf(o).receiveResult(next(o), android.app.Activity.RESULT_CANCELED, null);
        assertEquals("立即支付(¥99.00)", total(o));
        click(o, R.id.layoutyue);
        click(o, R.id.tv_pay_go);
        waitFor(() -> shadowOf(o).peekNextStartedActivity() != null);
        assertEquals("1.00", s(user, "money"));
        assertEquals("1", s(coupon, "status"));
    }

    @Test
    public void aCourseWithNoOriginalPriceIsStillChargedItsPrice() {
        newUser("0.00", 0);
        // With original_price 0.00 the tv_price view is hidden, yet the total still charges 99.00.
        server.byId("courses", "1").addProperty("original_price", "0.00");
        Order_ConfigAct o = order(R.id.tv_pay);
        assertEquals(View.GONE, o.findViewById(R.id.tv_price).getVisibility());
        assertEquals("立即支付(¥99.00)", total(o));
    }

    /** Picks the coupon in the order screen's picker and comes back to the screen. */
    private static void pickCoupon(org.robolectric.android.controller.ActivityController<?> c) {
        android.app.Activity o = (android.app.Activity) c.get();
        click(o, R.id.layout_yh);
        Intent pick = next(o);
        // Pausing around the result mirrors leaving the screen for the picker; after resume the
        // helper waits until the order is present again.
        c.pause();
        chooseCoupon(o, pick);
        c.resume();
        waitFor(() -> orderOf(o) != null);
    }

    @Test
    public void aBookCouponStaysPickedUntilPaidAndTappingItAgainDropsIt() {
        JsonObject user = newUser("100.00", 0);
        JsonObject coupon = server.insert("coupons", new JsonObject());
        for (String[] kv : new String[][]{{"uid", s(user, "id")}, {"type", "1"}, {"model_type", "0"}, {"condition", "0"},
                {"discounts", "5"}, {"etime", "1922680000"}, {"status", "1"}})
            coupon.addProperty(kv[0], kv[1]);
        // The book order screen takes as its item extra a book bean built from the server's books
        // row 3.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), com.torvero.zcx.ui.act.home.Order_EBook_ConfigAct.class)
                .putExtra("item", new com.google.gson.Gson().fromJson(server.byId("books", "3"), com.torvero.zcx.bean.Home_Rv_BookBean.class));
        org.robolectric.android.controller.ActivityController<?> c = Robolectric.buildActivity(com.torvero.zcx.ui.act.home.Order_EBook_ConfigAct.class, i).setup();
        android.app.Activity o = (android.app.Activity) c.get();
        waitFor(() -> orderOf(o) != null);
        pickCoupon(c);
        // Book 3 costs 29.00, and the 5.00 coupon with condition 0 makes it 24.00.
        assertEquals("立即支付(¥24.00)", ((TextView) o.findViewById(R.id.tv_pay_go)).getText().toString());
        pickCoupon(c); // the picked one again: no coupon
        assertEquals("立即支付(¥29.00)", ((TextView) o.findViewById(R.id.tv_pay_go)).getText().toString());
        // A third pick turns the coupon back on for paying: 100.00 minus 24.00 leaves 76.00, and
        // the coupon's status becomes 2.
        pickCoupon(c);
        click(o, R.id.layoutyue);
        click(o, R.id.tv_pay_go);
        waitFor(() -> "2".equals(s(coupon, "status")));
        assertEquals("76.00", s(user, "money"));
    }

    @Test
    public void aBoughtGiftGoesToAPhoneNumber() {
        JsonObject friend = newUser("0.00", 0);
        // The friend only supplies a phone number and id; the user created last, with 200.00, is
        // the one who pays.
        JsonObject user = newUser("200.00", 0);
        Order_ConfigAct o = order(R.id.tv_zs);
        click(o, R.id.layoutyue);
        click(o, R.id.tv_pay_go);
        waitFor(() -> shadowOf(o).peekNextStartedActivity() != null);
        Intent done = next(o);
        // A gift purchase ends on the status screen with pageType 0.
        assertEquals(0, done.getIntExtra("pageType", -1));
        Order_PayStutasAct status = Robolectric.buildActivity(Order_PayStutasAct.class, done).setup().get();
        click(status, R.id.tv_succ_go);
        // The option in the first dialog opens a second dialog taking the recipient's phone
        // number.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.layout_have));
        Dialog phone = ShadowDialog.getLatestDialog();
        ((EditText) phone.findViewById(R.id.et_content)).setText(s(friend, "phone"));
        click(phone.findViewById(R.id.btn_confirm));
        waitFor(() -> "转赠成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(server.find("buys", b -> s(b, "uid").equals(s(friend, "id")) && s(b, "content_id").equals("1")));
        // After the transfer the buys row for course 1 is the friend's, and none is left for the
        // buyer.
        assertNull(server.find("buys", b -> s(b, "uid").equals(s(user, "id")) && s(b, "content_id").equals("1")));
    }
}
