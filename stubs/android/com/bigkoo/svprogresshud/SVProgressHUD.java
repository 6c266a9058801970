// Replacement of library SVProgressHUD (not served here): a small modal progress dialog with a
// status line, shown over the given activity.
package com.bigkoo.svprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows a spinner and a status line in a non-cancelable Dialog built on the first show and reused
 * afterwards; the library instead adds an overlay view to the activity's content view.
 */
public class SVProgressHUD {
    private final Context context;
    private Dialog dialog;
    private TextView statusTv;
    private String text = "";

    public SVProgressHUD(Context context) {
        this.context = context;
    }

    public void showWithStatus(String status) {
        setText(status);
        show();
    }

    public void show() {
        if (dialog == null) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            box.setPadding(pad, pad, pad, pad);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(0xCC000000);
            bg.setCornerRadius(pad / 2f);
            box.setBackground(bg);
            box.addView(new ProgressBar(context));
            statusTv = new TextView(context);
            statusTv.setTextColor(Color.WHITE);
            statusTv.setGravity(Gravity.CENTER);
            box.addView(statusTv);
            dialog.setContentView(box);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
            }
        }
        statusTv.setText(text);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        if (statusTv != null) {
            statusTv.setText(this.text);
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
