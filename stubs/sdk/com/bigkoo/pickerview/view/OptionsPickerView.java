// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.OptionsPickerView): one to three linked NumberPicker wheels; returns the chosen indexes.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker wheel1, wheel2, wheel3;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    /** setNPicker 的不联动二、三级 */
    private List<T> nItems2, nItems3;
    /** 二、三级当前按哪个上级位置填充 */
    private int filledFor1 = -1, filledFor2 = -1;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel3 = addWheel();
        wheel1.setOnValueChangedListener((p, o, n) -> fill2(restore(wheel2)));
        wheel2.setOnValueChangedListener((p, o, n) -> fill3(restore(wheel3)));
    }

    private int restore(NumberPicker wheel) {
        return mPickerOptions.isRestoreItem ? 0 : wheel.getValue();
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        nItems2 = nItems3 = null;
        setSelectOptions(mPickerOptions.option1, mPickerOptions.option2, mPickerOptions.option3);
    }

    /** 三级互不联动 */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        items1 = options1Items;
        items2 = null;
        items3 = null;
        nItems2 = options2Items;
        nItems3 = options3Items;
        setSelectOptions(mPickerOptions.option1, mPickerOptions.option2, mPickerOptions.option3);
    }

    @Override
    protected String wheelsIdName() {
        return "optionspicker";
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        mPickerOptions.option1 = option1;
        mPickerOptions.option2 = option2;
        mPickerOptions.option3 = option3;
        fill(wheel1, items1, option1, mPickerOptions.label1, mPickerOptions.cyclic1);
        fill2(option2);
        wheel3.setValue(Math.max(wheel3.getMinValue(), Math.min(option3, wheel3.getMaxValue())));
    }

    private void fill2(int select) {
        filledFor1 = wheel1.getValue();
        fill(wheel2, nItems2 != null ? nItems2 : pick(items2, wheel1), select, mPickerOptions.label2, mPickerOptions.cyclic2);
        fill3(wheel3.getValue());
    }

    private void fill3(int select) {
        filledFor2 = wheel2.getValue();
        fill(wheel3, nItems3 != null ? nItems3 : pick(pick(items3, wheel1), wheel2), select, mPickerOptions.label3, mPickerOptions.cyclic3);
    }

    private <E> E pick(List<E> list, NumberPicker parent) {
        if (list == null || parent.getVisibility() == View.GONE) return null;
        int i = parent.getValue();
        return i >= 0 && i < list.size() ? list.get(i) : null;
    }

    private void fill(NumberPicker wheel, List<T> items, int select, String label, boolean cyclic) {
        if (items == null || items.isEmpty()) {
            wheel.setVisibility(View.GONE);
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(0);
            return;
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            T item = items.get(i);
            // The label is appended to every item's text whatever isCenterLabel says; the library
            // draws it once beside the centre row unless isCenterLabel is false.
            texts[i] = (item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item))
                    + (label == null ? "" : label);
        }
        wheel.setVisibility(View.VISIBLE);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setWrapSelectorWheel(cyclic);
        wheel.setValue(Math.max(0, Math.min(select, texts.length - 1)));
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener == null) return;
        // 滚轮值若被代码直接改过（不触发监听），先按新值联动下级
        if (filledFor1 != wheel1.getValue()) fill2(restore(wheel2));
        if (filledFor2 != wheel2.getValue()) fill3(restore(wheel3));
        mPickerOptions.optionsSelectListener.onOptionsSelect(wheel1.getValue(),
                wheel2.getVisibility() == View.GONE ? 0 : wheel2.getValue(),
                wheel3.getVisibility() == View.GONE ? 0 : wheel3.getValue(), clickView);
    }
}
