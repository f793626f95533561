/*
 * Robolectric tests drive the recruitment screens against a stub server. Each test writes a login
 * into ACache, builds activities from intents, types into fields, clicks and turns picker wheels,
 * then checks toasts, visible text, started intents and the rows the stub server holds. The static
 * helpers at the top carry the shared steps: login fills the cache, open builds and sets up an
 * activity, next takes the intent a screen started, and page and tabList find the list inside a
 * tab. Robolectric records startActivity calls without launching them, so each test chains screens
 * itself by passing next(...) into open(...).
 */
package com.torvero.zcx;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.melmenia.library_base.utils.ACache;
import com.torvero.zcx.ui.act.mine.MineDeliverActivity;
import com.torvero.zcx.ui.act.mine.deliver.MineRecruitTaskActivity;
import com.torvero.zcx.ui.act.mine.recruit_management.RecruitManagementActivity;
import com.torvero.zcx.ui.act.mine.recruit_management.RecruitTagActivity;
import com.torvero.zcx.ui.act.mine.recruit_management.ReleaseNewPositionActivity;
import com.torvero.zcx.ui.act.mine.recruit_task.JavaBean;
import com.torvero.zcx.ui.act.mine.recruit_task.NewTaskOrderActivity;
import com.torvero.zcx.ui.act.mine.recruit_task.RecruitTaskActivity;
import com.torvero.zcx.ui.act.mine.recruit_task.ReleaseNewTaskActivity;
import com.torvero.zcx.ui.act.mine.vitae.JobIntent_Act;
import com.torvero.zcx.ui.act.mine.vitae.VitaeBaseInfo_Act;
import com.torvero.zcx.ui.act.pay.PayOrder_Act;
import com.torvero.zcx.ui.act.pay.PaySuccess_Act;
import com.torvero.zcx.bean.RecruitPersonBean;
import com.torvero.zcx.ui.act.recruitment.Job_Act;
import com.torvero.zcx.ui.act.recruitment.fgt.RecommentJob_Fgt;
import com.torvero.zcx.ui.act.recruitment.fgt.RecruitPerson_Fgt;
import com.torvero.zcx.ui.act.recruitment.RecruitmentTask_Act;
import com.torvero.zcx.ui.act.recruitment.RecrutimentPersonSearchResult_Act;
import com.torvero.zcx.ui.act.recruitment.RecrutimentSearchResult_Act;
import com.torvero.zcx.ui.act.recruitment.RecrutimentSearch_Act;
import com.torvero.zcx.ui.act.recruitment.Vita_Act;
import com.torvero.zcx.ui.act.mine.vitae.Vitae_Act;
import com.torvero.zcx.ui.act.mine.vitae.WorkExEditActivity;
import com.torvero.zcx.ui.act.mine.vitae.WorkEx_Act;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;
import stubserver.TestPayments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** The Recruitment tab (résumé, jobs, applications, tasks) and the employer's side. */
public class RecruitTest extends AppTest {

    /**
     * Runs before every test and clears ShadowDialog's record, so getLatestDialog in pick and
     * dialog cannot return a dialog left over from an earlier test.
     */
    @Before
    public void noDialogFromTheTestBefore() {
        ShadowDialog.reset();
    }

    /** What Login_Act caches for a seeded user. */
    static void login(String uid) {
        // Type, phone and nickname are copied from the seeded users row with this id. Calling
        // login again overwrites every key, which is how a test switches to another user partway
        // through.
        JsonObject u = user(uid);
        ACache c = ACache.get(RuntimeEnvironment.getApplication());
        c.put("uid", uid);
        // The token is built from the uid, so uid 104 gets "token-104" and each seeded user has a
        // distinct token.
        c.put("logintoken", "token-" + uid);
        c.put("type", StubServer.s(u, "type"));
        c.put("phone", StubServer.s(u, "phone"));
        c.put("nickname", StubServer.s(u, "nickname"));
        // type is written without quotes, so for uid 104 with a numeric type such as 2 the string
        // becomes {"uid":"104","type":2}, with type as a JSON number.
        c.put("data", "{\"uid\":\"" + uid + "\",\"type\":" + StubServer.s(u, "type") + "}");
    }

    static JsonObject user(String uid) {
        // Returns the row the server holds, so tests also use it to set a user's money before a
        // payment or to read it afterwards.
        return server.find("users", u -> uid.equals(StubServer.s(u, "id")));
    }

    /**
     * Extras are read as name and value pairs. open(X.class, "id", "1", "type", 4) puts a String
     * extra id="1" and an int extra type=4. The array must hold an even number of items. Any value
     * that is not an Integer or a Boolean is cast to String.
     */
    static <T extends Activity> T open(Class<T> c, Object... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
        for (int k = 0; k < extras.length; k += 2) {
            Object v = extras[k + 1];
            // Integer and Boolean values are unboxed before they are stored, so the receiving
            // screen can read them with getIntExtra and getBooleanExtra. Those getters would
            // return their default for a value stored as a String.
            if (v instanceof Integer) i.putExtra((String) extras[k], (int) v);
            else if (v instanceof Boolean) i.putExtra((String) extras[k], (boolean) v);
            else i.putExtra((String) extras[k], (String) v);
        }
        return open(c, i);
    }

