/*
 * Drives the project-plan and reward-task screens end to end under Robolectric against a test
 * server whose tables the tests seed and then inspect. Each test logs in a fresh user by writing
 * the login cache, opens a screen with open, follows the intents it starts with next, and fills in
 * or taps views through the small helpers. The rows that insert and find hand back are read again
 * after screens act, and some tests edit them directly, for example to raise a balance. The
 * assertions therefore rely on those objects being the stored rows. The static users counter is
 * shared by login and task, so phones, nicknames and task names stay distinct across every test of
 * a run.
 */
package com.torvero.zcx;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melmenia.library_base.utils.ACache;
import com.torvero.zcx.ui.act.home.Order_SettlementAct;
import com.torvero.zcx.ui.act.market.GoodsCouponActivity;
import com.torvero.zcx.ui.act.market.PayResultActivity;
import com.torvero.zcx.ui.act.mine.MyProjectActivity;
import com.torvero.zcx.ui.act.mine.reward_task.MineRewardTaskActivity;
import com.torvero.zcx.ui.act.projectplan.CategoryProjectActivity;
import com.torvero.zcx.ui.act.projectplan.OnlineRegistrationActivity;
import com.torvero.zcx.ui.act.projectplan.OrderProjectActivity;
import com.torvero.zcx.ui.act.projectplan.ProjectPlanningActivity;
import com.torvero.zcx.ui.act.projectplan.ProjectPlanningDetailsActivity;
import com.torvero.zcx.ui.act.projectplan.SearchProjectActivity;
import com.torvero.zcx.ui.act.reward.ReleaseRewardActivity;
import com.torvero.zcx.ui.act.reward.RewardOrderActivity;
import com.torvero.zcx.ui.act.reward.RewardPayResultActivity;
import com.torvero.zcx.ui.act.reward.TaskRewardActivity;
import com.torvero.zcx.ui.act.reward.TaskRewardDetailsActivity;
import com.torvero.zcx.ui.dialog.ConfirmDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Project plans (find, register and pay, my projects) and reward tasks (browse and accept, publish, my reward tasks). */
public class ProjectRewardTest extends AppTest {
    /**
     * Counter that login and task both pre-increment; it is never reset, so its values keep rising
     * from test to test within one run.
     */
    private static int users;

    /** A fresh user of the server with the balance given, logged in the way Login_Act caches it. */
    private static String login(String money) {
        // The phone is the prefix plus the counter padded to four digits, so the third call gives
        // 13700000003; the balance is the money given and points start at 100.
        JsonObject u = server.insert("users", (JsonObject) new JsonParser().parse("{\"phone\":\"1370000" + String.format("%04d", ++users)
                + "\",\"nickname\":\"用户" + users + "\",\"type\":1,\"face\":\"\",\"money\":\"" + money + "\",\"integral\":\"100\"}"));
        String id = u.get("id").getAsString();
        // Later tests overwrite only uid and logintoken to switch users, so type, nickname and
        // data stay those of the last login.
        ACache c = ACache.get(RuntimeEnvironment.getApplication());
        c.put("uid", id);
        c.put("logintoken", "token-" + id);
        c.put("type", "1");
        c.put("nickname", "用户" + users);
        c.put("data", "{\"uid\":\"" + id + "\"}");
        return id;
    }

    /**
     * Inserts the parsed JSON as a new row of the table and returns the stored row, which carries
     * its generated id.
     */
    private static JsonObject row(String table, String json) {
        return server.insert(table, (JsonObject) new JsonParser().parse(json));
    }

    private static <T extends Activity> T open(Class<T> type, Intent i) {
        // With no intent, a plain explicit one for the class is built; setup() takes the activity
        // through create, start, resume and becoming visible before returning it.
        return Robolectric.buildActivity(type, i == null ? new Intent(RuntimeEnvironment.getApplication(), type) : i).setup().get();
    }

