/*
 * Connects the settings screen's layout to SettingActivity: the constructor looks up each required
 * view by id, stores it in the activity's fields, and gives eight of them a click listener that
 * forwards to the activity's single onClick(View), which tells the sources apart by id. The
 * clickable views are also kept in this object's own fields, so unbind can detach their listeners
 * after the activity's fields have been cleared. The constructor runs once, after the layout is in
 * the window, and unbind may then run only once.
 */
package com.lantalin.emma_mine.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_mine.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private SettingActivity target;

  /**
   * Each view* field keeps its own reference to a view that got a click listener, separate from
   * the activity field pointing at the same view, so unbind can still reach the view after that
   * field is nulled.
   */
  private View viewBackImg;

  private View viewWecatPhonelay;

  private View viewWecatlay;

  private View viewPaypasslay;

  private View viewGengxinlay;

  private View viewZhuxiaoLay;

  private View viewClearlay;

  private View viewLogitOutLay;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches the activity's whole window through its decor view. The content layout has to be in
    // place by now, or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException quoting this message when the id is absent,
    // so a layout missing any of these ids fails here rather than later through a null field.
    view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onClick'");
    // castView checks the widget type: if backImg were a different kind of widget in the layout,
    // binding fails with an exception naming this field.
    target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", LinearLayout.class);
    viewBackImg = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has processed its
    // re-enable post, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are found and cast in one step and get no listener, so they need no extra
    // field in this class.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.wecatphoneTv = Utils.findRequiredViewAsType(source, R.id.wecatphoneTv, "field 'wecatphoneTv'", TextView.class);
    target.ikm = Utils.findRequiredViewAsType(source, R.id.ikm, "field 'ikm'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.wecatPhonelay, "field 'wecatPhonelay' and method 'onClick'");
    target.wecatPhonelay = Utils.castView(view, R.id.wecatPhonelay, "field 'wecatPhonelay'", RelativeLayout.class);
    viewWecatPhonelay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.wecatTv = Utils.findRequiredViewAsType(source, R.id.wecatTv, "field 'wecatTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wecatlay, "field 'wecatlay' and method 'onClick'");
    target.wecatlay = Utils.castView(view, R.id.wecatlay, "field 'wecatlay'", RelativeLayout.class);
    viewWecatlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.paypasslay, "field 'paypasslay' and method 'onClick'");
    target.paypasslay = Utils.castView(view, R.id.paypasslay, "field 'paypasslay'", RelativeLayout.class);
    viewPaypasslay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.paypassTv = Utils.findRequiredViewAsType(source, R.id.paypassTv, "field 'paypassTv'", TextView.class);
    target.vcodeTv = Utils.findRequiredViewAsType(source, R.id.vcodeTv, "field 'vcodeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gengxinlay, "field 'gengxinlay' and method 'onClick'");
    target.gengxinlay = Utils.castView(view, R.id.gengxinlay, "field 'gengxinlay'", RelativeLayout.class);
    viewGengxinlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.clearTv = Utils.findRequiredViewAsType(source, R.id.clearTv, "field 'clearTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zhuxiaoLay, "field 'zhuxiaoLay' and method 'onClick'");
    target.zhuxiaoLay = Utils.castView(view, R.id.zhuxiaoLay, "field 'zhuxiaoLay'", RelativeLayout.class);
    viewZhuxiaoLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // redDianView is taken as a plain View with no cast, so any widget type under this id is
    // accepted.
    target.redDianView = Utils.findRequiredView(source, R.id.redDianView, "field 'redDianView'");
    view = Utils.findRequiredView(source, R.id.clearlay, "field 'clearlay' and method 'onClick'");
    target.clearlay = Utils.castView(view, R.id.clearlay, "field 'clearlay'", RelativeLayout.class);
    viewClearlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logitOutLay, "field 'logitOutLay' and method 'onClick'");
    target.logitOutLay = Utils.castView(view, R.id.logitOutLay, "field 'logitOutLay'", LinearLayout.class);
    viewLogitOutLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.noLoginxlay = Utils.findRequiredViewAsType(source, R.id.noLoginxlay, "field 'noLoginxlay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second call throws instead of passing silently, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the other steps makes the guard above trip on any repeated call, even
    // if a later step threw.
    this.target = null;

    // Clearing the activity's fields drops its references into the view tree.
    target.backImg = null;
    target.titleTv = null;
    target.wecatphoneTv = null;
    target.ikm = null;
    target.wecatPhonelay = null;
    target.wecatTv = null;
    target.wecatlay = null;
    target.paypasslay = null;
    target.paypassTv = null;
    target.vcodeTv = null;
    target.gengxinlay = null;
    target.clearTv = null;
    target.zhuxiaoLay = null;
    target.redDianView = null;
    target.clearlay = null;
    target.logitOutLay = null;
    target.noLoginxlay = null;

    // Listeners are removed through the stored views because the activity's fields are already
    // null. Each anonymous listener holds the activity, so a listener left attached would keep the
    // activity reachable from the view.
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
    viewWecatPhonelay.setOnClickListener(null);
    viewWecatPhonelay = null;
    viewWecatlay.setOnClickListener(null);
    viewWecatlay = null;
    viewPaypasslay.setOnClickListener(null);
    viewPaypasslay = null;
    viewGengxinlay.setOnClickListener(null);
    viewGengxinlay = null;
    viewZhuxiaoLay.setOnClickListener(null);
    viewZhuxiaoLay = null;
    viewClearlay.setOnClickListener(null);
    viewClearlay = null;
    viewLogitOutLay.setOnClickListener(null);
    viewLogitOutLay = null;
  }
}
