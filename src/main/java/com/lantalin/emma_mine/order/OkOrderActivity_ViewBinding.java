/*
 * Binds OkOrderActivity's layout views to the activity's fields and wires seven clickable views to
 * its onClick method, then undoes both in unbind. The two-argument constructor does all lookups in
 * a fixed order against a source view. The one-argument form uses the activity window's decor view
 * as that source. Each clickable view is also kept in a private field, because unbind needs it to
 * detach the listener after the activity's own field has been cleared. unbind may run at most once
 * per binding, after the constructor has finished.
 */
package com.lantalin.emma_mine.order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_mine.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class OkOrderActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only while bound; a null target marks the binding as cleared.
   */
  private OkOrderActivity target;

  /**
   * Each View field below keeps one view that has a click listener, so unbind can still reach it.
   * These are separate from the activity's typed fields, which unbind nulls first.
   */
  private View view2131297342;

  private View view2131296397;

  private View view2131297181;

  private View view2131297500;

  private View view2131297050;

  private View view2131296997;

  private View view2131297584;

  /**
   * Looks views up from the decor view, so it can only run once the activity's content view has
   * been set; otherwise the required lookups fail.
   */
  public OkOrderActivity_ViewBinding(OkOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * An id missing from source makes findRequiredView throw an exception whose message names the
   * field, and castView throws when the view has another type. A layout change that renames or
   * retypes one of these views therefore fails here, not later with a null field.
   */
  public OkOrderActivity_ViewBinding(final OkOrderActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
    view2131297342 = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still pending,
    // so a fast double tap reaches target.onClick once. All seven listeners forward to that same
    // method, which has to tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkNoAdressLay, "field 'checkNoAdressLay' and method 'onClick'");
    target.checkNoAdressLay = Utils.castView(view, R.id.checkNoAdressLay, "field 'checkNoAdressLay'", RelativeLayout.class);
    view2131296397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.phonetv = Utils.findRequiredViewAsType(source, R.id.phonetv, "field 'phonetv'", TextView.class);
    target.adresstv = Utils.findRequiredViewAsType(source, R.id.adresstv, "field 'adresstv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.adressshowLay, "field 'adressshowLay' and method 'onClick'");
    target.adressshowLay = Utils.castView(view, R.id.adressshowLay, "field 'adressshowLay'", RelativeLayout.class);
    view2131297181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yibaoLay, "field 'yibaoLay' and method 'onClick'");
    target.yibaoLay = Utils.castView(view, R.id.yibaoLay, "field 'yibaoLay'", RelativeLayout.class);
    view2131297500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imaghead = Utils.findRequiredViewAsType(source, R.id.imaghead, "field 'imaghead'", RoundedImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.rbtv = Utils.findRequiredViewAsType(source, R.id.rbtv, "field 'rbtv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.moneyTv, "field 'moneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jianLay, "field 'jianLay' and method 'onClick'");
    target.jianLay = Utils.castView(view, R.id.jianLay, "field 'jianLay'", LinearLayout.class);
    view2131297050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.inputNUmEt = Utils.findRequiredViewAsType(source, R.id.inputNUmEt, "field 'inputNUmEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.jiaLay, "field 'jiaLay' and method 'onClick'");
    target.jiaLay = Utils.castView(view, R.id.jiaLay, "field 'jiaLay'", LinearLayout.class);
    view2131296997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.yibaoMoneyTv = Utils.findRequiredViewAsType(source, R.id.yibaoMoneyTv, "field 'yibaoMoneyTv'", TextView.class);
    target.lessMoneyTv = Utils.findRequiredViewAsType(source, R.id.lessMoneyTv, "field 'lessMoneyTv'", TextView.class);
    target.contMoneyTv = Utils.findRequiredViewAsType(source, R.id.contMoneyTv, "field 'contMoneyTv'", TextView.class);
    target.conNumTv = Utils.findRequiredViewAsType(source, R.id.conNumTv, "field 'conNumTv'", TextView.class);
    target.overMoneyTv = Utils.findRequiredViewAsType(source, R.id.overMoneyTv, "field 'overMoneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.quzhifuLay, "field 'quzhifuLay' and method 'onClick'");
    target.quzhifuLay = Utils.castView(view, R.id.quzhifuLay, "field 'quzhifuLay'", LinearLayout.class);
    view2131297584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OkOrderActivity target = this.target;
    // Clearing this.target before the work means a second call finds null and throws, instead of
    // running again on a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree; after this the activity
    // must not touch these fields.
    target.titleView = null;
    target.btnBack = null;
    target.checkNoAdressLay = null;
    target.nameTv = null;
    target.phonetv = null;
    target.adresstv = null;
    target.adressshowLay = null;
    target.yibaoLay = null;
    target.imaghead = null;
    target.titleTv = null;
    target.rbtv = null;
    target.moneyTv = null;
    target.jianLay = null;
    target.inputNUmEt = null;
    target.jiaLay = null;
    target.yibaoMoneyTv = null;
    target.lessMoneyTv = null;
    target.contMoneyTv = null;
    target.conNumTv = null;
    target.overMoneyTv = null;
    target.quzhifuLay = null;

    // The listeners are anonymous classes that capture target, so removing them stops the views
    // from referencing the activity. The kept View fields are used because the activity's own
    // fields are already null at this point.
    view2131297342.setOnClickListener(null);
    view2131297342 = null;
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
    view2131297181.setOnClickListener(null);
    view2131297181 = null;
    view2131297500.setOnClickListener(null);
    view2131297500 = null;
    view2131297050.setOnClickListener(null);
    view2131297050 = null;
    view2131296997.setOnClickListener(null);
    view2131296997 = null;
    view2131297584.setOnClickListener(null);
    view2131297584 = null;
  }
}
