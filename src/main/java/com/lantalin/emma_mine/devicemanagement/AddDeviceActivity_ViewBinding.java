/*
 * Wires the views of an AddDeviceActivity layout into the activity's fields, and sends clicks on
 * two of them (backImg and fangqiDissTv) to the activity's single onClick method. The constructor
 * looks up each view by id inside the source view and casts it to the field's type. ButterKnife's
 * required-view lookup fails when an id is absent from the layout. unbind reverses this: it nulls
 * the fields, removes both click listeners and drops its reference to the activity.
 */
package com.lantalin.emma_mine.devicemanagement;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_mine.R;

public class AddDeviceActivity_ViewBinding implements Unbinder {
  private AddDeviceActivity target;

  /**
   * Kept so unbind can detach the click listener from this view after the activity's field has
   * been cleared.
   */
  private View backImgView;

  private View fangqiDissTvView;

  public AddDeviceActivity_ViewBinding(AddDeviceActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddDeviceActivity_ViewBinding(final AddDeviceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onClick'");
    target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", LinearLayout.class);
    backImgView = view;
    // The debouncing listener drops rapid repeated taps, so a double tap does not call onClick
    // twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // imTv, miaoImg and shebeiRecyView are only bound, with no listener, so unbind needs no saved
    // view for them.
    target.imTv = Utils.findRequiredViewAsType(source, R.id.imTv, "field 'imTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fangqiDissTv, "field 'fangqiDissTv' and method 'onClick'");
    target.fangqiDissTv = Utils.castView(view, R.id.fangqiDissTv, "field 'fangqiDissTv'", LinearLayout.class);
    fangqiDissTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.miaoImg = Utils.findRequiredViewAsType(source, R.id.miaoImg, "field 'miaoImg'", ImageView.class);
    target.shebeiRecyView = Utils.findRequiredViewAsType(source, R.id.shebeiRecyView, "field 'shebeiRecyView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddDeviceActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.imTv = null;
    target.fangqiDissTv = null;
    target.miaoImg = null;
    target.shebeiRecyView = null;

    backImgView.setOnClickListener(null);
    backImgView = null;
    fangqiDissTvView.setOnClickListener(null);
    fangqiDissTvView = null;
  }
}
