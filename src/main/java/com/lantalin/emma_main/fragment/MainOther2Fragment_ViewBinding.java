/*
 * Connects the views of MainOther2Fragment's layout to that fragment's fields and sends taps on
 * eight of its layouts to the fragment's onClick. The constructor looks up each id under the given
 * source view, casts it and assigns it to the fragment. For each clickable view it also keeps the
 * view in a private field and installs a debouncing listener. unbind reverses this: it clears the
 * fragment's view fields, detaches the eight listeners and drops its own references, and it can
 * succeed only once per instance.
 */
package com.lantalin.emma_main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_common.view.jindu.JdView;
import com.lantalin.emma_main.R;

/**
 * An instance binds exactly one source hierarchy; after unbind it cannot be reused, because target
 * stays null and a second unbind throws.
 */
public class MainOther2Fragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; unbind's null check on this field is what makes a
   * repeated call fail.
   */
  private MainOther2Fragment target;

  /**
   * Each of the eight *View fields keeps the raw clickable view, so unbind can still remove its
   * listener after the matching fragment field has been nulled.
   */
  private View bushuLayView;

  private View lianjie02View;

  private View xueyaLayView;

  private View xueyangLayView;

  private View xinlvLayView;

  private View tiwenLayView;

  private View sleepLayView;

  private View huxilvLayView;

  /**
   * source must contain every id looked up here. A missing id makes Utils.findRequiredView throw
   * IllegalStateException with the quoted field description in its message, and a view of another
   * type makes the cast helpers fail the same way. So a layout change that renames or retypes any
   * of these views fails at bind time rather than later.
   */
  public MainOther2Fragment_ViewBinding(final MainOther2Fragment target, View source) {
    this.target = target;

    target.i2 = Utils.findRequiredViewAsType(source, R.id.i2, "field 'i2'", ImageView.class);
    // The view at this id must be a JdView or a subclass of it, or the cast fails.
    target.jdview = Utils.findRequiredViewAsType(source, R.id.jdview, "field 'jdview'", JdView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
    target.youLay01 = Utils.findRequiredViewAsType(source, R.id.youLay01, "field 'youLay01'", RelativeLayout.class);
    target.fenzhongTv = Utils.findRequiredViewAsType(source, R.id.fenzhongTv, "field 'fenzhongTv'", TextView.class);
    target.juliv = Utils.findRequiredViewAsType(source, R.id.juliv, "field 'juliv'", TextView.class);
    target.xiaohaoTv = Utils.findRequiredViewAsType(source, R.id.xiaohaoTv, "field 'xiaohaoTv'", TextView.class);
    target.diantv = Utils.findRequiredViewAsType(source, R.id.diantv, "field 'diantv'", TextView.class);
    target.youLay02 = Utils.findRequiredViewAsType(source, R.id.youLay02, "field 'youLay02'", LinearLayout.class);
    // view is reused for every clickable id: it is looked up once, cast into the fragment field,
    // saved in the matching *View field, and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.bushuLay, "field 'bushuLay' and method 'onClick'");
    target.bushuLay = Utils.castView(view, R.id.bushuLay, "field 'bushuLay'", LinearLayout.class);
    bushuLayView = view;
    // The anonymous listener captures target, so the view keeps the fragment reachable until
    // unbind sets the listener back to null. DebouncingOnClickListener drops clicks that arrive
    // before its re-enable step has run on the main thread, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners forward the same way, so the fragment's onClick has to tell the
        // layouts apart by the clicked view, for example by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lianjie02, "field 'lianjie02' and method 'onClick'");
    target.lianjie02 = Utils.castView(view, R.id.lianjie02, "field 'lianjie02'", LinearLayout.class);
    lianjie02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // noMessLay02 and rightBiaoLay are bound without a listener, so taps on them are not forwarded
    // to the fragment.
    target.noMessLay02 = Utils.findRequiredViewAsType(source, R.id.noMessLay02, "field 'noMessLay02'", LinearLayout.class);
    target.rightBiaoLay = Utils.findRequiredViewAsType(source, R.id.rightBiaoLay, "field 'rightBiaoLay'", LinearLayout.class);
    target.itemNumTv = Utils.findRequiredViewAsType(source, R.id.itemNumTv, "field 'itemNumTv'", TextView.class);
    target.isShowImg = Utils.findRequiredViewAsType(source, R.id.isShowImg, "field 'isShowImg'", ImageView.class);
    target.xueyatimeTv = Utils.findRequiredViewAsType(source, R.id.xueyatimeTv, "field 'xueyatimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.xueyaLay, "field 'xueyaLay' and method 'onClick'");
    target.xueyaLay = Utils.castView(view, R.id.xueyaLay, "field 'xueyaLay'", LinearLayout.class);
    xueyaLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.xueYangNumTv = Utils.findRequiredViewAsType(source, R.id.xueYangNumTv, "field 'xueYangNumTv'", TextView.class);
    target.xueyangImg = Utils.findRequiredViewAsType(source, R.id.xueyangImg, "field 'xueyangImg'", ImageView.class);
    target.xueyangtimeTv = Utils.findRequiredViewAsType(source, R.id.xueyangtimeTv, "field 'xueyangtimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.xueyangLay, "field 'xueyangLay' and method 'onClick'");
    target.xueyangLay = Utils.castView(view, R.id.xueyangLay, "field 'xueyangLay'", LinearLayout.class);
    xueyangLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.xinlvTv = Utils.findRequiredViewAsType(source, R.id.xinlvTv, "field 'xinlvTv'", TextView.class);
    target.xinlvImg = Utils.findRequiredViewAsType(source, R.id.xinlvImg, "field 'xinlvImg'", ImageView.class);
    target.xinlvtimeTv = Utils.findRequiredViewAsType(source, R.id.xinlvtimeTv, "field 'xinlvtimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.xinlvLay, "field 'xinlvLay' and method 'onClick'");
    target.xinlvLay = Utils.castView(view, R.id.xinlvLay, "field 'xinlvLay'", LinearLayout.class);
    xinlvLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tiwenNumTv = Utils.findRequiredViewAsType(source, R.id.tiwenNumTv, "field 'tiwenNumTv'", TextView.class);
    target.tiwenImg = Utils.findRequiredViewAsType(source, R.id.tiwenImg, "field 'tiwenImg'", ImageView.class);
    target.tiwentimeTv = Utils.findRequiredViewAsType(source, R.id.tiwentimeTv, "field 'tiwentimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tiwenLay, "field 'tiwenLay' and method 'onClick'");
    target.tiwenLay = Utils.castView(view, R.id.tiwenLay, "field 'tiwenLay'", LinearLayout.class);
    tiwenLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sleepTv = Utils.findRequiredViewAsType(source, R.id.sleepTv, "field 'sleepTv'", TextView.class);
    target.sleepImg = Utils.findRequiredViewAsType(source, R.id.sleepImg, "field 'sleepImg'", ImageView.class);
    target.sleeptimeTv = Utils.findRequiredViewAsType(source, R.id.sleeptimeTv, "field 'sleeptimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sleepLay, "field 'sleepLay' and method 'onClick'");
    target.sleepLay = Utils.castView(view, R.id.sleepLay, "field 'sleepLay'", LinearLayout.class);
    sleepLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.huxilvNumTv = Utils.findRequiredViewAsType(source, R.id.huxilvNumTv, "field 'huxilvNumTv'", TextView.class);
    target.huxilvImg = Utils.findRequiredViewAsType(source, R.id.huxilvImg, "field 'huxilvImg'", ImageView.class);
    target.huxilvtimeTv = Utils.findRequiredViewAsType(source, R.id.huxilvtimeTv, "field 'huxilvtimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.huxilvLay, "field 'huxilvLay' and method 'onClick'");
    target.huxilvLay = Utils.castView(view, R.id.huxilvLay, "field 'huxilvLay'", LinearLayout.class);
    huxilvLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Because each lookup throws on failure, a missing id at any step leaves the fields assigned
    // before it already set on the fragment, and the later ones unset.
    target.dianliangLay = Utils.findRequiredViewAsType(source, R.id.dianliangLay, "field 'dianliangLay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // target is copied to a local before the field is cleared, so the rest of the method can still
    // null the fragment's fields.
    MainOther2Fragment target = this.target;
    // A second call finds target null and throws here, before it touches listeners on views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the old hierarchy be collected while the fragment object lives
    // on; fragment code that reads these fields after unbind sees null.
    target.i2 = null;
    target.jdview = null;
    target.numTv = null;
    target.youLay01 = null;
    target.fenzhongTv = null;
    target.juliv = null;
    target.xiaohaoTv = null;
    target.diantv = null;
    target.youLay02 = null;
    target.bushuLay = null;
    target.lianjie02 = null;
    target.noMessLay02 = null;
    target.rightBiaoLay = null;
    target.itemNumTv = null;
    target.isShowImg = null;
    target.xueyatimeTv = null;
    target.xueyaLay = null;
    target.xueYangNumTv = null;
    target.xueyangImg = null;
    target.xueyangtimeTv = null;
    target.xueyangLay = null;
    target.xinlvTv = null;
    target.xinlvImg = null;
    target.xinlvtimeTv = null;
    target.xinlvLay = null;
    target.tiwenNumTv = null;
    target.tiwenImg = null;
    target.tiwentimeTv = null;
    target.tiwenLay = null;
    target.sleepTv = null;
    target.sleepImg = null;
    target.sleeptimeTv = null;
    target.sleepLay = null;
    target.huxilvNumTv = null;
    target.huxilvImg = null;
    target.huxilvtimeTv = null;
    target.huxilvLay = null;
    target.dianliangLay = null;

    // Removing the listeners breaks the view-to-fragment link that the anonymous listeners held,
    // and nulling the *View fields leaves this object holding no views either.
    bushuLayView.setOnClickListener(null);
    bushuLayView = null;
    lianjie02View.setOnClickListener(null);
    lianjie02View = null;
    xueyaLayView.setOnClickListener(null);
    xueyaLayView = null;
    xueyangLayView.setOnClickListener(null);
    xueyangLayView = null;
    xinlvLayView.setOnClickListener(null);
    xinlvLayView = null;
    tiwenLayView.setOnClickListener(null);
    tiwenLayView = null;
    sleepLayView.setOnClickListener(null);
    sleepLayView = null;
    huxilvLayView.setOnClickListener(null);
    huxilvLayView = null;
  }
}
