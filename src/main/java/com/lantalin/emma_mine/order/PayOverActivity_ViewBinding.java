/*
 * Connects PayOverActivity's annotated view fields and its click handler to the inflated layout.
 * The constructor looks up each view by id and casts it into the target's fields. It also attaches
 * debouncing click listeners to the four clickable views, and each listener forwards to
 * target.onClick. unbind reverses this once: it nulls the fields and removes the listeners, and a
 * second call throws.
 */
package com.lantalin.emma_mine.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_mine.R;

/**
 * 支付成功界面
 */
public class PayOverActivity_ViewBinding implements Unbinder {
    private PayOverActivity target;

    /**
     * Kept so that unbind can detach each click listener, since the anonymous listeners capture
     * target.
     */
    private View btnBackClickView;
    private View ivRightClickView;
    private View fanMainLayClickView;
    private View chakanLayClickView;

    public PayOverActivity_ViewBinding(PayOverActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public PayOverActivity_ViewBinding(final PayOverActivity target, View source) {
        this.target = target;

        // Each required lookup throws, using the quoted field description, if the id is missing
        // from the layout or the view has another type.
        target.titleView = Utils
                .findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", LinearLayout.class);

        target.ivRight = Utils
                .castView(Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClick'"), R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.fanMainLay = Utils
                .castView(Utils.findRequiredView(source, R.id.fanMainLay, "field 'fanMainLay' and method 'onClick'" ),
                        R.id.fanMainLay, "field 'fanMainLay'", LinearLayout.class);
        target.chakanLay = Utils
                .castView(Utils.findRequiredView(source, R.id.chakanLay, "field 'chakanLay' and method 'onClick'"),
                        R.id.chakanLay, "field 'chakanLay'", LinearLayout.class);
        target.jingRecyv = Utils
                .findRequiredViewAsType(source, R.id.jingRecyv, "field 'jingRecyv'", RecyclerView.class);


        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        btnBackClickView = view;
        // DebouncingOnClickListener drops clicks that arrive while one is still being handled, so
        // a fast double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClick'");
        ivRightClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.fanMainLay, "field 'fanMainLay' and method 'onClick'");
        fanMainLayClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.chakanLay, "field 'chakanLay' and method 'onClick'");
        chakanLayClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PayOverActivity target = this.target;
        // Unbinding twice throws, because target is nulled on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleView = null;
        target.btnBack = null;
        target.ivRight = null;
        target.fanMainLay = null;
        target.chakanLay = null;
        target.jingRecyv = null;

        // Removing the listeners stops the views from referencing the activity through the
        // listener objects.
        btnBackClickView.setOnClickListener(null);
        btnBackClickView = null;
        ivRightClickView.setOnClickListener(null);
        ivRightClickView = null;
        fanMainLayClickView.setOnClickListener(null);
        fanMainLayClickView = null;
        chakanLayClickView.setOnClickListener(null);
        chakanLayClickView = null;
    }
}
