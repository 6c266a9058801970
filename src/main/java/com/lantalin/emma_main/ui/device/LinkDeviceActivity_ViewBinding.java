/*
 * Connects LinkDeviceActivity's view fields and click handler to its layout. The constructor looks
 * up each view by id and casts it into the activity's field. The five clickable views get a
 * debouncing listener that forwards to onClick. It keeps those views so unbind can later remove
 * the listeners and clear every field.
 */
package com.lantalin.emma_main.ui.device;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_main.R;

public class LinkDeviceActivity_ViewBinding implements Unbinder {
    private LinkDeviceActivity target;

    private View backImgView;
    private View androidSettingTvView;
    private View zhinanTvView;
    private View handInputsLayView;
    private View saoyisaoLayView;

    /**
     * Uses the window's decor view as the root, so the layout must already be set when this runs.
     */
    public LinkDeviceActivity_ViewBinding(LinkDeviceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LinkDeviceActivity_ViewBinding(final LinkDeviceActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, naming the field and method, when the id is absent from the
        // layout, instead of leaving the field null.
        view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onClick'");
        target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", LinearLayout.class);
        backImgView = view;
        // The debouncing listener suppresses rapid repeated clicks, so a double tap does not start
        // two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // titleTv has no click handler, so it is cast straight into the field and not kept for
        // unbinding.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.androidSettingTv, "field 'androidSettingTv' and method 'onClick'");
        target.androidSettingTv = Utils.castView(view, R.id.androidSettingTv, "field 'androidSettingTv'", TextView.class);
        androidSettingTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.zhinanTv, "field 'zhinanTv' and method 'onClick'");
        target.zhinanTv = Utils.castView(view, R.id.zhinanTv, "field 'zhinanTv'", TextView.class);
        zhinanTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.handInputsLay, "field 'handInputsLay' and method 'onClick'");
        target.handInputsLay = Utils.castView(view, R.id.handInputsLay, "field 'handInputsLay'", LinearLayout.class);
        handInputsLayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.saoyisaoLay, "field 'saoyisaoLay' and method 'onClick'");
        target.saoyisaoLay = Utils.castView(view, R.id.saoyisaoLay, "field 'saoyisaoLay'", LinearLayout.class);
        saoyisaoLayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LinkDeviceActivity target = this.target;
        // A second call throws because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backImg = null;
        target.titleTv = null;
        target.androidSettingTv = null;
        target.zhinanTv = null;
        target.handInputsLay = null;
        target.saoyisaoLay = null;

        // Listeners are removed before the references are dropped, so the views no longer hold
        // callbacks into the activity.
        backImgView.setOnClickListener(null);
        backImgView = null;
        androidSettingTvView.setOnClickListener(null);
        androidSettingTvView = null;
        zhinanTvView.setOnClickListener(null);
        zhinanTvView = null;
        handInputsLayView.setOnClickListener(null);
        handInputsLayView = null;
        saoyisaoLayView.setOnClickListener(null);
        saoyisaoLayView = null;
    }
}
