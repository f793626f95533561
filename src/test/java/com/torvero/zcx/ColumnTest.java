/*
 * Drives the knowledge-column screens end to end under Robolectric against the stub server held in
 * the inherited server field. Each test opens or follows activities, clicks views, waits on list
 * text or server rows, then checks started intents, toasts, dialogs or stored records. Within a
 * test, likes, comments, orders and balances written by one step are what later steps read back.
 * checkout is the shared route to the paid column's order screen; it clears pending started
 * activities first, so the follow after it picks up the order screen and not an earlier intent.
 */
package com.torvero.zcx;

import android.view.View;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.flyco.tablayout.SlidingTabLayout;
import com.torvero.zcx.ui.act.home.Free_TrialAct;
import com.torvero.zcx.ui.act.home.Free_TrialDetailAct;
import com.torvero.zcx.ui.act.home.KnowledgeColumsSearch_Act;
import com.torvero.zcx.ui.act.home.Knowledge_ColumnAct;
import com.torvero.zcx.ui.act.home.Knowledge_ColumsDetailAct;
import com.torvero.zcx.ui.act.home.Order_Know_ColuConfigAct;
import com.torvero.zcx.ui.act.home.Order_PayStutasAct;
import com.torvero.zcx.ui.act.pay.PayFailed_Act;
import com.torvero.zcx.ui.act.recruitment.RecrutimentSearch_Act;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Browse and search columns, a column and its lessons, subscribe to or buy a column. */
public class ColumnTest extends LearnAreaTest {

