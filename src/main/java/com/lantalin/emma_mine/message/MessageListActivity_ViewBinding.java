/*
 * Connects MessageListActivity's annotated fields to views in the layout: the constructor looks up
 * each required id in source, casts it, assigns it to the activity's field and routes clicks on
 * backImgLay to onClick(). unbind() reverses this once, nulling the fields and removing the click
 * listener.
 */
package com.lantalin.emma_mine.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_mine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageListActivity_ViewBinding implements Unbinder {
  private MessageListActivity target;

  private View backImgLayView;

  /**
   * Searches the whole window by using its decor view as the root.
   */
  public MessageListActivity_ViewBinding(MessageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageListActivity_ViewBinding(final MessageListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the text names the field and method for that
    // message.
    view = Utils.findRequiredView(source, R.id.backImgLay, "field 'backImgLay' and method 'onClick'");
    target.backImgLay = Utils.castView(view, R.id.backImgLay, "field 'backImgLay'", LinearLayout.class);
    // Kept so unbind() can detach the listener.
    backImgLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.listRecyle = Utils.findRequiredViewAsType(source, R.id.listRecyle, "field 'listRecyle'", RecyclerView.class);
    target.smartLay = Utils.findRequiredViewAsType(source, R.id.smartLay, "field 'smartLay'", SmartRefreshLayout.class);
    target.noContentLay = Utils.findRequiredViewAsType(source, R.id.no_contentLay, "field 'noContentLay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MessageListActivity target = this.target;
    // A second unbind() throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImgLay = null;
    target.titleTv = null;
    target.listRecyle = null;
    target.smartLay = null;
    target.noContentLay = null;

    backImgLayView.setOnClickListener(null);
    backImgLayView = null;
  }
}
