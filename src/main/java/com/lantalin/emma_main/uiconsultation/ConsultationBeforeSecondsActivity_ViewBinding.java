/*
 * Connects ConsultationBeforeSecondsActivity to its layout for ButterKnife. The constructor finds
 * seven required views in the source view (the window's decor view when none is given) and stores
 * them in the activity's fields. It also routes clicks on the back button, department selector and
 * next button to the activity's onClick through DebouncingOnClickListener. unbind reverses this by
 * clearing those fields and click listeners, and it may run only once.
 */
package com.lantalin.emma_main.uiconsultation;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_main.R;

public class ConsultationBeforeSecondsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ConsultationBeforeSecondsActivity target;

  /**
   * Views kept only so unbind can remove their click listeners.
   */
  private View backImgLayClick;
  private View shelectLayClick;
  private View nextTvClick;

  public ConsultationBeforeSecondsActivity_ViewBinding(ConsultationBeforeSecondsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConsultationBeforeSecondsActivity_ViewBinding(final ConsultationBeforeSecondsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the view is missing, and this description names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.backImgLay, "field 'backImgLay' and method 'onClick'");
    target.backImgLay = Utils.castView(view, R.id.backImgLay, "field 'backImgLay'", LinearLayout.class);
    backImgLayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.pianRecyView = Utils.findRequiredViewAsType(source, R.id.pianRecyView, "field 'pianRecyView'", RecyclerView.class);
    target.zhinengfenCb = Utils.findRequiredViewAsType(source, R.id.zhinengfenCb, "field 'zhinengfenCb'", CheckBox.class);
    target.showKeTv = Utils.findRequiredViewAsType(source, R.id.showKeTv, "field 'showKeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shelectLay, "field 'shelectLay' and method 'onClick'");
    target.shelectLay = Utils.castView(view, R.id.shelectLay, "field 'shelectLay'", RelativeLayout.class);
    shelectLayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextTv, "field 'nextTv' and method 'onClick'");
    target.nextTv = Utils.castView(view, R.id.nextTv, "field 'nextTv'", TextView.class);
    nextTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConsultationBeforeSecondsActivity target = this.target;
    // A second call throws instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImgLay = null;
    target.titleTv = null;
    target.pianRecyView = null;
    target.zhinengfenCb = null;
    target.showKeTv = null;
    target.shelectLay = null;
    target.nextTv = null;

    backImgLayClick.setOnClickListener(null);
    backImgLayClick = null;
    shelectLayClick.setOnClickListener(null);
    shelectLayClick = null;
    nextTvClick.setOnClickListener(null);
    nextTvClick = null;
  }
}
