/*
 * Drives the message centre and one-to-one chat in Robolectric against the `server` tables
 * inherited from AppTest. Each test logs a seeded user in by writing the cache entries a login
 * leaves, then opens screens the way the app does, following each started intent into the next
 * activity. The checks read the visible texts after letting the main looper run, and look at the
 * server's tables for what a delete or a message stored. Chat state is reset before every test,
 * and rows a test inserts are removed at its end.
 */
package com.torvero.zcx;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.melmenia.library_base.utils.ACache;
import com.torvero.zcx.ui.act.chat.Chat_Activity;
import com.torvero.zcx.ui.act.market.GoodsDetailsActivity;
import com.torvero.zcx.ui.act.msg.MessageCenterActivity;
import com.torvero.zcx.ui.act.msg.MsgDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The message centre, chat one-to-one. */
public class MessageTest extends AppTest {

    /**
     * Runs before each test so a chat session left by an earlier test, such as the one that sends
     * as another user, does not carry over.
     */
    @Before
    public void chatOffline() {
        RongIMClient.getInstance().logout();
    }

    /** What Login_Act leaves behind: the cached user and the chat token in "config". */
    private static void logIn(String uid) {
        // Mirrors the cache a real login writes: "data" holds the JSON the app parses, with uid
        // unquoted so it is a number, and both tokens come from the uid, e.g. "104" gives
        // "token-104" and "rong-104".
        ACache c = ACache.get(RuntimeEnvironment.getApplication());
        c.put("uid", uid);
        c.put("logintoken", "token-" + uid);
        c.put("type", "1");
        c.put("data", "{\"uid\":" + uid + ",\"logintoken\":\"token-" + uid + "\",\"rongyun_token\":\"rong-" + uid + "\",\"category_id\":\"1\"}");
        // commit() writes synchronously, so the chat token is in "config" before any screen is
        // built.
        RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit().putString("loginToken", "rong-" + uid).commit();
    }

    private static Intent next(Activity a) {
        // getNextStartedActivity consumes the intent, so each started screen can be taken only
        // once.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertNotNull("a screen was started", i);
        return i;
    }

    /** Lets a frame pass (lists lay out their rows) and looks for the text. */
    private static boolean shown(View v, String text) {
        // Each call moves the main looper 20 ms forward so posted layout and adapter work runs;
        // waitFor calls this repeatedly, so every poll advances time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return texts(v).toString().contains(text);
    }

    /** The row (a child of a list) that shows the text. */
    private static View row(ViewGroup list, String text) {
        // Only direct children are scanned, so a row not currently laid out is not found; the
        // failure lists every text in the list.
        for (int i = 0; i < list.getChildCount(); i++)
            if (texts(list.getChildAt(i)).toString().contains(text)) return list.getChildAt(i);
        throw new AssertionError("no row shows " + text + " in " + texts(list));
    }

