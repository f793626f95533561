/*
 * Drives the finance library and the risk questionnaire through their real screens against the
 * stub server. The first test walks the category grid, the banner, the expandable classification
 * list, an article list, an article with its related articles, and the library search. The second
 * test checks that the questionnaire needs a login, stays unsubmitted until every question is
 * answered, and shows the result the server computes. Each step waits on the views before it
 * asserts, because the screens fill their lists asynchronously.
 */
package com.torvero.zcx;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.torvero.zcx.ui.act.answer.SearchAnswerActivity;
import com.torvero.zcx.ui.act.home.finance.FinanceActivity;
import com.torvero.zcx.ui.act.home.finance.FinanceClassifyActivity;
import com.torvero.zcx.ui.act.home.finance.FinanceDetailsActivity;
import com.torvero.zcx.ui.act.home.finance.FinanceListActivity;
import com.torvero.zcx.ui.act.home.finance.SearchFinanceResultActivity;
import com.torvero.zcx.ui.act.home.risk_evaluate.QuestionResultActivity;
import com.torvero.zcx.ui.act.home.risk_evaluate.QuestionnaireActivity;
import com.torvero.zcx.ui.act.home.risk_evaluate.RiskEvaluateActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The finance library, the risk questionnaire. */
public class LibraryTest extends LearnAreaTest {

    @Test
    public void theLibraryLeadsFromCategoryToArticleAndRelatedOnesAndSearches() {
        FinanceActivity f = open(FinanceActivity.class);
        View grid = f.findViewById(R.id.rv_content);
        // The grid fills asynchronously, so the exact order is asserted only once the last
        // expected title is present.
        waitFor(() -> titles(grid).toString().contains("会计准则"));
        assertEquals("[税收政策, 会计准则]", titles(grid).toString());

        // the banner opens its article
        ConvenientBanner<?> banner = f.findViewById(R.id.banner);
        // The banner's pager has no adapter until its data arrives. Tapping earlier would hit an
        // empty pager.
        waitFor(() -> banner.getViewPager().getAdapter() != null && banner.getViewPager().getAdapter().getCount() > 0);
        ViewPager pages = banner.getViewPager();
        // A frame is needed before the first page view exists as a child of the pager.
        frame();
        click(pages.getChildAt(0));
        // The banner tap starts the details screen with the article id as an "id" extra. The
        // assertion checks the Intent without opening that screen.
        assertEquals("4", shadowOf(f).getNextStartedActivity().getStringExtra("id"));

        click(row(grid, "税收政策"));
        FinanceClassifyActivity tree = follow(f, FinanceClassifyActivity.class);
        View levels = tree.findViewById(R.id.rv);
        assertEquals("[增值税, 企业所得税]", titles(levels).toString());
        click(row(levels, "增值税"));
        // Tapping a top level expands it in place: its children are inserted right after it and
        // before the next top level.
        assertEquals("[增值税, 小规模纳税人, 一般纳税人, 企业所得税]", titles(levels).toString());
        click(row(levels, "小规模纳税人"));
        FinanceListActivity articles = follow(tree, FinanceListActivity.class);
        View list = articles.findViewById(R.id.rv);
        waitFor(() -> rows(list).size() == 2);
        assertTrue(titles(list).get(0).startsWith("小规模纳税人征收率调整"));

        // A row's title text carries extra text after a "|", so only the part before it is used to
        // find the row.
        click(row(list, titles(list).get(1).split("\\|")[0]));
        FinanceDetailsActivity article = follow(articles, FinanceDetailsActivity.class);
        waitFor(() -> "小规模纳税人增值税减免政策".equals(text(article, R.id.tv_title)));
        View related = article.findViewById(R.id.r_list);
        waitFor(() -> rows(related).size() == 1);
        click(rows(related).get(0));
        // The related article is checked through the id its tap would pass on, as with the banner.
        assertEquals("2", shadowOf(article).getNextStartedActivity().getStringExtra("id"));

        click(f, R.id.rtv_to_search);
        SearchAnswerActivity s = follow(f, SearchAnswerActivity.class);
        type(s, R.id.rtv_to_search, "研发");
        click(s, R.id.tv_search);
        SearchFinanceResultActivity found = follow(s, SearchFinanceResultActivity.class);
        waitFor(() -> rows(found.findViewById(R.id.rv_content)).size() == 1);
        click(rows(found.findViewById(R.id.rv_content)).get(0));
        assertEquals("4", shadowOf(found).getNextStartedActivity().getStringExtra("id"));
    }

    /**
     * Taps, inside the given question's row, each option CheckBox whose text exactly matches the
     * option. An option text that matches nothing taps nothing and fails no assertion.
     */
    private static void pick(View questions, String question, String option) {
        View q = row(questions, question);
        for (View o : rows(q.findViewById(R.id.rv_options)))
            if (((CheckBox) o.findViewById(R.id.check)).getText().toString().equals(option)) click(o.findViewById(R.id.check));
    }

    @Test
    public void theQuestionnaireWantsEveryAnswerAndShowsTheServersResult() {
        MainActivity main = open(MainActivity.class);
        waitFor(() -> main.findViewById(R.id.layout_fxpg) != null);
        click(main, R.id.layout_fxpg);
        // With no user logged in, the risk entry only shows a dialog containing this text and
        // starts no screen.
        assertTrue(dialogShows("欢迎"));

        String me = newUser();
        click(main, R.id.layout_fxpg);
        RiskEvaluateActivity types = follow(main, RiskEvaluateActivity.class);
        waitFor(() -> rows(types.findViewById(R.id.rv)).size() == 1);
        click(row(types.findViewById(R.id.rv), "投资风险承受能力评估"));
        QuestionnaireActivity q = follow(types, QuestionnaireActivity.class);
        View questions = q.findViewById(R.id.r_list);
        waitFor(() -> rows(questions).size() == 3);

        // Question 1 gets two picks in turn. Question 3 stays unanswered, so the first submit has
        // to be refused.
        pick(questions, "1、您的投资经验有多久？", "没有经验");
        pick(questions, "1、您的投资经验有多久？", "3年以上");
        pick(questions, "2、您能承受的最大亏损是？", "30%以上");
        click(q, R.id.tv_submit);
        assertEquals("请填写完成调查问卷", ShadowToast.getTextOfLatestToast());
        // The refused submit must not reach the server: no questionnaire row exists for this user.
        assertTrue(server.where("question_users", x -> x.get("uid").getAsString().equals(me)).isEmpty());

        pick(questions, "3、您的投资期限一般是？", "1-3年");
        click(q, R.id.tv_submit);
        // The result screen starts only after the server answers, so the test waits for it before
        // following.
        waitFor(() -> QuestionResultActivity.class.getName().equals(next(q)));
        QuestionResultActivity result = follow(q, QuestionResultActivity.class);
        assertTrue(texts(decor(result)).toString().contains("进取型"));
        // The grade the server stores for these answers is expected to be 13, and the result
        // screen shows the matching type label.
        assertEquals(13, server.find("question_users", x -> x.get("uid").getAsString().equals(me)).get("grade").getAsInt());
    }
}
