/*
 * Stores four views from the source tree in the activity's fields. The back image and the search
 * button each get a debounced listener that passes the clicked view to the same onClick(View).
 * unbind nulls the fields and removes both listeners through the saved view references. It throws
 * if the binding was already cleared.
 */
package com.lantalin.emma_main.ui.sick.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_main.R;

/**
 * Binds SearchSickActivity's views and sends the back and search clicks to target.onClick.
 */
public class SearchSickActivity_ViewBinding implements Unbinder {
  private SearchSickActivity target;

  private View backImgView;

  private View searchBtnView;

  public SearchSickActivity_ViewBinding(SearchSickActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchSickActivity_ViewBinding(final SearchSickActivity target, View source) {
    this.target = target;

    View view;
    target.noContentLay = Utils.findRequiredViewAsType(source, R.id.no_contentLay, "field 'noContentLay'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.searchKeyEd = Utils.findRequiredViewAsType(source, R.id.searchKeyEd, "field 'searchKeyEd'", EditText.class);
    // Only the click is bound here, with no field for backImg, so backImgView keeps the view that
    // unbind needs to detach the listener.
    view = Utils.findRequiredView(source, R.id.backImg, "method 'onClick'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The search button goes to the same onClick(View) as back, so onClick receives whichever view
    // was tapped.
    view = Utils.findRequiredView(source, R.id.searchBtn, "method 'onClick'");
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchSickActivity target = this.target;
    // target is nulled right after this check, so a repeated unbind fails here before it can touch
    // any field twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noContentLay = null;
    target.titleTv = null;
    target.recycler = null;
    target.searchKeyEd = null;

    backImgView.setOnClickListener(null);
    backImgView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
  }
}
