/*
 * Binds SearchDeviceActivity's four view fields and routes clicks on the back, start and guide
 * views through a debouncing listener to onClick. The views that got listeners are kept so unbind
 * can detach them and null every field. A second unbind throws.
 */
package com.lantalin.emma_main.ui.device;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_main.R;

public class SearchDeviceActivity_ViewBinding implements Unbinder {
    private SearchDeviceActivity target;

    private View backImgView;
    private View startSscherhTvView;
    private View zhinanTvView;

    /**
     * Resolves views from the window's decor view, so the content view must already be set.
     */
    public SearchDeviceActivity_ViewBinding(SearchDeviceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchDeviceActivity_ViewBinding(final SearchDeviceActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onClick'");
        target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", LinearLayout.class);
        backImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.startSscherhTv, "field 'startSscherhTv' and method 'onClick'");
        target.startSscherhTv = Utils.castView(view, R.id.startSscherhTv, "field 'startSscherhTv'", TextView.class);
        startSscherhTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.zhinanTv, "field 'zhinanTv' and method 'onClick'");
        // The cast type must match the field declared in the activity, here LinearLayout; a
        // different view class in the layout throws at bind time.
        target.zhinanTv = Utils.castView(view, R.id.zhinanTv, "field 'zhinanTv'", LinearLayout.class);
        zhinanTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SearchDeviceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backImg = null;
        target.titleTv = null;
        target.startSscherhTv = null;
        target.zhinanTv = null;

        // Removing the listeners before dropping the references keeps the views from calling into
        // a finished activity.
        backImgView.setOnClickListener(null);
        backImgView = null;
        startSscherhTvView.setOnClickListener(null);
        startSscherhTvView = null;
        zhinanTvView.setOnClickListener(null);
        zhinanTvView = null;
    }
}
