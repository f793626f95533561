/*
 * Robolectric tests drive the home feed, the app-wide search, the course lists, a shop's course
 * tab and course search against a stub server. They check what rows show and which screen each tap
 * starts. Static helpers build activities from key/value extras, take the next started intent,
 * count and title rows of quick-adapter lists, and fire a pull-to-refresh by calling the refresh
 * layout's listener through reflection. Tests that need more data insert course rows with
 * addCourse, which records each one so the After method removes it from the shared courses table.
 * Users inserted by newUser stay in place. newUser writes the cache keys later screens read the
 * uid and token from.
 */
package com.torvero.zcx;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melmenia.library_base.utils.ACache;
import com.torvero.zcx.ui.act.answer.AnswerDetailsActivity;
import com.torvero.zcx.ui.act.home.E_BookAct;
import com.torvero.zcx.ui.act.home.E_BookDetailAct;
import com.torvero.zcx.ui.act.home.HomeClass_Act;
import com.torvero.zcx.ui.act.home.HomeClass_SearchResultAct;
import com.torvero.zcx.ui.act.home.Knowledge_ColumnAct;
import com.torvero.zcx.ui.act.home.Home_SearchResult_Act;
import com.torvero.zcx.ui.act.home.ShopDetailAct;
import com.torvero.zcx.ui.act.home.fgt.Home_ShopDetail_ClassFgt;
import com.torvero.zcx.ui.act.home.fgt.AllClass_DetailAct;
import com.torvero.zcx.ui.act.market.GoodsDetailsActivity;
import com.torvero.zcx.ui.act.projectplan.ProjectPlanningDetailsActivity;
import com.torvero.zcx.ui.act.recruitment.RecrutimentSearch_Act;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home page, search everything, browse courses, search courses. */
public class HomeCourseTest extends AppTest {
    /**
     * Holds the course rows that addCourse inserted during the current test. JUnit builds a new
     * test instance per test, so the list starts empty each time.
     */
    private final List<JsonObject> added = new ArrayList<>();

    @After
    public void dropAddedRows() {
        // Runs after every test, whether it passes or fails, so one test's extra courses never
        // change counts another test waits for, such as the 15 search hits or the 14 list rows.
        for (JsonObject o : added) server.table("courses").remove(o);
    }

    /** Logs a new user in the way Login_Act caches it; answers the user's row. */
    static JsonObject newUser(String money, int points) {
        JsonObject u = new JsonObject();
        // The phone is built from the current user count, so each call gets a new number while
        // rows are only added: 3 existing users give 13700001003.
        u.addProperty("phone", "1370000" + (1000 + server.table("users").size()));
        u.addProperty("password", "123456");
        u.addProperty("nickname", "测试");
        u.addProperty("type", 1);
        u.addProperty("money", money);
        u.addProperty("integral", String.valueOf(points));
        server.insert("users", u);
        // The id is read from the same object after insert, so it is the id the stub server
        // assigned.
        String id = StubServer.s(u, "id");
        ACache c = ACache.get(RuntimeEnvironment.getApplication());
        c.put("uid", id);
        c.put("logintoken", "token-" + id);
        c.put("type", "1");
        c.put("phone", StubServer.s(u, "phone"));
        c.put("nickname", "测试");
        // This cached data entry is a JSON string that holds only the uid.
        c.put("data", "{\"uid\":\"" + id + "\"}");
        return u;
    }

    static String uid() {
        return ACache.get(RuntimeEnvironment.getApplication()).getAsString("uid");
    }

