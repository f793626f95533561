/*
 * Drives the e-book screens under Robolectric against the stub server: the listing's sort,
 * category filter and search, a book's detail page with collecting and buying checked against the
 * server's records, and the reader's chapter moves, paid-chapter panel, catalogue and kept
 * settings. Every test waits with waitFor, since the server answers on another thread, and checks
 * taps through click, which fails on views a finger could not reach. AppTest's @Before resets the
 * server and process state, so a user made by newUser and any balance set on it last only for one
 * test.
 */
package com.torvero.zcx;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.torvero.zcx.ui.act.home.E_BookAct;
import com.torvero.zcx.ui.act.home.E_BookDetailAct;
import com.torvero.zcx.ui.act.home.E_BookSearchResult_Act;
import com.torvero.zcx.ui.act.home.Order_EBook_ConfigAct;
import com.torvero.zcx.ui.act.home.Order_PayStutasAct;
import com.torvero.zcx.ui.act.home.readbook.BookCatalogActivity;
import com.torvero.zcx.ui.act.home.readbook.ReadBookActivity;
import com.torvero.zcx.ui.act.recruitment.RecrutimentSearch_Act;
import com.torvero.zcx.ui.act.pay.PayFailed_Act;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Browse and search e-books, an e-book (collect, add, buy), read an e-book. */
public class BookTest extends LearnAreaTest {

    @Test
    public void booksByCategoryAndSortThenSearchOpensOne() {
        E_BookAct a = open(E_BookAct.class);
        View list = a.findViewById(R.id.rv_content);
        // Both conditions are needed: the three books can arrive before the category list holding
        // "推荐" does, and the later click on that list would then fail.
        waitFor(() -> rows(list).size() == 3 && listWith(decor(a), "推荐") != null);
        // firsts gives one entry per row, each ended by a semicolon, so this fixes the server's
        // starting order of all three books.
        assertEquals("融资实务手册;会计基础;税法一本通;", firsts(list));
        click(a, R.id.ll_price);
        waitFor(() -> firsts(list).equals("会计基础;税法一本通;融资实务手册;"));
        // Picking the "会计" category narrows the list to the single book it holds.
        click(row(listWith(decor(a), "推荐"), "会计"));
        waitFor(() -> firsts(list).equals("会计基础;"));

        click(a, R.id.tv_search);
        RecrutimentSearch_Act s = follow(a, RecrutimentSearch_Act.class);
        type(s, R.id.et_search, "税");
        click(s, R.id.title_tv_search);
        E_BookSearchResult_Act r = follow(s, E_BookSearchResult_Act.class);
        waitFor(() -> firsts(r.findViewById(R.id.rv)).equals("税法一本通;"));
        click(rows(r.findViewById(R.id.rv)).get(0));
        // The detail screen is only checked through the intent that was started, not opened, so
        // the test needs no detail request.
        Intent detail = shadowOf(r).getNextStartedActivity();
        assertEquals(E_BookDetailAct.class.getName(), detail.getComponent().getClassName());
        // The id is a string extra; book "1" is the one the reading test later opens by that id
        // with this title.
        assertEquals("1", detail.getStringExtra("id"));
    }

    private static E_BookDetailAct detail(String id) {
        E_BookDetailAct d = open(E_BookDetailAct.class, "id", id, "title", "电子书籍详情");
        // A title with text means the detail request has been answered, so callers can tap pay or
        // collect on a filled screen.
        waitFor(() -> ((TextView) d.findViewById(R.id.tv_title)).length() > 0);
        return d;
    }

    @Test
    public void aBookScreenTheSystemRebuildsKeepsItsIntroAndCatalogue() {
        // Built by hand rather than through open, since recreate needs the ActivityController.
        org.robolectric.android.controller.ActivityController<E_BookDetailAct> c = org.robolectric.Robolectric.buildActivity(
                E_BookDetailAct.class, new android.content.Intent().putExtra("id", "3").putExtra("title", "电子书籍详情")).setup();
        waitFor(() -> ((TextView) c.get().findViewById(R.id.tv_title)).length() > 0);
        // recreate destroys and rebuilds the screen the way the system does on a configuration
        // change; the intro and the catalogue must both load again afterwards.
        E_BookDetailAct d = c.recreate().get();
        WebView intro = d.findViewById(R.id.web);
        waitFor(() -> shadowOf(intro).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(intro).getLastLoadDataWithBaseURL().data.contains("融资实务手册 简介"));
        // The tab at index 1 is clicked through the parent of its title view.
        click((View) ((SlidingTabLayout) d.findViewById(R.id.tabs)).getTitleView(1).getParent());
        waitFor(() -> listWith(decor(d), "第3章") != null);
    }

    @Test
    public void aBookIsCollectedAddedFreeOrBoughtFromTheBalance() {
        String me = newUser();
        E_BookDetailAct d = detail("3");
        WebView intro = d.findViewById(R.id.web);
        waitFor(() -> shadowOf(intro).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(intro).getLastLoadDataWithBaseURL().data.contains("融资实务手册 简介"));
        click((View) ((SlidingTabLayout) d.findViewById(R.id.tabs)).getTitleView(1).getParent());
        waitFor(() -> listWith(decor(d), "第3章") != null);

        // The same button toggles: the first tap adds a collect record of type 3 for this user,
        // the second removes it, so find then returns null.
        click(d, R.id.img_colloge);
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.find("collects", c -> c.get("uid").getAsString().equals(me) && c.get("type").getAsInt() == 3) != null);
        click(d, R.id.img_colloge);
        waitFor(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.find("collects", c -> c.get("uid").getAsString().equals(me) && c.get("type").getAsInt() == 3) == null);

