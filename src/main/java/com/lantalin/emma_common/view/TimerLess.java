/*
 * Runs a per-second countdown on a TextView: startoK resets the count to the constructor value,
 * shows it, disables the view and posts message 1 a second later. Each message decrements and
 * reposts until the count reaches 0, when the prompt text returns and the view is enabled again;
 * removeHandlerWhat cancels a pending tick.
 */
package com.lantalin.emma_common.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.lantalin.emma_common.R;

public class TimerLess {
    TextView tv;
    Context context;
    public int Timenum = 60;
    private int timeshow;
    public TimerLess(TextView tv , Context context ,int timeshow) {
        this.tv = tv;
        this.context=context;
        this.Timenum = timeshow;
        this.timeshow = timeshow;
    }

    public void startoK() {
        Timenum = timeshow;//构造时传入的秒数
        tv.setText(Timenum + "s");
        tv.setTextColor(context.getResources().getColor(R.color.textb5b5));// “重新获取”和“获取验证码”不同颜色
        handler1.sendEmptyMessageDelayed(1, 1000);
        tv.setEnabled(false);
    }
    public void removeHandlerWhat() {//删除handler中待处理的消息
        if (handler1!=null){
            handler1.removeMessages(1);
        }
    }
    /**
     * Built without a Looper argument, so it uses the looper of the thread that creates this
     * object.
     */
    Handler handler1 = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {

                lessOneNum();

            }
        }
    };

    /**
     * 控件中数字减一，直到减到0
     */
    private void lessOneNum() {
        // With 3 seconds the view shows 3s, 2s, 1s, and the third tick brings the count to 0 and
        // ends the countdown.
        Timenum--;
        if (Timenum > 0) {
            tv.setText(Timenum + "s");
            tv.setTextColor(context.getResources().getColor(R.color.textb5b5));//“重新获取”和“获取验证码”不同颜色
            if (handler1 != null) {
                handler1.sendEmptyMessageDelayed(1, 1000);
            }
        } else {
            tv.setText("获取验证码");
            tv.setTextColor(context.getResources().getColor(R.color.textmainselectcolor));
            tv.setEnabled(true);
        }
    }

}
