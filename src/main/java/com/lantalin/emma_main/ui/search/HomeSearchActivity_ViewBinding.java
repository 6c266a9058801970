/*
 * Connects a HomeSearchActivity to its layout. The constructor looks up nine required views by
 * resource id and stores them in the activity's fields. It then gives the back, search-button and
 * clear-history views a debouncing click listener that forwards each click to the activity's
 * onClick. Those three views are kept in view1 to view3 so that unbind can detach their listeners
 * later. unbind may run only once; it clears the activity's view fields and removes the listeners
 * that hold the activity.
 */
package com.lantalin.emma_main.ui.search;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_main.R;

public class HomeSearchActivity_ViewBinding implements Unbinder {
  private HomeSearchActivity target;

  private View view1;

  private View view2;

  private View view3;

  @UiThread
  public HomeSearchActivity_ViewBinding(HomeSearchActivity target) {
    // Uses the window's decor view as the search root, so each id may sit anywhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeSearchActivity_ViewBinding(final HomeSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call fails if the id is missing or the view is of another type;
    // the quoted text names the field in that error.
    target.inputEt = Utils.findRequiredViewAsType(source, R.id.inputEt, "field 'inputEt'", EditText.class);
    target.homeSearchHistoryLay = Utils.findRequiredViewAsType(source, R.id.home_search_history_lay, "field 'homeSearchHistoryLay'", LinearLayout.class);
    target.noContentLay = Utils.findRequiredViewAsType(source, R.id.no_contentLay, "field 'noContentLay'", LinearLayout.class);
    target.shopReclerView = Utils.findRequiredViewAsType(source, R.id.shopReclerView, "field 'shopReclerView'", RecyclerView.class);
    target.articleReclerView = Utils.findRequiredViewAsType(source, R.id.articleReclerView, "field 'articleReclerView'", RecyclerView.class);
    target.cyclopediaReclerView = Utils.findRequiredViewAsType(source, R.id.cyclopediaReclerView, "field 'cyclopediaReclerView'", RecyclerView.class);
    target.homeSearchResultLay = Utils.findRequiredViewAsType(source, R.id.home_search_result_lay, "field 'homeSearchResultLay'", LinearLayout.class);
    target.historyReclerView = Utils.findRequiredViewAsType(source, R.id.historyReclerView, "field 'historyReclerView'", RecyclerView.class);
    target.hotReclerView = Utils.findRequiredViewAsType(source, R.id.hotReclerView, "field 'hotReclerView'", RecyclerView.class);
    // The three click bindings reuse the local variable view, so each view is copied to its own
    // field first for unbind to reach later.
    view = Utils.findRequiredView(source, R.id.backLay, "method 'onClick'");
    view1 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchBtnLay, "method 'onClick'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_history_img, "method 'onClick'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeSearchActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputEt = null;
    target.homeSearchHistoryLay = null;
    target.noContentLay = null;
    target.shopReclerView = null;
    target.articleReclerView = null;
    target.cyclopediaReclerView = null;
    target.homeSearchResultLay = null;
    target.historyReclerView = null;
    target.hotReclerView = null;

    // Removing the listeners drops the anonymous classes that capture the activity.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
  }
}
