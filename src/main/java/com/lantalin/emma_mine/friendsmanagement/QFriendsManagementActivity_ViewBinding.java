/*
 * Connects the activity's annotated view fields to views found by id and sends clicks on backImg
 * and addFriedsLay to target.onClick. The single-argument constructor uses the window's decor view
 * as the search root. unbind undoes this by clearing the fields and removing both click listeners,
 * and it may run only once.
 */
package com.lantalin.emma_mine.friendsmanagement;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_mine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QFriendsManagementActivity_ViewBinding implements Unbinder {
  private QFriendsManagementActivity target;

  /**
   * Kept so unbind can detach the click listener from backImg.
   */
  private View view1742;

  /**
   * Kept so unbind can detach the click listener from addFriedsLay.
   */
  private View view170b;

  @UiThread
  public QFriendsManagementActivity_ViewBinding(QFriendsManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QFriendsManagementActivity_ViewBinding(final QFriendsManagementActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, with a message naming the
    // field and the method that need it.
    view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onClick'");
    target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", LinearLayout.class);
    view1742 = view;
    // Clicks pass through DebouncingOnClickListener before reaching the activity's shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.friendRecyview = Utils.findRequiredViewAsType(source, R.id.friendRecyview, "field 'friendRecyview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.addFriedsLay, "field 'addFriedsLay' and method 'onClick'");
    target.addFriedsLay = Utils.castView(view, R.id.addFriedsLay, "field 'addFriedsLay'", LinearLayout.class);
    view170b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.no_contentLay = Utils.findRequiredViewAsType(source, R.id.no_contentLay, "field 'no_contentLay'", LinearLayout.class);
    target.smartLay = Utils.findRequiredViewAsType(source, R.id.smartLay, "field 'smartLay'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QFriendsManagementActivity target = this.target;
    // A second unbind finds target already null and throws, because the bindings were cleared on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.friendRecyview = null;
    target.addFriedsLay = null;
    target.no_contentLay = null;
    target.smartLay = null;

    view1742.setOnClickListener(null);
    view1742 = null;
    view170b.setOnClickListener(null);
    view170b = null;
  }
}
