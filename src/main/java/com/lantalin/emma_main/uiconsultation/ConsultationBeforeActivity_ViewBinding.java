/*
 * Wires ConsultationBeforeActivity's views through ButterKnife. Each bound field is looked up by
 * id in the source view and cast, and the back and continue views get debounced listeners that
 * call the activity's onClick. unbind reverses this by clearing the fields and listeners; it can
 * run only once, because a second call throws.
 */
package com.lantalin.emma_main.uiconsultation;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_main.R;

public class ConsultationBeforeActivity_ViewBinding implements Unbinder {
  private ConsultationBeforeActivity target;

  private View backImgLayView;

  private View nextTvView;

  public ConsultationBeforeActivity_ViewBinding(ConsultationBeforeActivity target) {
    // With no source given, the activity's window decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ConsultationBeforeActivity_ViewBinding(final ConsultationBeforeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.backImgLay, "field 'backImgLay' and method 'onClick'");
    target.backImgLay = Utils.castView(view, R.id.backImgLay, "field 'backImgLay'", LinearLayout.class);
    backImgLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.inputEt = Utils.findRequiredViewAsType(source, R.id.inputEt, "field 'inputEt'", EditText.class);
    target.pianRecyView = Utils.findRequiredViewAsType(source, R.id.pianRecyView, "field 'pianRecyView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.nextTv, "field 'nextTv' and method 'onClick'");
    target.nextTv = Utils.castView(view, R.id.nextTv, "field 'nextTv'", TextView.class);
    nextTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConsultationBeforeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail the check above.
    this.target = null;

    target.backImgLay = null;
    target.titleTv = null;
    target.inputEt = null;
    target.pianRecyView = null;
    target.nextTv = null;

    backImgLayView.setOnClickListener(null);
    backImgLayView = null;
    nextTvView.setOnClickListener(null);
    nextTvView = null;
  }
}
