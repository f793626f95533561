/*
 * Exercises the tax question-and-answer screens end to end against the in-process server. Helpers
 * seed users and questions straight into server tables, log a user in by writing the cache keys
 * the login flow writes, and open activities with hand-built or captured intents. Assertions read
 * three sources: screen text collected from the view tree, adapter rows serialised to JSON, and
 * server records. The records are live objects, so a test can change a user's money or an answer's
 * question_id and the app sees the change. Intents captured from one screen open the next, so a
 * test follows a user from list to details, order and payment result.
 */
package com.torvero.zcx;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melmenia.library_base.utils.ACache;
import com.torvero.zcx.databinding.AnswerFgtBinding;
import com.torvero.zcx.tools.MediaPlayerUtils;
import com.torvero.zcx.ui.act.answer.AnswerActivity;
import com.torvero.zcx.ui.act.answer.AnswerDetailsActivity;
import com.torvero.zcx.ui.act.answer.AnswerOrderActivity;
import com.torvero.zcx.ui.act.answer.ExpertActivity;
import com.torvero.zcx.ui.act.answer.ExpertDetailsActivity;
import com.torvero.zcx.ui.act.answer.ExplanActivity;
import com.torvero.zcx.ui.act.answer.FastQuestionsActivity;
import com.torvero.zcx.ui.act.answer.FastQuestionsActivity2;
import com.torvero.zcx.ui.act.answer.SearchAnswerActivity;
import com.torvero.zcx.ui.act.answer.SearchAnswerResultActivity;
import com.torvero.zcx.ui.act.answer.UnAnswerDetailsActivity;
import com.torvero.zcx.ui.act.answer.WebActivity;
import com.torvero.zcx.ui.act.market.PayResultActivity;
import com.torvero.zcx.ui.act.mine.questionandanwser.AskQuestionDetailsActivity;
import com.torvero.zcx.ui.act.mine.questionandanwser.AskFastQuestionsActivity;
import com.torvero.zcx.ui.act.mine.questionandanwser.QuestionAndAnwserActivity;
import com.torvero.zcx.ui.act.mine.questionandanwser.QuestionDetailsActivity;
import com.torvero.zcx.ui.fgt.Answer_fgt;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import stubserver.StubServer;
import stubserver.TestPayments;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubserver.StubServer.s;

/** The Answer tab's robot, tax Q&A (browse, search, pay to view, ask, answer) and my questions. */
public class AnswerTest extends AppTest {
    /**
     * Texts of seeded rows. Q1 is in question 1, which the search result opens with id 1. Q2 is a
     * question the search for 增值税 must not return. A1 appears in question 1's paid answer and in
     * the robot's reply.
     */
    static final String Q1 = "小规模纳税人季度销售额未超过30万", Q2 = "公司购买的办公电脑", A1 = "免征增值税";

    /** Logs a seeded user in the way Login_Act caches him. */
    static void logIn(String uid) {
        // The uid must name an existing user row, since type, phone and nickname are copied from
        // it. Tokens are derived from the uid, so uid 104 gets token-104.
        JsonObject u = server.find("users", x -> s(x, "id").equals(uid));
        ACache c = ACache.get(RuntimeEnvironment.getApplication());
        c.put("uid", uid);
        c.put("logintoken", "token-" + uid);
        c.put("type", s(u, "type"));
        c.put("phone", s(u, "phone"));
        c.put("nickname", s(u, "nickname"));
        // type is written into the JSON unquoted, as a number, while uid and the token are quoted
        // strings.
        c.put("data", "{\"uid\":\"" + uid + "\",\"type\":" + s(u, "type") + ",\"rongyun_token\":\"rong-" + uid + "\"}");
    }

    static <T extends Activity> T open(Class<T> c, Intent i) {
        // A null intent is replaced by a plain one for the class; setup() runs create, start and
        // resume so the screen has its views and has begun loading.
        return Robolectric.buildActivity(c, i == null ? new Intent(RuntimeEnvironment.getApplication(), c) : i).setup().get();
    }

