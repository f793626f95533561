/*
 * Exercises the Mine tab and every screen it opens, end to end in Robolectric against the `server`
 * tables inherited from AppTest. Most tests create a fresh user with newUser and log in by writing
 * the cache a login leaves, so no test depends on another's balance, points or rows. Helpers read
 * a screen as its texts joined by "|", wait for toasts and texts, follow started intents by simple
 * class name, set picker wheels, and answer photo pickers with a temporary file. Assertions check
 * both what the screen shows and the rows the server stored.
 */
package com.torvero.zcx;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.JsonObject;
import com.melmenia.library_base.common.BaseActivity;
import com.melmenia.library_base.utils.ACache;
import com.torvero.zcx.tools.NumberUtils;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import com.torvero.zcx.ui.act.mine.*;
import stubserver.*;
import com.torvero.zcx.ui.act.mine.authentication.*;
import com.torvero.zcx.ui.act.mine.collect.*;
import com.torvero.zcx.ui.act.mine.invitation.*;
import com.torvero.zcx.ui.act.mine.my_course.*;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab: hub, profile, verification, daily tasks, wallet, courses, learning experience, collections, invitations. */
public class MineTest extends AppTest {

    /** What Login_Act caches for a seeded user. */
    static void logIn(String uid) {
        // Copies the user's server row into the cache, so type, phone and nickname match the
        // seeded data; "data" holds the whole row as JSON.
        JsonObject u = user(uid);
        ACache c = ACache.get(RuntimeEnvironment.getApplication());
        c.put("uid", uid);
        c.put("logintoken", "token-" + uid);
        c.put("type", u.get("type").getAsString());
        c.put("phone", u.get("phone").getAsString());
        c.put("nickname", u.get("nickname").getAsString());
        c.put("data", u.toString());
    }

    static <T extends Activity> T open(Class<T> type, Intent i) {
        // With no intent given, a plain intent for the class is used; setup() runs create, start
        // and resume.
        return Robolectric.buildActivity(type, i == null ? new Intent(RuntimeEnvironment.getApplication(), type) : i).setup().get();
    }

    static <T extends Activity> T open(Class<T> type) { return open(type, null); }

    static String nextScreen(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        // Gives the simple class name, e.g. "com.x.Login_Act" becomes "Login_Act", or null when
        // nothing was started; the intent is consumed.
        return i == null ? null : i.getComponent().getClassName().replaceAll(".*\\.", "");
    }

    static void type(Activity a, int id, String text) { ((EditText) a.findViewById(id)).setText(text); }

    /**
     * Joining with "|" keeps text order, so a check such as "a|b|c" proves three texts sit next to
     * each other in that order.
     */
    static String all(Activity a) { return String.join("|", texts(a.getWindow().getDecorView())); }

    static void waitText(Activity a, String s) { waitFor(() -> all(a).contains(s)); }

    static View row(Activity a, int recycler, int pos) {
        RecyclerView rv = a.findViewById(recycler);
        // Waits until the list has laid out more than pos rows, so row 3 needs at least 4
        // children.
        waitFor(() -> rv.getChildCount() > pos);
        return rv.getChildAt(pos);
    }

    static JsonObject user(String uid) { return server.find("users", x -> x.get("id").getAsString().equals(uid)); }

    /**
     * Raised by each newUser, so phone numbers and nicknames never repeat; after a call, "测试" +
     * phones is that user's nickname.
     */
    private static int phones = 500;

    /** A fresh user of the type with the balance, so the tests share no state. */
    static String newUser(int type, String money) {
        // Balance and points are strings in the row; the id comes from the row insert returns.
        return server.insert("users", obj("phone", "1370000" + (++phones), "password", "123456", "nickname", "测试" + phones, "type", type,
                "sex", 0, "face", "", "category_id", "1", "money", money, "integral", "0")).get("id").getAsString();
    }

