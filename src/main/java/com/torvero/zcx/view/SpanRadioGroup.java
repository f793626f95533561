/*
 * Walks the child layouts after inflation and hooks every RadioButton it finds at any depth, since
 * RadioGroup itself tracks only its direct children. When a hooked button becomes checked, it
 * calls check with its id. The group then updates its checked id, unchecks the previous button and
 * notifies its listener.
 */
package com.torvero.zcx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * RadioGroup whose buttons may sit inside nested layouts (e.g. a button above its underline
 * view); they still check one at a time and report through the group's listener.
 */
public class SpanRadioGroup extends RadioGroup {
    /**
     * Set while check runs, so listener calls triggered on other buttons during that call are
     * ignored.
     */
    private boolean protect;

    public SpanRadioGroup(Context context) {
        super(context);
    }

    public SpanRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ViewGroup) {
                bindNested((ViewGroup) child);
            }
        }
    }

    private void bindNested(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof RadioButton) {
                RadioButton button = (RadioButton) child;
                if (button.getId() == View.NO_ID) {
                    // check works by id, so a button without one is given a generated id.
                    button.setId(View.generateViewId());
                }
                if (button.isChecked()) {
                    // If several buttons are checked at inflation, the last one found stays
                    // checked.
                    check(button.getId());
                }
                button.setOnCheckedChangeListener((btn, isChecked) -> {
                    // Skips unchecks, and skips a button that is already the group's checked one.
                    if (!protect && isChecked && btn.getId() != getCheckedRadioButtonId()) {
                        protect = true;
                        check(btn.getId());
                        protect = false;
                    }
                });
            } else if (child instanceof ViewGroup) {
                bindNested((ViewGroup) child);
            }
        }
    }
}