    static Intent extras(Class<?> c, Object... kv) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
        // kv alternates key and value and needs an even length. An Integer becomes an int extra
        // and any other value is cast to String. extras(X, "type", 1, "id", "5") gives int type 1
        // and String id "5".
        for (int n = 0; n < kv.length; n += 2) {
            if (kv[n + 1] instanceof Integer) i.putExtra((String) kv[n], (int) (Integer) kv[n + 1]);
            else i.putExtra((String) kv[n], (String) kv[n + 1]);
        }
        return i;
    }

    /** The next screen the activity started, checked to be of the class. */
    static Intent next(Activity a, Class<?> c) {
        // Removes the intent from the started queue, so two calls check two starts in order.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertNotNull("no screen started, expected " + c.getSimpleName(), i);
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    /** Lets a frame pass (lists lay out their rows), then the screen's texts joined. */
    static String screen(Activity a) {
        // Advances the paused main looper by 50 ms of virtual time so posted layout and row
        // binding run before the texts are read.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        return String.join("\n", texts(a.getWindow().getDecorView()));
    }

    static void waitText(Activity a, String text) {
        try {
            // On timeout the error is rethrown with the latest toast and the whole screen text, to
            // show what was there instead.
            waitFor(() -> screen(a).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no '" + text + "' on " + a.getClass().getSimpleName() + " (toast: "
                    + ShadowToast.getTextOfLatestToast() + "):\n" + screen(a));
        }
    }

    static void waitToast(String text) {
        try {
            waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            throw new AssertionError("no toast '" + text + "', last: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** The rows a list holds (as JSON), also those scrolled out of view. */
    static String rows(Activity a, int listId) {
        RecyclerView rv = a.findViewById(listId);
        Object ad = rv.getAdapter();
        // Serialising the adapter's data list also matches rows that are unbound or off screen. An
        // adapter that is neither ListBaseAdapter nor BaseQuickAdapter fails the cast.
        return com.alibaba.fastjson.JSON.toJSONString(ad instanceof com.torvero.zcx.adapter.ListBaseAdapter
                ? ((com.torvero.zcx.adapter.ListBaseAdapter<?>) ad).getDataList() : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ad).getData());
    }

    static void waitRow(Activity a, int listId, String text) {
        waitFor(() -> rows(a, listId).contains(text));
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void clickRow(Activity a, int listId, int position) {
        RecyclerView rv = a.findViewById(listId);
        // Scrolls and lets a frame pass first, because findViewHolderForAdapterPosition only finds
        // bound rows. The position counts header rows, unlike findRow.
        rv.scrollToPosition(position);
        screen(a);
        click(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The rows of a tab (0-based) of my questions. */
    static String tab(QuestionAndAnwserActivity a, int index) {
        // Pager fragments are identified by their type argument, which is the tab index plus one.
        Fragment f = a.getSupportFragmentManager().getFragments().stream()
                .filter(x -> x.getArguments() != null && x.getArguments().getInt("type") == index + 1).findFirst().orElse(null);
        // A fragment not yet created or without a view yields an empty string, so a waitFor keeps
        // polling.
        if (f == null || f.getView() == null) return "";
        RecyclerView rv = f.getView().findViewById(R.id.rv_content);
        List<?> data = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
        StringBuilder out = new StringBuilder();
        // One line per row, holding that row's contents field.
        for (Object o : data) out.append(((com.torvero.zcx.bean.QuestionAndAnwserBean) o).contents).append('\n');
        return out.toString();
    }

    /** A paid, open question of the user (to the expert, or a quick one when expertUid is ""). */
    static JsonObject ask(String uid, String expertUid, String contents, String... imgs) {
        // The question is paid, open, checked, unanswered and priced 40.00 in category 2. The
        // caller's fields are added next. The record the server keeps is returned, so later reads
        // see the app's changes to it.
        JsonObject q = new com.google.gson.JsonParser().parse("{\"pid\":\"0\",\"is_open\":\"1\",\"is_pay\":1,\"pay_type\":\"2\",\"is_check\":1,"
                + "\"check_note\":\"\",\"status\":0,\"is_cancel\":0,\"answer_id\":\"\",\"money\":\"40.00\",\"category_id\":\"2\",\"add_time\":1765000000}").getAsJsonObject();
        q.addProperty("uid", uid);
        q.addProperty("expert_uid", expertUid);
        q.addProperty("contents", contents);
        q.add("img_data", StubServer.GSON.toJsonTree(imgs));
        return server.insert("questions", q);
    }

    /** A new plain user with an empty wallet; returns his id. */
    static String newUser(String phone) {
        JsonObject u = new JsonObject();
        u.addProperty("phone", phone);
        // The nickname is 用户 plus the digits after the seventh: 13700000011 gives 用户0011.
        u.addProperty("nickname", "用户" + phone.substring(7));
        u.addProperty("type", 1);
        u.addProperty("money", "0.00");
        return s(server.insert("users", u), "id");
    }

    static JsonObject user(String id) { return server.find("users", u -> s(u, "id").equals(id)); }

    /** Taps the add tile of the picture grid and picks one image in the gallery the app opens. */
    static void pickImage(Activity a, int gridId) throws Exception {
        // Permissions are granted first so the picker opens without a runtime prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        screen(a);
        RecyclerView grid = a.findViewById(gridId);
        click(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_icon));
        org.robolectric.shadows.ShadowActivity.IntentForResult r;
        do r = shadowOf(a).getNextStartedActivityForResult(); while (r.requestCode != 188); // the screens' picker request
        Intent gallery = r.intent;
        while (shadowOf(a).getNextStartedActivity() != null) ;
        // The file name uses uptime, so repeated picks in one test write separate files.
        File f = new File(a.getCacheDir(), "pick" + SystemClock.uptimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(f)) { out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3}); }
        // Sends the file's URI back as a RESULT_OK answer to the captured gallery request.
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    }

    private static void touch(View v, int action) {
        long t = SystemClock.uptimeMillis();
        // Each call dispatches one event at (10, 10) with down time equal to event time. A press
        // is a DOWN call and an UP call, with looper time advanced between them.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10, 10, 0));
    }

    // ------------------------------------------------------------ jobs

    @Test
    public void theRobotAnswersATypedQuestionAndAVoiceQuestionShowsAsABubbleThatPlays() throws Exception {
        logIn("104");
        MainActivity main = open(MainActivity.class, null);
        click(main, R.id.answer);
        Fragment f = null;
        for (Fragment x : main.getSupportFragmentManager().getFragments()) if (x instanceof Answer_fgt) f = x;
        // Reads BaseFragment's private bindIng field by reflection to reach the Answer_fgt views.
        java.lang.reflect.Field bf = com.torvero.zcx.common.BaseFragment.class.getDeclaredField("bindIng");
        bf.setAccessible(true);
        AnswerFgtBinding b = (AnswerFgtBinding) bf.get(f);

        assertEquals("发送", b.rtvSendMsg.getText().toString());
        // Sending with an empty box only shows a toast.
        tap(b.rtvSendMsg);
        assertEquals("请输入您的问题", ShadowToast.getTextOfLatestToast());
        b.retChat.setText("小规模纳税人销售额没超过30万要交增值税吗");
        click(b.rtvSendMsg);
        waitText(main, A1);
        assertTrue(screen(main).contains("小规模纳税人销售额没超过30万要交增值税吗"));
        // The robot's token was requested from the server during the exchange.
        assertTrue(server.table("robot_tokens").size() > 0);

        // hold to talk: a voice bubble, a plain "can't hear" reply, and the bubble plays back
        click(b.ivVoice);
        assertEquals(View.VISIBLE, b.rtvTouchTalk.getVisibility());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        touch(b.rtvTouchTalk, MotionEvent.ACTION_DOWN);
        // The button is held for two seconds of virtual time so a recording exists when it is
        // released.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        touch(b.rtvTouchTalk, MotionEvent.ACTION_UP);
        waitText(main, "听不清");
        RecyclerView rv = b.rvChatContent;
        com.torvero.zcx.adapter.ChatAnswerAdapter ad = (com.torvero.zcx.adapter.ChatAnswerAdapter) rv.getAdapter();
        // The reply is the last item, so the voice bubble is second from the end.
        int voice = ad.getData().size() - 2;
        String path = ad.getItem(voice).path;
        assertEquals(com.torvero.zcx.bean.ChatAnswerBean.CHAT_RIGHT_VOICE, ad.getItem(voice).getItemType());
        // ShadowMediaPlayer needs media info for a data source before it can play it: 2000 ms long
        // here, with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(2000, 0));
        screen(main);
        click(rv.findViewHolderForAdapterPosition(voice).itemView);
        // The bubble's click starts the shared player on the recorded path.
        assertTrue(MediaPlayerUtils.getInstance().isPlaying(path));
    }

    @Test
    public void theFeedTheExpertsTabsAndSearchWithItsKeptHistory() {
        AnswerActivity feed = open(AnswerActivity.class, null);
        waitRow(feed, R.id.rv_content, Q1);
        assertFalse("no unanswered question in the public feed", rows(feed, R.id.rv_content).contains("个人独资企业"));

        // A quick question from user 105, with no expert, which should reach the expert's
        // unanswered list.
        JsonObject fresh = ask("105", "", "境外汇款要代扣哪些税费？");
        logIn("102");
        // Logged in as expert 102, the same screen lists unanswered questions instead of the
        // public answered ones.
        AnswerActivity expert = open(AnswerActivity.class, null);
        waitRow(expert, R.id.rv_content, "境外汇款");
        assertFalse(rows(expert, R.id.rv_content).contains(Q1));
        // findRow counts data only, so 1 is added for the list's header row.
        clickRow(expert, R.id.rv_content, 1 + findRow(expert, R.id.rv_content, "境外汇款"));
        assertEquals(s(fresh, "id"), next(expert, UnAnswerDetailsActivity.class).getStringExtra("id"));
        click(expert, R.id.tv_answered);
        waitRow(expert, R.id.rv_content, Q1);
        assertFalse("only what this expert answered", rows(expert, R.id.rv_content).contains(Q2));
        assertFalse(rows(expert, R.id.rv_content).contains("境外汇款"));

        SearchAnswerActivity search = open(SearchAnswerActivity.class, extras(SearchAnswerActivity.class, "type", 1));
        // With no search history the empty-state image shows.
        assertEquals(View.VISIBLE, search.findViewById(R.id.iv_no_data).getVisibility());
        click(search, R.id.tv_search);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        type(search, R.id.rtv_to_search, "增值税");
        click(search, R.id.tv_search);
        Intent result = next(search, SearchAnswerResultActivity.class);
        assertEquals("增值税", result.getStringExtra("value"));
        // A new screen instance still shows the keyword, so the history outlives the activity.
        SearchAnswerActivity again = open(SearchAnswerActivity.class, extras(SearchAnswerActivity.class, "type", 1));
        assertTrue("the keyword is kept", screen(again).contains("增值税"));

        // The captured intent carries the keyword in its value extra.
        SearchAnswerResultActivity found = open(SearchAnswerResultActivity.class, result);
        waitRow(found, R.id.rv_content, Q1);
        assertFalse(rows(found, R.id.rv_content).contains(Q2));
        clickRow(found, R.id.rv_content, findRow(found, R.id.rv_content, Q1));
        assertEquals("1", next(found, AnswerDetailsActivity.class).getStringExtra("id"));

        SearchAnswerResultActivity none = open(SearchAnswerResultActivity.class, extras(SearchAnswerResultActivity.class, "value", "没有这种问题"));
        // A keyword that matches nothing ends on the empty-state image.
        waitFor(() -> none.findViewById(R.id.iv_no_data).getVisibility() == View.VISIBLE);
    }

    /** The adapter position (without headers) of the row whose JSON holds the text. */
    static int findRow(Activity a, int listId, String text) {
        RecyclerView rv = a.findViewById(listId);
        List<?> data = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) if (com.alibaba.fastjson.JSON.toJSONString(data.get(i)).contains(text)) return i;
        throw new AssertionError("no row with " + text);
    }

    @Test
    public void payingToViewAnAnswerUnlocksItOnlyOncePaid() {
        // The wallet holds 0.00, so the balance payment must be refused first.
        String viewer = newUser("13700000011");
        logIn(viewer);
        AnswerDetailsActivity d = open(AnswerDetailsActivity.class, extras(AnswerDetailsActivity.class, "id", "1"));
        // The price label shows while the answer text stays hidden.
        waitText(d, "1.00元查看");
        assertFalse(screen(d).contains(A1));
        click(d, R.id.tv_see);
        Intent order = next(d, AnswerOrderActivity.class);
        // Order type is 1 for viewing an answer. The other tests assert 2 for a quick question, 3
        // for asking an expert and 4 for a follow-up.
        assertEquals("1", order.getStringExtra("type"));
        AnswerOrderActivity o = open(AnswerOrderActivity.class, order);
        assertEquals("¥1.00", ((TextView) o.findViewById(R.id.tv_price)).getText().toString());

        click(o, R.id.tv_pay_go);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        click(o, R.id.layout_weichat);
        click(o, R.id.tv_pay_go);
        waitFor(() -> shadowOf(o).peekNextStartedActivity() != null);
        // The layout_weichat option ends on a failed payment result here.
        assertFalse(next(o, PayResultActivity.class).getBooleanExtra("isSuccess", true));
        click(o, R.id.layoutyue);
        click(o, R.id.tv_pay_go);
        // With 0.00 the balance payment opens a dialog and writes no answer_looks row for the
        // viewer.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(server.where("answer_looks", l -> s(l, "uid").equals(viewer)).isEmpty());

        // Money is set on the live user record, so the retry sees 5.00; paying 1.00 leaves 5.00 -
        // 1.00 = 4.00.
        user(viewer).addProperty("money", "5.00");
        ShadowDialog.getLatestDialog().dismiss();
        click(o, R.id.tv_pay_go);
        waitFor(() -> shadowOf(o).peekNextStartedActivity() != null);
        Intent paid = next(o, PayResultActivity.class);
        assertTrue(paid.getBooleanExtra("isSuccess", false));
        assertEquals("4.00", s(user(viewer), "money"));
        PayResultActivity r = open(PayResultActivity.class, paid);
        // The result button leads back, and the details screen d then shows the answer, its voice
        // and its title.
        click(r, R.id.rtv_pay_satus_to);
        waitText(d, A1);
        assertEquals(View.VISIBLE, d.findViewById(R.id.ll_voice).getVisibility());
        assertEquals(View.VISIBLE, d.findViewById(R.id.ll_title).getVisibility());
        assertTrue("the follow-up shows", rows(d, R.id.rv_content).contains("如果季度销售额超过30万"));
        QuestionAndAnwserActivity mine = open(QuestionAndAnwserActivity.class, null);
        ((android.support.v4.view.ViewPager) mine.findViewById(R.id.vp_pager)).setCurrentItem(2);
        // Tab index 2 is the fragment with type 3, where the bought question is listed.
        waitFor(() -> tab(mine, 2).contains(Q1));
    }

    @Test
    public void aQuickQuestionInACategoryIsCheckedThenOrderedUnpaidByWechat() throws Exception {
        logIn("104");
        FastQuestionsActivity cats = open(FastQuestionsActivity.class, null);
        waitText(cats, "会计");
        click(cats, R.id.tv_confirm);
        assertEquals("请选择您要提问的问题类型", ShadowToast.getTextOfLatestToast());
        com.zhy.view.flowlayout.TagFlowLayout tags = cats.findViewById(R.id.flowlayout);
        // The tag at child index 1 maps to category_id 2.
        click(tags.getChildAt(1));
        click(cats, R.id.tv_confirm);
        Intent ask = next(cats, FastQuestionsActivity2.class);
        assertEquals("2", ask.getStringExtra("category_id"));

        FastQuestionsActivity2 q = open(FastQuestionsActivity2.class, ask);
        waitText(q, "¥9.90");
        click(q, R.id.tv_release);
        assertEquals("请输入您的问题", ShadowToast.getTextOfLatestToast());
        type(q, R.id.et_content, "员工离职补偿金要交个税吗？");
        click(q, R.id.tv_release);
        // Content is checked before the agreement.
        assertEquals("请仔细阅读并同意提问需知", ShadowToast.getTextOfLatestToast());
        click(q, R.id.tv_xieYi);
        next(q, WebActivity.class);
        // tv_1 ticks img_check, the agreement box.
        click(q, R.id.tv_1);
        assertTrue(((CheckBox) q.findViewById(R.id.img_check)).isChecked());
        pickImage(q, R.id.r_list);
        click(q, R.id.tv_release);
        waitFor(() -> shadowOf(q).peekNextStartedActivity() != null);
        Intent order = next(q, AnswerOrderActivity.class);
        assertEquals("2", order.getStringExtra("type"));
        // The picked image is uploaded before ordering, so the order intent carries a server path.
        assertTrue(order.getStringExtra("img_data").contains("public/upload/"));

        AnswerOrderActivity o = open(AnswerOrderActivity.class, order);
        // The layout_zhifu payment fails here, yet the question and its order already exist unpaid
        // on the server.
        click(o, R.id.layout_zhifu);
        click(o, R.id.tv_pay_go);
        waitFor(() -> shadowOf(o).peekNextStartedActivity() != null);
        Intent res = next(o, PayResultActivity.class);
        assertFalse(res.getBooleanExtra("isSuccess", true));
        JsonObject asked = server.byId("questions", res.getStringExtra("id"));
        assertEquals("员工离职补偿金要交个税吗？", s(asked, "contents"));
        assertEquals("2", s(asked, "category_id"));
        assertEquals(1, asked.getAsJsonArray("img_data").size());
        assertEquals("0", s(asked, "is_pay"));
        // The order is linked to the question through ref_id and kind quiz, and carries the 9.90
        // that was shown.
        JsonObject ord = server.find("orders", x -> s(x, "ref_id").equals(s(asked, "id")) && s(x, "kind").equals("quiz"));
        assertEquals("9.90", s(ord, "money"));
        // Marking that order paid flips the question's is_pay to 1, which the live record shows at
        // once.
        TestPayments.markPaid(server, s(ord, "order_num"));
        assertEquals("1", s(asked, "is_pay"));
    }

    @Test
    public void findAnExpertAndAskThemPrivately() {
        logIn("104");
        ExpertActivity list = open(ExpertActivity.class, null);
        waitRow(list, R.id.recyclerView, "王明");
        assertTrue(rows(list, R.id.recyclerView).contains("李华"));
        com.bigkoo.convenientbanner.ConvenientBanner banner = list.findViewById(R.id.banner);
        waitFor(() -> banner.getViewPager().getChildCount() > 0);
        click(banner.getViewPager().getChildAt(0));
        // The banner's first page opens one of the two seeded experts, 102 or 103.
        assertTrue(java.util.Arrays.asList("102", "103").contains(next(list, ExpertDetailsActivity.class).getStringExtra("expert_uid")));
        click(list, R.id.ll_price);
        // The price sort reloads asynchronously; the wait ends once the two experts have changed
        // places.
        waitFor(() -> findRow(list, R.id.recyclerView, "李华") < findRow(list, R.id.recyclerView, "王明"));
        // Plus 1 for the header row.
        clickRow(list, R.id.recyclerView, 1 + findRow(list, R.id.recyclerView, "李华"));
        Intent details = next(list, ExpertDetailsActivity.class);
        assertEquals("103", details.getStringExtra("expert_uid"));

        ExpertDetailsActivity e = open(ExpertDetailsActivity.class, details);
        waitText(e, "40.00");
        click(e, R.id.tv_questions);
        Intent ask = next(e, FastQuestionsActivity2.class);
        FastQuestionsActivity2 q = open(FastQuestionsActivity2.class, ask);
        // Asking from an expert's page shows the ll_switch row.
        assertEquals(View.VISIBLE, q.findViewById(R.id.ll_switch).getVisibility());
        type(q, R.id.et_content, "跨年度的发票还能入账吗？");
        click(q, R.id.tv_1);
        click(q, R.id.tv_release);
        Intent order = next(q, AnswerOrderActivity.class);
        assertEquals("3", order.getStringExtra("type"));
        AnswerOrderActivity o = open(AnswerOrderActivity.class, order);
        assertEquals("¥40.00", ((TextView) o.findViewById(R.id.tv_price)).getText().toString());
        click(o, R.id.layout_weichat);
        click(o, R.id.tv_pay_go);
        waitFor(() -> shadowOf(o).peekNextStartedActivity() != null);
        // The question is saved for expert 103, not open and unpaid, even though the payment
        // failed.
        JsonObject asked = server.byId("questions", next(o, PayResultActivity.class).getStringExtra("id"));
        assertEquals("103", s(asked, "expert_uid"));
        assertEquals("0", s(asked, "is_open"));
        assertEquals("0", s(asked, "is_pay"));
    }

    @Test
    public void anExpertAnswersWithTextImageAndVoiceThenTheAskerSeesIt() throws Exception {
        // A question from 105 to expert 103 with one image path.
        JsonObject q = ask("105", "103", "存货盘亏怎么做账务处理？", "public/upload/demo/q1.jpg");
        logIn("103");
        UnAnswerDetailsActivity d = open(UnAnswerDetailsActivity.class, extras(UnAnswerDetailsActivity.class, "id", s(q, "id")));
        waitText(d, "存货盘亏");
        assertTrue(screen(d).contains("¥40.00"));
        click(d, R.id.tv_answer);
        ExplanActivity x = open(ExplanActivity.class, next(d, ExplanActivity.class));
        assertTrue(screen(x).contains("存货盘亏"));
        click(x, R.id.tv_submit);
        assertEquals("请填写详细内容", ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the microphone gives its sound as it is spoken (16 kHz, 16 bit), not all at once
        org.robolectric.shadows.ShadowAudioRecord.setSource(new org.robolectric.shadows.ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                // At 16 kHz and 2 bytes per sample the source yields 32000 bytes a second, so a
                // 3200-byte read sleeps 100 ms. The buffer is left as it is and the full size is
                // reported; an interrupt returns 0 bytes.
                try { Thread.sleep(size * 1000L / 32000); } catch (InterruptedException e) { return 0; }
                return size;
            }
        });
        click(x, R.id.tv_start);
        // a second of sound recorded (the counter shows it), then end
        waitFor(() -> ((TextView) x.findViewById(R.id.tv_start)).getText().toString().matches("[1-9][0-9]*s"));
        click(x, R.id.tv_end);
        // After stopping, the panel for the recorded clip is shown.
        assertEquals(View.VISIBLE, x.findViewById(R.id.cl_record).getVisibility());
        pickImage(x, R.id.r_list_pic);
        type(x, R.id.et_content, "盘亏先转入待处理财产损溢，查明原因后再结转。");
        click(x, R.id.tv_submit);
        waitToast("回答成功");
        // The answer row carries the expert's uid, one uploaded image and an uploaded voice path.
        JsonObject a = server.find("answers", y -> s(y, "question_id").equals(s(q, "id")));
        assertEquals("103", s(a, "uid"));
        assertEquals(1, a.getAsJsonArray("img_data").size());
        assertTrue(s(a, "voice_url").startsWith("public/upload/"));
        assertTrue(x.isFinishing());

        AnswerActivity mine = open(AnswerActivity.class, null);
        // The expert's answered tab now lists the question.
        click(mine, R.id.tv_answered);
        waitRow(mine, R.id.rv_content, "存货盘亏");

        logIn("105");
        AnswerDetailsActivity asker = open(AnswerDetailsActivity.class, extras(AnswerDetailsActivity.class, "id", s(q, "id")));
        waitText(asker, "待处理财产损溢");
        assertEquals(View.VISIBLE, asker.findViewById(R.id.ll_voice).getVisibility());
        // r_paid_list holds the answer's image, while r_list holds the question's own image.
        assertTrue(rows(asker, R.id.r_paid_list).contains("public/upload/"));
        clickRow(asker, R.id.r_list, 0);
        Intent preview = next(asker, com.torvero.zcx.ui.imgborwser.UTPreImageViewActivity.class);
        // The preview receives the question's single image path.
        assertEquals("[public/upload/demo/q1.jpg]", String.valueOf(preview.getStringArrayListExtra(com.torvero.zcx.ui.imgborwser.UTPreImageViewActivity.EXTRA_URLS)));
    }

    @Test
    public void myQuestionsListAcceptAnAnswerFollowUpAndCancelOneWithoutAnswers() {
        logIn("104");
        QuestionAndAnwserActivity mine = open(QuestionAndAnwserActivity.class, null);
        // User 104's first tab lists his own seeded question.
        waitRow(mine, R.id.rv_content, "个人独资企业");
        ((android.support.v4.view.ViewPager) mine.findViewById(R.id.vp_pager)).setCurrentItem(1);
        waitFor(() -> tab(mine, 1).contains("如果季度销售额超过30万"));
        // The follow-up text shows in the second tab and stays out of the first.
        assertFalse("follow-ups have their own tab", tab(mine, 0).contains("如果季度销售额超过30万"));

        JsonObject qa = ask("104", "", "工资薪金和劳务报酬怎么区分？"), qb = ask("104", "", "车辆购置税可以分期缴纳吗？");
        JsonObject an = server.insert("answers", new com.google.gson.JsonParser().parse("{\"uid\":\"102\",\"contents\":\"看是否存在雇佣关系。\","
                + "\"img_data\":[],\"voice_url\":\"\",\"look_num\":0,\"add_time\":1765000100}").getAsJsonObject());
        // question_id is added after insert on the live record, which ties the answer to qa.
        an.addProperty("question_id", s(qa, "id"));
        // type and status are int extras, id a String; type 1 opens the asker's view.
        QuestionDetailsActivity d = open(QuestionDetailsActivity.class, extras(QuestionDetailsActivity.class, "type", 1, "status", 0, "id", s(qa, "id")));
        waitText(d, "看是否存在雇佣关系");
        View status = d.findViewById(R.id.tv_status);
        // Tapping tv_status accepts the answer: the question's status becomes 1 and answer_id
        // points at it.
        click(status);
        waitFor(() -> "1".equals(s(qa, "status")));
        assertEquals(s(an, "id"), s(qa, "answer_id"));
        // screen(d) is never null; calling it lets a frame pass on each poll until the button
        // reads 追问.
        waitFor(() -> screen(d) != null && "追问".equals(((TextView) d.findViewById(R.id.tv_status)).getText().toString()));
        click(d.findViewById(R.id.tv_status));
        Intent follow = next(d, AskFastQuestionsActivity.class);
        // The follow-up goes to the expert who wrote the accepted answer.
        assertEquals("102", follow.getStringExtra("expert_uid"));

        AskFastQuestionsActivity f = open(AskFastQuestionsActivity.class, follow);
        type(f, R.id.et_content, "那红字发票呢？");
        click(f, R.id.tv_1);
        click(f, R.id.tv_release);
        Intent order = next(f, AnswerOrderActivity.class);
        assertEquals("4", order.getStringExtra("type"));
        AnswerOrderActivity o = open(AnswerOrderActivity.class, order);
        assertEquals("¥25.00", ((TextView) o.findViewById(R.id.tv_price)).getText().toString());
        click(o, R.id.layout_weichat);
        click(o, R.id.tv_pay_go);
        waitFor(() -> shadowOf(o).peekNextStartedActivity() != null);
        // The follow-up is the question whose pid is qa's id, saved unpaid at the price shown.
        JsonObject fu = server.find("questions", y -> s(y, "pid").equals(s(qa, "id")));
        assertEquals("那红字发票呢？", s(fu, "contents"));
        assertEquals("0", s(fu, "is_pay"));
        assertEquals("the price shown is the price charged", "25.00", s(fu, "money"));

        QuestionDetailsActivity c = open(QuestionDetailsActivity.class, extras(QuestionDetailsActivity.class, "type", 1, "status", 0, "id", s(qb, "id")));
        // qb has no answers, so the cancel button appears.
        waitFor(() -> c.findViewById(R.id.rtv_cancel_ask).getVisibility() == View.VISIBLE);
        click(c, R.id.rtv_cancel_ask);
        waitToast("取消成功");
        // Cancelling sets is_cancel to 2 and finishes the screen, and the open my-questions list
        // then shows the refund.
        assertEquals("2", s(qb, "is_cancel"));
        assertTrue(c.isFinishing());
        waitFor(() -> screen(mine).contains("已退款"));
    }

    @Test
    public void aPeekedQuestionWithoutAFollowUpIsShownAndRefreshed() {
        // A question from 105 answered by 102, opened by user 104 with type 3.
        JsonObject q = ask("105", "", "增值税专用发票丢了怎么办？");
        JsonObject an = server.insert("answers", new com.google.gson.JsonParser().parse("{\"uid\":\"102\",\"contents\":\"凭记账联复印件抵扣。\","
                + "\"img_data\":[],\"voice_url\":\"\",\"look_num\":0,\"add_time\":1765000100}").getAsJsonObject());
        an.addProperty("question_id", s(q, "id"));
        logIn("104");
        QuestionDetailsActivity d = open(QuestionDetailsActivity.class, extras(QuestionDetailsActivity.class, "type", 3, "status", 0, "id", s(q, "id")));
        waitText(d, "凭记账联复印件抵扣。");
        android.support.v4.widget.SwipeRefreshLayout pull = d.findViewById(R.id.msrf_refresh);
        // The refresh is started by hand: refreshing is set and onRefresh is called directly. The
        // wait ends once the reload turns the spinner off.
        pull.setRefreshing(true);
        d.onRefresh();
        waitFor(() -> !pull.isRefreshing());
    }

    @Test
    public void anExpertAnswersAQuestionAskedOfHimFromHisQuestionsScreen() {
        JsonObject q = ask("104", "102", "股权转让要交哪些税？");
        logIn("102");
        QuestionDetailsActivity d = open(QuestionDetailsActivity.class, extras(QuestionDetailsActivity.class, "type", 4, "status", 0, "id", s(q, "id")));
        waitText(d, "股权转让");
        // For type 4 the rtv_cancel_ask button opens ExplanActivity with int type 2.
        click(d, R.id.rtv_cancel_ask);
        Intent explain = next(d, ExplanActivity.class);
        assertEquals(2, explain.getIntExtra("type", 0));
        ExplanActivity x = open(ExplanActivity.class, explain);
        type(x, R.id.et_content, "个人转让股权按财产转让所得缴纳个税。");
        click(x, R.id.tv_submit);
        waitToast("回答成功");
        assertEquals("个人转让股权按财产转让所得缴纳个税。", s(server.find("answers", a -> s(a, "question_id").equals(s(q, "id"))), "contents"));
        // Once the answer is sent, the questions screen has finished.
        assertTrue(d.isFinishing());
    }

    @Test
    public void aFollowUpOpensUnderItsQuestionForTheAskerAndTheExpertAnswersIt() {
        // Question 5 is a seeded follow-up; its pid gives the question it follows.
        JsonObject fu = server.byId("questions", "5"), q = server.byId("questions", s(fu, "pid"));
        logIn("104");
        // As the asker (type 1), both the follow-up and its parent question show.
        AskQuestionDetailsActivity asker = open(AskQuestionDetailsActivity.class, extras(AskQuestionDetailsActivity.class, "type", 1, "id", "5"));
        waitRow(asker, R.id.rv_content, s(fu, "contents"));
        assertTrue(screen(asker).contains(s(q, "contents")));

        logIn("102");
        AskQuestionDetailsActivity d = open(AskQuestionDetailsActivity.class, extras(AskQuestionDetailsActivity.class, "type", 2, "id", "5"));
        TextView answerNow = d.findViewById(R.id.rtv_cancel_ask);
        // As expert 102 (type 2), the same button reads 立即回答 and opens ExplanActivity with int
        // type 1.
        waitFor(() -> answerNow.getVisibility() == View.VISIBLE && "立即回答".equals(answerNow.getText().toString()));
        click(answerNow);
        Intent explain = next(d, ExplanActivity.class);
        assertEquals(1, explain.getIntExtra("type", 0));
        ExplanActivity x = open(ExplanActivity.class, explain);
        type(x, R.id.et_content, "超过30万的，按全部销售额缴纳增值税。");
        click(x, R.id.tv_submit);
        waitToast("回答成功");
        assertEquals("102", s(server.find("answers", a -> s(a, "question_id").equals("5")), "uid"));
        // After the answer the details screen hides the button and lists the new answer.
        waitFor(() -> answerNow.getVisibility() == View.GONE);
        waitRow(d, R.id.rv_content, "按全部销售额缴纳增值税");
    }
}