    /** Sets the wheels of the picker that is up and confirms it. */
    static Dialog picker() {
        // Finds the showing dialog that has a confirm button, which marks it as a wheel picker;
        // null while none is up.
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && d.findViewById(R.id.btnSubmit) != null) return d;
        return null;
    }

    static void pick(int... values) {
        // The picker may appear only after data loads, so this waits first.
        waitFor(() -> picker() != null);
        Dialog d = picker();
        List<NumberPicker> wheels = new ArrayList<>();
        collectWheels(d.getWindow().getDecorView(), wheels);
        // Values go to the wheels in tree order, first value to the first visible wheel; more
        // values than wheels throws.
        for (int i = 0; i < values.length; i++) wheels.get(i).setValue(values[i]);
        click(d.findViewById(R.id.btnSubmit));
    }

    private static void collectWheels(View v, List<NumberPicker> out) {
        // Hidden wheels and everything under hidden views are skipped, so they do not shift the
        // wheel indices.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectWheels(((ViewGroup) v).getChildAt(i), out);
    }

    /** Taps a photo slot and answers the picker it opens with a new image file. */
    static void pickPhoto(Activity a, int id) throws Exception {
        click(a, id);
        // The photo slot starts its picker for a result; that request is answered with a temporary
        // file's Uri and RESULT_OK.
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        File f = File.createTempFile("pic", ".jpg");
        Files.write(f.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        // Lets the screen handle the result before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() { return ShadowToast.getTextOfLatestToast(); }

    /**
     * Needs an exact match with the latest toast, not containment.
     */
    static void waitToast(String s) { waitFor(() -> s.equals(toast())); }

    /**
     * Taps the header's right-hand button; the activity must be a BaseActivity or the cast fails.
     */
    static void right(Activity a) { click(((BaseActivity) a).getHeaderRight()); }

    // ------------------------------------------------------------------ hub

    @Test
    public void mineTabShowsTheUserAndEachEntryOpensItsScreen() {
        MainActivity main = open(MainActivity.class);
        // Without a login the tab shows a placeholder name, and an entry asks to log in through a
        // dialog.
        click(main, R.id.my);
        assertTrue(all(main).contains("用户名"));
        click(row(main, R.id.recyclerView, 1));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dlg_confirm));
        assertEquals("Login_Act", nextScreen(main));

        logIn("104");
        main = open(MainActivity.class);
        click(main, R.id.my);
        MainActivity m = main;
        waitText(m, "演示用户");
        // The balance is shown formatted by NumberUtils.doubleString after "¥", so the expected
        // text is built the same way from the server row.
        assertTrue(all(m).contains("¥" + NumberUtils.doubleString(Double.parseDouble(user("104").get("money").getAsString()))));
        List<String> opened = new ArrayList<>();
        // Each of the first twelve entries is tapped and the screen it starts recorded; the list
        // below fixes their order.
        for (int i = 0; i < 12; i++) {
            click(row(m, R.id.recyclerView, i));
            opened.add(nextScreen(m));
        }
        assertEquals("[MyAttentionActivity, MyCourse_Act, MyGoodsOrderActivity, MineRewardTaskActivity, QuestionAndAnwserActivity, "
                + "MyProjectActivity, MineDeliverActivity, Vitae_Act, MyCouponActivity, LearningExperienceActivity, MyCollectActivity, "
                + "InvitationToEarnMoneyActivity]", opened.toString());
        click(m, R.id.ll_wallet);
        assertEquals("MineAccount_Act", nextScreen(m));
        click(m, R.id.tv_daytask);
        assertEquals("Day_Task_Act", nextScreen(m));
        click(m, R.id.ll_auth);
        assertEquals("AuthenticationActivity", nextScreen(m));
    }

    @Test
    public void anInstitutionGetsTheRecruiterEntriesEvenWithAStaleCachedType() {
        logIn("101");
        // Overwrites the cached type with "1" to check that the tab reads the type from the server
        // (3) and corrects the cache.
        ACache.get(RuntimeEnvironment.getApplication()).put("type", "1");
        MainActivity m = open(MainActivity.class);
        click(m, R.id.my);
        waitText(m, "招聘管理");
        assertEquals("3", ACache.get(m).getAsString("type"));
        // For this user, entries 6 and 7 open the recruiter screens, where user 104 got others.
        click(row(m, R.id.recyclerView, 6));
        assertEquals("RecruitManagementActivity", nextScreen(m));
        click(row(m, R.id.recyclerView, 7));
        assertEquals("RecruitTaskActivity", nextScreen(m));
        // A verified account either shows the state label or hides the verification row.
        assertTrue("verified: the label, no auth row click", m.findViewById(R.id.tv_auth_state).getVisibility() == View.VISIBLE
                || m.findViewById(R.id.ll_auth).getVisibility() == View.GONE);
    }

    // ------------------------------------------------------------------ profile

    @Test
    public void editingTheProfileSavesItAndTheMineTabShowsIt() {
        String uid = newUser(1, "0.00");
        logIn(uid);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), UserInfo_Act.class).putExtra("url", "").putExtra("type", 1);
        Activity a = open(UserInfo_Act.class, i);
        // waitText uses the nickname newUser just gave, so the profile has loaded.
        waitText(a, "测试" + phones);
        type(a, R.id.et_username, "新名字");
        click(a, R.id.tv_user_sex);
        // Sex wheel index 1 is stored as sex 2, as the assertion below checks.
        pick(1);
        click(a, R.id.tv_userbrith);
        // Three wheels take year, month and day; the server stores them as "1990-03-15".
        pick(1990, 3, 15);
        // The tap is repeated until a picker is up, since the first may come before the city list
        // is ready.
        waitFor(() -> { click(a, R.id.tv_user_city); return picker() != null; });
        // The first entry of each wheel; only the stored city's start is checked.
        pick(0, 0, 0);
        right(a);
        waitToast("保存成功");
        JsonObject u = user(uid);
        assertEquals("新名字", u.get("nickname").getAsString());
        assertEquals(2, u.get("sex").getAsInt());
        assertEquals("1990-03-15", u.get("birthday").getAsString());
        assertTrue(u.get("city").getAsString().startsWith("北京"));
        // A successful save also closes the screen.
        assertTrue(a.isFinishing());
        MainActivity m = open(MainActivity.class);
        click(m, R.id.my);
        waitText(m, "新名字");

        // an institution saves through the same path (not the expert's)
        String org = newUser(3, "0.00");
        logIn(org);
        // Same intent with type 3; phones has moved on with the second newUser, so waitText looks
        // for this user's nickname.
        Activity b = open(UserInfo_Act.class, new Intent(i).putExtra("type", 3));
        waitText(b, "测试" + phones);
        type(b, R.id.et_username, "某机构");
        right(b);
        waitFor(() -> "某机构".equals(user(org).get("nickname").getAsString()));
    }

    @Test
    public void anExpertSavesTheExpertFields() {
        String uid = newUser(2, "0.00");
        logIn(uid);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), UserInfo_Act.class).putExtra("url", "").putExtra("type", 2);
        Activity a = open(UserInfo_Act.class, i);
        waitText(a, "测试" + phones);
        click(a, R.id.tv_user_type);
        // Expert-type wheel index 1 is stored as experts_type_id "2".
        pick(1);
        type(a, R.id.ret_expertise, "增值税");
        type(a, R.id.ret_answer, "48小时内回答");
        right(a);
        waitToast("保存成功");
        JsonObject u = user(uid);
        assertEquals("增值税", u.get("expertise").getAsString());
        assertEquals("2", u.get("experts_type_id").getAsString());
    }

    // ------------------------------------------------------------------ verification

    @Test
    public void anExpertRequestIsSentAndTheMineTabShowsItsState() throws Exception {
        String uid = newUser(1, "0.00");
        logIn(uid);
        Activity auth = open(AuthenticationActivity.class);
        click(auth, R.id.tv_expert);
        assertEquals("ExpertAuthActivity", nextScreen(auth));
        Activity a = open(ExpertAuthActivity.class);
        type(a, R.id.et_name, "王五");
        // 17 digits fail the ID check; the 18-digit number below passes, and the checks go on to
        // the photos in turn.
        type(a, R.id.et_id, "11010119800101001");
        click(a, R.id.tv_submit);
        assertEquals("请输入正确的身份证号", toast());
        type(a, R.id.et_id, "110101198001010010");
        click(a, R.id.tv_submit);
        assertEquals("请上传您的身份证正面照片", toast());
        pickPhoto(a, R.id.iv_id_1);
        pickPhoto(a, R.id.iv_id_2);
        click(a, R.id.tv_submit);
        assertEquals("请上传您的专家资格证书照片", toast());
        pickPhoto(a, R.id.iv_qualification);
        click(a, R.id.tv_submit);
        // The request is sent in the background, so the test waits for its row.
        waitFor(() -> server.find("auths", x -> x.get("uid").getAsString().equals(uid)) != null);
        JsonObject req = server.find("auths", x -> x.get("uid").getAsString().equals(uid));
        assertEquals(1, req.get("type").getAsInt());
        assertTrue(req.get("certificate").getAsString().length() > 0);

        MainActivity m = open(MainActivity.class);
        click(m, R.id.my);
        // A pending request makes the tab show the state label.
        waitFor(() -> m.findViewById(R.id.tv_auth_state).getVisibility() == View.VISIBLE);
        // Approves the request on the server; resumed fragments are then resumed by hand so the
        // tab reloads without leaving the screen.
        Center.approve(server, uid);
        m.getSupportFragmentManager().getFragments().forEach(f -> { if (f.isResumed()) f.onResume(); });
        waitFor(() -> m.findViewById(R.id.ll_auth).getVisibility() == View.GONE);
        // After approval the tab hides the verification row and caches type 2.
        assertEquals("2", ACache.get(m).getAsString("type"));
    }

    @Test
    public void anOrganisationRequestNeedsItsFieldsAndPhotos() throws Exception {
        String uid = newUser(1, "0.00");
        logIn(uid);
        Activity a = open(OrganizeAuthActivity.class);
        click(a, R.id.tv_submit);
        // An empty form stops at a toast; only that some toast appeared is checked.
        assertNotNull(toast());
        fillOrganisation(a);
        click(a, R.id.tv_submit);
        waitFor(() -> server.find("auths", x -> x.get("uid").getAsString().equals(uid)) != null);
        JsonObject req = server.find("auths", x -> x.get("uid").getAsString().equals(uid));
        // Type 2 marks an organisation request, where expert requests above are type 1.
        assertEquals(2, req.get("type").getAsInt());
        assertEquals("某某公司", req.get("institution").getAsString());
    }

    private static void fillOrganisation(Activity a) throws Exception {
        type(a, R.id.et_name, "赵六");
        type(a, R.id.et_id, "110101198001010010");
        type(a, R.id.et_organize_name, "某某公司");
        type(a, R.id.et_address, "北京市朝阳区");
        type(a, R.id.et_job, "经理");
        // The scale picker is answered at once, while trade and financing need a retried tap like
        // the city wheel.
        click(a, R.id.et_scale);
        pick(1);
        for (int id : new int[]{R.id.et_trade, R.id.et_financing}) {
            waitFor(() -> { click(a, id); return picker() != null; });
            pick(1);
        }
        pickPhoto(a, R.id.iv_id_1);
        pickPhoto(a, R.id.iv_id_2);
        pickPhoto(a, R.id.iv_qualification);
    }

    // ------------------------------------------------------------------ daily tasks

    @Test
    public void signingInOnceADayGivesPointsAndTheRecordShowsThem() {
        String uid = newUser(1, "0.00");
        logIn(uid);
        Activity a = open(Day_Task_Act.class);
        RecyclerView.Adapter<?> once = ((RecyclerView) a.findViewById(R.id.recyclerView1)).getAdapter();
        // The once-only list has two tasks once it loads.
        waitFor(() -> once.getItemCount() == 2);
        // The joined texts show a video task as not done at 0 of 3, in that order.
        assertTrue(all(a).contains("观看课程视频30分钟|未完成|(0/3)"));
        assertEquals("签到", ((TextView) a.findViewById(R.id.tv_sign)).getText().toString());
        click(a, R.id.tv_sign);
        waitToast("签到成功");
        // A sign-in gives 5 points, shown on screen and stored in the user's integral.
        waitText(a, "我的积分：5");
        assertTrue(all(a).contains("已签到"));
        // The loading dialog is null or closed once the request ends.
        assertTrue("the loading dialog closes", ((com.torvero.zcx.common.BaseAct) a).loading == null || !((com.torvero.zcx.common.BaseAct) a).loading.isShowing());
        assertEquals("5", user(uid).get("integral").getAsString());
        // The first once-only task, the sign-in, gets status 1.
        assertEquals(1, ((com.torvero.zcx.bean.IntegralTaskBean) ((BaseQuickAdapter<?, ?>) once).getItem(0)).status);

        right(a);
        assertEquals("ScoreRecord_Act", nextScreen(a));
        Activity rec = open(ScoreRecord_Act.class);
        waitText(rec, "每日签到");
        // tv_game is tapped on the daily task screen still open behind the record.
        click(a, R.id.tv_game);
        assertEquals("GameActivity", nextScreen(a));
        Activity game = open(GameActivity.class);
        WebView web = StartTest.find(game.getWindow().getDecorView(), WebView.class);
        // The game page loads with the user's uid in its URL.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("gameList?uid=" + uid));
        ((JavaScript) shadowOf(web).getJavascriptInterface("mobile")).goBack();
        waitFor(game::isFinishing);

        // a second sign-in the same day is refused by the server
        Activity again = open(Day_Task_Act.class);
        waitText(again, "已签到");
        // After signing in, the button is no longer clickable.
        assertTrue(!again.findViewById(R.id.tv_sign).isClickable());
        // The click still reaches the app here, and the server's refusal shows as a toast; the
        // points stay at 5.
        click(again, R.id.tv_sign);
        waitToast("今天已签到");
        assertEquals("5", user(uid).get("integral").getAsString());
    }

    // ------------------------------------------------------------------ recharge

    @Test
    public void rechargeMakesAnOrderButUnpaidBillingLeavesTheBalance() {
        String uid = newUser(1, "20.00");
        logIn(uid);
        Activity acc = open(MineAccount_Act.class);
        waitText(acc, "20.00");
        click(acc, R.id.tv_recharge);
        assertEquals("Recharge_Act", nextScreen(acc));

        Activity a = open(Recharge_Act.class);
        RecyclerView grid = a.findViewById(R.id.recyclerView);
        // Six grid cells: presets plus a last cell with its own amount field.
        waitFor(() -> grid.getChildCount() == 6);
        // Choosing the last cell switches to the custom amount typed into its field.
        click(grid.getChildAt(5));
        EditText custom = StartTest.find(grid.getChildAt(5), EditText.class);
        // Zero, a very large amount and an empty field each stop at their own toast before any
        // order is made.
        custom.setText("0");
        click(a, R.id.tv_recharge);
        assertEquals("支付金额不能小于0", toast());
        custom.setText("9999999");
        click(a, R.id.tv_recharge);
        assertEquals("超过最大充值金额", toast());
        custom.setText("");
        click(a, R.id.tv_recharge);
        assertEquals("请输入正确的充值金额", toast());

        // Preset index 1 matches recharge_config row 1, whose price the order must carry.
        click(grid.getChildAt(1));
        click(a, R.id.tv_recharge);
        // The order with pay_type 2 is made before payment starts; with no WeChat app the payment
        // stops at a toast.
        waitFor(() -> server.find("orders", o -> o.get("uid").getAsString().equals(uid) && o.get("pay_type").getAsInt() == 2) != null);
        waitToast("您的手机还没有安装微信");
        click(a, R.id.ll_aliPay);
        click(a, R.id.tv_recharge);
        waitToast("暂不支持支付宝支付");
        // Failed payment keeps the screen open and leaves the balance at 20.00 and the order
        // unpaid.
        assertTrue(!a.isFinishing());
        assertEquals("20.00", user(uid).get("money").getAsString());
        JsonObject order = server.find("orders", o -> o.get("uid").getAsString().equals(uid));
        assertEquals(0, order.get("is_pay").getAsInt());
        double price = server.table("recharge_config").get(1).get("price").getAsDouble();
        assertEquals(price, order.get("money").getAsDouble(), 0.001);

        // once the payment is made (tests only) the balance and the record show it
        TestPayments.markPaid(server, order.get("order_num").getAsString());
        Activity acc2 = open(MineAccount_Act.class);
        // The new balance is 20 plus the preset's price, formatted to two decimals, e.g. a price
        // of 50 shows 70.00.
        waitText(acc2, String.format("%.2f", 20 + price));
        Activity rec = open(AccountRecord_Act.class);
        waitText(rec, "账户充值");
        // The record shows the recharge as "+¥" and the amount.
        assertTrue(all(rec).contains(String.format("+¥%.2f", price)));
    }

    // ------------------------------------------------------------------ cards and withdrawal

    @Test
    public void addACardChooseItAndWithdraw() {
        String uid = newUser(1, "500.00");
        logIn(uid);
        Activity w = open(WithdrawCash_Act.class);
        // The screen states a 1% fee.
        waitText(w, "提现手续费1%");
        click(w, R.id.ll_no_bankcard);
        assertEquals("AddBank_Act", nextScreen(w));

        for (String num : new String[]{"6222000011112222", "6228000033334444"}) {
            Activity add = open(AddBank_Act.class);
            type(add, R.id.et_username, "张三");
            type(add, R.id.et_bank_num, num);
            type(add, R.id.et_bank_kaihu, "朝阳支行");
            click(add, R.id.tv_tixian);
            // The bank must be chosen from the picker; a missing bank stops at a toast.
            assertEquals("请选择所属银行", toast());
            // a tap before the bank list has arrived only fetches it
            waitFor(() -> {
                if (picker() == null) click(add, R.id.tv_bank_type);
                return picker() != null;
            });
            // Wheel index 2 picks a bank; the same one is used for both cards.
            pick(2);
            click(add, R.id.tv_tixian);
            waitToast("添加成功");
        }
        assertEquals(2, server.where("user_banks", b -> b.get("uid").getAsString().equals(uid)).size());
        JsonObject second = server.find("user_banks", b -> b.get("bank_num").getAsString().equals("6228000033334444"));

        Activity w2 = open(WithdrawCash_Act.class);
        // With two cards, the first added, ending 2222, is shown by default.
        waitText(w2, "尾号2222 储蓄卡");
        click(w2, R.id.ll_has_bankcard);
        assertEquals("BankManager_Act", nextScreen(w2));
        Activity banks = open(BankManager_Act.class);
        // Choosing the second card in the card manager updates the withdrawal screen still open
        // behind it.
        click(row(banks, R.id.recyclerView, 1));
        assertTrue(all(w2).contains("尾号4444 储蓄卡"));

        type(w2, R.id.et_money, "99");
        click(w2, R.id.tv_tixian);
        // 99 is below the minimum of 100.
        assertEquals("提现金额不能小于100", toast());
        type(w2, R.id.et_money, "600");
        click(w2, R.id.tv_tixian);
        // 600 is more than the 500 balance, so a dialog mentioning recharge comes up instead of a
        // withdrawal.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("充值"));
        type(w2, R.id.et_money, "200");
        click(w2, R.id.tv_tixian);
        waitToast("提现申请提交成功");
        // The balance drops by the 200 withdrawn to 300.00; the 1% fee, 2.00, is recorded on the
        // withdrawal.
        assertEquals("300.00", user(uid).get("money").getAsString());
        JsonObject cash = server.find("withdrawals", x -> x.get("uid").getAsString().equals(uid));
        // The withdrawal uses the card chosen in the manager, not the default one.
        assertEquals(second.get("id").getAsString(), cash.get("user_bank_id").getAsString());
        assertEquals("2.00", cash.get("fee").getAsString());
        Activity rec = open(AccountRecord_Act.class);
        waitText(rec, "提现到尾号4444");
    }

    // ------------------------------------------------------------------ redeem cards

    @Test
    public void redeemingACardRaisesTheBalanceOrGrantsItsCourse() {
        String uid = newUser(1, "0.00");
        logIn(uid);
        // A type 1 card adds its price to the balance; the type 2 card below grants course 1
        // instead.
        server.insert("cards", obj("card_num", "2000000001", "password", "111111", "type", 1, "price", "50.00", "title", "50元充值卡", "status", 1, "content_type", 0));
        server.insert("cards", obj("card_num", "2000000002", "password", "222222", "type", 2, "price", "99.00", "title", "增值税实务精讲", "status", 1, "content_type", 1, "content_id", "1"));
        Activity a = open(MineAccount_Act.class);
        redeem(a, "2000000001", "000000");
        // A wrong password stops at a toast and changes nothing.
        waitToast("卡号或密码错误");
        redeem(a, "2000000001", "111111");
        waitFor(() -> all(a).contains("50.00"));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("恭喜您获得¥50.00"));
        redeem(a, "2000000002", "222222");
        waitFor(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("增值税实务精讲课程"));
        // Redeeming the course card adds a purchase of content 1 of type "1".
        assertNotNull(server.find("buys", b -> b.get("uid").getAsString().equals(uid) && b.get("content_id").getAsString().equals("1")
                && b.get("type").getAsString().equals("1")));
        // Reusing a card is refused by the server.
        redeem(a, "2000000002", "222222");
        waitToast("该卡已被使用");
    }

    private static void redeem(Activity a, String num, String pass) {
        // Each call opens a new dialog, so the latest one is the one just opened.
        click(a, R.id.tv_card);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_account)).setText(num);
        ((EditText) d.findViewById(R.id.et_password)).setText(pass);
        click(d.findViewById(R.id.btn_confirm));
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        // Arguments alternate key and value; keys must be Strings, an odd count throws, and Gson
        // keeps numbers as numbers and text as strings.
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], StubServer.GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static void clickText(View root, String text) {
        View v = findText(root, text);
        assertNotNull(text, v);
        click(v);
    }

    static View findText(View v, String text) {
        // Matches the whole text exactly and returns the first match in depth-first order, or
        // null.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /** The list of the pager's current page. */
    static RecyclerView page(Activity a, int pager, int index) {
        ViewPager vp = a.findViewById(pager);
        vp.setCurrentItem(index);
        settle(vp);
        // instantiateItem gives the fragment the pager already holds for that position.
        Fragment f = (Fragment) vp.getAdapter().instantiateItem(vp, index);
        // Each page keeps its list under rv_content; a page with no view makes this throw.
        return f.getView().findViewById(R.id.rv_content);
    }

    static String rowTexts(RecyclerView rv) {
        return String.join("|", texts(rv));
    }

    // ------------------------------------------------------------------ my courses

    @Test
    public void myCoursesColumnsAndBooksOpenAndRateOnce() {
        String uid = newUser(1, "0.00");
        logIn(uid);
        // Buys item 1 of types 1 to 3, one for each tab below.
        for (int t = 1; t <= 3; t++) Learning.buy(server, uid, "" + t, "1");
        Activity a = open(MyCourse_Act.class);
        String[] titles = {"增值税实务精讲", "每日税讯", "税法一本通"};
        String[] opens = {"AllClass_DetailAct", "KnowledgeOfColumnActivity", "E_BookDetailAct"};
        // Tab t lists type t + 1; its first row opens that type's detail screen with id "1", and
        // its rate icon opens the review screen.
        for (int t = 0; t < 3; t++) {
            RecyclerView rv = page(a, R.id.vp_pager, t);
            int tab = t;
            waitFor(() -> rowTexts(rv).contains(titles[tab]));
            click(rv.getChildAt(0));
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(opens[t], next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
            assertEquals("1", String.valueOf(next.getExtras().get("id")));
            click(rv.getChildAt(0).findViewById(R.id.img_edit));
            Intent rate = shadowOf(a).getNextStartedActivity();
            Activity e = open(Evaluate_Act.class, rate);
            click(e, R.id.tv_commit);
            // An empty review stops at a toast.
            assertEquals("请输入详细内容", toast());
            type(e, R.id.et, "很好");
            click(e, R.id.tv_commit);
            waitToast("评价成功");
            // After a review the rate icon hides, so each item is rated only once.
            waitFor(() -> rv.getChildAt(0).findViewById(R.id.img_edit).getVisibility() == View.GONE);
            assertNotNull(server.find("content_comments", c -> c.get("uid").getAsString().equals(uid) && c.get("type").getAsInt() == tab + 1));
        }
    }

    // ------------------------------------------------------------------ learning experience

    @Test
    public void learningExperienceChartsMyCategoriesAndShares() {
        String uid = newUser(1, "0.00");
        logIn(uid);
        Learning.buy(server, uid, "1", "1");
        // Both purchases fall in one category, so the chart has one slice at 100.
        Learning.buy(server, uid, "1", "3");
        Activity a = open(LearningExperienceActivity.class);
        waitFor(() -> chart(a) != null && chart(a).getData() != null);
        PieEntry slice = chart(a).getData().getDataSetByIndex(0).getValues().get(0);
        assertEquals("税务", slice.getLabel());
        assertEquals(100f, slice.getValue(), 0.01);
        waitText(a, "税务");
        // The title bar's third child is the share button; its dialog offers WeChat.
        click(((ViewGroup) a.findViewById(R.id.titleBar)).getChildAt(2));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_weichat));
    }

    private static PieChart chart(Activity a) { return StartTest.find(a.getWindow().getDecorView(), PieChart.class); }

    // ------------------------------------------------------------------ collections

    @Test
    public void collectionsShowWhatWasCollectedAndDropItWhenUncollected() {
        String uid = newUser(1, "0.00");
        logIn(uid);
        String[] titles = {"增值税实务精讲", "每日税讯", "税法一本通", "2025税法汇编", "基层党建规范化咨询"};
        // One collect for each type from 1 to 5, all of content 1, matching the five tabs.
        for (int t = 1; t <= 5; t++) collect(uid, t);
        Activity a = open(MyCollectActivity.class);
        for (int t = 0; t < 5; t++) {
            RecyclerView rv = page(a, R.id.vp_choose_type, t);
            int tab = t;
            waitFor(() -> rowTexts(rv).contains(titles[tab]));
        }
        RecyclerView courses = page(a, R.id.vp_choose_type, 0);
        click(courses.getChildAt(0));
        // peek keeps the intent so nextScreen below can still consume it.
        Intent course = shadowOf(a).peekNextStartedActivity();
        assertEquals("AllClass_DetailAct", nextScreen(a));
        assertEquals("1", course.getStringExtra("id"));

        // uncollected in the course's screen, which tells the list to reload
        collect(uid, 1);
        // The event tells the course list to reload; the test posts it itself.
        org.simple.eventbus.EventBus.getDefault().post("1", "refresh_MyCollectCourserFragment");
        waitFor(() -> !rowTexts(courses).contains(titles[0]));
    }

    @Test
    public void aLiveCourseRowShowsTheTimeItStarts() {
        String uid = newUser(1, "0.00");
        logIn(uid);
        JsonObject live = server.byId("courses", "3");
        // The expected row starts with the course's start time formatted by the app's own
        // TimeUtils.
        String starts = "时间：" + com.melmenia.library_base.utils.TimeUtils.timeStampYYY(live.get("start_time").getAsLong()) + "至";
        Learning.buy(server, uid, "1", "3");
        RecyclerView mine = page(open(MyCourse_Act.class), R.id.vp_pager, 0);
        waitFor(() -> rowTexts(mine).contains(starts));
        server.insert("collects", obj("uid", uid, "type", 1, "content_id", "3", "create_time", System.currentTimeMillis() / 1000));
        RecyclerView collected = page(open(MyCollectActivity.class), R.id.vp_choose_type, 0);
        // The collection row may put a space after the colon; removing it lets one expected string
        // serve both lists.
        waitFor(() -> rowTexts(collected).replace("时间： ", "时间：").contains(starts));
    }

    private static void collect(String uid, int type) {
        // Toggles: an existing row of that type for the user is removed, otherwise one for content
        // 1 is added.
        JsonObject row = server.find("collects", c -> c.get("uid").getAsString().equals(uid) && c.get("type").getAsInt() == type);
        if (row != null) server.table("collects").remove(row);
        else server.insert("collects", obj("uid", uid, "type", type, "content_id", "1", "create_time", System.currentTimeMillis() / 1000));
    }

    // ------------------------------------------------------------------ invitations

    @Test
    public void invitationsShowCommissionInviteesHistoryAndMembers() {
        // Builds a chain of invitations: the friend was invited by me, and the friend's friend by
        // the friend.
        String me = newUser(1, "0.00"), friend = newUser(1, "0.00"), friendsFriend = newUser(1, "0.00");
        user(friend).addProperty("distribution", me);
        user(friendsFriend).addProperty("distribution", friend);
        // The friend's paid order of 100 should earn me a commission.
        JsonObject order = Wallet.newOrder(server, user(friend), "content", 100);
        order.addProperty("type", "1");
        order.addProperty("content_id", "2");
        TestPayments.markPaid(server, order.get("order_num").getAsString());
        logIn(me);

        Activity a = open(InvitationToEarnMoneyActivity.class);
        waitFor(() -> all(a).contains("(1)") && all(a).contains(user(friend).get("nickname").getAsString()));
        // The 100 order earns 10.00, shown in two places.
        assertTrue(all(a).contains("10.00|") && all(a).contains("¥10.00"));
        clickText(a.findViewById(R.id.titleBar), "历史收益");
        assertEquals("InvitationHistoryActivity", nextScreen(a));
        Activity h = open(InvitationHistoryActivity.class);
        waitText(h, "10.00");

        // Row 1 of the invitees list is the friend; its details button opens that user's page.
        click(row(a, R.id.rv_content, 1).findViewById(R.id.rrlayout_to_details));
        Intent details = shadowOf(a).getNextStartedActivity();
        assertEquals(friend, details.getStringExtra("id"));
        Activity v = open(VipDetailsActivity.class, details);
        waitText(v, user(friend).get("phone").getAsString());
        // The friend's page counts one invitee, the friend's friend.
        assertTrue(all(v).contains("(1)"));
        click(v, R.id.rllayout_vip);
        Activity others = open(OtherUserVipListActivity.class, shadowOf(v).getNextStartedActivity());
        waitText(others, user(friendsFriend).get("nickname").getAsString());
        // The list stops its refresh indicator once loaded.
        assertTrue(!((SwipeRefreshLayout) others.findViewById(R.id.msrf_refresh)).isRefreshing());
    }
}
