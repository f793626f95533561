/*
 * Builds the home screen's single row type, which holds eight titled sections, each with a nested
 * RecyclerView fed from one of the HomeBean lists getData1 to getData8. Each bind makes a fresh
 * layout manager and child adapter per section and attaches an item click listener that opens the
 * matching detail screen with the clicked item's id. Section header clicks are not handled here;
 * they are registered as child clicks so the outer adapter's owner receives them. Live, recorded
 * and offline courses share one detail screen and are told apart by a label string and the item's
 * is_one value.
 */
package com.torvero.zcx.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.HomeBean;
import com.torvero.zcx.ui.act.answer.AnswerDetailsActivity;
import com.torvero.zcx.ui.act.home.E_BookDetailAct;
import com.torvero.zcx.ui.act.home.Knowledge_ColumsDetailAct;
import com.torvero.zcx.ui.act.home.fgt.AllClass_DetailAct;
import com.torvero.zcx.ui.act.market.GoodsDetailsActivity;
import com.torvero.zcx.ui.act.projectplan.ProjectPlanningDetailsActivity;

import java.util.List;

public class HomeAdapter extends BaseQuickAdapter<HomeBean, BaseViewHolder> {
    /**
     * Each field is replaced on every convert call, so it points to the nested adapter of the row
     * bound most recently; the click listeners below read their item data through these fields at
     * click time.
     */
    private Home_Rv_Live_Adapter adapter_live;
    private Home_Rv_Record_Adapter adapter_record;
    private Home_Rv_OffLine_Adapter adapter_offline;
    private Home_Rv_NewColumnsAdapter adapter_newColumns;
    private Home_Rv_Tax_AnswerAdapter adapter_tax_answer;
    private Home_Rv_BookAdapter adapter_book;
    private Home_Rv_HotMallAdapter adapter_hotMall;
    private Home_Rv_Project_PlanAdapter adapter_proplan;

    public HomeAdapter(@Nullable List<HomeBean> data) {
        super(R.layout.rv_home_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean item) {
        // Registers the section header as a child view, so taps reach the outer adapter's item
        // child click listener instead of being handled here.
        helper.addOnClickListener(R.id.tv_live);
        RecyclerView rv_live = helper.getView(R.id.rv_live);
        // A new layout manager is created on each bind because one layout manager can serve only
        // one RecyclerView at a time.
        rv_live.setLayoutManager(new LinearLayoutManager(mContext));
        adapter_live = new Home_Rv_Live_Adapter(item.getData1());
        adapter_live.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The numeric id becomes a string via + "", and the fixed label tells the shared
                // detail screen which course category it is opening.
                AllClass_DetailAct.start(mContext, adapter_live.getData().get(position).getId() + "", "直播课", adapter_live.getData().get(position).getIs_one());
            }
        });
        rv_live.setAdapter(adapter_live);

        helper.addOnClickListener(R.id.tv_record);
        RecyclerView rv_record = helper.getView(R.id.rv_record);
        rv_record.setLayoutManager(new LinearLayoutManager(mContext));
        adapter_record = new Home_Rv_Record_Adapter(item.getData2());
        adapter_record.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AllClass_DetailAct.start(mContext, adapter_record.getData().get(position).getId() + "", "录播课", adapter_record.getData().get(position).getIs_one());
            }
        });
        rv_record.setAdapter(adapter_record);

        helper.addOnClickListener(R.id.tv_offline);
        RecyclerView rv_offline = helper.getView(R.id.rv_offline);
        rv_offline.setLayoutManager(new LinearLayoutManager(mContext));
        adapter_offline = new Home_Rv_OffLine_Adapter(item.getData3());
        adapter_offline.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AllClass_DetailAct.start(mContext, adapter_offline.getData().get(position).getId() + "", "线下课", adapter_offline.getData().get(position).getIs_one());
            }
        });
        rv_offline.setAdapter(adapter_offline);

        helper.addOnClickListener(R.id.tv_new_Columns);
        RecyclerView rv_newColumns = helper.getView(R.id.rv_newColumns);
        rv_newColumns.setLayoutManager(new LinearLayoutManager(mContext));
        adapter_newColumns = new Home_Rv_NewColumnsAdapter(item.getData4());
        adapter_newColumns.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Column and answer details are opened through a plain Intent carrying only the id
                // as a string extra.
                Intent intent = new Intent(mContext, Knowledge_ColumsDetailAct.class);
                intent.putExtra("id", adapter_newColumns.getData().get(position).getId() + "");
                mContext.startActivity(intent);
            }
        });
        rv_newColumns.setAdapter(adapter_newColumns);

        helper.addOnClickListener(R.id.tv_tax_answer);
        RecyclerView rv_tax_answer = helper.getView(R.id.rv_tax_answer);
        rv_tax_answer.setLayoutManager(new LinearLayoutManager(mContext));
        adapter_tax_answer = new Home_Rv_Tax_AnswerAdapter(item.getData5());
        adapter_tax_answer.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, AnswerDetailsActivity.class);
                intent.putExtra("id", adapter_tax_answer.getData().get(position).getId() + "");
                mContext.startActivity(intent);
            }
        });
        rv_tax_answer.setAdapter(adapter_tax_answer);

        helper.addOnClickListener(R.id.tv_book_more);
        RecyclerView rv_book = helper.getView(R.id.rv_book);
        // Books scroll sideways, unlike the vertical lists above.
        LinearLayoutManager layout = new LinearLayoutManager(mContext);
        layout.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_book.setLayoutManager(layout);
        adapter_book = new Home_Rv_BookAdapter(item.getData6());
        adapter_book.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, E_BookDetailAct.class);
                intent.putExtra("id", adapter_book.getData().get(position).getId() + "");
                // The book screen also gets the title, so it has a heading without another lookup.
                intent.putExtra("title", adapter_book.getData().get(position).getTitle() + "");
                mContext.startActivity(intent);
            }
        });
        rv_book.setAdapter(adapter_book);

        helper.addOnClickListener(R.id.tv_tax_hotMall);
        RecyclerView rv_tax_hotMall = helper.getView(R.id.rv_tax_hotMall);
        // Hot mall items are laid out in a two-column grid.
        rv_tax_hotMall.setLayoutManager(new GridLayoutManager(mContext, 2));
        adapter_hotMall = new Home_Rv_HotMallAdapter(item.getData7());
        // The adapter is attached before its listener here; this still works because the listener
        // is looked up when a click happens.
        rv_tax_hotMall.setAdapter(adapter_hotMall);
        adapter_hotMall.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsDetailsActivity.start(mContext, adapter_hotMall.getData().get(position).getId() + "");
            }
        });

        helper.addOnClickListener(R.id.tv_project_planning);
        RecyclerView rv_project_planning = helper.getView(R.id.rv_project_planning);
        // Project plans also use a two-column grid.
        rv_project_planning.setLayoutManager(new GridLayoutManager(mContext, 2));
        adapter_proplan = new Home_Rv_Project_PlanAdapter(item.getData8());
        adapter_proplan.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProjectPlanningDetailsActivity.start(mContext, adapter_proplan.getData().get(position).getId() + "", 0);
            }
        });
        rv_project_planning.setAdapter(adapter_proplan);
    }
}
