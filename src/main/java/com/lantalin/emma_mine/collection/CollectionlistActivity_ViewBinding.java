/*
 * Connects CollectionlistActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up each required view by id in the source view and casts it to the field's
 * type. For the four clickable views it installs a DebouncingOnClickListener that forwards to
 * target.onClick. unbind clears those fields and listeners. The constructor must run after the
 * layout exists, since a required view that cannot be found makes the lookup throw.
 */
package com.lantalin.emma_mine.collection;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_mine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectionlistActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private CollectionlistActivity target;

  /**
   * This and the three view fields below keep the clickable views so unbind can detach their
   * listeners.
   */
  private View backImgView;

  private View cbAllView;

  private View deleteLayView;

  private View rightLayView;

  /**
   * Uses the window's decor view as the root, so any view in the activity's content can be found.
   */
  public CollectionlistActivity_ViewBinding(CollectionlistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CollectionlistActivity_ViewBinding(final CollectionlistActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onClick'");
    target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", LinearLayout.class);
    backImgView = view;
    // DebouncingOnClickListener ignores a click that comes too close after another, then passes
    // the view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.topRight = Utils.findRequiredViewAsType(source, R.id.topRight, "field 'topRight'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartLay = Utils.findRequiredViewAsType(source, R.id.smartLay, "field 'smartLay'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.cbAll, "field 'cbAll' and method 'onClick'");
    target.cbAll = Utils.castView(view, R.id.cbAll, "field 'cbAll'", ImageView.class);
    cbAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteLay, "field 'deleteLay' and method 'onClick'");
    target.deleteLay = Utils.castView(view, R.id.deleteLay, "field 'deleteLay'", LinearLayout.class);
    deleteLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottomLay = Utils.findRequiredViewAsType(source, R.id.bottomLay, "field 'bottomLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rightLay, "field 'rightLay' and method 'onClick'");
    target.rightLay = Utils.castView(view, R.id.rightLay, "field 'rightLay'", LinearLayout.class);
    rightLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.no_contentLay = Utils.findRequiredViewAsType(source, R.id.no_contentLay, "field 'no_contentLay'", LinearLayout.class);
  }

  /**
   * Nulls every bound field and removes every installed listener, so the activity no longer holds
   * the views.
   */
  @Override
  public void unbind() {
    CollectionlistActivity target = this.target;
    // Binding twice-cleared is an error, so a repeated unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.titleTv = null;
    target.topRight = null;
    target.recyclerView = null;
    target.smartLay = null;
    target.cbAll = null;
    target.deleteLay = null;
    target.bottomLay = null;
    target.rightLay = null;
    target.no_contentLay = null;

    backImgView.setOnClickListener(null);
    backImgView = null;
    cbAllView.setOnClickListener(null);
    cbAllView = null;
    deleteLayView.setOnClickListener(null);
    deleteLayView = null;
    rightLayView.setOnClickListener(null);
    rightLayView = null;
  }
}