    /**
     * Extras come as alternating keys and values. An Integer is put as an int extra, and any other
     * value is cast to String, so other types fail with a ClassCastException. An odd count fails
     * on the missing value's index.
     */
    static <T extends Activity> T open(Class<T> c, Object... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
        for (int k = 0; k < extras.length; k += 2) {
            if (extras[k + 1] instanceof Integer) i.putExtra((String) extras[k], (int) (Integer) extras[k + 1]);
            else i.putExtra((String) extras[k], (String) extras[k + 1]);
        }
        // setup() creates, starts, resumes and shows the activity, so its views exist before the
        // test reads them.
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /** The next screen the activity started (its class name and extras). */
    static Intent next(Activity a) {
        // getNextStartedActivity removes the intent it returns. Each call therefore sees a later
        // start, and two taps need two calls.
        Intent i = shadowOf(a).getNextStartedActivity();
        if (i == null) throw new AssertionError("no screen started");
        return i;
    }

    static void assertOpens(Activity a, Class<?> screen, String id) {
        Intent i = next(a);
        assertEquals(screen.getName(), i.getComponent().getClassName());
        // The id extra is checked first, and the pid extra is used only when no id extra was put.
        if (id != null) assertEquals(id, i.getStringExtra("id") != null ? i.getStringExtra("id") : i.getStringExtra("pid"));
    }

    /** The page of a pager that lies on the screen. */
    static View shownPage(ViewPager pages) {
        // After frame(), the page on screen is the child whose left edge equals the pager's
        // horizontal scroll offset.
        frame();
        for (int i = 0; i < pages.getChildCount(); i++)
            if (pages.getChildAt(i).getLeft() == pages.getScrollX()) return pages.getChildAt(i);
        throw new AssertionError("no page shown");
    }

    static int rows(RecyclerView rv) {
        // Counts the adapter's data items rather than laid-out children. Header rows are left out,
        // and rows off screen are included.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    static String titles(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (Object o : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData())
            out.add(new com.google.gson.Gson().toJsonTree(o).getAsJsonObject().get("title").getAsString());
        // List.toString gives a form like [分页课11, 分页课10], so tests can check the first title with
        // startsWith.
        return out.toString();
    }

    static void refresh(View root) {
        try {
            // The listener is read from the private mListener field and onRefresh is called
            // directly. The screen reloads as it would after a pull, with no drag gesture.
            java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) f.get(StartTest.find(root, SwipeRefreshLayout.class))).onRefresh();
        } catch (ReflectiveOperationException e) {
            // A missing or unreadable field fails the test instead of silently skipping the
            // refresh.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Every course gets is_one 1 and uid 102. The shop test opens the shop with uid 102, so these
     * courses belong to that shop.
     */
    JsonObject addCourse(int type, int category, String title, String price) {
        JsonObject c = server.insert("courses", new JsonObject());
        c.addProperty("type", type);
        c.addProperty("is_one", 1);
        c.addProperty("category_id", category);
        c.addProperty("title", title);
        c.addProperty("price", price);
        c.addProperty("uid", 102);
        // Recorded so dropAddedRows removes the row after the test.
        added.add(c);
        return c;
    }

    @Test
    public void homeShowsTheFeedAndItsLinksOpenTheirScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        RecyclerView home = root.findViewById(R.id.rv);
        // The home adapter's data is a single feed item, shown at position 1 below a header at
        // position 0 that holds the shortcut grid and banner.
        waitFor(() -> rows(home) == 1);
        View feed = row(home, 1);
        List<String> shown = texts(feed);
        for (String t : new String[]{"个税汇算直播答疑", "增值税实务精讲", "税务稽查应对线下班", "每日税讯", "融资实务手册", "2025税法汇编", "企业税务健康检查"})
            assertTrue(t + " in " + shown, shown.contains(t));

        // Each tap is followed by next(main), which consumes that start, so the following check
        // sees only the next tap's screen.
        click(row(feed.findViewById(R.id.rv_record), 0));
        Intent detail = next(main);
        assertEquals(AllClass_DetailAct.class.getName(), detail.getComponent().getClassName());
        assertEquals("录播课", detail.getStringExtra("type"));
        View book = row(feed.findViewById(R.id.rv_book), 0);
        // The book row shows the new price and the old price, each with a ¥ sign and two decimals.
        assertEquals("¥29.00", ((TextView) book.findViewById(R.id.tv_newPrice)).getText().toString());
        assertEquals("¥39.00", ((TextView) book.findViewById(R.id.tv_price)).getText().toString());
        click(book);
        assertOpens(main, E_BookDetailAct.class, null);
        click(row(feed.findViewById(R.id.rv_tax_hotMall), 0));
        Intent goods = next(main);
        assertEquals(GoodsDetailsActivity.class.getName(), goods.getComponent().getClassName());
        // Goods and project ids are only required to be numeric, not a fixed value.
        assertTrue("goods " + goods.getStringExtra("goods_id"), goods.getStringExtra("goods_id").matches("\\d+"));
        click(row(feed.findViewById(R.id.rv_project_planning), 0));
        Intent project = next(main);
        assertEquals(ProjectPlanningDetailsActivity.class.getName(), project.getComponent().getClassName());
        assertTrue("project " + project.getStringExtra("id"), project.getStringExtra("id").matches("\\d+"));
        // the shortcut grid at the top: recorded courses, then columns
        android.widget.GridView grid = row(home, 0).findViewById(R.id.gv);
        tap(grid.getChildAt(0).findViewById(R.id.tv));
        assertEquals("录播课", next(main).getStringExtra("type"));
        click(grid.getChildAt(1).findViewById(R.id.ll_main));
        assertOpens(main, Knowledge_ColumnAct.class, null);
        feed = row(home, 1);
        click(feed.findViewById(R.id.tv_live));
        assertEquals("直播课", next(main).getStringExtra("type"));
        click(feed.findViewById(R.id.tv_book_more));
        assertOpens(main, E_BookAct.class, null);

        // the banner's first page is course 1, a recorded course
        ViewPager pages = StartTest.find(row(home, 0).findViewById(R.id.banner), ViewPager.class);
        // Four banners sit at position 0 on the server. Only the page on screen is tapped, and it
        // must open course 1.
        assertEquals(4, server.where("banners", b -> StubServer.s(b, "position").equals("0")).size());
        click(shownPage(pages));
        detail = next(main);
        assertEquals("1", detail.getStringExtra("id"));
        assertEquals("录播课", detail.getStringExtra("type"));

        // pull to refresh shows what the server has now
        addCourse(2, 1, "刚上架的录播课", "9.00");
        // The new course was added after the first load, so it can appear only if the refresh
        // fetches the feed again.
        refresh(root);
        waitFor(() -> texts(row(home, 1)).contains("刚上架的录播课"));
    }

