/*
 * Attaches click listeners for the back and send buttons of FriendSshenqingActivity without
 * assigning any field of the activity. The two views are held here until unbind, which detaches
 * both listeners. A second unbind throws.
 */
package com.lantalin.emma_mine.friendsmanagement;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_mine.R;

/**
 * Wires FriendSshenqingActivity's back and send buttons to onClick; the class finds its other
 * views itself. unbind removes the listeners.
 */
public class FriendSshenqingActivity_ViewBinding implements Unbinder {
  private FriendSshenqingActivity target;

  private View backImgLayView;

  /**
   * Held for listener removal; like backImgLayView, it is never written to the activity.
   */
  private View sendBtnView;

  public FriendSshenqingActivity_ViewBinding(FriendSshenqingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FriendSshenqingActivity_ViewBinding(final FriendSshenqingActivity target, View source) {
    this.target = target;

    View view;
    // The description names only a method, because no field receives this view; a missing id still
    // throws.
    view = Utils.findRequiredView(source, R.id.backImgLay, "method 'onClick'");
    backImgLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sendBtn, "method 'onClick'");
    sendBtnView = view;
    // Both buttons reach the same onClick(View), so the activity must tell them apart by the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // No activity fields are nulled here, only target and the two listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backImgLayView.setOnClickListener(null);
    backImgLayView = null;
    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
  }
}
