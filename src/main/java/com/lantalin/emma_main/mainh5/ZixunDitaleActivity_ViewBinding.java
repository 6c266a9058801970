/*
 * Connects ZixunDitaleActivity's fields to the views in its window by id. Clicks on backImg,
 * shareImg, caCb and gowenzhenLay are sent to target.onClick through DebouncingOnClickListener. A
 * required view missing from the layout makes Utils throw with the given description. unbind
 * reverses this once: it nulls the activity's fields and removes the four listeners, and a second
 * call throws.
 */
package com.lantalin.emma_main.mainh5;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_main.R;

public class ZixunDitaleActivity_ViewBinding implements Unbinder {
    private ZixunDitaleActivity target;

    /**
     * The four clickable views are kept so that unbind can clear their listeners.
     */
    private View backImgView;
    private View shareImgView;
    private View caCbView;
    private View gowenzhenLayView;

    /**
     * Uses the activity window's decor view as the root for every lookup.
     */
    public ZixunDitaleActivity_ViewBinding(ZixunDitaleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ZixunDitaleActivity_ViewBinding(final ZixunDitaleActivity target, View source) {
        this.target = target;

        View view;
        // The same View is cast into the activity field and kept in backImgView; the later
        // clickable views follow the same pattern.
        view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onClick'");
        target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", LinearLayout.class);
        backImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shareImg, "field 'shareImg' and method 'onClick'");
        target.shareImg = Utils.castView(view, R.id.shareImg, "field 'shareImg'", ImageView.class);
        shareImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.caCb, "field 'caCb' and method 'onClick'");
        target.caCb = Utils.castView(view, R.id.caCb, "field 'caCb'", ImageView.class);
        caCbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.gowenzhenLay, "field 'gowenzhenLay' and method 'onClick'");
        target.gowenzhenLay = Utils.castView(view, R.id.gowenzhenLay, "field 'gowenzhenLay'", LinearLayout.class);
        gowenzhenLayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // titleTv and mWebView are only looked up and get no click listener.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        ZixunDitaleActivity target = this.target;
        // target is cleared before anything else, so a repeated unbind throws instead of clearing
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backImg = null;
        target.shareImg = null;
        target.titleTv = null;
        target.caCb = null;
        target.gowenzhenLay = null;
        target.mWebView = null;

        backImgView.setOnClickListener(null);
        backImgView = null;
        shareImgView.setOnClickListener(null);
        shareImgView = null;
        caCbView.setOnClickListener(null);
        caCbView = null;
        gowenzhenLayView.setOnClickListener(null);
        gowenzhenLayView = null;
    }
}