        click(d, R.id.tv_pay);
        Order_EBook_ConfigAct order = follow(d, Order_EBook_ConfigAct.class);
        orderLoaded(order);
        // Pays with the layout_zhifu option, which leads to PayFailed_Act and leaves the book
        // unowned.
        click(order, R.id.layout_zhifu);
        click(order, R.id.tv_pay_go);
        waitFor(() -> PayFailed_Act.class.getName().equals(next(order)));
        assertFalse(owns(me, 3, "3"));

        E_BookDetailAct d2 = detail("3");
        // Robolectric keeps one queue of started activities for the whole app, so intents from the
        // first purchase are cleared before follow looks for the new order screen.
        shadowOf(d2).clearNextStartedActivities();
        click(d2, R.id.tv_pay);
        Order_EBook_ConfigAct again = follow(d2, Order_EBook_ConfigAct.class);
        orderLoaded(again);
        // The balance is set only after the order has loaded; 100.00 − 71.00 means the book costs
        // 29.00 from the balance.
        user(me).addProperty("money", "100.00");
        click(again, R.id.layoutyue);
        click(again, R.id.tv_pay_go);
        waitFor(() -> Order_PayStutasAct.class.getName().equals(next(again)));
        assertTrue(owns(me, 3, "3"));
        assertEquals("71.00", user(me).get("money").getAsString());

        E_BookDetailAct free = detail("2");
        // Book "2" is free: the pay button subscribes at once and shows a toast, with no order
        // screen.
        click(free, R.id.tv_pay);
        waitFor(() -> "订阅成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(owns(me, 3, "2"));
    }

    private static String chapter(ReadBookActivity r) {
        return text(r, R.id.tv_read_title);
    }

    @Test
    public void readingGoesByChapterStopsAtALockedOneAndKeepsTheSettings() {
        newUser();
        E_BookDetailAct d = detail("1");
        click(d, R.id.tv_zs);
        ReadBookActivity r = follow(d, ReadBookActivity.class);
        waitFor(() -> "第1章".equals(chapter(r)));
        assertEquals("第1章正文。", text(r, R.id.tv_read).trim());
        click(r, R.id.tv_pre_chapter);
        // On the first chapter the previous button only shows a toast and the chapter stays "第1章".
        assertEquals("已经是第一章了", ShadowToast.getTextOfLatestToast());

        // settings: background, text size, brightness, each from the menu that a tap on the page opens
        click(r, R.id.tv_background);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.iv_3));
        assertEquals(0xFFFCEFCD, ((ColorDrawable) r.findViewById(R.id.ll_content).getBackground()).getColor());
        menu(r);
        click(r, R.id.tv_word);
        // Progress 10 on the size slider is what the later check reads as a 22sp text size.
        drag(ShadowDialog.getLatestDialog().findViewById(R.id.read_sb_chapter_progress), 10);
        menu(r);
        click(r, R.id.tv_brightness);
        // Brightness is progress over 255: 100 becomes 100/255 in the window's attributes.
        drag(ShadowDialog.getLatestDialog().findViewById(R.id.read_sb_chapter_progress), 100);

        // chapter 2 is paid: the buy panel instead of its text
        menu(r);
        click(r, R.id.tv_next_chapter);
        waitFor(() -> r.findViewById(R.id.cl_pay).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, r.findViewById(R.id.scrollView).getVisibility());
        click(r, R.id.tv_pay);
        assertEquals(Order_EBook_ConfigAct.class.getName(), next(r));

        // A new reader for the same book must show the background, size and brightness set above,
        // so those settings outlive the first screen.
        ReadBookActivity later = open(ReadBookActivity.class, "id", "1", "title", "税法一本通");
        waitFor(() -> "第1章".equals(chapter(later)));
        assertEquals(0xFFFCEFCD, ((ColorDrawable) later.findViewById(R.id.ll_content).getBackground()).getColor());
        assertEquals(22f * later.getResources().getDisplayMetrics().scaledDensity, ((TextView) later.findViewById(R.id.tv_read)).getTextSize(), 0.01);
        assertEquals(100 / 255f, later.getWindow().getAttributes().screenBrightness, 0.01);

        // the catalogue leads to a chapter: the third is paid too
        menu(later);
        click(later, R.id.tv_catalog);
        BookCatalogActivity cat = follow(later, BookCatalogActivity.class);
        waitFor(() -> rows(cat.findViewById(R.id.rv)).size() == 3);
        click(rows(cat.findViewById(R.id.rv)).get(2));
        // The catalogue's result does not reach the reader by itself, so the test passes the
        // catalogue's result intent to the reader as an OK result; the third row leads to paid
        // chapter 3.
        shadowOf(later).receiveResult(new Intent(later, BookCatalogActivity.class), Activity.RESULT_OK, shadowOf(cat).getResultIntent());
        waitFor(() -> later.findViewById(R.id.cl_pay).getVisibility() == View.VISIBLE && "第3章".equals(text(later, R.id.tv_pay_title)));
    }

    /** Opens the reading menu, when it is closed, by a tap on the page. */
    private static void menu(ReadBookActivity r) {
        // ll_bottom is checked first, so a call while the menu already shows adds no tap.
        if (r.findViewById(R.id.ll_bottom).getVisibility() != View.VISIBLE) click(r, R.id.ll_content);
    }

    /** Moves a dialog's slider the way a finger does: to the position, then lets go. */
    private static void drag(View bar, int progress) {
        // The view must be a SeekBar, or the cast throws ClassCastException.
        SeekBar sb = (SeekBar) bar;
        sb.setProgress(progress);
        // setProgress does not call onStopTrackingTouch, so the listener's release is called by
        // hand; the test relies on the screen applying the setting on that release.
        shadowOf(sb).getOnSeekBarChangeListener().onStopTrackingTouch(sb);
    }
}
