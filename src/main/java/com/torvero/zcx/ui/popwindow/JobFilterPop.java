/*
 * Job filter panel that drops down under an anchor view, with three single-choice tag groups and a
 * salary range picked from a wheel picker. Each tag group keeps its choice as a bean id in
 * selectedExperienceId, selectedNatureId or selectedEducationId, with -1 meaning none. The picker
 * writes salary_min and salary_max as strings and mirrors them into tv_min and tv_max. Confirm
 * passes the salary strings, which are empty if the picker was never used, and the three ids to
 * the OnSortListener, then closes the panel. The picker is built on first use and reused after
 * that.
 */
package com.torvero.zcx.ui.popwindow;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.RecruitFilterBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JobFilterPop extends PopupWindow {
    private TagFlowLayout tabWork;
    private TagFlowLayout tabXl;
    private TagFlowLayout tabXz;
    private Context context;
    private View mRootView;
    private int pos = -1;
    private List<RecruitFilterBean> data1;
    private List<RecruitFilterBean> data2;
    private List<RecruitFilterBean> data3;
    private View dropView;
    /**
     * Salary bounds as picker-derived strings without the k suffix; they start empty and keep the
     * last picked range for as long as the popup exists.
     */
    private String salary_min;
    private String salary_max;

    public JobFilterPop(Context context, View dropView, List<RecruitFilterBean> data1, List<RecruitFilterBean> data2, List<RecruitFilterBean> data3) {
        this.context = context;
        this.dropView = dropView;
        this.data1 = data1;
        this.data2 = data2;
        this.data3 = data3;
        salary_min="";
        salary_max="";
        pos = pos;
        // Picker labels; showPicker relies on their order, giving index 0 and index 7 fixed bounds
        // and parsing the rest.
        data=new ArrayList<>(Arrays.asList("3k以下", "3k—5k", "5k—10k", "10k—15k", "15k—20k", "20k—50k", "50k—100k", "100k以上"));
        init(0);
    }

    private void init(int type) {
        mRootView = LayoutInflater.from(context).inflate(R.layout.pop_win_jobfillter, null);
        // Looked up first because the picker callback writes into these views.
        tv_min = mRootView.findViewById(R.id.tv_min);
        tv_max = mRootView.findViewById(R.id.tv_max);

        setTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setContentView(mRootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mRootView.findViewById(R.id.rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Both salary fields open the same picker, since one pick sets the lower and the upper
        // bound together.
        mRootView.findViewById(R.id.ll_xizi_0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPicker();
            }
        });
        mRootView.findViewById(R.id.ll_xizi_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPicker();
            }
        });
        // An empty listener makes ll_root clickable, so taps on the panel content are consumed
        // rather than passed on.
        mRootView.findViewById(R.id.ll_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        mRootView.findViewById(R.id.btn_confrim).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              if (listener != null){
                listener.onSortSelect(salary_min,salary_max,selectedExperienceId,selectedEducationId,selectedNatureId);
              }
              dismiss();
            }
        });

        tabWork = mRootView.findViewById(R.id.flowlayout_wrok_years);
        tabXl = mRootView.findViewById(R.id.flowlayout_xl);
        tabXz = mRootView.findViewById(R.id.flowlayout_job_xz);

        LayoutInflater mInflater = LayoutInflater.from(context);

        // The groups are wired as work years, then job nature, then education; data1 feeds
        // tabWork, data3 feeds tabXz and data2 feeds tabXl.
        tabWork.setAdapter(new TagAdapter<RecruitFilterBean>(data1) {
            @Override
            public View getView(FlowLayout parent, int position, RecruitFilterBean s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.item_pop_tag,
                        tabWork, false);
                tv.setText(s.getName());
                return tv;
            }
        });


        tabWork.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
          @Override
          public boolean onTagClick(View view, int position, FlowLayout parent) {
            // Re-tapping the chosen tag resets selectedExperienceId to -1, and any other tag
            // replaces it. The check flag of an earlier choice stays true, so only the id marks
            // the choice. The other two groups follow the same rule.
            RecruitFilterBean bean=data1.get(position);
            if(selectedExperienceId==bean.getId()&&bean.check){
              bean.check=false;
              selectedExperienceId=-1;
            }else {
              bean.check=true;
              selectedExperienceId=bean.getId();
            }
            return false;
          }
        });
        tabXz.setAdapter(new TagAdapter<RecruitFilterBean>(data3) {
            @Override
            public View getView(FlowLayout parent, int position, RecruitFilterBean s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.item_pop_tag,
                        tabXz, false);
                tv.setText(s.getName());
                return tv;
            }
        });
        tabXz.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
          @Override
          public boolean onTagClick(View view, int position, FlowLayout parent) {
            RecruitFilterBean bean=data3.get(position);
            if(selectedNatureId==bean.getId()&&bean.check){
              bean.check=false;
              selectedNatureId=-1;
            }else {
              bean.check=true;
              selectedNatureId=bean.getId();
            }
            return false;
          }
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
        tabXl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
          @Override
          public boolean onTagClick(View view, int position, FlowLayout parent) {
            RecruitFilterBean bean=data2.get(position);
            if(selectedEducationId==bean.getId()&&bean.check){
              bean.check=false;
              selectedEducationId=-1;
            }else {
              bean.check=true;
              selectedEducationId=bean.getId();
            }
            return false;
          }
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
        void onSortSelect(String salary_min,String salary_max,int selectedExperienceId,int selectedEducationId,int selectedNatureId);
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // Height is the room below the anchor's visible bottom, e.g. a 2340 px display with
            // the bottom at 420 gives 1920 px.
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    /**
     * Created once by showPicker and kept, so later calls only show the existing instance.
     */
    OptionsPickerView pvOptions;
    private List<String> data;
    private int selectedExperienceId=-1;
    private int selectedEducationId=-1;
    private int selectedNatureId=-1;
    private TextView tv_min;
    private TextView tv_max;

    private void showPicker() {
        if (pvOptions != null) {
            pvOptions.show();
            return;
        }

        // The builder opens the wheel on the second label through setSelectOptions(1, 1, 1) and
        // shows the picker as a dialog.
        pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = data.get(options1);
                // The first and last labels contain no dash to split on, so they get fixed bounds:
                // index 0 gives 0 and 3, and index 7 sends min 100 and max 90000 while tv_max is
                // left blank.
                switch (options1) {
                    case 0:
                        salary_min="0";
                        salary_max="3";
                        tv_min.setText("0");
                        tv_max.setText("3");
                        break;
                    case 7:
                        salary_min="100";
                        salary_max="90000";
                        tv_min.setText("100");
                        tv_max.setText("");
                        break;
                    default:
                        // Only indices 1 to 6 reach this branch, and each of those labels contains
                        // the dash; e.g. "10k—15k" loses its k's to become "10—15" and splits into
                        // 10 and 15. A label without the dash would make str[1] throw.
                        String str[] = tx.replace(" ", "").replace("k", "").split("—");
                        salary_min=str[0];
                        salary_max=str[1];
                        tv_min.setText(str[0]);
                        tv_max.setText(str[1]);
                        break;

                }
            }
        }).setBgColor(Color.WHITE).setContentTextSize(18).setLabels("", "", "").isCenterLabel(false).setCyclic(false, false, false)
                .setSelectOptions(1, 1, 1).setOutSideCancelable(true).isDialog(true).isRestoreItem(true)
                .build();
        // Single column: the second and third levels are null.
        pvOptions.setPicker(data, null, null);
        // Hides the view with id rv_topbar inside the picker's dialog layout.
        pvOptions.getDialogContainerLayout().findViewById(R.id.rv_topbar).setVisibility(View.GONE);
        Dialog dialog = pvOptions.getDialog();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        // returnData fires the select callback with the current wheel position, so closing the
        // dialog in any way, including an outside tap, applies the range on display.
        pvOptions.setOnDismissListener(o -> {
            pvOptions.returnData();
            pvOptions.dismiss();
        });
        pvOptions.show();
    }

}
