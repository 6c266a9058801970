/*
 * Typed and pasted codes take the same path: both change the EditText, whose watcher runs showCode
 * to refill the six cells and, at exactly six characters, calls the listener set with
 * getPhone6Code. Both constructors run loadView, which inflates the layout, looks up the cells and
 * the EditText, and only then attaches the watcher. setCopy trims and shortens pasted text before
 * setting it, and showSoftInput focuses the EditText and asks for the keyboard.
 */
package com.lantalin.emma_common.view.logincodeview;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantalin.emma_common.R;

/**
 * Six-cell SMS code input. One hidden EditText holds the code and the six TextViews show its
 * characters one per cell. The callback fires each time the code reaches six characters.
 */
public class PhoneCode extends RelativeLayout {
    private Context context;
    private TextView[] tvCodes;
    private EditText et_code;
    private InputMethodManager imm;
    private get6CodeNum codeNum;

    public PhoneCode(Context context) {
        super(context);
        this.context = context;
        loadView();
    }

    public PhoneCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        loadView();
    }

    private void loadView() {
        // Kept for showSoftInput.
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        View rootView = LayoutInflater.from(context).inflate(R.layout.phone_code, this);
        initView(rootView);
        // Must follow initView, because the watcher is attached to et_code, which initView looks
        // up.
        initEvent();
    }

    private void initView(View rootView) {
        tvCodes = new TextView[]{
                rootView.findViewById(R.id.tv_code1),
                rootView.findViewById(R.id.tv_code2),
                rootView.findViewById(R.id.tv_code3),
                rootView.findViewById(R.id.tv_code4),
                rootView.findViewById(R.id.tv_code5),
                rootView.findViewById(R.id.tv_code6)};
        et_code = rootView.findViewById(R.id.et_code);
        et_code.setFocusable(true);
        et_code.setFocusableInTouchMode(true);
        // Focus is taken when the view is built, so typing goes into the code at once.
        et_code.requestFocus();
        // The EditText covers the cells and takes the touches, so a long press on it is passed to
        // this view, where a registered context menu (paste) can open.
        et_code.setOnLongClickListener(v -> performLongClick());
    }

    private void initEvent() {
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Also runs after setText in setCopy, so a paste fills the cells and can fire the
                // callback.
                showCode();
            }
        });
    }

    /**
     * Cell n shows the n-th character, or nothing when the code is shorter.
     */
    private void showCode() {
        String code = et_code.getText().toString();
        for (int i = 0; i < tvCodes.length; i++) {
            tvCodes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
        }
        // Fires after every change that leaves exactly six characters, so the same code can be
        // reported more than once; at seven characters it does not fire and the seventh is not
        // shown.
        if (code.length() == tvCodes.length && codeNum != null) {
            codeNum.getCode(code);
        }
    }

    /**
     * 输入满6位时回调
     */
    public void getPhone6Code(get6CodeNum codeNum) {
        this.codeNum = codeNum;
    }

    /**
     * 粘贴：把复制的文字当作验证码填入（最多6位）。null 时不变。
     */
    public void setCopy(String copy) {
        if (copy == null) {
            return;
        }
        String code = copy.trim();
        // Example: " 123456789 " trims to "123456789", then becomes "123456".
        if (code.length() > tvCodes.length) {
            code = code.substring(0, tvCodes.length);
        }
        et_code.setText(code);
        // Cursor goes to the end, so further typing appends.
        et_code.setSelection(code.length());
    }

    public void setInputStyle(int dateTime) {
        if (et_code != null) {
            // The value is applied as the EditText's input-type flags.
            et_code.setInputType(dateTime);
        }
    }

    /**
     * 弹软键盘的方法
     */
    public void showSoftInput(Activity activity) {
        // Set on the window first, then focus, so the keyboard request targets the focused
        // EditText.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        et_code.requestFocus();
        imm.showSoftInput(et_code, InputMethodManager.SHOW_IMPLICIT);
    }

    public interface get6CodeNum {
        void getCode(String code);
    }
}
