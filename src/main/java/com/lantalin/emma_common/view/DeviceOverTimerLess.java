/*
 * Counts down once per second on a TextView via a Handler that re-posts message 1; startoK starts
 * it, and at zero the layout is re-enabled and the show60 listener notified.
 */
package com.lantalin.emma_common.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantalin.emma_common.R;

public class DeviceOverTimerLess {
    TextView tv;
    LinearLayout timelay;
    Context context;
    /**
     * startoK resets this to 10, replacing the constructor value.
     */
    public int Timenum = 60;
    public DeviceOverTimerLess(TextView tv, Context context, int timeshow,
                               LinearLayout timelay){
        this.tv = tv;
        this.context = context;
        this.Timenum = timeshow;
        this.timelay = timelay;
    }

    public void startoK(){
        Timenum = 10;
        tv.setText("完成倒计时 "+Timenum+"s");
        // Clearing a pending tick stops a restart from running two chains at once.
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1,1000);
        timelay.setEnabled(false);
    }
    public void removeHandlerWhat(){
        if(handler!=null){
            handler.removeMessages(1);
        }
    }
    /**
     * Built without a Looper, so it runs on the thread that constructs this object.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 1){
                lessOneNum();
            }

        }
    };
    private void lessOneNum(){
        Timenum--;
        // From 10, ticks show 9 to 1; the tenth tick reaches 0 and finishes.
        if (Timenum>0){
            tv.setText("完成倒计时 "+Timenum+"s");
            if(handler!=null){
                handler.sendEmptyMessageDelayed(1,1000);
            }
        }else {
            tv.setText("佩戴完成");
            timelay.setEnabled(true);
            timelay.setBackground(context.getResources().getDrawable(R.drawable.over_time_yesbg));
            // Requires isSHowTime to have been called first.
            listener.isoK60OVer();
        }
    }
    show60 listener;
    public void isSHowTime(show60 time){
        listener = time;
    }
    public interface show60{
        void isoK60OVer();
    }

}
