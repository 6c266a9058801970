// Replacement of library NiceDialog (not served here): fills the dialog's views once they are inflated.
package com.shehuan.nicedialog;

public abstract class ViewConvertListener {
    public abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);
}
