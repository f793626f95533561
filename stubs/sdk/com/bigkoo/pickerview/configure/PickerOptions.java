// Stand-in for Android-PickerView (com.bigkoo.pickerview.configure.PickerOptions): the settings the builders collect for the picker views.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public CustomListener customListener;
    public int layoutRes;

    public String textContentTitle = "";
    public String textContentConfirm = "确定";
    public String textContentCancel = "取消";
    public int textColorTitle = Color.BLACK;
    public int textColorConfirm = 0xFF057DFF;
    public int textColorCancel = 0xFF057DFF;
    public int bgColorTitle = 0xFFF5F5F5;
    public int bgColorWheel = Color.WHITE;
    public int textSizeTitle = 18;
    public int textSizeSubmitCancel = 17;
    public int textSizeContent = 18;
    public int textColorCenter = 0xFF2A2A2A;
    public int textColorOut = 0xFFA8A8A8;
    public int dividerColor = 0xFFD5D5D5;
    public boolean outSideCancelable = true;
    public boolean isDialog;
    public boolean isCenterLabel = true;
    public boolean isRestoreItem;

    // options picker
    public boolean cyclic1, cyclic2, cyclic3;
    public String label1 = "", label2 = "", label3 = "";
    public int option1, option2, option3;

    // time picker
    public boolean[] type = {true, true, true, false, false, false};
    public boolean cyclic;
    public String[] labels = {"年", "月", "日", "时", "分", "秒"};
    public Calendar date, startDate, endDate;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
