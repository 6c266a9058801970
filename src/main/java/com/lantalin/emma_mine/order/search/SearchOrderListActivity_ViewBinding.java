/*
 * Connects SearchOrderListActivity's annotated fields and click method to the views of its layout,
 * and undoes that link on unbind. The constructor looks up the three fields and the two clickable
 * views; each click goes through a debouncing listener that forwards to target.onClick. unbind
 * clears the fields and listeners, and calling it a second time throws.
 */
package com.lantalin.emma_mine.order.search;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_mine.R;

public class SearchOrderListActivity_ViewBinding implements Unbinder {
  private SearchOrderListActivity target;

  /**
   * Kept so unbind can remove the listeners it set on these views.
   */
  private View view7f09006b;

  private View view7f090108;

  /**
   * Uses the window's decor view as the root, so lookups search the whole activity layout.
   */
  public SearchOrderListActivity_ViewBinding(SearchOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchOrderListActivity_ViewBinding(final SearchOrderListActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw IllegalStateException naming the field if the id is missing from the
    // layout.
    target.inputEt = Utils.findRequiredViewAsType(source, R.id.inputEt, "field 'inputEt'", EditText.class);
    target.noContentLay = Utils.findRequiredViewAsType(source, R.id.no_contentLay, "field 'noContentLay'", LinearLayout.class);
    target.reclerView = Utils.findRequiredViewAsType(source, R.id.reclerView, "field 'reclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.backLay, "method 'onClick'");
    view7f09006b = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before forwarding to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchBtnLay, "method 'onClick'");
    view7f090108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchOrderListActivity target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputEt = null;
    target.noContentLay = null;
    target.reclerView = null;

    view7f09006b.setOnClickListener(null);
    view7f09006b = null;
    view7f090108.setOnClickListener(null);
    view7f090108 = null;
  }
}
