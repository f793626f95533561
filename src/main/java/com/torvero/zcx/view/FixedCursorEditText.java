/*
 * Keeps the caret after the last character: any selection change that starts or ends elsewhere,
 * from a tap, drag or key, is replaced by a caret at the end.
 */
package com.torvero.zcx.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * EditText whose cursor always stays after the last character.
 */
public class FixedCursorEditText extends AppCompatEditText {
    public FixedCursorEditText(Context context) {
        super(context);
    }

    public FixedCursorEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedCursorEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // 光标固定在末尾
        if (getText() != null && (selStart != getText().length() || selEnd != getText().length())) {
            // setSelection calls onSelectionChanged again with both ends at the length, which
            // fails the check, so the correction runs once and does not recurse.
            setSelection(getText().length());
        }
    }
}
