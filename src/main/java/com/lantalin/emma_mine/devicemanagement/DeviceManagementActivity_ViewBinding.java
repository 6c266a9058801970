/*
 * Wires the views of DeviceManagementActivity's layout into its fields and sends clicks on nine of
 * them to the activity's single onClick. The constructor looks up each id under a root view, casts
 * it to the field's declared type and stores it in the activity. Views that take clicks are also
 * kept in private fields here, so unbind can detach their listeners later. unbind may run only
 * once; it nulls the target, every bound field and every kept view.
 */
package com.lantalin.emma_mine.devicemanagement;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_mine.R;

public class DeviceManagementActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null here marks the bindings as already cleared, which unbind checks
   * before doing anything.
   */
  private DeviceManagementActivity target;

  /**
   * Keeps the backLay view so unbind can still remove its click listener after target.backLay has
   * been set to null; the other numbered View fields do the same for their clickable views.
   */
  private View view7720;

  private View view7820;

  private View view7856;

  private View view7492;

  private View view7503;

  private View view7851;

  private View view7512;

  private View view6592;

  private View view5842;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole window; the
   * content view must already be set, or the required lookups below fail.
   */
  public DeviceManagementActivity_ViewBinding(DeviceManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id makes Utils throw, using the quoted text to name
   * the field and method, and castView throws if the view is not of the declared class. The layout
   * must therefore contain all of these ids with matching types.
   */
  public DeviceManagementActivity_ViewBinding(final DeviceManagementActivity target, View source
  ) {
    this.target = target;

    View view;
    // The one local view is reused for each clickable lookup, so it is copied into its kept field
    // before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.backLay, "field 'backLay' and method 'onClick'");
    target.backLay = Utils.castView(view, R.id.backLay, "field 'backLay'", LinearLayout.class);
    view7720 = view;
    // All nine listeners pass the clicked view to the same target.onClick, so that method must
    // tell the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightTopImg, "field 'rightTopImg' and method 'onClick'");
    target.rightTopImg = Utils.castView(view, R.id.rightTopImg, "field 'rightTopImg'", ImageView.class);
    view7820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handling use findRequiredViewAsType, which looks up and casts in one
    // call; they are not kept here because there is no listener to remove.
    target.sebeiImg = Utils.findRequiredViewAsType(source, R.id.sebeiImg, "field 'sebeiImg'", ImageView.class);
    target.shebeiNameTv = Utils.findRequiredViewAsType(source, R.id.shebeiNameTv, "field 'shebeiNameTv'", TextView.class);
    target.biaoStyleTv = Utils.findRequiredViewAsType(source, R.id.biaoStyleTv, "field 'biaoStyleTv'", TextView.class);
    target.biaoDianTv = Utils.findRequiredViewAsType(source, R.id.biaoDianTv, "field 'biaoDianTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.deleteSTv, "field 'deleteSTv' and method 'onClick'");
    target.deleteSTv = Utils.castView(view, R.id.deleteSTv, "field 'deleteSTv'", TextView.class);
    view7856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.againLianTv, "field 'againLianTv' and method 'onClick'");
    target.againLianTv = Utils.castView(view, R.id.againLianTv, "field 'againLianTv'", TextView.class);
    view7492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setColorTv, "field 'setColorTv' and method 'onClick'");
    target.setColorTv = Utils.castView(view, R.id.setColorTv, "field 'setColorTv'", TextView.class);
    view7503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiankangjcTv, "field 'jiankangjcTv' and method 'onClick'");
    target.jiankangjcTv = Utils.castView(view, R.id.jiankangjcTv, "field 'jiankangjcTv'", TextView.class);
    view7851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.xueyiImg = Utils.findRequiredViewAsType(source, R.id.xueyiImg, "field 'xueyiImg'", ImageView.class);
    target.xueyiNameTv = Utils.findRequiredViewAsType(source, R.id.xueyiNameTv, "field 'xueyiNameTv'", TextView.class);
    target.xueyiStyleTv = Utils.findRequiredViewAsType(source, R.id.xueyiStyleTv, "field 'xueyiStyleTv'", TextView.class);
    target.xueyiDianTv = Utils.findRequiredViewAsType(source, R.id.xueyiDianTv, "field 'xueyiDianTv'", TextView.class);
    target.xueOnleOneTv = Utils.findRequiredViewAsType(source, R.id.xueOnleOneTv, "field 'xueOnleOneTv'", TextView.class);
    target.faseqiTv = Utils.findRequiredViewAsType(source, R.id.faseqiTv, "field 'faseqiTv'", TextView.class);
    target.xueyiTimeTv = Utils.findRequiredViewAsType(source, R.id.xueyiTimeTv, "field 'xueyiTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.deletexueyiSTv, "field 'deletexueyiSTv' and method 'onClick'");
    target.deletexueyiSTv = Utils.castView(view, R.id.deletexueyiSTv, "field 'deletexueyiSTv'", TextView.class);
    view7512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addBiaolay, "field 'addBiaolay' and method 'onClick'");
    target.addBiaolay = Utils.castView(view, R.id.addBiaolay, "field 'addBiaolay'", LinearLayout.class);
    view6592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addxueyilay, "field 'addxueyilay' and method 'onClick'");
    target.addxueyilay = Utils.castView(view, R.id.addxueyilay, "field 'addxueyilay'", LinearLayout.class);
    view5842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.xuetangYyiLay = Utils.findRequiredViewAsType(source, R.id.xuetangYyiLay, "field 'xuetangYyiLay'", LinearLayout.class);
    target.shoubiaoLay = Utils.findRequiredViewAsType(source, R.id.shoubiaoLay, "field 'shoubiaoLay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local first so this.target can be cleared at once; a second call finds null and
    // throws IllegalStateException.
    DeviceManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, reading any of these activity fields yields null, so activity code running after
    // unbind must not touch them.
    target.backLay = null;
    target.rightTopImg = null;
    target.sebeiImg = null;
    target.shebeiNameTv = null;
    target.biaoStyleTv = null;
    target.biaoDianTv = null;
    target.deleteSTv = null;
    target.againLianTv = null;
    target.setColorTv = null;
    target.jiankangjcTv = null;
    target.xueyiImg = null;
    target.xueyiNameTv = null;
    target.xueyiStyleTv = null;
    target.xueyiDianTv = null;
    target.xueOnleOneTv = null;
    target.faseqiTv = null;
    target.xueyiTimeTv = null;
    target.deletexueyiSTv = null;
    target.addBiaolay = null;
    target.addxueyilay = null;
    target.xuetangYyiLay = null;
    target.shoubiaoLay = null;

    // Listeners are removed through the kept references because target's fields are already null;
    // each anonymous listener holds the activity through the captured final parameter, so clearing
    // them drops that reference.
    view7720.setOnClickListener(null);
    view7720 = null;
    view7820.setOnClickListener(null);
    view7820 = null;
    view7856.setOnClickListener(null);
    view7856 = null;
    view7492.setOnClickListener(null);
    view7492 = null;
    view7503.setOnClickListener(null);
    view7503 = null;
    view7851.setOnClickListener(null);
    view7851 = null;
    view7512.setOnClickListener(null);
    view7512 = null;
    view6592.setOnClickListener(null);
    view6592 = null;
    view5842.setOnClickListener(null);
    view5842 = null;
  }
}
