/*
 * Binds titleView, btnBack, adressRec and addAdressLay of AdressListManagerActivity from a root
 * view. Taps on btnBack and addAdressLay both go to onClick(View). unbind nulls the four fields
 * and both listeners, and throws if it runs a second time.
 */
package com.lantalin.emma_mine.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_mine.R;

public class AdressListManagerActivity_ViewBinding implements Unbinder {
  private AdressListManagerActivity target;

  /**
   * View of btn_back, held so unbind can remove its listener.
   */
  private View view1;

  /**
   * View of addAdressLay, held so unbind can remove its listener.
   */
  private View view2;

  public AdressListManagerActivity_ViewBinding(AdressListManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdressListManagerActivity_ViewBinding(final AdressListManagerActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    // The layout id btn_back fills the field btnBack; the string uses the field name for the error
    // message.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.adressRec = Utils.findRequiredViewAsType(source, R.id.adressRec, "field 'adressRec'", RecyclerView.class);
    // A second clickable view; the activity tells it apart from btnBack by the view passed to
    // onClick.
    view = Utils.findRequiredView(source, R.id.addAdressLay, "field 'addAdressLay' and method 'onClick'");
    target.addAdressLay = Utils.castView(view, R.id.addAdressLay, "field 'addAdressLay'", LinearLayout.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AdressListManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second call hits the check above and throws.
    this.target = null;

    target.titleView = null;
    target.btnBack = null;
    target.adressRec = null;
    target.addAdressLay = null;

    // Both listeners are detached so the views no longer reference the activity.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
