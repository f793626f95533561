/*
 * Connects PayOrder_Act's fields and click handling to its layout. It looks up the three payment
 * rows, the price text and the pay button under a source view, stores the bound views in the
 * activity's fields, and routes every click to ButterKnifeClick. unbind reverses this once: it
 * clears the fields and detaches each listener it attached.
 */
package com.torvero.zcx.ui.act.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvero.zcx.R;

public class PayOrder_Act_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value marks the bindings as released.
     */
    private PayOrder_Act target;

    /**
     * References to each clickable view, kept so that unbind can detach its listener later.
     */
    private View view2131296792;
    private View view2131296751;
    private View view2131296791;
    private View view2131297595;

    @UiThread
    public PayOrder_Act_ViewBinding(PayOrder_Act target) {
        // Uses the window's decor view as the search root, so it finds any view in the activity's
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayOrder_Act_ViewBinding(final PayOrder_Act target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is absent; the description string names the field and
        // method for that error message.
        view = Utils.findRequiredView(source, R.id.ll_wechatPay, "field 'wxPay' and method 'ButterKnifeClick'");
        target.wxPay = Utils.castView(view, R.id.ll_wechatPay, "field 'wxPay'", LinearLayout.class);
        view2131296792 = view;
        // DebouncingOnClickListener drops a second click that arrives right after the first, which
        // keeps a fast double tap from firing ButterKnifeClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ButterKnifeClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_aliPay, "field 'aliPay' and method 'ButterKnifeClick'");
        target.aliPay = Utils.castView(view, R.id.ll_aliPay, "field 'aliPay'", LinearLayout.class);
        view2131296751 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ButterKnifeClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_walletPay, "field 'walletPay' and method 'ButterKnifeClick'");
        target.walletPay = Utils.castView(view, R.id.ll_walletPay, "field 'walletPay'", LinearLayout.class);
        view2131296791 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ButterKnifeClick(p0);
            }
        });
        // The price text is stored only as a field; it gets no click listener.
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        // The pay button gets a listener but no field, because the activity only handles its
        // clicks.
        view = Utils.findRequiredView(source, R.id.tv_pay, "method 'ButterKnifeClick'");
        view2131297595 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ButterKnifeClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PayOrder_Act target = this.target;
        // A second call to unbind throws instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so any further unbind call fails at the check above.
        this.target = null;

        target.wxPay = null;
        target.aliPay = null;
        target.walletPay = null;
        target.tv_price = null;

        // Each listener is removed before its reference is dropped; otherwise the views would keep
        // a reference to the activity through the listener.
        view2131296792.setOnClickListener(null);
        view2131296792 = null;
        view2131296751.setOnClickListener(null);
        view2131296751 = null;
        view2131296791.setOnClickListener(null);
        view2131296791 = null;
        view2131297595.setOnClickListener(null);
        view2131297595 = null;
    }
}
