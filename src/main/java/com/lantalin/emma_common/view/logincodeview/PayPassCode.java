/*
 * Renders an entered payment password as six dot boxes over one EditText inflated from
 * pay_pass_code, refreshing them from a TextWatcher after every change. Each refresh also passes
 * the full text to an InputPayPassCallBack if one is set; that interface is declared here and
 * reused by PayPass2Code. The constructors keep the context, then loadView fetches the input
 * method service and inflates the layout into this view. It then finds the six boxes and the
 * field, and attaches the watcher.
 */
package com.lantalin.emma_common.view.logincodeview;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantalin.emma_common.R;

public class PayPassCode extends RelativeLayout {
    private Context context;
    private TextView tv_code1, tv_code2, tv_code3, tv_code4, tv_code5, tv_code6;
    public EditText et_code;
    private InputMethodManager imm;

    public PayPassCode(Context context) {
        super(context);
        this.context = context;
        loadView();
    }

    public PayPassCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        loadView();
    }


    private void loadView() {
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        View rootView = LayoutInflater.from(context).inflate(R.layout.pay_pass_code, this);
        initView(rootView);
        // The watcher is added after initView because it is attached to et_code, which initView
        // assigns.
        initEvent();
    }

    private void initView(View rootView) {
        tv_code1 = (TextView) rootView.findViewById(R.id.tv_code1);
        tv_code2 = (TextView) rootView.findViewById(R.id.tv_code2);
        tv_code3 = (TextView) rootView.findViewById(R.id.tv_code3);

        tv_code4 = (TextView) rootView.findViewById(R.id.tv_code4);
        tv_code5 = (TextView) rootView.findViewById(R.id.tv_code5);
        tv_code6 = (TextView) rootView.findViewById(R.id.tv_code6);

        et_code = (EditText) rootView.findViewById(R.id.et_code);
        et_code.setFocusable(true);
        et_code.setFocusableInTouchMode(true);
        et_code.requestFocus();
    }

    public void setInputStyle(int dateTime){
        if(et_code!=null){
            et_code.setInputType(dateTime);
        }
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
                Log.e("获取检测板内容","3333editable.length===>"+editable.length());
                // afterTextChanged also fires for text set in code, not just typing, so every
                // change to et_code repaints the boxes.
                showCode();
            }
        });
    }

    private void showCode() {
        // Each box i (1 to 6) gets ● when code.length() is at least i, else empty text. For a
        // length of 4, boxes 1 to 4 are filled and 5 and 6 cleared, and an empty field clears all
        // six.
        String code = et_code.getText().toString();
        if (code.length() > 0) {
            tv_code1.setText("●");
        } else {
            tv_code1.setText("");
        }
        if (code.length() > 1) {
            tv_code2.setText("●");
        } else {
            tv_code2.setText("");
        }
        if (code.length() > 2) {
            tv_code3.setText("●");
        } else {
            tv_code3.setText("");
        }
        if (code.length() > 3) {
            tv_code4.setText("●");
        } else {
            tv_code4.setText("");
        }
        if (code.length() > 4) {
            tv_code5.setText("●");
        } else {
            tv_code5.setText("");
        }
        if (code.length() > 5) {
            tv_code6.setText("●");
        } else {
            tv_code6.setText("");
        }
        // With no callback set, the repaint is the only effect.
        if (callBack != null) {
            callBack.OnInput(code);
        }
    }

    public String getPayPassCode(){
        return et_code.getText().toString();
    }

    /**
     * 弹软键盘的方法
     */
    public void showSoftInput(Activity activity) {
        // SOFT_INPUT_STATE_ALWAYS_VISIBLE asks the system to show the keyboard whenever this
        // window gets input focus; the call does not request focus itself.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }


    private InputPayPassCallBack callBack;

    public void setCallBack(InputPayPassCallBack callBack) {
        this.callBack = callBack;
    }

    public interface InputPayPassCallBack {
        void OnInput(String payPass);
    }
}