    /** The screen the activity started last, opened with its intent. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the shadow's queue, so a later call sees
        // the next one. Robolectric only records the launch and does not create the screen, which
        // is why it is opened here with that intent.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("a screen was started", i);
        assertEquals(type.getName(), i.getComponent().getClassName());
        return open(type, i);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the row of the list's item at the position. */
    private static void tapRow(Activity a, int rvId, int pos) {
        RecyclerView rv = a.findViewById(rvId);
        // Adapter positions count header views but the data does not, so the header count is
        // added; with one header, item 0 is row 1.
        click(row(rv, pos + ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getHeaderLayoutCount()));
    }

    private static List<NumberPicker> wheels(View v, List<NumberPicker> out) {
        // Walks the view tree depth first and keeps only visible NumberPickers in layout order, so
        // index 0 is the first wheel of a picker dialog.
        if (v instanceof NumberPicker && v.getVisibility() == View.VISIBLE) out.add((NumberPicker) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) wheels(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    private static List<String> names(BaseQuickAdapter<?, ?> adapter) {
        List<String> out = new ArrayList<>();
        // Each item is serialized and parsed again with fastjson so its name can be read whatever
        // the item class is; an item without a name adds null.
        for (Object o : adapter.getData()) out.add(com.alibaba.fastjson.JSON.parseObject(com.alibaba.fastjson.JSON.toJSONString(o)).getString("name"));
        return out;
    }

    private static BaseQuickAdapter<?, ?> adapterOf(Activity a, int rvId) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(rvId)).getAdapter();
    }

    // ------------------------------------------------------------------ project plans

