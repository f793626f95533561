/*
 * Robolectric tests cover the main screen's Learn tab for a new user whose study logs and
 * purchases are seeded on the stub server through Learning. The first test follows the record from
 * the tab's count, weekly chart and score into the history list. It then goes through the
 * certificate form, its ID checks and the generated certificate, and saves that image to external
 * storage. The second test switches between the tab's three lists, checking which items each holds
 * and which screen and extras a row opens. Both chain screens with follow, which opens what the
 * previous screen started.
 */
package com.torvero.zcx;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.github.mikephil.charting.data.DataSet;
import com.torvero.zcx.ui.act.home.E_BookDetailAct;
import com.torvero.zcx.ui.act.home.Free_TrialAct;
import com.torvero.zcx.ui.act.home.Knowledge_ColumsDetailAct;
import com.torvero.zcx.ui.act.home.fgt.AllClass_DetailAct;
import com.torvero.zcx.ui.act.learn.CheckTheDirectoryActivity;
import com.torvero.zcx.ui.act.learn.KnowLedgeHistoryActivity;
import com.torvero.zcx.ui.act.learn.KnowledgeOfColumnActivity;
import com.torvero.zcx.ui.act.prove.GenerateProveActivity;
import com.torvero.zcx.ui.act.prove.SaveProveActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import stubserver.Learning;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My learning record and the study certificate, my learning list. */
public class LearnTest extends LearnAreaTest {

    /** The main screen on the Learn tab of a logged-in user. */
    private static MainActivity learnTab() {
        // No extras are passed; the caller must already have logged a user in with newUser.
        MainActivity main = open(MainActivity.class);
        click(main, R.id.learn);
        return main;
    }

    /** The Learn tab's view. */
    private static View learn(MainActivity main) {
        // The tab's view is found by fragment type after the tab click has added the fragment.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof com.torvero.zcx.ui.fgt.Learn_fgt) return f.getView();
        throw new AssertionError("no Learn tab");
    }

