/*
 * Callback that receives the view a custom click happened on.
 */
package com.melmenia.library_base.view;

import android.view.View;

public interface ICustomClick {
    void onCustomClick(View view);
}
