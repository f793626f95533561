/*
 * Filter panel that drops down below an anchor view, with two tag groups that each allow one
 * choice and a confirm button. Tapping a group's tags updates its selected id, where -1 means no
 * choice. Confirm hands both ids to the OnSortListener and closes the panel. The showAsDropDown
 * override sizes the panel to run from the anchor's bottom edge to the bottom of the screen.
 */
package com.torvero.zcx.ui.popwindow;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.RecruitFilterBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Two tag groups, one choice per group. Each choice is kept as the chosen bean's id in selectedFinancingId or
 * selectedBusinessId.
 */
public class CompanyFilterPop extends PopupWindow {
  private Context context;
  private View mRootView;
  private int pos = -1;
  private List<RecruitFilterBean> data1=new ArrayList<>();
  private List<RecruitFilterBean> data2=new ArrayList<>();
  private TagFlowLayout tabWork;
  private TagFlowLayout tabXl;
  private View dropView;
  private List<List<RecruitFilterBean>> data;
  public int selectedFinancingId=-1;
  public int selectedBusinessId=-1;

  public CompanyFilterPop(Context context, View dropView, List<RecruitFilterBean> data1, List<RecruitFilterBean> data2) {
      this.context = context;
      this.dropView = dropView;
      this.data1 = data1;
    this.data2 = data2;
      pos = pos;
      init(0);
  }



  private void init(int type) {
      mRootView = LayoutInflater.from(context).inflate(R.layout.pop_win_companyfillter, null);
      setTouchable(true);
      setFocusable(true);
      // A non-null background lets outside touches dismiss the popup on older platform versions.
      setBackgroundDrawable(new BitmapDrawable());
      setOutsideTouchable(true);
      setContentView(mRootView);
      // On API 24 and up, showAsDropDown replaces the height.
      setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
      setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
      mRootView.findViewById(R.id.rl).setOnClickListener(view -> dismiss());
      // An empty listener makes ll_root clickable, so taps on the panel content are consumed
      // instead of passing to views beneath it.
      mRootView.findViewById(R.id.ll_root).setOnClickListener(view -> { });
      mRootView.findViewById(R.id.btn_confrim).setOnClickListener(view -> {
          // Either id may be -1 when its group has no choice; the popup closes whether or not a
          // listener is set.
          if (listener != null){
            listener.onSortSelect(selectedFinancingId,selectedBusinessId);
          }

          dismiss();
      });

      tabWork = mRootView.findViewById(R.id.flowlayout_wrok_years);
      tabXl = mRootView.findViewById(R.id.flowlayout_xl);

      LayoutInflater mInflater = LayoutInflater.from(context);

    tabWork.setAdapter(new TagAdapter<RecruitFilterBean>(data1) {
        @Override
        public View getView(FlowLayout parent, int position, RecruitFilterBean s) {
            TextView tv = (TextView) mInflater.inflate(R.layout.item_pop_tag,
                    tabWork, false);
            tv.setText(s.getName());
            return tv;
        }
    });

    // Tapping the chosen tag again clears the choice, and tapping any other tag selects it. Only
    // the id decides the choice: the check flag of a previously chosen bean stays true when
    // another bean is picked.
    tabWork.setOnTagClickListener((view, position, parent) -> {

      RecruitFilterBean bean=data1.get(position);
      if(selectedFinancingId==bean.getId()&&bean.check){
        bean.check=false;
        selectedFinancingId=-1;
      }else {
        bean.check=true;
        selectedFinancingId=bean.getId();
      }

        return false;
    });

      tabXl.setAdapter(new TagAdapter<RecruitFilterBean>(data2) {
          @Override
          public View getView(FlowLayout parent, int position, RecruitFilterBean s) {
              TextView tv = (TextView) mInflater.inflate(R.layout.item_pop_tag,
                      tabXl, false);
              tv.setText(s.getName());
              return tv;
          }
      });
    // Same toggle rule as the first group, applied to data2 and selectedBusinessId.
    tabXl.setOnTagClickListener((view, position, parent) -> {
      RecruitFilterBean bean=data2.get(position);
      if(selectedBusinessId==bean.getId()&&bean.check){
        bean.check=false;
        selectedBusinessId=-1;
      }else {
        bean.check=true;
        selectedBusinessId=bean.getId();
      }
      return false;
    });
  }





  public void show() {
      showAsDropDown(dropView);
      showAtLocation(mRootView, Gravity.LEFT, 4, 0);
  }


    private OnSortListener listener;
  public void setListener(OnSortListener listener) {
      this.listener = listener;
  }

    public interface OnSortListener {
        void onSortSelect(int financingId,int businessId);
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // Room left under the anchor: for a 1920 px high display with the anchor's visible
            // bottom at 300, the popup gets 1620 px.
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }



}