    /** The message centre as Home's message button opens it. */
    private static MessageCenterActivity openCentre() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.img_msg);
        Intent i = next(main);
        // Checks that the button really targets the centre before building it from that same
        // intent, so its extras travel as in the app.
        assertEquals(MessageCenterActivity.class.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(MessageCenterActivity.class, i).setup().get();
    }

    /** Selects a tab of the message centre and gives its page. */
    private static View page(MessageCenterActivity a, int tab) {
        ViewPager pager = a.findViewById(R.id.vp_pager);
        // settle lets the pager finish moving before the page's view is read.
        pager.setCurrentItem(tab);
        settle(pager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
    }

    private static void confirm(boolean yes) {
        // Takes whichever dialog appeared last, so it must follow right after the long press that
        // opened the confirmation.
        click(ShadowDialog.getLatestDialog().findViewById(yes ? R.id.btn_confirm : R.id.btn_cancel));
    }

    @Test
    public void theCentreShowsNoticesWithTheirDetailsAndLogistics() {
        logIn("104");
        MessageCenterActivity a = openCentre();
        // texts keeps the tab titles in order, so one string compares all three titles and their
        // order.
        assertEquals("[通知, 物流信息, 对话]", texts(a.findViewById(R.id.tabs)).toString());
        View notices = page(a, 0);
        // Waits for the first notice from the server; the second needs no wait because it comes in
        // the same list.
        waitFor(() -> shown(notices, "您的问题有了新回答"));
        assertTrue(shown(notices, "欢迎使用iTax"));

        click(row(notices.findViewById(R.id.rv), "您的问题有了新回答"));
        Intent i = next(a);
        assertEquals(MsgDetailActivity.class.getName(), i.getComponent().getClassName());
        MsgDetailActivity d = Robolectric.buildActivity(MsgDetailActivity.class, i).setup().get();
        waitFor(() -> shown(d.getWindow().getDecorView(), "王明回答了您的问题"));
        assertTrue(shown(d.getWindow().getDecorView(), "2025-12-01"));

        // Logistics is the second tab of the same centre, so this also checks that switching tabs
        // loads its list.
        View logistics = page(a, 1);
        waitFor(() -> shown(logistics, "订单已发货"));
        assertTrue(texts(logistics).containsAll(java.util.Arrays.asList("记账凭证本", "快递单号：SF1234567890")));
    }

    @Test
    public void aLongPressDeletesANoticeOrALogisticsMessageOnlyAfterConfirming() {
        // deepCopy leaves the seeded order untouched; the copy, reassigned to 105 with status 4,
        // gives that user a logistics message to delete.
        JsonObject received = server.table("orders").get(0).deepCopy();
        received.addProperty("uid", "105");
        received.addProperty("status", 4);
        server.insert("orders", received);
        logIn("105");
        MessageCenterActivity a = openCentre();
        View notices = page(a, 0);
        waitFor(() -> shown(notices, "欢迎使用iTax"));
        // Notices are per user: the one 104 sees must not show for 105.
        assertFalse("another user's notice", shown(notices, "您的问题有了新回答"));
        row(notices.findViewById(R.id.rv), "欢迎使用iTax").performLongClick();
        // Cancelling first proves the dialog guards the delete: no hide row exists for 105
        // afterwards.
        confirm(false);
        assertTrue(server.where("msg_hides", h -> h.get("uid").getAsString().equals("105")).isEmpty());
        row(notices.findViewById(R.id.rv), "欢迎使用iTax").performLongClick();
        confirm(true);
        waitFor(() -> !shown(notices, "欢迎使用iTax"));
        // A confirmed delete is stored as a hide row of kind "system" on the server, not by
        // removing the notice.
        assertNotNull(server.find("msg_hides", h -> h.get("uid").getAsString().equals("105") && h.get("kind").getAsString().equals("system")));

        View logistics = page(a, 1);
        waitFor(() -> shown(logistics, "订单已签收"));
        row(logistics.findViewById(R.id.rv), "订单已签收").performLongClick();
        confirm(true);
        waitFor(() -> !shown(logistics, "订单已签收"));
        assertNotNull(server.find("msg_hides", h -> h.get("uid").getAsString().equals("105") && h.get("kind").getAsString().equals("logistics")));
        // Removes the inserted order so later tests see only the seeded orders.
        server.table("orders").remove(received);
    }

    @Test
    public void aLongNoticeListLoadsWholeWithoutRepeatingRows() {
        // Create times rise with k, so each notice has its own time.
        for (int k = 1; k <= 11; k++) {
            JsonObject m = new JsonObject();
            m.addProperty("uid", "103");
            m.addProperty("title", "课程通知" + k);
            m.addProperty("content", "第" + k + "课已更新");
            m.addProperty("create_time", 1765000000 + k);
            server.insert("sys_msgs", m);
        }
        logIn("103");
        View notices = page(openCentre(), 0);
        waitFor(() -> shown(notices, "课程通知11"));
        RecyclerView rv = notices.findViewById(R.id.rv);
        // Scrolling to the last row makes the list load more; the end-of-data footer then shows it
        // has all rows.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        waitFor(() -> shown(notices, "没有更多数据了"));
        // 12 is the 11 inserted plus one notice this user already sees; a page loaded twice would
        // push the count above 12.
        assertEquals(12, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size());
        // Drops every notice addressed to 103 so other tests start without them.
        server.table("sys_msgs").removeIf(m -> m.get("uid").getAsString().equals("103"));
    }

    /** Types a text into the open chat and sends it. */
    private static void send(Chat_Activity chat, String text) {
        EditText input = StartTest.find(chat.getWindow().getDecorView(), EditText.class);
        input.setText(text);
        // The send control is taken as the input's sibling at index 1 in its parent.
        click(((ViewGroup) input.getParent()).getChildAt(1));
    }

    @Test
    public void chatWithAShopFromItsGoodsThenTheCentreListsTheConversation() {
        logIn("104");
        Intent goods = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class).putExtra("goods_id", "4");
        GoodsDetailsActivity g = Robolectric.buildActivity(GoodsDetailsActivity.class, goods).setup().get();
        waitFor(() -> shown(g.getWindow().getDecorView(), "记账凭证本"));
        click(g, R.id.iv_service);
        Intent i = next(g);
        // Resolving through the package manager checks that the intent matches the manifest's
        // filter instead of naming the activity.
        assertEquals("the manifest's rong:// filter", Chat_Activity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(i, 0).activityInfo.name);
        Chat_Activity chat = Robolectric.buildActivity(Chat_Activity.class, i).setup().get();
        View screen = chat.getWindow().getDecorView();
        // Checked without waiting, so the shop's name reached the chat with the intent.
        assertTrue(texts(screen).contains("中财讯学院"));
        send(chat, "请问可以开发票吗");
        waitFor(() -> shown(screen, "请问可以开发票吗"));

        // Index 2 is the conversation tab; the message sent above must appear there with the name
        // the server gives.
        View talks = page(openCentre(), 2);
        waitFor(() -> shown(talks, "请问可以开发票吗"));
        assertTrue("the name from the server", shown(talks, "中财讯学院"));
    }

    @Test
    public void aConversationOpensItsChatOnTapAndGoesOnALongPressAfterConfirming() {
        // Connects as 102 to send to 104, then logs out so the centre runs as 104 alone.
        RongIMClient.connect("rong-102", null);
        RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, "104", TextMessage.obtain("您好，课程有问题可以问我"), null);
        RongIMClient.getInstance().logout();
        logIn("104");
        MessageCenterActivity a = openCentre();
        View talks = page(a, 2);
        waitFor(() -> shown(talks, "课程有问题可以问我"));
        // The sender's name arrives separately from the message, so it gets its own wait.
        waitFor(() -> shown(talks, "王老师"));
        ListView list = talks.findViewById(R.id.rc_list);
        // cl_main inside the row takes the taps and long presses, not the row itself.
        click(row(list, "课程有问题可以问我").findViewById(R.id.cl_main));
        Chat_Activity chat = Robolectric.buildActivity(Chat_Activity.class, next(a)).setup().get();
        waitFor(() -> shown(chat.getWindow().getDecorView(), "课程有问题可以问我"));

        // The row is looked up again because the list may have rebound its children while the chat
        // was open.
        row(list, "课程有问题可以问我").findViewById(R.id.cl_main).performLongClick();
        confirm(false);
        assertTrue(shown(talks, "课程有问题可以问我"));
        row(list, "课程有问题可以问我").findViewById(R.id.cl_main).performLongClick();
        confirm(true);
        waitFor(() -> !shown(talks, "课程有问题可以问我"));
    }

    @Test
    public void aChatOpenedWithoutANameShowsTheNameFromTheServer() {
        logIn("104");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Chat_Activity.start(main, "103", null);
        Intent i = next(main);
        // Waits until the chat library's user cache holds 103's info from the server, so the
        // screen built next can show the name though none was passed.
        waitFor(() -> RongUserInfoManager.getInstance().getUserInfo("103") != null);
        Chat_Activity chat = Robolectric.buildActivity(Chat_Activity.class, i).setup().get();
        assertTrue(texts(chat.getWindow().getDecorView()).contains("李会计"));
    }
}

