/*
 * Wires MedicalServiceFragment's annotated fields and click handler to a view tree. The
 * constructor looks up each id in source, casts it and assigns it to the fragment, and on
 * clickable views installs a debouncing listener that forwards to target.onClick. Each clickable
 * view is also kept in a field so unbind can detach its listener. unbind reverses the work by
 * nulling every fragment field and listener reference, and may run only once.
 */
package com.lantalin.emma_main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_common.view.MyViewPager2;
import com.lantalin.emma_main.R;
import com.stx.xhb.xbanner.XBanner;

public class MedicalServiceFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private MedicalServiceFragment target;

  /**
   * Views that received a listener, held only so unbind can remove those listeners; the fragment's
   * own fields are nulled separately.
   */
  private View searchLayClickView;
  private View messagimgClickView;
  private View fangxinLayTvClickView;
  private View huodonglayClickView;
  private View zhuanjiaLayClickView;
  private View zhinengLayClickView;
  private View baogaoLayClickView;
  private View teseImg1ClickView;
  private View searhImgClickView;
  private View teseImg2ClickView;
  private View allTvLayClickView;

  public MedicalServiceFragment_ViewBinding(final MedicalServiceFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, when the id is missing from source, so
    // a layout that drops one of these ids fails at binding instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.searchLay, "field 'searchLay' and method 'onClick'");
    // castView checks the found view against the field's type, so the layout must supply a
    // RelativeLayout or subclass for this id.
    target.searchLay = Utils.castView(view, R.id.searchLay, "field 'searchLay'", RelativeLayout.class);
    searchLayClickView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable step posted after the
    // first has run on the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.messagimg, "field 'messagimg' and method 'onClick'");
    target.messagimg = Utils.castView(view, R.id.messagimg, "field 'messagimg'", ImageView.class);
    messagimgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fangxinLayTv, "field 'fangxinLayTv' and method 'onClick'");
    target.fangxinLayTv = Utils.castView(view, R.id.fangxinLayTv, "field 'fangxinLayTv'", LinearLayout.class);
    fangxinLayTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.huodonglay, "field 'huodonglay' and method 'onClick'");
    target.huodonglay = Utils.castView(view, R.id.huodonglay, "field 'huodonglay'", LinearLayout.class);
    huodonglayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuanjiaLay, "field 'zhuanjiaLay' and method 'onClick'");
    target.zhuanjiaLay = Utils.castView(view, R.id.zhuanjiaLay, "field 'zhuanjiaLay'", RelativeLayout.class);
    zhuanjiaLayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhinengLay, "field 'zhinengLay' and method 'onClick'");
    target.zhinengLay = Utils.castView(view, R.id.zhinengLay, "field 'zhinengLay'", RelativeLayout.class);
    zhinengLayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baogaoLay, "field 'baogaoLay' and method 'onClick'");
    target.baogaoLay = Utils.castView(view, R.id.baogaoLay, "field 'baogaoLay'", RelativeLayout.class);
    baogaoLayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click binding use findRequiredViewAsType, which finds and casts in one step
    // and keeps no listener reference.
    target.comXbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'comXbanner'", XBanner.class);
    view = Utils.findRequiredView(source, R.id.teseImg1, "field 'teseImg1' and method 'onClick'");
    target.teseImg1 = Utils.castView(view, R.id.teseImg1, "field 'teseImg1'", ImageView.class);
    teseImg1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.searhImg, "field 'searhImg' and method 'onClick'");
    target.searhImg = Utils.castView(view, R.id.searhImg, "field 'searhImg'", ImageView.class);
    searhImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teseImg2, "field 'teseImg2' and method 'onClick'");
    target.teseImg2 = Utils.castView(view, R.id.teseImg2, "field 'teseImg2'", ImageView.class);
    teseImg2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.allTv = Utils.findRequiredViewAsType(source, R.id.allTv, "field 'allTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.allTvLay, "field 'allTvLay' and method 'onClick'");
    target.allTvLay = Utils.castView(view, R.id.allTvLay, "field 'allTvLay'", LinearLayout.class);
    allTvLayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // redDianView is declared as a plain View, so no cast is needed.
    target.redDianView = Utils.findRequiredView(source, R.id.redDianView, "field 'redDianView'");
    // The pager and radio group used to build pages and dots are required too, so after binding
    // the fragment can rely on them being non-null.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.medicalViewPager, "field 'mViewPager'", MyViewPager2.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    MedicalServiceFragment target = this.target;
    // A second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the view tree; any code touching them
    // afterwards sees null.
    target.searchLay = null;
    target.messagimg = null;
    target.fangxinLayTv = null;
    target.huodonglay = null;
    target.zhuanjiaLay = null;
    target.zhinengLay = null;
    target.baogaoLay = null;
    target.comXbanner = null;
    target.teseImg1 = null;
    target.searhImg = null;
    target.teseImg2 = null;
    target.allTv = null;
    target.allTvLay = null;
    target.redDianView = null;
    target.mViewPager = null;
    target.mRadioGroup = null;

    // Each listener is removed before its reference is dropped, so the views can no longer call
    // back into the fragment.
    searchLayClickView.setOnClickListener(null);
    searchLayClickView = null;
    messagimgClickView.setOnClickListener(null);
    messagimgClickView = null;
    fangxinLayTvClickView.setOnClickListener(null);
    fangxinLayTvClickView = null;
    huodonglayClickView.setOnClickListener(null);
    huodonglayClickView = null;
    zhuanjiaLayClickView.setOnClickListener(null);
    zhuanjiaLayClickView = null;
    zhinengLayClickView.setOnClickListener(null);
    zhinengLayClickView = null;
    baogaoLayClickView.setOnClickListener(null);
    baogaoLayClickView = null;
    teseImg1ClickView.setOnClickListener(null);
    teseImg1ClickView = null;
    searhImgClickView.setOnClickListener(null);
    searhImgClickView = null;
    teseImg2ClickView.setOnClickListener(null);
    teseImg2ClickView = null;
    allTvLayClickView.setOnClickListener(null);
    allTvLayClickView = null;
  }
}
