// Stand-in of library UpdateAppUtils: a click on a dialog button. Returning true means the caller
// handled it; false lets the dialog do its own part (close it, or start the download).
package listener;

public interface OnBtnClickListener {
    boolean onClick();
}
