/*
 * Single-group filter panel that drops down under an anchor view and reports the position of the
 * last tapped tag. It reuses the company filter layout and hides both titles and the second tag
 * group. Tags come from the supplied beans, or from a fixed list of salary labels when null is
 * passed. Confirm calls the OnSortListener with that position and closes, or only closes when no
 * tag was tapped.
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
import java.util.Arrays;
import java.util.List;

public class WorkExperienceFilterPop extends PopupWindow {
  private Context context;
  private View mRootView;
  /**
   * Index of the last tapped tag, -1 until a tag is tapped; taps never reset it, so tapping the
   * same tag again keeps it chosen.
   */
  private int pos = -1;
  private List<String> data=new ArrayList<>();
  private List<RecruitFilterBean> dataBeans=new ArrayList<>();
  private TagFlowLayout tabWork;
  private TagFlowLayout tabXl;
  private View dropView;

  public WorkExperienceFilterPop(Context context, View dropView, List<RecruitFilterBean> data) {
    this.context = context;
    this.dropView = dropView;
    this.data =new ArrayList<>(Arrays.asList("3k以下", "3k—5k", "5k—10k", "10k—15k", "15k—20k", "20k—50k", "50k—100k", "100k以上"));
    // A null argument stays null here and sends init down the string-label branch.
    this.dataBeans =data;
    init(0);
  }



  private void init(int type) {
    mRootView = LayoutInflater.from(context).inflate(R.layout.pop_win_companyfillter, null);
    setTouchable(true);
    setFocusable(true);
    setBackgroundDrawable(new BitmapDrawable());
    setOutsideTouchable(true);
    setContentView(mRootView);
    setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    mRootView.findViewById(R.id.rl).setOnClickListener(view -> dismiss());
    // An empty listener makes ll_root clickable, so taps on the panel do not pass on to views
    // beneath it.
    mRootView.findViewById(R.id.ll_root).setOnClickListener(view -> { });



    TextView tv_title1=mRootView.findViewById(R.id.tv_title1);
    TextView tv_title2=mRootView.findViewById(R.id.tv_title2);
    tv_title2.setVisibility(View.GONE);
    tv_title1.setVisibility(View.GONE);

    tabWork = mRootView.findViewById(R.id.flowlayout_wrok_years);
    tabXl = mRootView.findViewById(R.id.flowlayout_xl);
    tabXl.setVisibility(View.GONE);

    LayoutInflater mInflater = LayoutInflater.from(context);

    if (dataBeans==null){
      tabWork.setAdapter(new TagAdapter<String>(data) {
        @Override
        public View getView(FlowLayout parent, int position, String s) {
          TextView tv = (TextView) mInflater.inflate(R.layout.item_pop_tag,
                  tabWork, false);
          tv.setText(s);
          return tv;
        }
      });
    }else {
      tabWork.setAdapter(new TagAdapter<RecruitFilterBean>(dataBeans) {
        @Override
        public View getView(FlowLayout parent, int position, RecruitFilterBean s) {
          TextView tv = (TextView) mInflater.inflate(R.layout.item_pop_tag,
                  tabWork, false);
          tv.setText(s.getName());
          return tv;
        }
      });
    }




    // Only the position is recorded, so the listener receives an index into whichever list was
    // shown, not a bean id.
    tabWork.setOnTagClickListener((view, position, parent) -> {
        pos = position;
        return false;
    });


    mRootView.findViewById(R.id.btn_confrim).setOnClickListener(view -> {
      if (listener != null) {
        // When no tag was tapped, confirm closes without calling the listener.
        if (pos == -1) {
            dismiss();
            return;
        }
        listener.onSortSelect(pos);
      }
      dismiss();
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
        void onSortSelect(int pos);
    }

  @Override
  public void showAsDropDown(View anchor) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
          Rect rect = new Rect();
          anchor.getGlobalVisibleRect(rect);
          // Height runs from the anchor's visible bottom to the bottom of the screen, e.g. 1920 −
          // 300 = 1620 px.
          int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
          setHeight(h);
      }
      super.showAsDropDown(anchor);
  }

}