    /** Taps the tab (a title of a tab strip) showing the text. */
    private static void tab(View root, String text) {
        // The click goes to the parent of the matching TextView, and settle lets the newly shown
        // page lay out before the caller reads it.
        click((View) find(root, v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text)).getParent());
        settle(root);
    }

    @Test
    public void theRecordShowsCreditsCountAndTheWeekThenTheHistoryAndACertificate() throws Exception {
        String me = newUser();
        // The 12 in this first log is the value the chart's last day must show. The ten logs below
        // bring the history to 11 records.
        Learning.logStudy(server, me, 2, "2", "4", 12, false);
        for (int n = 0; n < 10; n++) Learning.logStudy(server, me, 2, "2", "5", 0, true);
        int count = 11; // more than a page of history
        MainActivity main = learnTab();
        waitFor(() -> text(main, R.id.tv_recorder).equals(count + "条记录"));
        CombinedChart chart = main.findViewById(R.id.chart);
        DataSet<?> week = chart.getData().getDataSetByIndex(0);
        assertEquals(7, week.getEntryCount());
        // Entry 6 is the last of the seven entries and must carry the 12 logged above.
        assertEquals(12f, week.getEntryForIndex(6).getY(), 0.01);
        waitFor(() -> text(main, R.id.tv_score).equals("10"));

        click(main, R.id.llayout_toknow_his);
        KnowLedgeHistoryActivity history = follow(main, KnowLedgeHistoryActivity.class);
        View list = history.findViewById(R.id.rv_content);
        waitFor(() -> rows(list).size() == count);
        click(rows(list).get(0).findViewById(R.id.rllayout_to_details));
        Intent column = shadowOf(history).getNextStartedActivity();
        assertEquals(Knowledge_ColumsDetailAct.class.getName(), column.getComponent().getClassName());
        // The first history row opens the column with id 2, the content id every log above used.
        assertEquals("2", column.getStringExtra("id"));

        click(main, R.id.tv_generate_prove);
        GenerateProveActivity form = follow(main, GenerateProveActivity.class);
        type(form, R.id.et_real_name, "张三");
        // Only a name is typed, so the missing ID is reported first.
        click(form, R.id.trv_generate);
        assertEquals("请输入您的身份证号", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_id_num, "1101051949123100");
        click(form, R.id.trv_generate);
        // A 16-character ID is rejected as wrong; the 18-character one below passes.
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_id_num, "11010519491231002X");
        click(form, R.id.trv_generate);
        // next only peeks, so this wait leaves the intent for follow below.
        waitFor(() -> SaveProveActivity.class.getName().equals(next(form)));
        // The server's certificate row for this user holds the url the save screen must receive.
        String url = server.find("study_proves", p -> p.get("uid").getAsString().equals(me)).get("url").getAsString();
        assertTrue(form.isFinishing());
        SaveProveActivity save = follow(form, SaveProveActivity.class);
        assertEquals(url, save.getIntent().getStringExtra("url"));

        // FileDownloader binds its download service; Robolectric binds only a service the test hands it
        Application app = RuntimeEnvironment.getApplication();
        // A real service instance is created and its binder registered for binds to that
        // component, so FileDownloader's bind succeeds.
        IBinder service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get().onBind(new Intent());
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FileDownloadService.SeparateProcessService.class), service);
        // The write permission is granted beforehand so saving is not stopped by a permission
        // check.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(save, R.id.rtv_save);
        // FileDownloader hands its callbacks to the main thread batched, a few ms later: let the clock run
        waitFor(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
            return save.isFinishing();
        });
        // The toast reads 保存成功至 followed by the path, so removing that prefix leaves the saved
        // file's path.
        String saved = ShadowToast.getTextOfLatestToast().replaceFirst("^保存成功至", "");
        assertTrue(saved, saved.matches(Environment.getExternalStorageDirectory() + "/zxcProve/\\d+zxcProve\\.jpg"));
        // The saved bytes must equal the file the server serves at the certificate url.
        assertArrayEquals(server.files.get(url), Files.readAllBytes(Paths.get(saved)));
    }

    @Test
    public void theListSortsContentByProgressAndOpensEach() {
        String me = newUser();
        Learning.buy(server, me, "2", "2");
        Learning.logStudy(server, me, 2, "2", "4", 12, false);
        Learning.buy(server, me, "1", "2");
        Learning.buy(server, me, "3", "2");
        Learning.logStudy(server, me, 3, "2", "6", 0, true);
        MainActivity main = learnTab();
        tab(learn(main), "知识清单");
        waitFor(() -> listWith(learn(main), "会计实操笔记") != null);
        View learning = listWith(learn(main), "会计实操笔记");
        assertEquals(1, rows(learning).size());

        click(row(learning, "会计实操笔记").findViewById(R.id.rlayout_to_details));
        KnowledgeOfColumnActivity column = follow(main, KnowledgeOfColumnActivity.class);
        waitFor(() -> texts(decor(column)).contains("会计实操笔记"));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50)); // the next frame runs the data binding's pending clicks
        click(column, R.id.rtv_add_shopcar);
        CheckTheDirectoryActivity dir = follow(column, CheckTheDirectoryActivity.class);
        waitFor(() -> listWith(decor(dir), "第3篇：要点3") != null);
        assertEquals(3, rows(listWith(decor(dir), "第3篇：要点3")).size());
        click(column, R.id.rtv_buy_now);
        Intent lessons = shadowOf(column).getNextStartedActivity();
        assertEquals(Free_TrialAct.class.getName(), lessons.getComponent().getClassName());
        assertEquals(1, lessons.getIntExtra("type", 0));

        // The title is read from the server, so the check does not depend on how course 2 is
        // named.
        String course2 = server.find("courses", c -> c.get("id").getAsInt() == 2).get("title").getAsString();
        tab(learn(main), "未学习");
        waitFor(() -> listWith(learn(main), course2) != null);
        View notStarted = listWith(learn(main), course2);
        // The row must show course 2's chapter count after a slash, for example /5节课 when the
        // server holds five chapters.
        int lessons2 = server.where("course_chapters", c -> c.get("course_id").getAsString().equals("2")).size();
        assertTrue(texts(rows(notStarted).get(0)).toString(), texts(rows(notStarted).get(0)).toString().contains("/" + lessons2 + "节课"));
        click(rows(notStarted).get(0).findViewById(R.id.rlayout_to_details));
        Intent course = shadowOf(main).getNextStartedActivity();
        assertEquals(AllClass_DetailAct.class.getName(), course.getComponent().getClassName());
        assertEquals("2", course.getStringExtra("id"));

        tab(learn(main), "已学完");
        waitFor(() -> listWith(learn(main), "会计基础") != null);
        // row(list, text) picks the 会计基础 row itself, not just the first row of the list that holds
        // it.
        click(row(listWith(learn(main), "会计基础"), "会计基础").findViewById(R.id.rlayout_to_details));
        Intent book = shadowOf(main).getNextStartedActivity();
        assertEquals(E_BookDetailAct.class.getName(), book.getComponent().getClassName());
        assertEquals(1, book.getIntExtra("type", 0));
    }
}