    static <T extends Activity> T open(Class<T> c, Intent i) {
        // setup() runs create, start, postCreate, resume and visible. By the time the activity is
        // returned, its views exist and all work done in those callbacks has already run.
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /** The activity the screen (or the application) started last. */
    static Intent next(Activity a) {
        // The activity's own record is checked first. If it started nothing, the application's
        // record is checked, which holds starts made through the application context. Each
        // getNextStartedActivity call removes the intent it returns, so a second next call gives
        // the following start, or null.
        Intent i = shadowOf(a).getNextStartedActivity();
        return i != null ? i : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static int rows(RecyclerView rv) {
        // Counts the adapter's data list, not the child views, so rows scrolled off screen still
        // count. The adapter must be a BaseQuickAdapter or the cast throws.
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    /** The list of a ViewPager tab (the fragment built for that index). */
    static RecyclerView page(FragmentActivity a, int index) {
        ((ViewPager) a.findViewById(R.id.vp_pager)).setCurrentItem(index);
        // The pager is settled after the switch so that the fragment for the chosen index can be
        // found below with its view already built.
        settle(a.findViewById(R.id.vp_pager));
        // Fragments are matched by their "index" argument, not by their place in the manager's
        // list. A matching fragment whose view is still null is skipped. If nothing matches, the
        // AssertionError names the missing index.
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f.getArguments() != null && f.getArguments().getInt("index", -1) == index && f.getView() != null)
                return f.getView().findViewById(R.id.recyclerView);
        throw new AssertionError("no tab " + index);
    }

    /** The list of the Recruitment tab's fragment of that class, once the tab is opened. */
    static RecyclerView tabList(MainActivity main, Class<? extends Fragment> c) {
        // The recruitment tab is clicked first so that Recruitment_fgt gets added. Its lists live
        // in child fragments, so the search goes one level down into its child fragment manager.
        // Recruitment_fgt is matched by its simple class name, and the first child that is an
        // instance of c supplies the recyclerView.
        click(main, R.id.recruitment);
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f.isAdded() && f.getClass().getSimpleName().equals("Recruitment_fgt"))
                for (Fragment g : f.getChildFragmentManager().getFragments())
                    if (c.isInstance(g)) return g.getView().findViewById(R.id.recyclerView);
        throw new AssertionError("no " + c.getSimpleName());
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void toast(String text) {
        // Waits for the latest toast to equal text. If waitFor gives up with an AssertionError,
        // assertEquals runs instead, so the failure shows the expected and the actual toast text
        // rather than a bare timeout.
        try {
            waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            assertEquals(text, ShadowToast.getTextOfLatestToast());
        }
    }

    static boolean shows(Activity a, String text) {
        // Matches a substring against every text under the window's decor view, so a price or a
        // name is found even when it sits inside a longer line.
        return texts(a.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(text));
    }

    /** Turns the shown picker's visible wheels to the values and confirms. */
    static void pick(int... values) {
        // Acts on the most recent dialog, so pick must follow straight after the click that opens
        // a picker.
        Dialog d = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        // Only visible NumberPicker views are collected, in depth-first order. pick(2019, 3) sets
        // the first visible wheel to 2019 and the second to 3. Passing more values than there are
        // visible wheels makes wheels.get throw. Passing fewer leaves the later wheels where they
        // were.
        wheels(d.getWindow().getDecorView(), wheels);
        for (int k = 0; k < values.length; k++) wheels.get(k).setValue(values[k]);
        View ok = d.findViewById(R.id.btnSubmit);
        // The confirm button is btnSubmit when that view exists and is shown; otherwise the
        // dialog's tv_btn is clicked.
        click(ok != null && ok.isShown() ? ok : d.findViewById(R.id.tv_btn));
    }

    /** The dialog shown last, once it is up with the text. */
    static Dialog dialog(String text) {
        // Waits until the latest dialog is showing and one of its texts equals text exactly
        // (List.contains, not a substring match). It then returns that dialog so the test can
        // press its buttons.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text));
        return ShadowDialog.getLatestDialog();
    }

    private static void wheels(View v, List<NumberPicker> out) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so wheels inside
        // a GONE or INVISIBLE container never get a slot in pick.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup) for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) wheels(((ViewGroup) v).getChildAt(k), out);
    }

    // ---------------------------------------------------------------- my résumé

    @Test
    public void aWorkEntryIsAddedWithItsDatesInOrderAndKeepsThemWhenEditedAgain() {
        login("104");
        WorkEx_Act list = open(WorkEx_Act.class);
        // The add button starts the edit screen, and next(list) hands that intent to a freshly
        // built WorkExEditActivity.
        click(list, R.id.tv_add);
        WorkExEditActivity a = open(WorkExEditActivity.class, next(list));
        type(a, R.id.et_company_name, "某会计师事务所");
        type(a, R.id.et_job_name, "审计助理");
        // With only the company and job filled in, saving is refused until a start date has been
        // picked.
        click(a.getHeaderRight());
        assertEquals("请选择您的入职时间", ShadowToast.getTextOfLatestToast());
        click(a, R.id.et_start_time);
        // The start is set to 2019-03. An end of 2018-06 comes before it and is rejected with a
        // toast. A second pick of 2021-06 is then accepted.
        pick(2019, 3);
        click(a, R.id.et_end_time);
        pick(2018, 6);
        assertEquals("离职时间不能小于入职时间", ShadowToast.getTextOfLatestToast());
        click(a, R.id.et_end_time);
        pick(2021, 6);
        type(a, R.id.et_intro, "年报审计");
        click(a.getHeaderRight());
        toast("保存成功");
        // Takes the first resume_works row for uid 104. The deletion check at the end expects no
        // other row for this user.
        JsonObject row = server.find("resume_works", x -> "104".equals(StubServer.s(x, "uid")));
        String start = StubServer.s(row, "start_time");
        // start_time is stored as a 10-character string. That is the length of a present-day Unix
        // time in seconds; milliseconds would take 13 characters.
        assertEquals("seconds", 10, start.length());

        // edited again from the list (the dates untouched): the server keeps them, the list shows them as picked
        WorkEx_Act again = open(WorkEx_Act.class);
        RecyclerView rv = again.findViewById(R.id.recyclerView);
        waitFor(() -> rows(rv) > 0);
        // The list formats the stored times as year.month, so the saved entry reads
        // 2019.03-2021.06 ahead of the company and job.
        assertEquals("[删除, 2019.03-2021.06, 某会计师事务所  |  审计助理, 年报审计]", texts(row(rv, 0)).toString());
        // tv_delete inside a row starts the edit screen for that entry, which the test then builds
        // from next(again).
        click(row(rv, 0).findViewById(R.id.tv_delete));
        WorkExEditActivity e = open(WorkExEditActivity.class, next(again));
        type(e, R.id.et_company_name, "某税务师事务所");
        click(e.getHeaderRight());
        // row is the object the server returned earlier, and it is read again here, so the
        // server's update shows up in it.
        waitFor(() -> "某税务师事务所".equals(StubServer.s(row, "company_name")));
        // Only the company name was retyped, yet start_time must still equal the value from the
        // first save. This shows that a re-save does not convert the dates shown on screen back
        // into new values.
        assertEquals(start, StubServer.s(row, "start_time"));

        // Toasts are cleared so that the wait below can only succeed on a toast raised by the
        // delete.
        ShadowToast.reset();
        click(e, R.id.tv_del);
        toast("删除成功");
        // After the delete, no resume_works row is left for uid 104, so find returns null.
        assertEquals(null, server.find("resume_works", x -> "104".equals(StubServer.s(x, "uid"))));
    }

    @Test
    public void theJobIntentionIsPickedFromTheDictionariesAndTheCityList() {
        login("104");
        JobIntent_Act a = open(JobIntent_Act.class);
        // Waits until the screen's loading dialog is hidden before any picker is opened.
        waitFor(() -> !a.loading.isShowing());
        click(a.getHeaderRight());
        assertEquals("请选择期望职位类别", ShadowToast.getTextOfLatestToast());
        // Each pair is a row to click and the wheel index to pick. Together with the city pick,
        // these indexes give the four saved values asserted at the end.
        for (int[] p : new int[][]{{R.id.ll_job_type, 2}, {R.id.ll_work_nature, 0}, {R.id.ll_salary, 3}, {R.id.ll_state, 1}}) {
            click(a, p[0]);
            pick(p[1]);
        }
        // The city row is clicked again inside waitFor until a dialog is showing, so a click made
        // before the city list is ready does not fail the test.
        waitFor(() -> {
            click(a, R.id.ll_city);
            return ShadowDialog.getLatestDialog().isShowing();
        });
        // Two wheels are set: the province at index 1 and its city at index 0. The assertion
        // expects these to store 上海市 as work_city.
        pick(1, 0);
        click(a.getHeaderRight());
        toast("保存成功");
        JsonObject res = server.find("resumes", x -> "104".equals(StubServer.s(x, "uid")));
        assertEquals("审计 全职 上海市 在职-考虑机会", String.join(" ", StubServer.s(res, "position_type"), StubServer.s(res, "work_nature"),
                StubServer.s(res, "work_city"), StubServer.s(res, "work_type")));
    }

    @Test
    public void baseInformationRefusesABadPhoneOrEmail() {
        login("105");
        Vitae_Act v = open(Vitae_Act.class);
        // Waits for the seeded résumé to appear before opening its edit screen from the edit icon.
        waitFor(() -> shows(v, "张晓"));
        click(v, R.id.img_edit_baseinfo);
        VitaeBaseInfo_Act a = open(VitaeBaseInfo_Act.class, next(v));
        // A seven-digit phone is refused first, then an email with no '@' is refused. Only the
        // third save, with both values valid, reaches the server.
        type(a, R.id.tv_user_phone, "1380000");
        click(a.getHeaderRight());
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(a, R.id.tv_user_phone, "13800000222");
        type(a, R.id.tv_email, "zhangxiao.example.com");
        click(a.getHeaderRight());
        assertEquals("请输入正确的邮箱格式", ShadowToast.getTextOfLatestToast());
        type(a, R.id.tv_email, "zx@example.com");
        click(a.getHeaderRight());
        toast("保存成功");
        JsonObject res = server.find("resumes", x -> "105".equals(StubServer.s(x, "uid")));
        assertEquals("13800000222", StubServer.s(res, "phone"));
        assertEquals("zx@example.com", StubServer.s(res, "email"));
    }

    // ---------------------------------------------------------------- find a job and apply, my applications

    @Test
    public void theRecruitmentTabRecommendsOnlineJobsAndOpensOne() {
        login("104");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opening the recruitment tab gives the recommended-jobs list, which is waited on until
        // the server's rows arrive.
        RecyclerView rv = tabList(main, RecommentJob_Fgt.class);
        waitFor(() -> rows(rv) > 0);
        List<?> jobs = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
        // Each adapter item is serialized with fastjson, so the check covers every field of the
        // item and not only the text on screen.
        assertTrue(jobs.stream().noneMatch(j -> com.alibaba.fastjson.JSON.toJSONString(j).contains("出纳")));
        // Position 0 holds the banner, so the first job row is at position 1.
        click(row(rv, 1)); // below the banner
        Intent i = next(main);
        assertEquals(Job_Act.class.getName(), i.getComponent().getClassName());
        // The id passed to Job_Act must belong to a jobs row whose status is 1.
        assertNotNull(server.find("jobs", j -> StubServer.s(j, "id").equals(i.getStringExtra("id")) && j.get("status").getAsInt() == 1));
    }

    @Test
    public void aSearchedJobIsAppliedForAndWithoutAResumeTheDialogLeadsToIt() {
        login("104");
        // hasHistory and type are passed as a Boolean and a String extra.
        RecrutimentSearch_Act search = open(RecrutimentSearch_Act.class, "hasHistory", true, "type", "招聘");
        type(search, R.id.et_search, "税务");
        click(search, R.id.title_tv_search);
        Intent i = next(search);
        assertEquals("税务", i.getStringExtra("search"));
        // The term is recorded in the search_history preferences under key history5, as the list
        // string "[税务]".
        assertEquals("[税务]", RuntimeEnvironment.getApplication().getSharedPreferences("search_history", 0).getString("history5", ""));
        RecrutimentSearchResult_Act result = open(RecrutimentSearchResult_Act.class, i);
        RecyclerView rv = result.findViewById(R.id.recyclerView);
        waitFor(() -> rows(rv) > 0);
        assertEquals(1, rows(rv));
        assertTrue(texts(row(rv, 0)).stream().anyMatch(t -> t.contains("税务专员")));
        click(row(rv, 0));
        Intent job = next(result);
        assertEquals("2", job.getStringExtra("id"));

        Job_Act a = open(Job_Act.class, job);
        waitFor(() -> shows(a, "10k-15k"));
        // Opened without a type extra, the job screen hides the edit, take-offline and republish
        // buttons.
        for (int employerOnly : new int[]{R.id.btn_edit, R.id.btn_down_line, R.id.btn_republish})
            assertFalse(a.findViewById(employerOnly).isShown());
        click(a, R.id.btn_send);
        // For user 104, applying brings up the dialog, and its confirm button starts Vitae_Act.
        click(dialog("您还未完善简历，请先去完善").findViewById(R.id.btn_confirm));
        assertEquals(Vitae_Act.class.getName(), next(a).getComponent().getClassName());

        // The cache is switched to user 105, and the job screen is built again so that it reads
        // the new login.
        login("105");
        Job_Act b = open(Job_Act.class, job);
        waitFor(() -> shows(b, "10k-15k"));
        click(b, R.id.btn_send);
        toast("发送成功");
        assertNotNull(server.find("sends", x -> "105".equals(StubServer.s(x, "uid")) && "2".equals(StubServer.s(x, "job_id"))));
        // A second application to the same job is refused with its own toast, and the sends row
        // from the first application stays in place.
        click(b, R.id.btn_send);
        toast("已投递过该职位");
        click(b, R.id.btn_toChat);
        // Chat is started with a URI whose targetId query parameter is 101.
        assertEquals("101", next(b).getData().getQueryParameter("targetId"));
    }

    @Test
    public void myApplicationsAreSortedIntoTheirStatesAndOpenTheJob() {
        login("105");
        JsonObject sent = server.find("sends", x -> "1".equals(StubServer.s(x, "id")));
        // Setting status 2 on send 1 before the screen opens puts it under tab index 2, while tab
        // 3 stays empty.
        sent.addProperty("status", 2);
        MineDeliverActivity a = open(MineDeliverActivity.class);
        // All three lists are fetched before any rows arrive. Each page call switches the pager,
        // which is why page(a, 2) is called again further down before the interview row is
        // clicked.
        RecyclerView all = page(a, 0), interview = page(a, 2), refused = page(a, 3);
        waitFor(() -> rows(all) > 0 && rows(interview) > 0);
        assertEquals(0, rows(refused));
        page(a, 2);
        assertTrue(texts(row(interview, 0)).contains("总账会计"));
        click(row(interview, 0));
        Intent i = next(a);
        assertEquals(Job_Act.class.getName(), i.getComponent().getClassName());
        assertEquals("1", i.getStringExtra("id"));
        Job_Act job = open(Job_Act.class, i);
        // A job opened from the user's applications hides the apply button entirely (GONE).
        assertEquals(View.GONE, job.findViewById(R.id.btn_send).getVisibility());
    }

    @Test
    public void aNewFilterStartsTheResultsAgainFromTheFirstPage() {
        // Eleven extra jobs are inserted, one more than a page of ten. They all have names
        // containing 批量, and their add_time values are one second apart.
        for (int k = 0; k < 11; k++)
            server.insert("jobs", new com.google.gson.Gson().fromJson("{uid:'101',name:'批量会计" + k + "',salary_min:'5',salary_max:'8',"
                    + "province_id:'11',city_id:'1101',status:1,categories:[],add_time:" + (1765000000 + k) + "}", JsonObject.class));
        login("104");
        RecrutimentSearchResult_Act a = open(RecrutimentSearchResult_Act.class, "search", "批量");
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // The first load holds ten rows. Scrolling to the last position triggers the adapter's
        // load-more, which brings in the eleventh row.
        waitFor(() -> rows(rv) == 10);
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1); // the end of the list asks for the next page
        waitFor(() -> rows(rv) == 11);
        rv.scrollToPosition(0); // back at the top, where the end of the list asks for no more
        waitFor(() -> {
            click(a, R.id.ll_city);
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit) != null;
        });
        // Picking the first province and city applies a filter. The list must be rebuilt from page
        // one (ten rows) instead of having rows appended to the eleven, and tv_city must show the
        // picked city.
        pick(0, 0);
        waitFor(() -> rows(rv) != 11);
        assertEquals(10, rows(rv));
        assertEquals("北京市", ((android.widget.TextView) a.findViewById(R.id.tv_city)).getText().toString());
    }

    // ---------------------------------------------------------------- recruitment tasks

    @Test
    public void aTaskIsAcceptedThenReportedDoneAndTheEmployerConfirmsIt() {
        login("104");
        // Opened with only an id, the task screen offers accepting (btn_send) and hides both
        // cancel and confirm.
        RecruitmentTask_Act a = open(RecruitmentTask_Act.class, "id", "1");
        waitFor(() -> shows(a, "¥2000.00"));
        assertFalse(a.findViewById(R.id.btn_cancel).isShown());
        assertFalse(a.findViewById(R.id.btn_confirm).isShown());
        click(a, R.id.btn_send);
        toast("接受成功");
        // Accepting records user 104 as accept_uid and sets the task's status to 2.
        JsonObject t = server.byId("rtasks", "1");
        assertEquals("104", StubServer.s(t, "accept_uid"));
        assertEquals(2, t.get("status").getAsInt());

        MineRecruitTaskActivity mine = open(MineRecruitTaskActivity.class);
        // Tab 0 lists accepted tasks and tab 1 lists done ones. The second page call switches back
        // to tab 0 before its row is clicked.
        RecyclerView accepted = page(mine, 0), done = page(mine, 1);
        waitFor(() -> rows(accepted) > 0);
        assertEquals(0, rows(done));
        page(mine, 0);
        click(row(accepted, 0));
        Intent i = next(mine);
        // A task opened from the accepted list carries type 1. Under that type, btn_confirm
        // reports the work done and moves the status to 3.
        assertEquals(1, i.getIntExtra("type", 0));
        RecruitmentTask_Act b = open(RecruitmentTask_Act.class, i);
        waitFor(() -> shows(b, "高级税务经理"));
        click(b, R.id.btn_confirm);
        toast("确认成功");
        assertEquals(3, t.get("status").getAsInt());

        // The worker's balance is read before the employer confirms, so the payout can be checked
        // as this value plus the 2000 reward.
        double before = user("104").get("money").getAsDouble();
        login("101");
        // The employer (101) opens the task with type 4 and isShop true. Confirming moves status 3
        // to 4 and credits user 104.
        RecruitmentTask_Act c = open(RecruitmentTask_Act.class, "id", "1", "type", 4, "isShop", true);
        waitFor(() -> shows(c, "高级税务经理"));
        ShadowToast.reset();
        click(c, R.id.btn_confirm);
        toast("确认成功");
        assertEquals(4, t.get("status").getAsInt());
        assertEquals(before + 2000, user("104").get("money").getAsDouble(), 0.001);
        // a finished task, as its list opens it, offers no buttons
        RecruitmentTask_Act finished = open(RecruitmentTask_Act.class, "id", "1", "type", 5);
        for (int button : new int[]{R.id.btn_cancel, R.id.btn_confirm, R.id.btn_send, R.id.btn_toChat})
            assertFalse(finished.findViewById(button).isShown());
    }

    // ---------------------------------------------------------------- talent and résumé payment

    @Test
    public void aFoundResumeShowsItsContactOnlyOncePaid() {
        login("101");
        // The balance is set to "0.00" so that the wallet payment below fails with the
        // insufficient-balance dialog.
        user("101").addProperty("money", "0.00");
        RecrutimentPersonSearchResult_Act search = open(RecrutimentPersonSearchResult_Act.class, "search", "注册会计师");
        RecyclerView rv = search.findViewById(R.id.recyclerView);
        waitFor(() -> rows(rv) > 0);
        assertEquals(1, rows(rv));
        click(row(rv, 0));
        Intent i = next(search);
        assertEquals("2", i.getStringExtra("id"));
        Vita_Act v = open(Vita_Act.class, i);
        waitFor(() -> shows(v, "财务经理"));
        // Before payment, the contact card cd_info is GONE. bt_see starts the payment screen with
        // money "10.00".
        assertEquals(View.GONE, v.findViewById(R.id.cd_info).getVisibility());
        click(v, R.id.bt_see);
        Intent pay = next(v);
        assertEquals("10.00", pay.getStringExtra("money"));

        PayOrder_Act p = open(PayOrder_Act.class, pay);
        click(p, R.id.ll_walletPay);
        click(p, R.id.tv_pay);
        dialog("余额不足，无法完成支付");
        // Paying through ll_wechatPay creates a résumé order with is_pay 0 and pays nothing, so a
        // freshly opened résumé still hides the contact card.
        click(p, R.id.ll_wechatPay);
        click(p, R.id.tv_pay);
        waitFor(() -> server.find("orders", o -> "resume".equals(StubServer.s(o, "kind")) && "101".equals(StubServer.s(o, "uid"))) != null);
        JsonObject order = server.find("orders", o -> "resume".equals(StubServer.s(o, "kind")) && "101".equals(StubServer.s(o, "uid")));
        assertEquals(0, order.get("is_pay").getAsInt());
        Vita_Act unpaid = open(Vita_Act.class, i);
        waitFor(() -> shows(unpaid, "财务经理"));
        assertEquals(View.GONE, unpaid.findViewById(R.id.cd_info).getVisibility());

        // TestPayments.markPaid marks the order paid by its order_num. A new Vita_Act then shows
        // the phone and hides bt_see.
        TestPayments.markPaid(server, StubServer.s(order, "order_num"));
        Vita_Act paid = open(Vita_Act.class, i);
        waitFor(() -> shows(paid, "13800000501"));
        assertEquals(View.GONE, paid.findViewById(R.id.bt_see).getVisibility());
    }

    @Test
    public void theTalentListOpensAResumeFromARowOrFromAGroupCellButNotFromAGroupRow() {
        login("101");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rv = tabList(main, RecruitPerson_Fgt.class);
        waitFor(() -> rows(rv) > 0);
        List<?> data = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
        // The last data item is a group of users (TYPE_USERS), not a single person.
        int last = data.size() - 1;
        assertEquals("the users group", RecruitPersonBean.TYPE_USERS, ((RecruitPersonBean) data.get(last)).getItemType());
        click(row(rv, last));
        // Clicking the group row itself starts nothing, so next finds no intent on either the
        // activity or the application and returns null.
        assertEquals(null, next(main));
        click(row(rv, last).findViewById(R.id.ll_user_1));
        // The first cell of the group, ll_user_1, opens the résumé of getUsers().get(0), with its
        // id passed as a string.
        assertEquals("" + ((RecruitPersonBean) data.get(last)).getUsers().get(0).getId(), next(main).getStringExtra("id"));
        click(row(rv, 0));
        // Row 0 is a single person and opens the résumé under its own id.
        assertEquals("" + ((RecruitPersonBean) data.get(0)).getId(), next(main).getStringExtra("id"));
    }

    @Test
    public void aResumeIsPaidFromTheBalance() {
        login("102");
        // A balance of 25.00 minus the 10.00 price leaves 15, which is checked after the payment.
        user("102").addProperty("money", "25.00");
        Vita_Act v = open(Vita_Act.class, "id", "2");
        waitFor(() -> shows(v, "财务经理"));
        click(v, R.id.bt_see);
        PayOrder_Act p = open(PayOrder_Act.class, next(v));
        click(p, R.id.ll_walletPay);
        click(p, R.id.tv_pay);
        // peekNextStartedActivity does not remove the intent, so next(p) can still take it on the
        // following line.
        waitFor(() -> shadowOf(p).peekNextStartedActivity() != null);
        Intent done = next(p);
        assertEquals(PaySuccess_Act.class.getName(), done.getComponent().getClassName());
        assertEquals(15, user("102").get("money").getAsDouble(), 0.001);
        // Clicking tv_watcher on the success screen makes the résumé v, which is still alive, load
        // again and show the phone.
        click(open(PaySuccess_Act.class, done), R.id.tv_watcher);
        waitFor(() -> shows(v, "13800000501"));
        // After the reload, fflayout_content must hold exactly one child, so loading again does
        // not add that section a second time.
        assertEquals("the learning section once", 1, ((ViewGroup) v.findViewById(R.id.fflayout_content)).getChildCount());
    }

    // ---------------------------------------------------------------- job posts and applicants

    @Test
    public void anEmployerEditsAJobTakesItOfflineAndRepublishesIt() {
        login("101");
        // type 2 opens the job in the employer's view of an online post, where btn_edit leads to
        // the release form.
        Job_Act j = open(Job_Act.class, "id", "2", "type", 2);
        waitFor(() -> shows(j, "税务部"));
        click(j, R.id.btn_edit);
        ReleaseNewPositionActivity e = open(ReleaseNewPositionActivity.class, next(j));
        type(e, R.id.et_job_name, "高级税务专员");
        click(e, R.id.bt_release);
        toast("发布成功");
        JsonObject job = server.byId("jobs", "2");
        assertEquals("高级税务专员", StubServer.s(job, "name"));
        // Only the name was changed, yet categories must still equal the stored [{"id":4,...}], so
        // saving from the edit form resends the existing tags.
        assertEquals("[{\"id\":4,\"name\":\"绩效奖金\"}]", job.get("categories").toString());

        Job_Act online = open(Job_Act.class, "id", "2", "type", 2);
        waitFor(() -> shows(online, "高级税务专员"));
        // Taking the job offline sets its status to 2. Reopened with type 3, the job offers
        // republishing, which sets the status back to 1.
        click(online, R.id.btn_down_line);
        toast("已下线");
        assertEquals(2, job.get("status").getAsInt());
        Job_Act offline = open(Job_Act.class, "id", "2", "type", 3);
        waitFor(() -> shows(offline, "高级税务专员"));
        click(offline, R.id.btn_republish);
        toast("重新发布成功");
        assertEquals(1, job.get("status").getAsInt());
    }

    @Test
    public void anEmployerPostsANewJobWithItsLogoTagsCityAndFields() throws Exception {
        login("101");
        ReleaseNewPositionActivity e = open(ReleaseNewPositionActivity.class);
        waitFor(() -> !e.loading.isShowing()); // the pickers' lists have come
        // With nothing filled in, release is refused first for the missing logo.
        click(e, R.id.bt_release);
        assertEquals("请选择机构logo", ShadowToast.getTextOfLatestToast());
        click(e, R.id.iv_logo);
        // The logo click starts a chooser activity. The test writes a PNG to a temp file and
        // returns its file Uri as RESULT_OK for that started intent.
        File png = File.createTempFile("logo", ".png");
        savePng(e, png);
        shadowOf(e).receiveResult(next(e), Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(png)));
        type(e, R.id.et_job_name, "成本会计");
        type(e, R.id.et_job_group, "财务部");
        type(e, R.id.et_job_address, "财讯大厦9层");
        type(e, R.id.et_job_intro, "负责成本核算");
        // Each pair is a field to click and the wheel index to pick. For example, salary index 2
        // stores salary_min 5 and salary_max 10.
        int[][] picks = {{R.id.et_job_type, 0}, {R.id.et_job_nature, 1}, {R.id.et_job_exp, 2}, {R.id.et_job_education, 1}, {R.id.et_job_salary, 2}};
        for (int[] p : picks) {
            click(e, p[0]);
            pick(p[1]);
        }
        click(e, R.id.ll_tag);
        Intent forTags = next(e);
        // The tag screen is built from the intent the form started, and tags 0 and 2 are toggled.
        // Its result code and result intent are then delivered back to the form as the answer to
        // that same intent.
        RecruitTagActivity tags = open(RecruitTagActivity.class, forTags);
        ViewGroup flow = tags.findViewById(R.id.flowlayout);
        // Waits for more than two tags so that index 2 exists before it is clicked.
        waitFor(() -> flow.getChildCount() > 2);
        click(flow.getChildAt(0));
        click(flow.getChildAt(2));
        click(tags.getHeaderRight());
        shadowOf(e).receiveResult(forTags, shadowOf(tags).getResultCode(), shadowOf(tags).getResultIntent());
        waitFor(() -> {
            click(e, R.id.et_job_city);
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit) != null;
        });
        // Three wheels are set: province, city and area at indexes 0, 0 and 2.
        pick(0, 0, 2);
        click(e, R.id.bt_release);
        toast("发布成功");
        JsonObject job = server.find("jobs", j -> "成本会计".equals(StubServer.s(j, "name")));
        assertEquals("会计 兼职 1-3年 本科 5 10 北京市 北京市 朝阳区", String.join(" ", StubServer.s(job, "position_type"), StubServer.s(job, "work_nature"),
                StubServer.s(job, "work_experience"), StubServer.s(job, "education"), StubServer.s(job, "salary_min"), StubServer.s(job, "salary_max"),
                StubServer.s(job, "province"), StubServer.s(job, "city"), StubServer.s(job, "area")));
        // Both chosen tags must appear in categories, in the order they were clicked.
        assertTrue(job.get("categories").toString().matches(".*五险一金.*周末双休.*"));
        assertTrue(StubServer.s(job, "logo").length() > 0);
    }

    @Test
    public void anApplicantIsInvitedWeededOutAndRestored() {
        // A résumé for user 103 and an application by 103 to job 1, owned by 101, are inserted.
        // The application is then linked to the résumé by the id the server assigned.
        JsonObject res = server.insert("resumes", new com.google.gson.Gson().fromJson(
                "{uid:'103',name:'李会计',sex:'1',phone:'13900000103',email:'li@example.com'}", JsonObject.class));
        JsonObject send = server.insert("sends", new com.google.gson.Gson().fromJson(
                "{uid:'103',job_id:'1',shop_uid:'101',status:0,add_time:1765000000}", JsonObject.class));
        send.addProperty("resume_id", StubServer.s(res, "id"));
        login("101");
        RecruitManagementActivity m = open(RecruitManagementActivity.class);
        RecyclerView received = page(m, 0);
        waitFor(() -> rows(received) > 0);
        click(row(received, 0));
        Intent i = next(m);
        // The received list passes type 1 and the id of the sends row, not the id of the résumé.
        assertEquals(1, i.getIntExtra("type", 0));
        assertEquals(StubServer.s(send, "id"), i.getStringExtra("id"));
        Vita_Act v = open(Vita_Act.class, i);
        waitFor(() -> shows(v, "13900000103"));
        // Merely opening the résumé from the received list moves the application from status 0 to
        // 1.
        assertEquals(1, send.get("status").getAsInt());
        click(v, R.id.tv_interview);
        toast("面试发送成功");
        assertEquals(2, send.get("status").getAsInt());

        // A fresh Vita_Act built from the same intent rejects the applicant (status 3). The
        // applicant then appears under tab 2, where the same button undoes the rejection and sets
        // the status back to 1.
        click(open(Vita_Act.class, i), R.id.tv_eliminate);
        toast("已淘汰");
        assertEquals(3, send.get("status").getAsInt());
        RecruitManagementActivity again = open(RecruitManagementActivity.class);
        RecyclerView out = page(again, 2);
        waitFor(() -> rows(out) > 0);
        click(row(out, 0));
        Vita_Act w = open(Vita_Act.class, next(again));
        waitFor(() -> shows(w, "李会计"));
        click(w, R.id.tv_eliminate);
        toast("已取消淘汰");
        assertEquals(1, send.get("status").getAsInt());
    }

    // ---------------------------------------------------------------- paid recruitment tasks

    @Test
    public void aRecruitmentTaskIsPaidThenPublishedAndCancelled() throws Exception {
        login("101");
        // The balance is set to "0.00" so that the wallet payment fails with the balance dialog.
        user("101").addProperty("money", "0.00");
        ReleaseNewTaskActivity r = open(ReleaseNewTaskActivity.class);
        click(r, R.id.bt_release);
        assertEquals("请选择机构logo", ShadowToast.getTextOfLatestToast());

        File logo = File.createTempFile("logo", ".png");
        savePng(r, logo);
        // The form's views are not filled in. Instead, a JavaBean with every field set is passed
        // to NewTaskOrderActivity.start, which starts the order screen from r.
        JavaBean b = new JavaBean(); // what the filled release form hands on
        b.logo = logo.getPath(); b.companyName = "中财讯学院"; b.companyAddress = "财讯大厦"; b.companyScale = "100-499人"; b.companyBusiness = "3";
        b.companyFinancing = "3"; b.jobName = "财务总监"; b.jobType = "4"; b.jobGroup = "财务部"; b.tag = "[{\"id\":1,\"name\":\"五险一金\"}]";
        b.jobProvince = "11"; b.jobCity = "1101"; b.jobArea = "110105"; b.jobAddress = "财讯大厦8层"; b.jobNature = "10"; b.jobExp = "5";
        b.jobEducation = "8"; b.salary_min = "30"; b.salary_max = "50"; b.jobReward = "3000"; b.jobIntro = "推荐一名财务总监";
        NewTaskOrderActivity.start(r, b);
        NewTaskOrderActivity o = open(NewTaskOrderActivity.class, next(r));
        assertTrue(shows(o, "¥3000"));
        click(o, R.id.layoutyue);
        click(o, R.id.tv_pay_go);
        dialog("余额不足，无法完成支付");
        click(o, R.id.layout_weichat);
        click(o, R.id.tv_pay_go);
        // Paying through layout_weichat creates the rtasks row with status 0 before any payment is
        // made.
        waitFor(() -> server.find("rtasks", t -> "财务总监".equals(StubServer.s(t, "position_name"))) != null);
        JsonObject t = server.find("rtasks", x -> "财务总监".equals(StubServer.s(x, "position_name")));
        assertEquals("unpaid", 0, t.get("status").getAsInt());
        // companyFinancing was sent as the code "3" and is stored as the name A轮.
        assertEquals("A轮", StubServer.s(t, "financing"));
        // The order is found by kind "rtask" and a ref_id equal to the task's id. Marking it paid
        // moves the task from status 0 to 1.
        TestPayments.markPaid(server, StubServer.s(server.find("orders", x -> "rtask".equals(StubServer.s(x, "kind"))
                && StubServer.s(t, "id").equals(StubServer.s(x, "ref_id"))), "order_num"));
        assertEquals(1, t.get("status").getAsInt());

        RecruitTaskActivity a = open(RecruitTaskActivity.class);
        RecyclerView published = page(a, 0);
        waitFor(() -> rows(published) > 0);
        click(row(published, 0));
        Intent i = next(a);
        // The published list opens a task with type 3. Cancelling it from there sets the task's
        // status to -1.
        assertEquals(3, i.getIntExtra("type", 0));
        RecruitmentTask_Act d = open(RecruitmentTask_Act.class, i);
        waitFor(() -> shows(d, "¥3000.00"));
        click(d, R.id.btn_cancel);
        toast("取消成功");
        assertEquals(-1, t.get("status").getAsInt());
    }
}
