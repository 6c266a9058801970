/*
 * Looks up the recycler view and refresh layout of a Health2Fragment in its root view and assigns
 * them to its fields; unbind clears them and the stored target, so a second unbind throws
 * IllegalStateException.
 */
package com.lantalin.emma_main.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantalin.emma_main.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Health2Fragment_ViewBinding implements Unbinder {
  private Health2Fragment target;

  public Health2Fragment_ViewBinding(Health2Fragment target, View source) {
    this.target = target;

    // Throws if either id is missing or its view has a different type, naming the quoted field in
    // the message.
    target.health2RecyView = Utils.findRequiredViewAsType(source, R.id.health2RecyView, "field 'health2RecyView'", RecyclerView.class);
    target.smartLay = Utils.findRequiredViewAsType(source, R.id.smartLay, "field 'smartLay'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Health2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.health2RecyView = null;
    target.smartLay = null;
  }
}