    @Test
    public void findAProjectByCategorySortAndSearchThenCollectAndShareIt() {
        String uid = login("0.00");
        ProjectPlanningActivity home = open(ProjectPlanningActivity.class, null);
        BaseQuickAdapter<?, ?> groups = adapterOf(home, R.id.rv_content);
        // The category groups load asynchronously, so the header checks wait until the first
        // adapter has data.
        waitFor(() -> !groups.getData().isEmpty());
        assertTrue(texts(home.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("党建事务", "企业咨询")));
        assertEquals(2, ((android.support.v4.view.ViewPager) home.findViewById(R.id.id_viewpager)).getAdapter().getCount());

        // 12 projects of a new category: the whole list comes at once, a load-more adds nothing again
        row("item_classify", "{\"classify_id\":\"77\",\"name\":\"测试分类\"}");
        for (int i = 1; i <= 12; i++)
            row("items", "{\"shop_uid\":101,\"classify_id\":\"77\",\"name\":\"测试项目" + i + "\",\"cover_img\":\"\",\"intros\":\"\",\"price\":\"" + (100 + i)
                    + ".00\",\"discounts_price\":\"" + (100 + i) + ".00\",\"sales_num\":" + (i % 5) + ",\"add_time\":" + (1764000000 + i) + "}");
        CategoryProjectActivity cat = open(CategoryProjectActivity.class,
                new Intent(home, CategoryProjectActivity.class).putExtra("classify_id", "77"));
        BaseQuickAdapter<?, ?> list = adapterOf(cat, R.id.rv_content);
        waitFor(() -> list.getData().size() == 12);
        assertEquals("测试项目12", names(list).get(0));
        RecyclerView rv = cat.findViewById(R.id.rv_content);
        // Scrolling to the last row triggers the adapter's load-more; once loading stops the size
        // must still be 12.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        waitFor(() -> !list.isLoading());
        assertEquals(12, list.getData().size());
        click(cat, R.id.llayout_price);
        // The first price tap sorts ascending and puts the 101.00 item first; a second tap
        // reverses the order, so the 112.00 item leads again.
        waitFor(() -> "测试项目1".equals(names(list).get(0)));
        click(cat, R.id.llayout_price);
        waitFor(() -> "测试项目12".equals(names(list).get(0)));

        // search, and the keyword kept in the history of the next visit
        SearchProjectActivity search = open(SearchProjectActivity.class, null);
        type(search, R.id.rtv_to_search, "税务");
        click(search, R.id.tv_search);
        BaseQuickAdapter<?, ?> found = adapterOf(search, R.id.rv_search_result);
        waitFor(() -> !found.getData().isEmpty());
        assertEquals(java.util.Collections.singletonList("企业税务健康检查"), names(found));
        // A second search screen reads the history back, so the keyword must have been stored
        // beyond the first activity's life.
        SearchProjectActivity again = open(SearchProjectActivity.class, null);
        assertTrue(texts(again.findViewById(R.id.rv_search_history)).contains("税务"));

        // details: price, collect (kept by the server), share without WeChat installed
        ProjectPlanningDetailsActivity d = open(ProjectPlanningDetailsActivity.class,
                new Intent(home, ProjectPlanningDetailsActivity.class).putExtra("id", "2").putExtra("type", 0));
        // Project 2 is opened by a user with no application, so the buy bar shows and the
        // my-project bar stays hidden.
        waitFor(() -> "企业税务健康检查".equals(((TextView) d.findViewById(R.id.tv_title)).getText().toString()));
        assertEquals("¥2800.00", ((TextView) d.findViewById(R.id.tv_new_price)).getText().toString());
        assertEquals(View.VISIBLE, d.findViewById(R.id.llayout_bottom_buy).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.llayout_bottom_my).getVisibility());
        click(d, R.id.iv_collect);
        // The collect tap must write a collects row for this user and content 2.
        waitFor(() -> server.find("collects", c -> c.get("uid").getAsString().equals(uid) && c.get("content_id").getAsString().equals("2")) != null);
        click(d, R.id.iv_share);
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        // No WeChat app exists in the test environment, so the WeChat share only produces the
        // not-installed toast.
        click(share.findViewById(R.id.tv_weichat));
        assertEquals("您的手机还没有安装微信", toast());
    }

    @Test
    public void registerForAFreeProjectAtOnceAfterTheFormChecks() {
        String uid = login("0.00");
        ProjectPlanningDetailsActivity d = open(ProjectPlanningDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProjectPlanningDetailsActivity.class).putExtra("id", "4").putExtra("type", 0));
        waitFor(() -> "免费".equals(((TextView) d.findViewById(R.id.tv_new_price)).getText().toString()));
        click(d, R.id.rtv_buy_now);
        OnlineRegistrationActivity f = next(d, OnlineRegistrationActivity.class);
        type(f, R.id.ret_name, "张三");
        type(f, R.id.ret_phone, "2380000000");
        // Each commit stops at the first invalid field, so the fields are fixed one by one: first
        // a ten-digit phone, then an email without @, then a missing city.
        click(f, R.id.rtv_commit);
        assertEquals("请输入正确的手机号码", toast());
        type(f, R.id.ret_phone, "13812345678");
        type(f, R.id.ret_email, "zhangsan.example.com");
        click(f, R.id.rtv_commit);
        assertEquals("请输入正确的邮箱", toast());
        type(f, R.id.ret_email, "zs@example.com");
        type(f, R.id.ret_commpany, "某某公司");
        type(f, R.id.ret_job, "会计");
        click(f, R.id.rtv_commit);
        assertEquals("请选择所在城市", toast());
        // The click is repeated inside the wait until a picker dialog with a submit button is
        // showing, so the test does not depend on when the city picker becomes available.
        waitFor(() -> {
            click(f, R.id.ret_location);
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit) != null;
        });
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit));
        assertFalse(((TextView) f.findViewById(R.id.ret_location)).getText().toString().isEmpty());
        click(f, R.id.rtv_commit);

        // A free project needs no payment: the commit goes straight to the pay result screen with
        // isSuccess true, and the application is stored as bought.
        waitFor(() -> shadowOf(f).peekNextStartedActivity() != null);
        Intent result = shadowOf(f).getNextStartedActivity();
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(result.getBooleanExtra("isSuccess", false));
        JsonObject a = server.find("item_applies", x -> x.get("uid").getAsString().equals(uid));
        assertEquals("张三", a.get("name").getAsString());
        assertEquals(1, a.get("is_buy").getAsInt());

        // registered or not, the details show the project's sign-up deadline and its lecturer
        ProjectPlanningDetailsActivity again = open(ProjectPlanningDetailsActivity.class, d.getIntent());
        TextView teacher = again.findViewById(R.id.tv_teacher), deadline = again.findViewById(R.id.tv_end_time);
        waitFor(() -> "讲师：王老师".equals(teacher.getText().toString()));
        // The expected deadline is formatted from item 4's apply_time with the same TimeUtils
        // call, so the check holds whatever the format or time zone.
        long end = server.byId("items", "4").get("apply_time").getAsLong();
        assertEquals("报名截止日期：" + com.melmenia.library_base.utils.TimeUtils.timeStampTT(end), deadline.getText().toString());
    }

    /** Opens the order of project 3 (¥7500) for a user registered for it. */
    private static OrderProjectActivity order(String uid) {
        // The application is neither checked nor bought, so the details keep the buy bar and the
        // order starts at the full 7500.00.
        row("item_applies", "{\"uid\":\"" + uid + "\",\"item_id\":\"3\",\"name\":\"李四\",\"is_check\":0,\"status\":0,\"is_buy\":0,\"apply_time\":1764000000}");
        ProjectPlanningDetailsActivity d = open(ProjectPlanningDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProjectPlanningDetailsActivity.class).putExtra("id", "3").putExtra("type", 0));
        waitFor(() -> d.findViewById(R.id.tv_title) != null && "财务制度建设".equals(((TextView) d.findViewById(R.id.tv_title)).getText().toString()));
        // mEntity is read by reflection and handed on as the Serializable mEntity extra of the
        // order screen.
        Object entity = getField(d, "mEntity");
        return open(OrderProjectActivity.class, new Intent(d, OrderProjectActivity.class).putExtra("mEntity", (java.io.Serializable) entity));
    }

    private static Object getField(Object o, String name) {
        try {
            // getDeclaredField searches only the object's own class, not its superclasses; any
            // lookup or access failure is rethrown as IllegalStateException.
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String payText(Activity a) {
        return ((TextView) a.findViewById(R.id.tv_pay)).getText().toString();
    }

    @Test
    public void payAProjectWithACouponItsRemovalPointsAndOnlyABalancePays() {
        String uid = login("0.00");
        // A project coupon (model_type 5) owned by the new user, worth 200 off orders of at least
        // 1000, with status 1 and an end time far ahead.
        row("coupons", "{\"uid\":" + uid + ",\"type\":1,\"model_type\":5,\"condition\":1000,\"discounts\":200,\"etime\":1922680000,\"status\":1,\"title\":\"项目满1000减200\"}");
        OrderProjectActivity o = order(uid);
        assertEquals("立即支付(¥7500.00)", payText(o));

        click(o, R.id.layout_yh);
        GoodsCouponActivity coupons = next(o, GoodsCouponActivity.class);
        BaseQuickAdapter<?, ?> list = adapterOf(coupons, R.id.rv);
        waitFor(() -> !list.getData().isEmpty());
        // Choosing the coupon returns to the open order screen, where 7500.00 - 200.00 = 7300.00.
        tapRow(coupons, R.id.rv, 0);
        assertEquals("立即支付(¥7300.00)", payText(o));
        // the applied coupon tapped again is removed from the order
        click(o, R.id.layout_yh);
        GoodsCouponActivity again = next(o, GoodsCouponActivity.class);
        BaseQuickAdapter<?, ?> list2 = adapterOf(again, R.id.rv);
        waitFor(() -> !list2.getData().isEmpty());
        tapRow(again, R.id.rv, 0);
        assertEquals("立即支付(¥7500.00)", payText(o));
        click(o, R.id.layout_yh);
        GoodsCouponActivity third = next(o, GoodsCouponActivity.class);
        BaseQuickAdapter<?, ?> list3 = adapterOf(third, R.id.rv);
        waitFor(() -> !list3.getData().isEmpty());
        // The coupon is applied a third time and the checkbox is then ticked, which takes off 2.00
        // more: 7300.00 - 2.00 = 7298.00.
        tapRow(third, R.id.rv, 0);
        click(o, R.id.cb);
        assertEquals("立即支付(¥7298.00)", payText(o));
        click(o, R.id.layout_dzfp);
        Order_SettlementAct inv = next(o, Order_SettlementAct.class);
        type(inv, R.id.et_name, "某某公司");
        type(inv, R.id.et_yxdz, "fp@example.com");
        click(inv, R.id.layout_fpmx);
        // The invoice screen's picker is confirmed as it opens; after tv_sure the order screen
        // shows the chosen invoice type.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit));
        click(inv, R.id.tv_sure);
        assertEquals("个人", ((TextView) o.findViewById(R.id.tv_is_need_invoice)).getText().toString());

        click(o, R.id.tv_pay);
        // With no payment method chosen, paying only raises a toast.
        assertEquals("请选择支付方式", toast());
        click(o, R.id.rv_wechat_pay);
        click(o, R.id.tv_pay);
        // WeChat cannot pay here, so the result screen is started with isSuccess false, yet an
        // unpaid order already holds the 7298.00 total and the invoice name.
        waitFor(() -> shadowOf(o).peekNextStartedActivity() != null);
        assertFalse(shadowOf(o).getNextStartedActivity().getBooleanExtra("isSuccess", true));
        JsonObject unpaid = server.find("orders", x -> x.get("uid").getAsString().equals(uid));
        assertEquals(0, unpaid.get("is_pay").getAsInt());
        assertEquals("7298.00", unpaid.get("money").getAsString());
        assertEquals("某某公司", unpaid.get("invoice_name").getAsString());

        click(o, R.id.rb_balance_pay);
        click(o, R.id.tv_pay);
        // With a zero balance, balance pay still creates a second order row, but the application
        // stays unbought.
        waitFor(() -> server.where("orders", x -> x.get("uid").getAsString().equals(uid)).size() == 2);
        assertEquals(0, server.find("item_applies", x -> x.get("uid").getAsString().equals(uid)).get("is_buy").getAsInt());

        // Raising the balance on the stored row lets the next attempt succeed: 8000.00 - 7298.00
        // leaves 702.00.
        server.find("users", x -> x.get("id").getAsString().equals(uid)).addProperty("money", "8000.00");
        click(o, R.id.tv_pay);
        waitFor(() -> shadowOf(o).peekNextStartedActivity() != null);
        assertTrue(shadowOf(o).getNextStartedActivity().getBooleanExtra("isSuccess", false));
        assertEquals(1, server.find("item_applies", x -> x.get("uid").getAsString().equals(uid)).get("is_buy").getAsInt());
        assertEquals(702.0, server.find("users", x -> x.get("id").getAsString().equals(uid)).get("money").getAsDouble(), 0.001);

        // bought: the details show the call and contact bar instead of the buy bar
        ProjectPlanningDetailsActivity d = open(ProjectPlanningDetailsActivity.class,
                new Intent(o, ProjectPlanningDetailsActivity.class).putExtra("id", "3").putExtra("type", 0));
        // Once bought, the details swap the buy bar for the my-project bar.
        waitFor(() -> d.findViewById(R.id.llayout_bottom_my).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, d.findViewById(R.id.llayout_bottom_buy).getVisibility());
    }

    @Test
    public void myProjectsOpenEachInTheMyProjectMode() {
        String uid = login("0.00");
        // Ten free items, each with a bought application, plus a bought application for seeded
        // project 2 at 2800.00, give eleven rows.
        for (int i = 0; i < 10; i++) {
            String item = row("items", "{\"shop_uid\":101,\"classify_id\":\"1\",\"name\":\"我的项目" + i + "\",\"price\":\"0.00\",\"discounts_price\":\"0.00\"}").get("id").getAsString();
            row("item_applies", "{\"uid\":\"" + uid + "\",\"item_id\":\"" + item + "\",\"is_buy\":1,\"apply_time\":1764000000}");
        }
        row("item_applies", "{\"uid\":\"" + uid + "\",\"item_id\":\"2\",\"name\":\"王五\",\"is_check\":1,\"status\":1,\"is_buy\":1,\"apply_time\":1764000000}");
        MyProjectActivity a = open(MyProjectActivity.class, null);
        RecyclerView rv = a.findViewById(R.id.rv_content);
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        waitFor(() -> list.getData().size() == 11);
        // the whole list comes at once: scrolling to its end loads nothing again
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        waitFor(() -> !list.isLoading());
        assertEquals(11, list.getData().size());
        int pos = names(list).indexOf("企业税务健康检查");
        // Data indexes are used directly as row positions here, so the list is expected to have no
        // header.
        assertEquals("免费", ((TextView) row(rv, names(list).indexOf("我的项目0")).findViewById(R.id.tv_price)).getText().toString());
        assertEquals("¥2800.00", ((TextView) row(rv, pos).findViewById(R.id.tv_price)).getText().toString());
        click(row(rv, pos));
        ProjectPlanningDetailsActivity d = next(a, ProjectPlanningDetailsActivity.class);
        // The tapped row opens the details with the project id as a string extra, and since the
        // project is bought the details show the my-project bar.
        assertEquals("2", d.getIntent().getStringExtra("id"));
        assertEquals(View.VISIBLE, d.findViewById(R.id.llayout_bottom_my).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.llayout_bottom_buy).getVisibility());
    }

    // ------------------------------------------------------------------ reward tasks

    private static JsonObject task(String uid, String status, String accept) {
        // Each task is paid, in category 2, worth 50.00 and ends far ahead; the counter makes its
        // name unique and its add_time later than that of every task made before it.
        return row("reward_tasks", "{\"uid\":\"" + uid + "\",\"name\":\"悬赏" + (++users) + "\",\"classify_id\":\"2\",\"end_time\":1922680000,\"money\":\"50.00\","
                + "\"address\":\"线上\",\"notes\":\"说明\",\"is_pay\":1,\"pay_type\":\"3\",\"status\":" + status + ",\"accept_uid\":\"" + accept + "\",\"add_time\":" + (1800000000 + users) + "}");
    }

    @Test
    public void browseByCategoryAcceptAndTheTaskMovesToMyTasks() {
        // Eleven open category-2 tasks from another user; t is the first and oldest of them.
        JsonObject t = task("105", "1", "");
        for (int i = 0; i < 10; i++) task("105", "1", "");
        String uid = login("0.00");
        TaskRewardActivity a = open(TaskRewardActivity.class, null);
        BaseQuickAdapter<?, ?> tabs = adapterOf(a, R.id.rv_list_title), list = adapterOf(a, R.id.rv_content);
        waitFor(() -> !list.getData().isEmpty());
        assertEquals(3, tabs.getData().size());
        assertTrue(names(list).contains("代办营业执照变更"));
        // The second tab shows category 2: its first page holds ten tasks, scrolling loads the
        // next page that brings t, and the seeded task from another category is no longer listed.
        tapRow(a, R.id.rv_list_title, 1);
        waitFor(() -> list.getData().size() == 10);
        RecyclerView more = a.findViewById(R.id.rv_content);
        more.scrollToPosition(more.getAdapter().getItemCount() - 1);
        waitFor(() -> names(list).contains(t.get("name").getAsString()));
        assertFalse(names(list).contains("代办营业执照变更"));

        tapRow(a, R.id.rv_content, names(list).indexOf(t.get("name").getAsString()));
        TaskRewardDetailsActivity d = next(a, TaskRewardDetailsActivity.class);
        waitFor(() -> t.get("name").getAsString().equals(((TextView) d.findViewById(R.id.tv_title)).getText().toString()));
        assertEquals("¥50.00", ((TextView) d.findViewById(R.id.tv_price)).getText().toString());
        // Accepting must set accept_uid on the stored row to this user and drop the task from the
        // open list.
        click(d, R.id.tv_accept);
        waitFor(() -> "接受任务成功".equals(toast()));
        assertEquals(uid, t.get("accept_uid").getAsString());
        waitFor(() -> !names(list).contains(t.get("name").getAsString()));

        MineRewardTaskActivity mine = open(MineRewardTaskActivity.class, null);
        // The accept tab of the user's own tasks must now list t.
        click(mine, R.id.tv_tab_accept);
        BaseQuickAdapter<?, ?> my = adapterOf(mine, R.id.rv_content);
        waitFor(() -> names(my).contains(t.get("name").getAsString()));
    }

    @Test
    public void publishATaskChecksTheFormAndOnlyABalancePaysIt() {
        String uid = login("0.00");
        // The categories come in the data extra as a JSON array, and the classify picker lists
        // them in that order.
        ReleaseRewardActivity r = open(ReleaseRewardActivity.class, new Intent(RuntimeEnvironment.getApplication(), ReleaseRewardActivity.class)
                .putExtra("data", "[{\"id\":1,\"name\":\"跑腿代办\"},{\"id\":2,\"name\":\"财税咨询\"},{\"id\":3,\"name\":\"设计制作\"}]"));
        // An empty form is rejected at the task name first.
        click(r, R.id.tv_release);
        assertEquals("请输入任务名称", toast());
        type(r, R.id.et_task_name, "整理账目");
        click(r, R.id.et_task_classify);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Setting the first wheel to 1 picks the second category, whose id 2 later appears as the
        // task's classify_id.
        wheels(picker.getWindow().getDecorView(), new ArrayList<>()).get(0).setValue(1);
        click(picker.findViewById(R.id.btnSubmit));
        assertEquals("财税咨询", ((TextView) r.findViewById(R.id.et_task_classify)).getText().toString());
        click(r, R.id.et_end_time);
        Dialog time = ShadowDialog.getLatestDialog();
        NumberPicker year = wheels(time.getWindow().getDecorView(), new ArrayList<>()).get(0);
        // The year wheel is first set to last year to hit the past-deadline check, then to next
        // year, which the field's text must then begin with.
        int now = Calendar.getInstance().get(Calendar.YEAR);
        year.setValue(now - 1);
        click(time.findViewById(R.id.btnSubmit));
        assertEquals("截止时间必须大于当前时间", toast());
        click(r, R.id.et_end_time);
        Dialog again = ShadowDialog.getLatestDialog();
        wheels(again.getWindow().getDecorView(), new ArrayList<>()).get(0).setValue(now + 1);
        click(again.findViewById(R.id.btnSubmit));
        String end = ((TextView) r.findViewById(R.id.et_end_time)).getText().toString();
        assertTrue(end, end.startsWith(String.valueOf(now + 1)));
        // A zero reward is rejected; 88.5 then passes, and the filled form opens the order screen.
        type(r, R.id.et_task_reward, "0");
        click(r, R.id.tv_release);
        assertEquals("打赏金额必须大于0", toast());
        type(r, R.id.et_task_reward, "88.5");
        type(r, R.id.et_task_addr, "北京");
        type(r, R.id.et_content, "整理一年的账目");
        click(r, R.id.tv_release);
        RewardOrderActivity o = next(r, RewardOrderActivity.class);

        // A failed WeChat payment still leaves the task stored, with classify_id 2 and status 0.
        click(o, R.id.layout_weichat);
        click(o, R.id.tv_pay_go);
        waitFor(() -> shadowOf(o).peekNextStartedActivity() != null);
        assertFalse(shadowOf(o).getNextStartedActivity().getBooleanExtra("isSuccess", true));
        JsonObject t = server.find("reward_tasks", x -> x.get("uid").getAsString().equals(uid));
        assertEquals("2", t.get("classify_id").getAsString());
        assertEquals(0, t.get("status").getAsInt());

        // With a zero balance, balance pay shows a ConfirmDialog and adds no task row: the user's
        // task count minus one must stay zero.
        click(o, R.id.layoutyue);
        click(o, R.id.tv_pay_go);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        assertEquals(0, server.where("reward_tasks", x -> x.get("uid").getAsString().equals(uid)).size() - 1);
        // With 100.00 the payment goes through: the task gets status 1 and money 88.50, and 100.00
        // - 88.50 leaves 11.50.
        server.find("users", x -> x.get("id").getAsString().equals(uid)).addProperty("money", "100.00");
        click(o, R.id.tv_pay_go);
        waitFor(() -> shadowOf(o).peekNextStartedActivity() != null);
        RewardPayResultActivity done = next(o, RewardPayResultActivity.class);
        assertTrue(texts(done.getWindow().getDecorView()).contains("恭喜您发布成功"));
        JsonObject paid = server.find("reward_tasks", x -> x.get("uid").getAsString().equals(uid) && x.get("status").getAsInt() == 1);
        assertEquals("88.50", paid.get("money").getAsString());
        assertEquals(11.5, server.find("users", x -> x.get("id").getAsString().equals(uid)).get("money").getAsDouble(), 0.001);
        // The follow-up button on the result screen must open a dialog.
        click(done, R.id.rtv_pay_satus_to);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Taps the row of the task in the tab and answers its dialog with the positive button. */
    private static void act(MineRewardTaskActivity a, int tab, JsonObject t, String button) {
        click(a, tab);
        BaseQuickAdapter<?, ?> list = adapterOf(a, R.id.rv_content);
        waitFor(() -> names(list).contains(t.get("name").getAsString()));
        // The dialog showing before the tap is kept, so the wait accepts only a new AlertDialog
        // and not one left from an earlier call.
        Dialog before = ShadowDialog.getLatestDialog();
        tapRow(a, R.id.rv_content, names(list).indexOf(t.get("name").getAsString()));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog() != before);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button's text identifies which action the row offers in that tab before it
        // is pressed.
        assertEquals(button, d.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        click(d.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    @Test
    public void myRewardTasksCancelPerformAndConfirm() {
        // The publisher logs in last, so the cache starts as the publisher's.
        String taker = login("0.00");
        String publisher = login("0.00");
        JsonObject open = task(publisher, "1", ""), doing = task(publisher, "2", taker);
        MineRewardTaskActivity a = open(MineRewardTaskActivity.class, null);
        // Cancelling the open task sets its status to -1 and refunds its 50.00 to the publisher,
        // whose balance was 0.
        act(a, R.id.tv_tab_published, open, "取消任务");
        waitFor(() -> open.get("status").getAsInt() == -1);
        assertEquals(50.0, server.find("users", x -> x.get("id").getAsString().equals(publisher)).get("money").getAsDouble(), 0.001);

        // Only uid and token are switched to act as the taker, and a new screen is opened after
        // each switch.
        ACache.get(a).put("uid", taker);
        ACache.get(a).put("logintoken", "token-" + taker);
        MineRewardTaskActivity b = open(MineRewardTaskActivity.class, null);
        act(b, R.id.tv_tab_perform, doing, "完成任务");
        // The taker completing the task moves it from status 2 to 3.
        waitFor(() -> doing.get("status").getAsInt() == 3);

        ACache.get(a).put("uid", publisher);
        ACache.get(a).put("logintoken", "token-" + publisher);
        MineRewardTaskActivity c = open(MineRewardTaskActivity.class, null);
        // The publisher confirming the task moves it to status 4 and pays its 50.00 to the taker.
        act(c, R.id.tv_tab_perform, doing, "确认完成");
        waitFor(() -> doing.get("status").getAsInt() == 4);
        assertEquals(50.0, server.find("users", x -> x.get("id").getAsString().equals(taker)).get("money").getAsDouble(), 0.001);
    }
}