    @Test
    public void homeSearchGivesSixTabsEachOpeningItsItem() {
        // Twelve more courses containing 税 give the 15 hits checked below, which is more than one
        // page of ten.
        for (int n = 0; n < 12; n++) addCourse(2, 1, "税课" + n, "1.00");
        // With the type extra 首页, the search button opens the all-content result screen.
        Activity search = open(RecrutimentSearch_Act.class, "type", "首页");
        ((EditText) search.findViewById(R.id.et_search)).setText("税");
        click(search, R.id.title_tv_search);
        Intent result = next(search);
        assertEquals(Home_SearchResult_Act.class.getName(), result.getComponent().getClassName());
        // The result screen is built from the exact intent the search put, keyword included.
        Home_SearchResult_Act a = Robolectric.buildActivity(Home_SearchResult_Act.class, result).setup().get();
        RecyclerView tabs = a.findViewById(R.id.rv);
        // Holds one expected screen per tab, in tab order. null marks the tab whose first row is
        // not tapped.
        Class<?>[] opens = {AllClass_DetailAct.class, null, E_BookDetailAct.class, GoodsDetailsActivity.class,
                AnswerDetailsActivity.class, ProjectPlanningDetailsActivity.class};
        for (int t = 0; t < 6; t++) {
            click(row(tabs, t));
            // The page of the tapped tab is the visible BaseFgt among the fragments. get() fails
            // the test if none is visible.
            View page = a.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof com.torvero.zcx.common.BaseFgt && f.isVisible()).findFirst().get().getView();
            RecyclerView list = page.findViewById(R.id.rv);
            waitFor(() -> rows(list) > 0);
            assertFalse(texts(page).isEmpty());
            if (t == 0) { // 15 courses hold "税": a second page follows the first
                // Scrolling to the last row makes the list ask for its next page, after which all
                // 15 hits are loaded.
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                waitFor(() -> rows(list) == 15);
            }
            if (opens[t] != null) {
                click(row(list, 0));
                assertOpens(a, opens[t], null);
            }
        }
    }

    @Test
    public void courseListsFilterSortAndPageFromTheFirstPageAgain() {
        // Category 3 courses priced 1 to 12: 分页课0 costs 1 and 分页课11 costs 12, so ascending price
        // puts 分页课0 first.
        for (int n = 0; n < 12; n++) addCourse(2, 3, "分页课" + n, String.valueOf(n + 1));
        HomeClass_Act a = open(HomeClass_Act.class, "type", "录播课");
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // The first page holds ten rows. Scrolling to the end appends the second page, for 14 in
        // all.
        waitFor(() -> rows(list) == 10);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> rows(list) == 14);

        // chip "金融" (category 3): its own pages from the first, not its page 2 after the old list
        View head = row(list, 0);
        RecyclerView chips = head.findViewById(R.id.rv);
        click(row(chips, 3));
        waitFor(() -> titles(list).startsWith("[分页课11"));
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // 12 rows means the chip's second page was appended to its own first page of ten.
        waitFor(() -> rows(list) == 12);
        // price ascending starts again from page 1 too
        click(row(list, 0).findViewById(R.id.ll_price));
        // The comma in the pattern separates 分页课0 from titles such as 分页课10 or 分页课11 that share
        // its start.
        waitFor(() -> titles(list).startsWith("[分页课0,"));
        // Row 0 is the header holding the chips and the price sort, so row 1 is the first course.
        click(row(list, 1));
        assertOpens(a, AllClass_DetailAct.class, null);
    }

    @Test
    public void aShopsCourseTabPagesOn() {
        // Twelve courses with uid 102 fill this shop's course tab past one page.
        for (int n = 0; n < 12; n++) addCourse(2, 1, "店铺课" + n, "1.00");
        ShopDetailAct shop = open(ShopDetailAct.class, "uid", "102");
        RecyclerView list = shop.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof Home_ShopDetail_ClassFgt).findFirst().get().getView().findViewById(R.id.rv);
        waitFor(() -> rows(list) >= 10);
        row(list, list.getAdapter().getItemCount() - 1); // the last row asks for the next page
        // The count must reach 13 while 店铺课11 stays first, so the next page was appended rather
        // than replacing the first.
        waitFor(() -> rows(list) == 13 && titles(list).startsWith("[店铺课11"));
    }

    @Test
    public void courseSearchSendsTheLoggedInUser() {
        Activity search = open(RecrutimentSearch_Act.class, "type", "录播课");
        ((EditText) search.findViewById(R.id.et_search)).setText("会计");
        click(search, R.id.title_tv_search);
        Intent result = next(search);
        assertEquals(HomeClass_SearchResultAct.class.getName(), result.getComponent().getClassName());
        // The 录播课 search type is passed on as the int extra search_type 2.
        assertEquals(2, result.getIntExtra("search_type", 0));

        // a guest is sent to log in
        HomeClass_SearchResultAct guest = Robolectric.buildActivity(HomeClass_SearchResultAct.class, result).setup().get();
        RecyclerView list = guest.findViewById(R.id.recyclerView);
        waitFor(() -> rows(list) == 1);
        click(row(list, 0));
        assertOpens(guest, Login_Act.class, null);

        // The guest search left no search log for the keyword.
        assertTrue(server.where("search_logs", l -> StubServer.s(l, "keywords").equals("会计")).isEmpty());

        // A user is logged in only now, so the second result screen, built from the same intent,
        // sends this uid. Exactly one log must carry it.
        String me = StubServer.s(newUser("0.00", 0), "id");
        HomeClass_SearchResultAct a = Robolectric.buildActivity(HomeClass_SearchResultAct.class, result).setup().get();
        RecyclerView mine = a.findViewById(R.id.recyclerView);
        waitFor(() -> rows(mine) == 1);
        assertEquals(1, server.where("search_logs", l -> StubServer.s(l, "uid").equals(me)).size());
        click(row(mine, 0));
        // The matching course has id 2, read from its id or pid extra.
        assertOpens(a, AllClass_DetailAct.class, "2");
    }
}
