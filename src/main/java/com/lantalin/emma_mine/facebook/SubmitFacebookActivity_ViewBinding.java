/*
 * Binds SubmitFacebookActivity's fields to views found under a root view, and routes clicks on the
 * back view and the submit view to target.onClick through debouncing listeners. The one-argument
 * constructor uses the activity window's decor view as the root. A missing view fails at lookup
 * with a message naming the field or method. unbind clears the fields and listeners, and it throws
 * IllegalStateException on a second call.
 */
package com.lantalin.emma_mine.facebook;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_mine.R;

public class SubmitFacebookActivity_ViewBinding implements Unbinder {
  private SubmitFacebookActivity target;

  /**
   * Kept only so unbind can remove its click listener later.
   */
  private View backImgLayView;

  private View submitFacebookEditView;

  public SubmitFacebookActivity_ViewBinding(SubmitFacebookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubmitFacebookActivity_ViewBinding(final SubmitFacebookActivity target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.contentLengthTv = Utils.findRequiredViewAsType(source, R.id.content_length_tv, "field 'contentLengthTv'", TextView.class);
    target.contentEdit = Utils.findRequiredViewAsType(source, R.id.content_edit, "field 'contentEdit'", EditText.class);
    target.imgSizeTv = Utils.findRequiredViewAsType(source, R.id.img_size_tv, "field 'imgSizeTv'", TextView.class);
    target.pianRecyView = Utils.findRequiredViewAsType(source, R.id.pianRecyView, "field 'pianRecyView'", RecyclerView.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phoneEdit'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.backImgLay, "method 'onClick'");
    backImgLayView = view;
    // The same target.onClick handles both views; it tells them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_facebook_edit, "method 'onClick'");
    submitFacebookEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SubmitFacebookActivity target = this.target;
    // target is cleared right after this check, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.contentLengthTv = null;
    target.contentEdit = null;
    target.imgSizeTv = null;
    target.pianRecyView = null;
    target.phoneEdit = null;

    backImgLayView.setOnClickListener(null);
    backImgLayView = null;
    submitFacebookEditView.setOnClickListener(null);
    submitFacebookEditView = null;
  }
}
