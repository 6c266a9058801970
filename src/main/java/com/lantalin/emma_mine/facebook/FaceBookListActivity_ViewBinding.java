/*
 * Keeps the activity and its back view from construction until unbind so both can be released.
 * Constructing with only the activity searches its decor view. After unbind, target is null and
 * any further unbind throws IllegalStateException.
 */
package com.lantalin.emma_mine.facebook;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_mine.R;

/**
 * Finds FaceBookListActivity's view fields by id and wires the back button to onClick. unbind
 * reverses both.
 */
public class FaceBookListActivity_ViewBinding implements Unbinder {
  private FaceBookListActivity target;

  /**
   * Needed by unbind, since target.backImgLay is nulled before the listener is removed.
   */
  private View backImgLayView;

  public FaceBookListActivity_ViewBinding(FaceBookListActivity target) {
    // The decor view is the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public FaceBookListActivity_ViewBinding(final FaceBookListActivity target, View source) {
    this.target = target;

    View view;
    // A missing backImgLay in the layout makes construction throw; the string names both the field
    // and the method.
    view = Utils.findRequiredView(source, R.id.backImgLay, "field 'backImgLay' and method 'onClick'");
    target.backImgLay = Utils.castView(view, R.id.backImgLay, "field 'backImgLay'", LinearLayout.class);
    backImgLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FaceBookListActivity target = this.target;
    // target is copied to a local and then cleared, so the fields can still be nulled through the
    // local.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImgLay = null;
    target.titleTv = null;
    target.recycler = null;

    backImgLayView.setOnClickListener(null);
    backImgLayView = null;
  }
}
