/*
 * Binds SearchDiseaseActivity's six view fields to views found under a root view. Clicks on
 * closeImg, diesLay and backLay are sent to its single onClick through DebouncingOnClickListener.
 * The one-argument constructor roots every lookup at the window's decor view. unbind nulls the
 * fields, removes the three click listeners, and throws if it is called a second time.
 */
package com.lantalin.emma_main.ui.diseasetemperament;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_main.R;

public class SearchDiseaseActivity_ViewBinding implements Unbinder {
  private SearchDiseaseActivity target;

  /**
   * view7f09012b, view7f090152 and view7f090018 hold the closeImg, diesLay and backLay views.
   * After unbind nulls the activity's fields, these are its only handles for detaching the click
   * listeners.
   */
  private View view7f09012b;

  private View view7f090152;

  private View view7f090018;

  public SearchDiseaseActivity_ViewBinding(SearchDiseaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchDiseaseActivity_ViewBinding(final SearchDiseaseActivity target, View source) {
    this.target = target;

    View view;
    // inputEt has no bound click method, so it is looked up and cast in one step. The clickable
    // views are found, stored and then given listeners.
    target.inputEt = Utils.findRequiredViewAsType(source, R.id.inputEt, "field 'inputEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.closeImg, "field 'closeImg' and method 'onClick'");
    target.closeImg = Utils.castView(view, R.id.closeImg, "field 'closeImg'", RelativeLayout.class);
    view7f09012b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.diesLay, "field 'diesLay' and method 'onClick'");
    target.diesLay = Utils.castView(view, R.id.diesLay, "field 'diesLay'", RelativeLayout.class);
    view7f090152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backLay, "field 'backLay' and method 'onClick'");
    target.backLay = Utils.castView(view, R.id.backLay, "field 'backLay'", LinearLayout.class);
    view7f090018 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.no_contentLay = Utils.findRequiredViewAsType(source, R.id.no_contentLay, "field 'no_contentLay'", LinearLayout.class);
    target.reclerView = Utils.findRequiredViewAsType(source, R.id.reclerView, "field 'reclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchDiseaseActivity target = this.target;
    // this.target is cleared before anything else. A repeated call therefore fails here instead of
    // dereferencing listener views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputEt = null;
    target.closeImg = null;
    target.diesLay = null;
    target.backLay = null;
    target.no_contentLay = null;
    target.reclerView = null;

    view7f09012b.setOnClickListener(null);
    view7f09012b = null;
    view7f090152.setOnClickListener(null);
    view7f090152 = null;
    view7f090018.setOnClickListener(null);
    view7f090018 = null;
  }
}
