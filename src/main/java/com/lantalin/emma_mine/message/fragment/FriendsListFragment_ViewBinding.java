/*
 * Copies a FriendsListFragment's list, refresh layout and empty-state layout from its root view
 * into the fragment's fields, then nulls them on unbind; each binding can be unbound once.
 */
package com.lantalin.emma_mine.message.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantalin.emma_mine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FriendsListFragment_ViewBinding implements Unbinder {
  private FriendsListFragment target;

  /**
   * Every lookup is required, so a missing id or a view of another class makes construction fail,
   * with the quoted field name in the error.
   */
  public FriendsListFragment_ViewBinding(FriendsListFragment target, View source) {
    this.target = target;

    target.fragRecyView = Utils.findRequiredViewAsType(source, R.id.fragRecyView, "field 'fragRecyView'", RecyclerView.class);
    target.smartLay = Utils.findRequiredViewAsType(source, R.id.smartLay, "field 'smartLay'", SmartRefreshLayout.class);
    target.no_newsLay = Utils.findRequiredViewAsType(source, R.id.no_newsLay, "field 'no_newsLay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FriendsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragRecyView = null;
    target.smartLay = null;
    target.no_newsLay = null;
  }
}
