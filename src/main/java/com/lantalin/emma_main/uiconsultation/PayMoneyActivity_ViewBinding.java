/*
 * Binds PayMoneyActivity's views to its fields and wires its six clickable views to onClick. The
 * constructor looks each id up under a root view and stores the result in the activity's fields.
 * It also keeps the clickable views so that unbind can detach their listeners and null every
 * field. unbind may run once per binding; a second call throws.
 */
package com.lantalin.emma_main.uiconsultation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_main.R;

public class PayMoneyActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private PayMoneyActivity target;

    /**
     * The clickable views are kept only so that unbind can remove their listeners.
     */
    private View backImgLayView;
    private View youhujaunLayView;
    private View zhifubaoLayView;
    private View wecatLayView;
    private View wenZhenLayView;
    private View quzhifuTvView;

    public PayMoneyActivity_ViewBinding(PayMoneyActivity target) {
        // With no root given, lookups search the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public PayMoneyActivity_ViewBinding(final PayMoneyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the layout, and the description text names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.backImgLay, "field 'backImgLay' and method 'onClick'");
        target.backImgLay = Utils.castView(view, R.id.backImgLay, "field 'backImgLay'", LinearLayout.class);
        backImgLayView = view;
        // ButterKnife's debouncing listener drops a click that arrives before the previous one has
        // been handled, then routes the view to the activity's single onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without click handling are looked up and cast to the field type in one step.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.zhiqiangtV = Utils.findRequiredViewAsType(source, R.id.zhiqiangtV, "field 'zhiqiangtV'", TextView.class);
        target.youjuanTv = Utils.findRequiredViewAsType(source, R.id.youjuanTv, "field 'youjuanTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.youhujaunLay, "field 'youhujaunLay' and method 'onClick'");
        target.youhujaunLay = Utils.castView(view, R.id.youhujaunLay, "field 'youhujaunLay'", RelativeLayout.class);
        youhujaunLayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.monetTv = Utils.findRequiredViewAsType(source, R.id.monetTv, "field 'monetTv'", TextView.class);
        target.zhifubaoTv01 = Utils.findRequiredViewAsType(source, R.id.zhifubaoTv01, "field 'zhifubaoTv01'", TextView.class);
        target.weixintvtiet = Utils.findRequiredViewAsType(source, R.id.weixintvtiet, "field 'weixintvtiet'", TextView.class);
        target.zhifubaiImg = Utils.findRequiredViewAsType(source, R.id.zhifubaiImg, "field 'zhifubaiImg'", ImageView.class);
        target.wenzhenImg = Utils.findRequiredViewAsType(source, R.id.wenzhenImg, "field 'wenzhenImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.zhifubaoLay, "field 'zhifubaoLay' and method 'onClick'");
        target.zhifubaoLay = Utils.castView(view, R.id.zhifubaoLay, "field 'zhifubaoLay'", RelativeLayout.class);
        zhifubaoLayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.wecatImg = Utils.findRequiredViewAsType(source, R.id.wecatImg, "field 'wecatImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.wecatLay, "field 'wecatLay' and method 'onClick'");
        target.wecatLay = Utils.castView(view, R.id.wecatLay, "field 'wecatLay'", RelativeLayout.class);
        wecatLayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wenZhenLay, "field 'wenZhenLay' and method 'onClick'");
        target.wenZhenLay = Utils.castView(view, R.id.wenZhenLay, "field 'wenZhenLay'", RelativeLayout.class);
        wenZhenLayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.quzhifuTv, "field 'quzhifuTv' and method 'onClick'");
        target.quzhifuTv = Utils.castView(view, R.id.quzhifuTv, "field 'quzhifuTv'", TextView.class);
        quzhifuTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // payShowLay is bound last; onClick and the coupon callbacks toggle its visibility.
        target.payShowLay = Utils.findRequiredViewAsType(source, R.id.payShowLay, "field 'payShowLay'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PayMoneyActivity target = this.target;
        // The target is cleared before anything else, so any later unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field set by the constructor so that the activity no longer points at the
        // released views.
        target.backImgLay = null;
        target.titleTv = null;
        target.zhiqiangtV = null;
        target.youjuanTv = null;
        target.youhujaunLay = null;
        target.monetTv = null;
        target.zhifubaoTv01 = null;
        target.weixintvtiet = null;
        target.zhifubaiImg = null;
        target.wenzhenImg = null;
        target.zhifubaoLay = null;
        target.wecatImg = null;
        target.wecatLay = null;
        target.wenZhenLay = null;
        target.quzhifuTv = null;
        target.payShowLay = null;

        // Detaches each listener before dropping the stored view, so these views no longer call
        // back into the activity.
        backImgLayView.setOnClickListener(null);
        backImgLayView = null;
        youhujaunLayView.setOnClickListener(null);
        youhujaunLayView = null;
        zhifubaoLayView.setOnClickListener(null);
        zhifubaoLayView = null;
        wecatLayView.setOnClickListener(null);
        wecatLayView = null;
        wenZhenLayView.setOnClickListener(null);
        wenZhenLayView = null;
        quzhifuTvView.setOnClickListener(null);
        quzhifuTvView = null;
    }
}
