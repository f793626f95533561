// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.TimePickerView): NumberPicker wheels for the date/time fields setType turns on; returns the chosen Date.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] wheel = new NumberPicker[6];
    private final Calendar start, end;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? options.startDate : at(1900, 0, 1);
        end = options.endDate != null ? options.endDate : at(2100, 11, 31);
        // Only the year wheel follows the range: month, day and time wheels always offer their
        // full spans, and a date outside startDate..endDate snaps to the nearer bound when read,
        // whereas the library narrows those wheels at the boundary year and month.
        int[][] ranges = {{start.get(Calendar.YEAR), end.get(Calendar.YEAR)}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            NumberPicker w = wheel[i] = addWheel();
            w.setMinValue(ranges[i][0]);
            w.setMaxValue(ranges[i][1]);
            w.setWrapSelectorWheel(options.cyclic);
            String label = options.labels != null && i < options.labels.length && options.labels[i] != null ? options.labels[i] : "";
            w.setFormatter(v -> i2s(v) + label);
            w.setOnValueChangedListener((p, o, n) -> setDate(current()));
            if (options.type != null && i < options.type.length && !options.type[i]) w.setVisibility(android.view.View.GONE);
        }
        setDate(options.date != null ? options.date : Calendar.getInstance());
    }

    private static Calendar at(int y, int m, int d) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m, d);
        return c;
    }

    private static String i2s(int v) {
        return v < 10 ? "0" + v : String.valueOf(v);
    }

    /** 滚轮当前值（日超出当月天数时取当月最后一天），限制在可选范围内 */
    private Calendar current() {
        Calendar c = at(wheel[0].getValue(), wheel[1].getValue() - 1, 1);
        c.set(Calendar.DAY_OF_MONTH, Math.min(wheel[2].getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        for (int i = 3; i < 6; i++) c.set(FIELDS[i], wheel[i].getValue());
        if (c.before(start)) return (Calendar) start.clone();
        if (c.after(end)) return (Calendar) end.clone();
        return c;
    }

    @Override
    protected String wheelsIdName() {
        return "timepicker";
    }

    public void setDate(Calendar date) {
        Calendar c = (Calendar) date.clone();
        if (c.before(start)) c = (Calendar) start.clone();
        if (c.after(end)) c = (Calendar) end.clone();
        wheel[2].setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
        for (int i = 0; i < 6; i++) wheel[i].setValue(c.get(FIELDS[i]) + (i == 1 ? 1 : 0));
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(current().getTime(), clickView);
        }
    }
}