    @Test
    public void columnsByCategoryAndSortThenSearchOpensOne() {
        Knowledge_ColumnAct a = open(Knowledge_ColumnAct.class);
        View list = a.findViewById(R.id.rv_content);
        // Waits for both the three column rows and the category list holding 推荐, since the list
        // loads asynchronously; firsts joins each row's first text with a trailing semicolon.
        waitFor(() -> rows(list).size() == 3 && listWith(decor(a), "推荐") != null);
        assertEquals("融资那些事;会计实操笔记;每日税讯;", firsts(list));

        // The price sort toggles: the first tap gives one order, and the second tap gives exactly
        // its reverse, both unlike the default order above.
        click(a, R.id.ll_price);
        waitFor(() -> firsts(list).equals("会计实操笔记;每日税讯;融资那些事;"));
        click(a, R.id.ll_price);
        waitFor(() -> firsts(list).equals("融资那些事;每日税讯;会计实操笔记;"));
        // Picking a category narrows the same list, leaving only the one matching column.
        click(row(listWith(decor(a), "推荐"), "会计"));
        waitFor(() -> firsts(list).equals("会计实操笔记;"));

        click(a, R.id.tv_search);
        // Search goes through a shared search screen; submitting it from the column list hands the
        // query to the column search results screen.
        RecrutimentSearch_Act s = follow(a, RecrutimentSearch_Act.class);
        type(s, R.id.et_search, "税");
        click(s, R.id.title_tv_search);
        KnowledgeColumsSearch_Act r = follow(s, KnowledgeColumsSearch_Act.class);
        waitFor(() -> firsts(r.findViewById(R.id.rv)).equals("每日税讯;"));
        click(rows(r.findViewById(R.id.rv)).get(0));
        // Tapping a result starts the detail with the column id as a string extra; the intent is
        // only read, not launched.
        assertEquals("1", shadowOf(r).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void aColumnsLessonsAreReadLikedAndCommented() {
        // The fresh user's id is kept to match the uid of like rows below.
        String me = newUser();
        Knowledge_ColumsDetailAct d = open(Knowledge_ColumsDetailAct.class, "id", "1");
        waitFor(() -> texts(d.findViewById(android.R.id.content)).contains("每日税讯"));
        WebView intro = d.findViewById(R.id.web);
        // The intro HTML arrives through loadDataWithBaseURL, so the shadow's last such call is
        // polled before its data is checked.
        waitFor(() -> shadowOf(intro).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(intro).getLastLoadDataWithBaseURL().data.contains("每周更新"));

        // The parent of the tab's title view is the clickable tab; clicking it switches to the
        // second tab, whose list holds the lessons.
        click((View) ((SlidingTabLayout) d.findViewById(R.id.tabs)).getTitleView(1).getParent());
        waitFor(() -> listWith(decor(d), "第3篇：要点3") != null);

        click(d, R.id.tv_zs);
        Free_TrialAct trial = follow(d, Free_TrialAct.class);
        View list = trial.findViewById(R.id.rv);
        waitFor(() -> rows(list).size() == 3);
        // a paid lesson of an unbought column leads to the order
        click(row(list, "第2篇：要点2"));
        // next gives the class name of what trial started; the order screen itself is not opened.
        assertEquals(Order_Know_ColuConfigAct.class.getName(), next(trial));

        // The like toggles: the first tap adds one row for this user and the row's count shows 1,
        // and the second tap removes the row again.
        click(row(list, "第1篇：要点1").findViewById(R.id.tv_prise));
        waitFor(() -> server.where("knowledge_likes", x -> x.get("uid").getAsString().equals(me)).size() == 1);
        waitFor(() -> texts(row(list, "第1篇：要点1")).contains("1"));
        click(row(list, "第1篇：要点1").findViewById(R.id.tv_prise));
        waitFor(() -> server.where("knowledge_likes", x -> x.get("uid").getAsString().equals(me)).isEmpty());

        click(row(list, "第1篇：要点1"));
        Free_TrialDetailAct lesson = follow(trial, Free_TrialDetailAct.class);
        waitFor(() -> texts(decor(lesson)).contains("第1篇：要点1"));
        // One second of main-looper time lets the delayed player setup run before the video
        // frame's visibility is checked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, lesson.findViewById(R.id.fflayout_video).getVisibility());
        type(lesson, R.id.ret_comment_content, "写得好");
        click(lesson, R.id.rtv_comment);
        waitFor(() -> titles(lesson.findViewById(R.id.rv_content)).toString().contains("写得好"));
        // The stored comment is tied to lesson 1 through knowledge_log_id.
        assertEquals("1", server.find("knowledge_comments", x -> x.get("content").getAsString().equals("写得好")).get("knowledge_log_id").getAsString());
    }

    @Test
    public void aColumnScreenTheSystemRebuildsKeepsItsIntroAndCatalogue() {
        newUser();
        // Built with a controller, not open, so the same screen can be recreated the way the
        // system rebuilds it.
        org.robolectric.android.controller.ActivityController<Knowledge_ColumsDetailAct> c = org.robolectric.Robolectric.buildActivity(
                Knowledge_ColumsDetailAct.class, new android.content.Intent().putExtra("id", "1")).setup();
        waitFor(() -> texts(decor(c.get())).contains("每日税讯"));
        // recreate destroys the screen and rebuilds it from saved state; the new instance must
        // still load the intro and fill the catalogue tab.
        Knowledge_ColumsDetailAct d = c.recreate().get();
        WebView intro = d.findViewById(R.id.web);
        waitFor(() -> shadowOf(intro).getLastLoadDataWithBaseURL() != null);
        click((View) ((SlidingTabLayout) d.findViewById(R.id.tabs)).getTitleView(1).getParent());
        waitFor(() -> listWith(decor(d), "第3篇：要点3") != null);
    }

    @Test
    public void aGuestIsAskedToLogInBeforeLikingOrCommenting() {
        // No user is created, so the screen runs as a guest; title and type come as the extras the
        // detail screen would pass.
        Free_TrialAct trial = open(Free_TrialAct.class, "id", "1", "title", "每日税讯", "type", 0);
        View list = trial.findViewById(R.id.rv);
        waitFor(() -> rows(list).size() == 3);
        click(row(list, "第1篇：要点1").findViewById(R.id.tv_prise));
        // The guest's like tap only opens a login prompt, and its confirm starts the login screen.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dlg_confirm));
        assertEquals(Login_Act.class.getName(), next(trial));

        Free_TrialDetailAct lesson = open(Free_TrialDetailAct.class, "id", "1", "knowledge_id", "1");
        type(lesson, R.id.ret_comment_content, "游客评论");
        click(lesson, R.id.rtv_comment);
        // A guest comment only shows a dialog; after half a second no like with an empty uid and
        // no comment row exist.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertTrue(server.where("knowledge_likes", x -> x.get("uid").getAsString().isEmpty()).isEmpty());
        assertNull(server.find("knowledge_comments", x -> x.get("content").getAsString().equals("游客评论")));
    }

    @Test
    public void aFreeColumnIsSubscribedAtOnceAndAPaidOneIsPaidFromTheBalance() {
        String me = newUser();
        // Column 2 is free: the pay button subscribes at once, with no order screen, and owns then
        // reports it as the user's.
        Knowledge_ColumsDetailAct free = open(Knowledge_ColumsDetailAct.class, "id", "2");
        waitFor(() -> texts(free.findViewById(android.R.id.content)).contains("会计实操笔记"));
        click(free, R.id.tv_pay);
        waitFor(() -> "订阅成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(owns(me, 2, "2"));

        Order_Know_ColuConfigAct order = checkout();
        // checkout made a content order on the server; it is kept to check that is_pay stays 0
        // after a failed channel.
        JsonObject o = server.find("orders", x -> x.get("kind").getAsString().equals("content") && x.get("uid").getAsString().equals(me));
        click(order, R.id.tv_pay_go);
        // Paying with no channel chosen only toasts.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        click(order, R.id.layout_weichat);
        click(order, R.id.tv_pay_go);
        waitFor(() -> PayFailed_Act.class.getName().equals(next(order)));
        assertEquals(0, o.get("is_pay").getAsInt());
        assertFalse(owns(me, 2, "3"));

        Order_Know_ColuConfigAct again = checkout();
        click(again, R.id.layoutyue);
        click(again, R.id.tv_pay_go);
        // The balance as seeded is too low, so the balance channel shows the shortfall dialog and
        // nothing is bought.
        waitFor(() -> dialogShows("余额不足"));
        assertFalse(owns(me, 2, "3"));
        // Raising the balance to 100.00 and paying again succeeds; 51.00 left means the column
        // cost 49.00.
        user(me).addProperty("money", "100.00");
        click(again, R.id.tv_pay_go);
        waitFor(() -> Order_PayStutasAct.class.getName().equals(next(again)));
        assertTrue(owns(me, 2, "3"));
        assertEquals("51.00", user(me).get("money").getAsString());

        // the buyer's paid lessons open, the audio one with its player
        Knowledge_ColumsDetailAct bought = open(Knowledge_ColumsDetailAct.class, "id", "3");
        waitFor(() -> texts(bought.findViewById(android.R.id.content)).contains("融资那些事"));
        click(bought, R.id.tv_zs);
        Free_TrialAct trial = follow(bought, Free_TrialAct.class);
        waitFor(() -> rows(trial.findViewById(R.id.rv)).size() == 3);
        click(row(trial.findViewById(R.id.rv), "第2篇：要点2"));
        Free_TrialDetailAct lesson = follow(trial, Free_TrialDetailAct.class);
        // Lesson 2 now opens straight into its detail, where the audio bar becomes visible.
        waitFor(() -> lesson.findViewById(R.id.ll_audio).getVisibility() == View.VISIBLE);
    }

    /** The paid column 3's order screen, from its detail, with the server's order made. */
    private static Order_Know_ColuConfigAct checkout() {
        Knowledge_ColumsDetailAct d = open(Knowledge_ColumsDetailAct.class, "id", "3");
        waitFor(() -> texts(d.findViewById(android.R.id.content)).contains("融资那些事"));
        // Clearing first keeps an intent left by an earlier step from being taken for the order
        // screen.
        shadowOf(d).clearNextStartedActivities();
        click(d, R.id.tv_pay);
        Order_Know_ColuConfigAct order = follow(d, Order_Know_ColuConfigAct.class);
        // orderLoaded waits until the order screen holds the server's order, so callers can pay at
        // once.
        orderLoaded(order);
        return order;
    }
}
