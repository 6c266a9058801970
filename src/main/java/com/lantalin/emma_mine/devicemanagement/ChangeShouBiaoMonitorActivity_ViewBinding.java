/*
 * Looks up the five view fields of ChangeShouBiaoMonitorActivity in a root view and sends taps on
 * backImgLay to its no-argument onClick. unbind clears all of them again. unbind nulls target
 * before the fields, so a second unbind throws instead of touching the views again.
 */
package com.lantalin.emma_mine.devicemanagement;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_mine.R;

public class ChangeShouBiaoMonitorActivity_ViewBinding implements Unbinder {
  private ChangeShouBiaoMonitorActivity target;

  /**
   * Kept only so unbind can remove the click listener installed on backImgLay.
   */
  private View view2017;

  public ChangeShouBiaoMonitorActivity_ViewBinding(ChangeShouBiaoMonitorActivity target) {
    // With no root given, the activity's decor view is searched, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeShouBiaoMonitorActivity_ViewBinding(final ChangeShouBiaoMonitorActivity target, View source) {
    this.target = target;

    View view;
    // Throws if backImgLay is missing from the layout; the string names the field and method for
    // that error message.
    view = Utils.findRequiredView(source, R.id.backImgLay, "field 'backImgLay' and method 'onClick'");
    target.backImgLay = Utils.castView(view, R.id.backImgLay, "field 'backImgLay'", LinearLayout.class);
    view2017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick takes no view, so the activity cannot tell which view was tapped; only
        // backImgLay is wired.
        target.onClick();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.zdjcCb = Utils.findRequiredViewAsType(source, R.id.zdjcCb, "field 'zdjcCb'", CheckBox.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.listLay = Utils.findRequiredViewAsType(source, R.id.listLay, "field 'listLay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChangeShouBiaoMonitorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImgLay = null;
    target.titleTv = null;
    target.zdjcCb = null;
    target.recyclerView = null;
    target.listLay = null;

    view2017.setOnClickListener(null);
    view2017 = null;
  }
}
