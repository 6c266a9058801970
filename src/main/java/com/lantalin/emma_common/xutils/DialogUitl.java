/*
 * Builds and shows full-screen Android dialogs for the app's screens. Most of them are static
 * methods that inflate a layout into a new Dialog, stretch its window over the whole screen, wire
 * the buttons, and report the user's choice through a small callback interface, usually as a short
 * code string such as "66", "77", "ok" or an index. Several pickers keep their in-progress
 * selection in static fields: each call resets them, its click handlers update them, and the
 * confirm handler reads them. Two helpers fetch server data with HttpClient: the days that have
 * records in a calendar month, and a product list. As an instance, the class is also a
 * DialogFragment that forwards its dismissal to an optional listener and adds itself to a
 * FragmentManager with commitAllowingStateLoss.
 */
package com.lantalin.emma_common.xutils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_common.MyCommonAppliction;
import com.lantalin.emma_common.R;
import com.lantalin.emma_common.TimeXutils;
import com.lantalin.emma_common.adapter.CouponAdapter2Dialg;
import com.lantalin.emma_common.adapter.doctors.splist.ListSpAdapter;
import com.lantalin.emma_common.bean.BeforeSecondsBean;
import com.lantalin.emma_common.bean.CouponBean;
import com.lantalin.emma_common.bean.MonthAllTagBean;
import com.lantalin.emma_common.bean.classbean.DictListTypeBean;
import com.lantalin.emma_common.bean.prodctlisttypeBean;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.view.img.ImgLoader;
import com.lantalin.emma_common.view.logincodeview.PayPassCode;
import com.lantalin.emma_common.view.mypicker.DatePickerDialog;
import com.lantalin.emma_common.view.mypicker.DateUtil;
import com.lantalin.emma_common.view.mypicker.ItemPickerDialog;
import com.lantalin.emma_common.view.rulerview.RuleView;
import com.lantalin.emma_common.xutils.timetimer.PhoneInputOk;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The static builders need no instance. Only dissMIss, getWeekTime, setOnDismissListener,
 * onDismiss and show act on an object of this class.
 */
public class DialogUitl extends DialogFragment {
    public static final int INPUT_TYPE_NUMBER = 1;
    public static final int INPUT_TYPE_NUMBER_PASSWORD = 2;
    public static final int INPUT_TYPE_TEXT = 0;
    public static final int INPUT_TYPE_TEXT_PASSWORD = 3;

    /**
     * Selection state for selectTishow. table1 and table2 are the picked label positions in its
     * two groups (-1 means none), and tabCob is 1 while the "healthy" box is on. They are static,
     * so they are reset at the start of each call and shared by every open copy of that dialog.
     */
    static int table1=-1;
    static int table2=-1;
    static int tabCob;

    /**
     * Calendar picker state for SelectTimeDialog. ttweek, tt1time and ttqian are what confirm
     * reports; yuefen and TAdAY hold the month and day last touched. ttqian is reset on each call,
     * but tt1time and ttweek keep their values from earlier dialogs until a day is tapped.
     */
    static int ttweek;
    static String tt1time="";
    static String ttqian="";
    static int yuefen;
    static int TAdAY;

    /**
     * Birthday string that addDangan hands to the date picker as its start date. It is reset to
     * "1990-01-01" when a new entry is added and taken from the bean when one is edited.
     */
    static String birdar="1990-01-01";

    /**
     * Reset to -1 on entry by familyshow, mingshow and jingwagnbingshiishow.
     */
    static int bingnum=-1;
    /**
     * Result of DialogCheckyibao. ybao is 1 when deduction is chosen, baobao is the deducted
     * amount in yuan, and douAll is the same amount in beans. The code treats 100 beans as one
     * yuan, as the balance/100.0 conversions show.
     */
    static int ybao;
    static double baobao;
    static int douAll;

    /**
     * Shared dialog slot written by quanxianshowreturnDialg, DialogCheckyibao, setSexDialog and
     * HeadImgDialog so that dissMIss can close it later. Every other builder uses a local variable
     * of the same name, which hides this field.
     */
    public static Dialog warninDialog;
    /**
     * Set only through getWeekTime. XueyaDialog and SelectTimeDialog take their own selectTime
     * parameter, which hides this field inside them.
     */
    public static selectTime selectTime;
    /**
     * Passes an empty tip. TextUtils.isEmpty is true for it, so the layout's own text stays in
     * place.
     */
    public static Dialog loadingDialog(Context context) {
        return loadingDialog(context,"");
    }

    /**
     * Returns the dialog without showing it, so the caller owns show() and dismiss(). It cannot be
     * cancelled by the back key or by an outside touch, so only the caller's dismiss() removes it.
     */
    public static Dialog loadingDialog(Context context, String tip) {
        Dialog dialog = new Dialog(context, R.style.dialog3);
        dialog.setContentView(R.layout.dialog_loading);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // The tip replaces the layout text only when it is neither null nor empty. The lookup
        // result is null-checked because the view is taken from R.layout.dialog_loading by id.
        if (!TextUtils.isEmpty(tip)) {
            TextView tipTxt = dialog.findViewById(R.id.text);
            if (tipTxt != null) {
                tipTxt.setText(tip);
            }
        }
        return dialog;
    }
   /**
    * Two-button confirm dialog. Cancel only closes it. Confirm closes it and then reports "66".
    * nametame replaces the layout's message only when it is not empty.
    */
   public static void queding5006Showma(Context context,String nametame,ImagesShow shentiSHow){
       Dialog warninDialog = new Dialog(context, R.style.dialog3);
       warninDialog.setContentView(R.layout.querenm5006a);
       // Back key closes the dialog without any callback. Outside touches are ignored. Nearly
       // every builder below repeats this pair.
       warninDialog.setCancelable(true);
       warninDialog.setCanceledOnTouchOutside(false);
       // Sets width and height to MATCH_PARENT, so the inflated layout covers the whole screen and
       // gravity only places content that does not fill it. Every builder here repeats this block,
       // with gravity TOP or BOTTOM in a few.
       Window window = warninDialog.getWindow();
       WindowManager.LayoutParams lp = window.getAttributes();
       lp.width = WindowManager.LayoutParams.MATCH_PARENT;
       lp.height = WindowManager.LayoutParams.MATCH_PARENT;
       lp.gravity = Gravity.CENTER;
       window.setAttributes(lp);
       TextView quxiaoTv = warninDialog.findViewById(R.id.quxiaoTv);
       TextView showTv = warninDialog.findViewById(R.id.showTv);
       TextView querenTv = warninDialog.findViewById(R.id.querenTv);
       if (nametame!=null&&!TextUtils.isEmpty(nametame)){
           showTv.setText(nametame);
       }
       quxiaoTv.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               warninDialog.dismiss();
           }
       });
       querenTv.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               warninDialog.dismiss();
               shentiSHow.onItemClick("66");
           }
       });
       warninDialog.show();
   }
//用户协议与隐私协议确认弹框
   public static void Xieyizhece(Context context,ImagesShow shentiSHow){
       // Agreement prompt. backView and dissTv close it silently, so the callback hears only
       // acceptance ("66", sent after dismiss). Declining produces no call at all.
       Log.e("显示次数main", "显示次数 嗷嗷嗷");
       Dialog warninDialog = new Dialog(context, R.style.dialog3);
       warninDialog.setContentView(R.layout.xieyi_dialog);
       warninDialog.setCancelable(true);
       warninDialog.setCanceledOnTouchOutside(false);
       Window window = warninDialog.getWindow();
       WindowManager.LayoutParams lp = window.getAttributes();
       lp.width = WindowManager.LayoutParams.MATCH_PARENT;
       lp.height = WindowManager.LayoutParams.MATCH_PARENT;
       lp.gravity = Gravity.CENTER;
       window.setAttributes(lp);
       View backView = warninDialog.findViewById(R.id.backView);
       TextView showTv = warninDialog.findViewById(R.id.showTv);
       TextView dissTv = warninDialog.findViewById(R.id.dissTv);
       TextView okTv = warninDialog.findViewById(R.id.okTv);
       // Replaces showTv's text with the spanned agreement sentence built by setXieyi, whose two
       // titles are tappable.
       setXieyi(showTv,context);
       backView.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               warninDialog.dismiss();
           }
       });
       dissTv.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
             warninDialog.dismiss();
           }
       });
       okTv.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               Log.e("显示次数main", "onClick 嗷嗷嗷");
               warninDialog.dismiss();
               shentiSHow.onItemClick("66");
           }
       });
       warninDialog.show();
   }

   /**
    * Builds the fixed agreement sentence with two coloured, tappable ranges and installs it in tv.
    * Span offsets are character indexes into that exact literal, so any edit to the text must move
    * them too.
    */
   private static void setXieyi(TextView tv ,Context context) {
       SpannableString spanableInfo5 = new SpannableString("为了更好的保障您的合法权益，请先阅读并同意以下协议《用户协议》、《隐私协议》");
       // The range 25 to 32 (end exclusive) covers the first bracketed title, which starts at
       // index 25, together with the separator after it. For example, index 30 is the closing
       // bracket and index 31 is the separator.
       spanableInfo5.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.textmainselectcolor)), 25, 32, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
       // A tap on the first title opens the "/login/webagrenmenst" route through ARouter with wnum
       // 1.
       spanableInfo5.setSpan(new ClickableSpan() {
           @Override
           public void onClick(@NonNull View widget) {
               ARouter.getInstance().build("/login/webagrenmenst").withInt("wnum",1).navigation();
           }

           @Override
           public void updateDrawState(@NonNull TextPaint ds) {
               super.updateDrawState(ds);
               ds.setColor(context.getResources().getColor(R.color.textmainselectcolor));
               ds.setUnderlineText(false);
           }
       }, 25, 32, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
       // The range 32 to 38 is the second bracketed title. The literal is 38 characters long, so
       // this span runs to the end of the text. Its tap opens the same route with wnum 0.
       spanableInfo5.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.textmainselectcolor)), 32, 38, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
       spanableInfo5.setSpan(new ClickableSpan() {
           @Override
           public void onClick(@NonNull View widget) {
               ARouter.getInstance().build("/login/webagrenmenst").withInt("wnum",0).navigation();
           }

           @Override
           public void updateDrawState(@NonNull TextPaint ds) {
               super.updateDrawState(ds);
               ds.setColor(context.getResources().getColor(R.color.textmainselectcolor));
               ds.setUnderlineText(false);
           }
       }, 32, 38, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
       tv.setText(spanableInfo5);
       // Without LinkMovementMethod, a TextView does not deliver touches to ClickableSpan, so
       // neither title would react.
       tv.setMovementMethod(LinkMovementMethod.getInstance());
   }

//选择家族病史显示
   public static void familyshow(Context context,List<String> dtasx,List<Integer> select,String inputtring,ImagesShow shentiSHow) {
    // Family-history picker: a multi-select label group, a "none" checkbox cbBox, and a free-text
    // row that appears only while the last label is chosen. Confirm reports the choice as one
    // comma-joined string, or "" for none.
    bingnum=-1;
       Dialog warninDialog = new Dialog(context, R.style.dialog3);
       warninDialog.setContentView(R.layout.select_familystyle);
       warninDialog.setCancelable(true);
       warninDialog.setCanceledOnTouchOutside(false);
       Window window = warninDialog.getWindow();
       WindowManager.LayoutParams lp = window.getAttributes();
       lp.width = WindowManager.LayoutParams.MATCH_PARENT;
       lp.height = WindowManager.LayoutParams.MATCH_PARENT;
       lp.gravity = Gravity.CENTER;
       window.setAttributes(lp);
      TextView quxiaoTv = warninDialog.findViewById(R.id.quxiaoTv);
       LinearLayout inputLay = warninDialog.findViewById(R.id.inputLay);
       EditText mingEd = warninDialog.findViewById(R.id.mingEd);
      TextView querenTv = warninDialog.findViewById(R.id.querenTv);
      CheckBox cbBox = warninDialog.findViewById(R.id.cbBox);
     TextView jiankangTv = warninDialog.findViewById(R.id.jiankangTv);
     LabelsView labelTang = warninDialog.findViewById(R.id.labelTang1);
     // Labels must be set before setSelects below, because the restore refers to label positions.
     labelTang.setLabels(dtasx);
     // Selecting any label clears the "none" box. The last position, dtasx.size()-1, is the one
     // that shows or hides the free-text row.
     labelTang.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
         @Override
         public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
          if (isSelect){
              if (position==dtasx.size()-1){
                  inputLay.setVisibility(View.VISIBLE);
              }
              cbBox.setChecked(false);
          }else {
              if (position==dtasx.size()-1){
                  inputLay.setVisibility(View.GONE);
              }
          }
         }
     });
     // A non-empty select list restores those positions and the earlier free text. An empty list
     // means "none" was chosen before, so the box starts checked.
     if (select.size()>0){
         labelTang.setSelects(select);
         mingEd.setText(inputtring);
     }else {
         cbBox.setChecked(true);
     }
       Log.e("选中测试显示啊skxam", "传进来的====》"+inputtring);

// Registered after the initial setChecked, so the restore above does not clear anything. The
// isPressed check lets only a real tap clear the labels and text; the programmatic
// setChecked(false) from the label listener has no effect here.
cbBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
       if (buttonView.isPressed()){
           if (isChecked){
               labelTang.clearAllSelect();
               mingEd.setText("");
           }
       }
    }
});
quxiaoTv.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        warninDialog.dismiss();
    }
});
querenTv.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        // Confirm is gated by ClickUtil.canClick800. When it returns false, the tap is ignored and
        // the dialog stays open.
        if (ClickUtil.canClick800()){
            // The checked "none" box wins over any leftover state and reports "".
            if (cbBox.isChecked()){
                shentiSHow.onItemClick("");
            }else{
                if (labelTang.getSelectLabels().size()>0){
                    List<String> cstring1=new ArrayList<>();
                    cstring1.addAll(labelTang.getSelectLabelDatas());
                    // Free text is read only while its row is visible, that is, while the last
                    // label is selected. It is split on the ASCII comma only: "a,b" becomes two
                    // entries, while text with a full-width comma stays one entry.
                    if (inputLay.getVisibility()==View.VISIBLE)
                        if (mingEd.getText().length()>0){
                            String[] dhah = mingEd.getText().toString().split(",");
                            for (int i = 0; i <dhah.length ; i++) {
                                cstring1.add(dhah[i]);
                            }
                        }
                    // Joins everything with commas and drops the final comma. For example, labels
                    // ["A","B"] with text "x,y" give "A,B,x,y". The list is never empty here
                    // because at least one label is selected, so the substring is valid.
                    StringBuilder aa=new StringBuilder();
                    for (int i = 0; i <cstring1.size() ; i++) {
                        aa.append(cstring1.get(i)+",");
                    }
                    shentiSHow.onItemClick(aa.substring(0,aa.length()-1));
                }else{
                    // With no label selected and the box unchecked, the result is "" as well, the
                    // same as "none".
                    shentiSHow.onItemClick("");
                }
            }
            // Dismiss sits inside the throttle branch, so a throttled tap leaves the dialog open.
            warninDialog.dismiss();
        }
    }
});
       warninDialog.show();
   }
//个人既往史显示
   public static void mingshow(Context context,List<String> dtasx,List<Integer> select,String inputtring,ImagesShow shentiSHow) {
    // Same flow as familyshow over layout select_mingstyle: a "none" box, multi-select labels, the
    // last label revealing free text, and comma-joined output.
    bingnum=-1;
       Dialog warninDialog = new Dialog(context, R.style.dialog3);
       warninDialog.setContentView(R.layout.select_mingstyle);
       warninDialog.setCancelable(true);
       warninDialog.setCanceledOnTouchOutside(false);
       Window window = warninDialog.getWindow();
       WindowManager.LayoutParams lp = window.getAttributes();
       lp.width = WindowManager.LayoutParams.MATCH_PARENT;
       lp.height = WindowManager.LayoutParams.MATCH_PARENT;
       lp.gravity = Gravity.CENTER;
       window.setAttributes(lp);
      TextView quxiaoTv = warninDialog.findViewById(R.id.quxiaoTv);
       LinearLayout inputLay = warninDialog.findViewById(R.id.inputLay);
       EditText mingEd = warninDialog.findViewById(R.id.mingEd);
      TextView querenTv = warninDialog.findViewById(R.id.querenTv);
      CheckBox cbBox = warninDialog.findViewById(R.id.cbBox);
     TextView jiankangTv = warninDialog.findViewById(R.id.jiankangTv);
     LabelsView labelTang = warninDialog.findViewById(R.id.labelTang1);
     labelTang.setLabels(dtasx);
     labelTang.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
         @Override
         public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
          if (isSelect){
              if (position==dtasx.size()-1){
                  inputLay.setVisibility(View.VISIBLE);
              }
              cbBox.setChecked(false);
          }else {
              if (position==dtasx.size()-1){
                  inputLay.setVisibility(View.GONE);
              }
          }
         }
     });
     // A non-empty select list restores the labels and text. An empty list starts with the "none"
     // box checked.
     if (select.size()>0){
         labelTang.setSelects(select);
         mingEd.setText(inputtring);
     }else {
         cbBox.setChecked(true);
     }
       Log.e("选中测试显示啊skxam", "传进来的====》"+inputtring);

// The isPressed guard means only a user tap on the box clears the selection and the text.
cbBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
       if (buttonView.isPressed()){
           if (isChecked){
               labelTang.clearAllSelect();
               mingEd.setText("");
           }
       }
    }
});
quxiaoTv.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        warninDialog.dismiss();
    }
});
querenTv.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        // Throttled confirm, as in familyshow. A rejected tap keeps the dialog open.
        if (ClickUtil.canClick800()){
            if (cbBox.isChecked()){
                shentiSHow.onItemClick("");
            }else{
                if (labelTang.getSelectLabels().size()>0){
                    List<String> cstring1=new ArrayList<>();
                    cstring1.addAll(labelTang.getSelectLabelDatas());
                    // Free text is added only while its row is visible, and is split on ASCII
                    // commas.
                    if (inputLay.getVisibility()==View.VISIBLE)
                        if (mingEd.getText().length()>0){
                            String[] dhah = mingEd.getText().toString().split(",");
                            for (int i = 0; i <dhah.length ; i++) {
                                cstring1.add(dhah[i]);
                            }
                        }
                    // Comma-joins the labels and text and trims the trailing comma. For example,
                    // ["A"] plus "x" gives "A,x".
                    StringBuilder aa=new StringBuilder();
                    for (int i = 0; i <cstring1.size() ; i++) {
                        aa.append(cstring1.get(i)+",");
                    }
                    shentiSHow.onItemClick(aa.substring(0,aa.length()-1));
                }else{
                    shentiSHow.onItemClick("");
                }
            }
            warninDialog.dismiss();
        }
    }
});
       warninDialog.show();
   }

//第一次优惠券显示
   public static void FirstCounpon(Context context,ImagesShow shentiSHow) {
       // Promotion dialog with two image buttons. The close image reports "00" and the claim image
       // reports "66". In both, the callback runs before dismiss.
       Dialog warninDialog = new Dialog(context, R.style.dialog3);
       warninDialog.setContentView(R.layout.firstcoupon);
       warninDialog.setCancelable(true);
       warninDialog.setCanceledOnTouchOutside(false);
       Window window = warninDialog.getWindow();
       WindowManager.LayoutParams lp = window.getAttributes();
       lp.width = WindowManager.LayoutParams.MATCH_PARENT;
       lp.height = WindowManager.LayoutParams.MATCH_PARENT;
       lp.gravity = Gravity.CENTER;
       window.setAttributes(lp);
       ImageView closeimg = warninDialog.findViewById(R.id.closeimg);
       ImageView lingquImg = warninDialog.findViewById(R.id.lingquImg);
       closeimg.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               shentiSHow.onItemClick("00");
               warninDialog.dismiss();
           }
       });
       lingquImg.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               shentiSHow.onItemClick("66");
               warninDialog.dismiss();
           }
       });
       warninDialog.show();
   }
   //Kefu客服弹框
   public static void kefuDialog(Context context,ImagesShow shentiSHow) {
       // Three-way contact chooser. viewty closes silently, wecatLay reports "00" and phoneLay
       // reports "66".
       Dialog warninDialog = new Dialog(context, R.style.dialog3);
       warninDialog.setContentView(R.layout.kefu_dialog);
       warninDialog.setCancelable(true);
       warninDialog.setCanceledOnTouchOutside(false);
       Window window = warninDialog.getWindow();
       WindowManager.LayoutParams lp = window.getAttributes();
       lp.width = WindowManager.LayoutParams.MATCH_PARENT;
       lp.height = WindowManager.LayoutParams.MATCH_PARENT;
       lp.gravity = Gravity.CENTER;
       window.setAttributes(lp);
       View viewty = warninDialog.findViewById(R.id.viewty);
       LinearLayout wecatLay = warninDialog.findViewById(R.id.wecatLay);
       LinearLayout phoneLay = warninDialog.findViewById(R.id.phoneLay);
       viewty.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               warninDialog.dismiss();
           }
       });
       wecatLay.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               shentiSHow.onItemClick("00");
               warninDialog.dismiss();
           }
       });
       phoneLay.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               shentiSHow.onItemClick("66");
               warninDialog.dismiss();
           }
       });
       warninDialog.show();
   }


   //确认弹框
   public static void quedingma(Context context,String nametame,ImagesShow shentiSHow){
       // Cancel only closes. Confirm closes first and then reports "66".
       Log.e("显示次数main", "显示次数 嗷嗷嗷");
       // Shares layout querenma with quedingma123. This one reports nothing on cancel, while
       // quedingma123 reports "77".
       Dialog warninDialog = new Dialog(context, R.style.dialog3);
       warninDialog.setContentView(R.layout.querenma);
       warninDialog.setCancelable(true);
       warninDialog.setCanceledOnTouchOutside(false);
       Window window = warninDialog.getWindow();
       WindowManager.LayoutParams lp = window.getAttributes();
       lp.width = WindowManager.LayoutParams.MATCH_PARENT;
       lp.height = WindowManager.LayoutParams.MATCH_PARENT;
       lp.gravity = Gravity.CENTER;
       window.setAttributes(lp);
       TextView quxiaoTv = warninDialog.findViewById(R.id.quxiaoTv);
       TextView showTv = warninDialog.findViewById(R.id.showTv);
       TextView querenTv = warninDialog.findViewById(R.id.querenTv);
       if (nametame!=null&&!TextUtils.isEmpty(nametame)){
           showTv.setText(nametame);
       }
       quxiaoTv.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               Log.e("显示次数main", "dismiss 嗷嗷嗷");
               warninDialog.dismiss();
           }
       });
       querenTv.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               Log.e("显示次数main", "onClick 嗷嗷嗷");
               warninDialog.dismiss();
               shentiSHow.onItemClick("66");
           }
       });
       warninDialog.show();
   }

   /**
    * Single-button notice that is shown and also returned, so the caller can close it. The button
    * reports "66" before dismiss. The back key closes it without a callback.
    */
   public static Dialog OnlyOnFirst(Context context,String nametame,ImagesShow shentiSHow) {
       Log.e("显示次数main", "显示次数 嗷嗷嗷");
       Dialog warninDialog = new Dialog(context, R.style.dialog3);
       warninDialog.setContentView(R.layout.omly_first);
       warninDialog.setCancelable(true);
       warninDialog.setCanceledOnTouchOutside(false);
       Window window = warninDialog.getWindow();
       WindowManager.LayoutParams lp = window.getAttributes();
       lp.width = WindowManager.LayoutParams.MATCH_PARENT;
       lp.height = WindowManager.LayoutParams.MATCH_PARENT;
       lp.gravity = Gravity.CENTER;
       window.setAttributes(lp);
       TextView showTv = warninDialog.findViewById(R.id.showTv);
       TextView querenTv = warninDialog.findViewById(R.id.querenTv);
       if (nametame!=null&&!TextUtils.isEmpty(nametame)){
           showTv.setText(nametame);
       }
       querenTv.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               Log.e("显示次数main", "onClick 嗷嗷嗷");
               shentiSHow.onItemClick("66");
               warninDialog.dismiss();
           }
       });
       warninDialog.show();
       return warninDialog;
   }
   public static void quedingmajixu(Context context,String nametame,ImagesShow shentiSHow){
       Log.e("显示次数main", "显示次数 嗷嗷嗷");
       // Both buttons report here. Cancel sends "77" before dismiss. Confirm dismisses first and
       // then sends "66".
       Dialog warninDialog = new Dialog(context, R.style.dialog3);
       warninDialog.setContentView(R.layout.querenmajixu);
       warninDialog.setCancelable(true);
       warninDialog.setCanceledOnTouchOutside(false);
       Window window = warninDialog.getWindow();
       WindowManager.LayoutParams lp = window.getAttributes();
       lp.width = WindowManager.LayoutParams.MATCH_PARENT;
       lp.height = WindowManager.LayoutParams.MATCH_PARENT;
       lp.gravity = Gravity.CENTER;
       window.setAttributes(lp);
       TextView quxiaoTv = warninDialog.findViewById(R.id.quxiaoTv);
       TextView showTv = warninDialog.findViewById(R.id.showTv);
       TextView querenTv = warninDialog.findViewById(R.id.querenTv);
       if (nametame!=null&&!TextUtils.isEmpty(nametame)){
           showTv.setText(nametame);
       }
       quxiaoTv.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               Log.e("显示次数main", "dismiss 嗷嗷嗷");
               shentiSHow.onItemClick("77");
               warninDialog.dismiss();
           }
       });
       querenTv.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               Log.e("显示次数main", "onClick 嗷嗷嗷");
               warninDialog.dismiss();
               shentiSHow.onItemClick("66");
           }
       });
       warninDialog.show();
   }
   public static void quedingma123(Context context,String nametame,ImagesShow shentiSHow){
       // Same layout as quedingma. Cancel reports "77" and confirm reports "66", each before
       // dismiss.
       Dialog warninDialog = new Dialog(context, R.style.dialog3);
       warninDialog.setContentView(R.layout.querenma);
       warninDialog.setCancelable(true);
       warninDialog.setCanceledOnTouchOutside(false);
       Window window = warninDialog.getWindow();
       WindowManager.LayoutParams lp = window.getAttributes();
       lp.width = WindowManager.LayoutParams.MATCH_PARENT;
       lp.height = WindowManager.LayoutParams.MATCH_PARENT;
       lp.gravity = Gravity.CENTER;
       window.setAttributes(lp);
       TextView quxiaoTv = warninDialog.findViewById(R.id.quxiaoTv);
       TextView showTv = warninDialog.findViewById(R.id.showTv);
       TextView querenTv = warninDialog.findViewById(R.id.querenTv);
       if (nametame!=null&&!TextUtils.isEmpty(nametame)){
           showTv.setText(nametame);
       }
       quxiaoTv.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               shentiSHow.onItemClick("77");
               warninDialog.dismiss();
           }
       });
       querenTv.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               shentiSHow.onItemClick("66");
               warninDialog.dismiss();
           }
       });
       warninDialog.show();
   }


    /**
     显示提示文字的弹框
     */
  public static Dialog TiShi(Context context,String nametame,ImagesShow shentiSHow) {
      // Notice pinned with gravity TOP. A tap on backView reports "" and then closes it. The back
      // key closes it silently. The shown dialog is returned to the caller.
      Log.e("显示次数main", "显示次数 嗷嗷嗷");
      Dialog warninDialog = new Dialog(context, R.style.dialog3);
      warninDialog.setContentView(R.layout.tishi_lay);
      warninDialog.setCancelable(true);
      warninDialog.setCanceledOnTouchOutside(false);
      Window window = warninDialog.getWindow();
      WindowManager.LayoutParams lp = window.getAttributes();
      lp.width = WindowManager.LayoutParams.MATCH_PARENT;
      lp.height = WindowManager.LayoutParams.MATCH_PARENT;
      lp.gravity = Gravity.TOP;
      window.setAttributes(lp);
      TextView showTv = warninDialog.findViewById(R.id.showTv);
      View backView = warninDialog.findViewById(R.id.backView);
      if (nametame!=null&&!TextUtils.isEmpty(nametame)){
          showTv.setText(nametame);
      }
      backView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              shentiSHow.onItemClick("");

              warninDialog.dismiss();
          }
      });
      warninDialog.show();
      return warninDialog;
  }
  //修改昵称
  public static Dialog UpdateNickName(Context context,ImagesShow shentiSHow) {
      // Nickname editor. showTv acts as the confirm button and passes the text exactly as typed;
      // there is no length check, so "" can be reported. backView closes without a callback.
      Log.e("显示次数main", "显示次数 嗷嗷嗷");
      Dialog warninDialog = new Dialog(context, R.style.dialog3);
      warninDialog.setContentView(R.layout.update_nickname_lay);
      warninDialog.setCancelable(true);
      warninDialog.setCanceledOnTouchOutside(false);
      Window window = warninDialog.getWindow();
      WindowManager.LayoutParams lp = window.getAttributes();
      lp.width = WindowManager.LayoutParams.MATCH_PARENT;
      lp.height = WindowManager.LayoutParams.MATCH_PARENT;
      lp.gravity = Gravity.TOP;
      window.setAttributes(lp);
      TextView showTv = warninDialog.findViewById(R.id.showTv);
      EditText nickEt = warninDialog.findViewById(R.id.nickEt);
      View backView = warninDialog.findViewById(R.id.backView);

      backView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              warninDialog.dismiss();
          }
      });
      showTv.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              shentiSHow.onItemClick(nickEt.getText().toString());
              warninDialog.dismiss();
          }
      });
      warninDialog.show();
      return warninDialog;
  }

  //绑定微信弹框
  public static void WEcATshow(Context context,ImagesShow shentiSHow) {
      // Binding prompt. Confirm reports "66" and cancel closes silently.
      Dialog warninDialog = new Dialog(context, R.style.dialog3);
      warninDialog.setContentView(R.layout.jingdingwecat);
      warninDialog.setCancelable(true);
      warninDialog.setCanceledOnTouchOutside(false);
      Window window = warninDialog.getWindow();
      WindowManager.LayoutParams lp = window.getAttributes();
      lp.width = WindowManager.LayoutParams.MATCH_PARENT;
      lp.height = WindowManager.LayoutParams.MATCH_PARENT;
      lp.gravity = Gravity.CENTER;
      window.setAttributes(lp);
      TextView quxiaoTv = warninDialog.findViewById(R.id.quxiaoTv);
      TextView querenTv = warninDialog.findViewById(R.id.querenTv);
      quxiaoTv.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              warninDialog.dismiss();
          }
      });
      querenTv.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              shentiSHow.onItemClick("66");
              warninDialog.dismiss();
          }
      });
      warninDialog.show();
  }
  //既往病史选择
   public static void jingwagnbingshiishow(Context context,List<String> dtasx,int jibing,List<Integer> dasta, Images222Show shentiSHow) {
    // Medical-history picker that reports the joined labels together with the selected label data
    // through Images222Show. jibing -1 means "none" was recorded before; any other value restores
    // dasta. Unlike familyshow, there is no free text and no click throttle.
    bingnum=-1;
       Dialog warninDialog = new Dialog(context, R.style.dialog3);
       warninDialog.setContentView(R.layout.select_jiwagnb_style);
       warninDialog.setCancelable(true);
       warninDialog.setCanceledOnTouchOutside(false);
       Window window = warninDialog.getWindow();
       WindowManager.LayoutParams lp = window.getAttributes();
       lp.width = WindowManager.LayoutParams.MATCH_PARENT;
       lp.height = WindowManager.LayoutParams.MATCH_PARENT;
       lp.gravity = Gravity.CENTER;
       window.setAttributes(lp);
      TextView quxiaoTv = warninDialog.findViewById(R.id.quxiaoTv);
      TextView querenTv = warninDialog.findViewById(R.id.querenTv);
      CheckBox cbBox = warninDialog.findViewById(R.id.cbBox);
     TextView jiankangTv = warninDialog.findViewById(R.id.jiankangTv);
     LabelsView labelTang = warninDialog.findViewById(R.id.labelTang1);
     labelTang.setLabels(dtasx);
     // Selecting a label unchecks the "none" box. Deselecting changes nothing else.
     labelTang.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
         @Override
         public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
          if (isSelect){
              cbBox.setChecked(false);
          }
         }
     });
     if (jibing!=-1){
         labelTang.setSelects(dasta);
     }else {
         cbBox.setChecked(true);
     }
// Only a real tap on the box clears the labels. The programmatic uncheck from the label listener
// skips this because isPressed is false.
cbBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
       if (buttonView.isPressed()){
           if (isChecked){
               labelTang.clearAllSelect();
           }
       }
    }
});
quxiaoTv.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        warninDialog.dismiss();
    }
});
querenTv.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        // "none" reports ("", null). So does having nothing selected, in the else branch below.
        if (cbBox.isChecked()){
            shentiSHow.onItemClick("",null);
        }else{
            if (labelTang.getSelectLabels().size()>0){
                // Joins the selected label data with commas and trims the final one. For example,
                // ["A","B"] gives "A,B". The list LabelsView returns is passed along as the second
                // argument.
                StringBuilder aa=new StringBuilder();
                for (int i = 0; i <labelTang.getSelectLabelDatas().size() ; i++) {
                    aa.append(labelTang.getSelectLabelDatas().get(i)+",");
                }
                shentiSHow.onItemClick(aa.substring(0,aa.length()-1),labelTang.getSelectLabelDatas());
            }else{
                shentiSHow.onItemClick("",null);
            }
        }
        warninDialog.dismiss();
    }
});
       warninDialog.show();
   }
//健康报告弹框
   public static void jiankangbaogaoshow(Context context, ImagesShow shentiSHow) {
       // Report prompt. Confirm reports "66" and cancel closes silently.
       Dialog warninDialog = new Dialog(context, R.style.dialog3);
       warninDialog.setContentView(R.layout.jiankangbaogao);
       warninDialog.setCancelable(true);
       warninDialog.setCanceledOnTouchOutside(false);
       Window window = warninDialog.getWindow();
       WindowManager.LayoutParams lp = window.getAttributes();
       lp.width = WindowManager.LayoutParams.MATCH_PARENT;
       lp.height = WindowManager.LayoutParams.MATCH_PARENT;
       lp.gravity = Gravity.CENTER;
       window.setAttributes(lp);
       TextView quxiaoTv = warninDialog.findViewById(R.id.quxiaoTv);
       TextView querenTv = warninDialog.findViewById(R.id.querenTv);
       quxiaoTv.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               warninDialog.dismiss();
           }
       });
       querenTv.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               shentiSHow.onItemClick("66");
               warninDialog.dismiss();
           }
       });
       warninDialog.show();
   }
//身体状况选择
   public static void selectTishow(Context context,List<String> dtasx,List<String> xueyaList,int xueya,int xuetang,int kang,ShentiSHow shentiSHow) {
       // Resets the shared selection so that values from a previous body-status dialog do not leak
       // into this one.
       table1=-1;
       table2=-1;
       tabCob=0;
       Dialog warninDialog = new Dialog(context, R.style.dialog3);
       warninDialog.setContentView(R.layout.select_shenti_style);
       warninDialog.setCancelable(true);
       warninDialog.setCanceledOnTouchOutside(false);
       Window window = warninDialog.getWindow();
       WindowManager.LayoutParams lp = window.getAttributes();
       lp.width = WindowManager.LayoutParams.MATCH_PARENT;
       lp.height = WindowManager.LayoutParams.MATCH_PARENT;
       lp.gravity = Gravity.CENTER;
       window.setAttributes(lp);
      TextView quxiaoTv = warninDialog.findViewById(R.id.quxiaoTv);
      TextView querenTv = warninDialog.findViewById(R.id.querenTv);
      CheckBox cbBox = warninDialog.findViewById(R.id.cbBox);
     TextView jiankangTv = warninDialog.findViewById(R.id.jiankangTv);
     LabelsView labelTang = warninDialog.findViewById(R.id.labelTang1);
     LabelsView labelXue = warninDialog.findViewById(R.id.labelXue2);
// Registered before the restores below and without an isPressed guard. When kang is 1,
// setChecked(true) fires it, which sets table1 and table2 to -1 and clears both label groups, so
// "healthy" overrides the restored xuetang and xueya. setChecked(false) on a box that is already
// unchecked fires nothing.
cbBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
       // Checking the box clears both groups and highlights the caption. Unchecking only resets
       // tabCob and greys the caption; it does not restore the labels.
       if (isChecked){
           tabCob=1;
           table1=-1;
           table2=-1;
           jiankangTv.setTextColor(context.getResources().getColor(R.color.textmainselectcolor));
           labelTang.clearAllSelect();
           labelXue.clearAllSelect();
       }else{
          tabCob=0;
           jiankangTv.setTextColor(context.getResources().getColor(R.color.text666));
       }
    }
});
     labelTang.setLabels(dtasx);
     // Any change in the first group drops the "healthy" state. table1 becomes the position on
     // select and -1 on deselect.
     labelTang.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
         @Override
         public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
cbBox.setChecked(false);
tabCob=0;
            table1=isSelect?position:-1;
             Log.e("选中测试", "11111position===>"+position);
             Log.e("选中测试", "11111label===>"+label.getText().toString());
             Log.e("选中测试", "11111data===>"+data.toString());
         }
     });
     // table1 is assigned directly, so confirm sees the restored index even if the label listener
     // does not run for setSelects.
     if (xuetang!=-1){
         labelTang.setSelects(xuetang);
         table1=xuetang;
     }
     labelXue.setLabels(xueyaList);
     // Second group: same rule, stored in table2.
     labelXue.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
         @Override
         public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
           cbBox.setChecked(false);
           tabCob=0;
            table2=isSelect?position:-1;
         }
     });
     if (xueya!=-1){
         labelXue.setSelects(xueya);
         table2=xueya;
     }
if (kang==1){
    tabCob=1;
    cbBox.setChecked(true);
}else {
    tabCob=0;
    cbBox.setChecked(false);
}

quxiaoTv.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        warninDialog.dismiss();
    }
});
querenTv.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
// With neither group chosen, tabCob is forced to 1, so the callback never receives (-1, -1, 0).
// For example, unchecking the box and picking nothing reports (-1, -1, 1).
if (table1==-1&&table2==-1){
    tabCob=1;
}
shentiSHow.onItemClick(table1,table2,tabCob);
warninDialog.dismiss();
    }
});
       warninDialog.show();
   }




   //权限提示弹框
   public static Dialog quanxianshowreturnDialg(Context context,String tamin,ImagesShow imagesShow) {
        // Permission notice kept in the static warninDialog so that dissMIss can close it. Cancel
        // reports "cancel" and confirm reports "ok", each before dismiss. The dialog is shown and
        // also returned.
        warninDialog = new Dialog(context, R.style.dialog3);
       warninDialog.setContentView(R.layout.showquanian);
       warninDialog.setCancelable(true);
       warninDialog.setCanceledOnTouchOutside(false);
       Window window = warninDialog.getWindow();
       WindowManager.LayoutParams lp = window.getAttributes();
       lp.width = WindowManager.LayoutParams.MATCH_PARENT;
       lp.height = WindowManager.LayoutParams.MATCH_PARENT;
       lp.gravity = Gravity.CENTER;
       window.setAttributes(lp);
       TextView quxiaoTv = warninDialog.findViewById(R.id.quxiaoTv);
       TextView tvshow = warninDialog.findViewById(R.id.tvshow);
       TextView querenTv = warninDialog.findViewById(R.id.querenTv);
       tvshow.setText(tamin);
       quxiaoTv.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               imagesShow.onItemClick("cancel");
               warninDialog.dismiss();

           }
       });
       querenTv.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               imagesShow.onItemClick("ok");
               warninDialog.dismiss();
           }
       });
       warninDialog.show();
       return warninDialog;
   }
 //权限提示弹框，由调用方显示
   public static Dialog quanxianshow(Context context,String tamin,ImagesShow imagesShow) {
       // Same permission layout, but the dialog is returned without being shown, so the caller
       // must call show(). Cancel closes silently and only confirm reports "ok".
       Dialog  warninDialog = new Dialog(context, R.style.dialog3);
       warninDialog.setContentView(R.layout.showquanian);
       warninDialog.setCancelable(true);
       warninDialog.setCanceledOnTouchOutside(false);
       Window window = warninDialog.getWindow();
       WindowManager.LayoutParams lp = window.getAttributes();
       lp.width = WindowManager.LayoutParams.MATCH_PARENT;
       lp.height = WindowManager.LayoutParams.MATCH_PARENT;
       lp.gravity = Gravity.CENTER;
       window.setAttributes(lp);
       TextView quxiaoTv = warninDialog.findViewById(R.id.quxiaoTv);
       TextView tvshow = warninDialog.findViewById(R.id.tvshow);
       TextView querenTv = warninDialog.findViewById(R.id.querenTv);
       tvshow.setText(tamin);
       quxiaoTv.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               warninDialog.dismiss();
           }
       });
       querenTv.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               imagesShow.onItemClick("ok");
               warninDialog.dismiss();
           }
       });
       return warninDialog;
   }
   //使用规则弹框显示
   public static void DialoG(Context context,ImagesShow imagesShow) {
       // Read-only rules panel. Only the close image dismisses it, and there is no callback.
       Dialog warninDialog = new Dialog(context, R.style.dialog3);
       warninDialog.setContentView(R.layout.uizeshiyongguizebao);
       warninDialog.setCancelable(true);
       warninDialog.setCanceledOnTouchOutside(false);
       Window window = warninDialog.getWindow();
       WindowManager.LayoutParams lp = window.getAttributes();
       lp.width = WindowManager.LayoutParams.MATCH_PARENT;
       lp.height = WindowManager.LayoutParams.MATCH_PARENT;
       lp.gravity = Gravity.CENTER;
       window.setAttributes(lp);
       ImageView closeImg = warninDialog.findViewById(R.id.closeImg);
       closeImg.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               warninDialog.dismiss();
           }
       });
       warninDialog.show();
   }
//益宝豆抵扣选择
   public static Dialog DialogCheckyibao(Context context,int balance, double zmoney, boolean isdoux, moneysShow imagesShow) {
       // Deduction dialog. The three shared result fields are zeroed so that an untouched "don't
       // use" state reports (0, 0.0, 0).
       ybao=0;
       baobao=0;
       douAll=0;
       warninDialog = new Dialog(context, R.style.dialog3);
       warninDialog.setContentView(R.layout.yibaonum);
       warninDialog.setCancelable(true);
       warninDialog.setCanceledOnTouchOutside(false);
       Window window = warninDialog.getWindow();
       WindowManager.LayoutParams lp = window.getAttributes();
       lp.width = WindowManager.LayoutParams.MATCH_PARENT;
       lp.height = WindowManager.LayoutParams.MATCH_PARENT;
       lp.gravity = Gravity.CENTER;
       window.setAttributes(lp);
       TextView shenyuMoneyTv = warninDialog.findViewById(R.id.shenyuMoneyTv);
       LinearLayout imgclise = warninDialog.findViewById(R.id.imgclise);
       RelativeLayout buyongLay = warninDialog.findViewById(R.id.buyongLay);
       ImageView buImg = warninDialog.findViewById(R.id.buImg);
       RelativeLayout yongLay = warninDialog.findViewById(R.id.yongLay);
       ImageView yongImg = warninDialog.findViewById(R.id.yongImg);
       TextView querenTv = warninDialog.findViewById(R.id.querenTv);
       TextView ty2 = warninDialog.findViewById(R.id.ty2);
       TextView maxDouTv = warninDialog.findViewById(R.id.maxDouTv);
       // The cap on usable beans is the smallest of 2000 beans (20 yuan), the balance, and the
       // order total. For example, with zmoney 50: balance 1500 shows ¥15.0 and 1500 beans, while
       // balance 3000 shows ¥20 and 2000 beans.
       if(zmoney>20){
           if (balance<2000){
               ty2.setText("￥"+balance/100.0);
               maxDouTv.setText("最高可使用"+balance+"益宝豆");
           }else{
               ty2.setText("￥"+20);
               maxDouTv.setText("最高可使用"+2000+"益宝豆");
           }
       }else{
           // For totals up to 20, the balance or the total limits the deduction. For example,
           // zmoney 8.5 with balance 500 shows ¥5.0 and 500 beans, while zmoney 3 with balance 500
           // shows ¥3.0 and 300 beans.
           if (zmoney>balance/100.0){
               ty2.setText("￥"+balance/100.0);
               maxDouTv.setText("最高可使用"+balance+"益宝豆");
           }else {
               ty2.setText("￥"+zmoney);
               // intValue truncates toward zero, so a total such as 12.345 becomes 1234 beans, not
               // 1235.
               maxDouTv.setText("最高可使用"+Double.valueOf(zmoney*100).intValue()+"益宝豆");
           }
       }
// isdoux preselects "use". The same cap rule then fills baobao and douAll, so confirming without a
// tap reports the maximum deduction.
if (isdoux){
    ybao=1;
    yongImg.setImageResource(R.mipmap.login_yixuan);
    buImg.setImageResource(R.mipmap.login_weixuanze);
    if(zmoney>20){
        if (balance<2000){
            baobao=balance/100.0;
            douAll=balance;
            ty2.setText("￥"+balance/100.0);
            maxDouTv.setText("最高可使用"+balance+"益宝豆");
        }else{
            baobao=20;
            ty2.setText("￥"+20);
            douAll=(int)2000;
            maxDouTv.setText("最高可使用"+2000+"益宝豆");
        }
    }else{
        if (zmoney>balance/100.0){
            baobao=balance/100.0;
            douAll=balance;
            ty2.setText("￥"+baobao);
            maxDouTv.setText("最高可使用"+balance+"益宝豆");
        }else {
            baobao=zmoney;
            douAll=Double.valueOf(zmoney*100).intValue();
            ty2.setText("￥"+zmoney);
            maxDouTv.setText("最高可使用"+Double.valueOf(zmoney*100).intValue()+"益宝豆");
        }
    }
}else{
    // "Don't use" preselected. baobao and douAll keep the zeros set on entry.
    ybao=0;
    buImg.setImageResource(R.mipmap.login_yixuan);
    yongImg.setImageResource(R.mipmap.login_weixuanze);
}
       // Choosing "don't use" zeroes all three results. The labels still show the maximum.
       buyongLay.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
            ybao=0;
            baobao=0;
            douAll=0;
               buImg.setImageResource(R.mipmap.login_yixuan);
               yongImg.setImageResource(R.mipmap.login_weixuanze);
           }
       });
       // Choosing "use" recomputes the capped amount with the same rule as above. The labels
       // already show it, so only the fields change.
       yongLay.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               ybao=1;
               yongImg.setImageResource(R.mipmap.login_yixuan);
               buImg.setImageResource(R.mipmap.login_weixuanze);
               if(zmoney>20){
                   if (balance<2000){
                       baobao=balance/100.0;
                       douAll=balance;
                   }else{
                       baobao=(double) 20;
                       douAll=(int)2000;
                   }
               }else{
                   if (zmoney>balance/100.0){
                       baobao=balance/100.0;
                       douAll=balance;
                   }else {
                       baobao=zmoney;
                       douAll=Double.valueOf(zmoney*100).intValue();
                   }
               }
           }
       });
       // Shows the full bean balance, whatever the cap is.
       shenyuMoneyTv.setText("(剩余："+balance+")");
        imgclise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                warninDialog.dismiss();
            }
        });
        // Reports (ybao, baobao, douAll) from the shared fields. imgclise closes the dialog
        // without reporting anything.
        querenTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imagesShow.onItemClick(ybao,baobao,douAll);
                warninDialog.dismiss();
            }
        });
       warninDialog.show();
       return warninDialog;
   }
   //右上角选项弹框
   public static void DialogMaintop(Context context,boolean isshowmess,ImagesShow imagesShow) {
       // Top-right menu. isshowmess shows or hides numLay. The four entries report "1" to "4" and
       // then dismiss; closeLay closes silently.
       Dialog warninDialog = new Dialog(context, R.style.dialog3);
       warninDialog.setContentView(R.layout.right_dialog_top);
       warninDialog.setCancelable(true);
       warninDialog.setCanceledOnTouchOutside(false);
       Window window = warninDialog.getWindow();
       WindowManager.LayoutParams lp = window.getAttributes();
       lp.width = WindowManager.LayoutParams.MATCH_PARENT;
       lp.height = WindowManager.LayoutParams.MATCH_PARENT;
       lp.gravity = Gravity.CENTER;
       window.setAttributes(lp);
       LinearLayout saoLay = warninDialog.findViewById(R.id.saoLay);
       LinearLayout setTxLay = warninDialog.findViewById(R.id.setTxLay);
       LinearLayout messLay = warninDialog.findViewById(R.id.messLay);
       RelativeLayout closeLay = warninDialog.findViewById(R.id.closeLay);
       LinearLayout numLay = warninDialog.findViewById(R.id.numLay1);
       LinearLayout setUserLay= warninDialog.findViewById(R.id.setUserLay);
       TextView numt1 = warninDialog.findViewById(R.id.numt1);
       if (isshowmess){
           numLay.setVisibility(View.VISIBLE);
       }else {
           numLay.setVisibility(View.GONE);
       }
       saoLay.setOnClickListener(new View.OnClickListener() {

           @Override
           public void onClick(View v) {
               imagesShow.onItemClick("1");
               warninDialog.dismiss();
           }
       });
       setTxLay.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               imagesShow.onItemClick("2");
               warninDialog.dismiss();
           }
       });
       messLay.setOnClickListener(new View.OnClickListener() {

           @Override
           public void onClick(View v) {
               imagesShow.onItemClick("3");
               warninDialog.dismiss();
           }
       });
       setUserLay.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               imagesShow.onItemClick("4");
               warninDialog.dismiss();
           }
       });
       closeLay.setOnClickListener(new View.OnClickListener() {

           @Override
           public void onClick(View v) {
               warninDialog.dismiss();
           }

       });

       warninDialog.show();
   }

//拨打电话确认
public static void DialogCallPhone(Context context, ImagesShow imagesShow) {

    // Call confirmation. Confirm reports "okben" and cancel closes silently.
    Dialog warninDialog = new Dialog(context, R.style.dialog3);
    warninDialog.setContentView(R.layout.call_phone);
    warninDialog.setCancelable(true);
    warninDialog.setCanceledOnTouchOutside(false);
    Window window = warninDialog.getWindow();
    WindowManager.LayoutParams lp = window.getAttributes();
    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    lp.height = WindowManager.LayoutParams.MATCH_PARENT;
    lp.gravity = Gravity.CENTER;
    window.setAttributes(lp);
    TextView quxiaoTv = warninDialog.findViewById(R.id.quxiaoTv);
    TextView querenTv = warninDialog.findViewById(R.id.querenTv);
    quxiaoTv.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            warninDialog.dismiss();
        }
    });
    querenTv.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            imagesShow.onItemClick("okben");
            warninDialog.dismiss();
        }
    });
    warninDialog.show();
}
   /**
    * Inflates layout tuikuan. Confirm reports "okben" and cancel closes silently.
    */
   public static void DialogXueTangGo(Context context, ImagesShow imagesShow) {

       Dialog warninDialog = new Dialog(context, R.style.dialog3);
       warninDialog.setContentView(R.layout.tuikuan);
       warninDialog.setCancelable(true);
       warninDialog.setCanceledOnTouchOutside(false);
       Window window = warninDialog.getWindow();
       WindowManager.LayoutParams lp = window.getAttributes();
       lp.width = WindowManager.LayoutParams.MATCH_PARENT;
       lp.height = WindowManager.LayoutParams.MATCH_PARENT;
       lp.gravity = Gravity.CENTER;
       window.setAttributes(lp);
       TextView quxiaoTv = warninDialog.findViewById(R.id.quxiaoTv);
       TextView querenTv = warninDialog.findViewById(R.id.querenTv);
       quxiaoTv.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               warninDialog.dismiss();
           }
       });
       querenTv.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               imagesShow.onItemClick("okben");
               warninDialog.dismiss();
           }
       });
       warninDialog.show();
   }
   /**
    * Inflates layout goxuetang_xiaozhun. Confirm reports "tuichu" and cancel closes silently.
    */
   public static void DialogTuiKuan(Context context, ImagesShow imagesShow) {
       Dialog warninDialog = new Dialog(context, R.style.dialog3);
       warninDialog.setContentView(R.layout.goxuetang_xiaozhun);
       warninDialog.setCancelable(true);
       warninDialog.setCanceledOnTouchOutside(false);
       Window window = warninDialog.getWindow();
       WindowManager.LayoutParams lp = window.getAttributes();
       lp.width = WindowManager.LayoutParams.MATCH_PARENT;
       lp.height = WindowManager.LayoutParams.MATCH_PARENT;
       lp.gravity = Gravity.CENTER;
       window.setAttributes(lp);
       TextView quxiaoTv = warninDialog.findViewById(R.id.quxiaoTv);
       TextView querenTv = warninDialog.findViewById(R.id.querenTv);
       quxiaoTv.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               warninDialog.dismiss();
           }
       });
       querenTv.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               imagesShow.onItemClick("tuichu");
               warninDialog.dismiss();
           }
       });
       warninDialog.show();
   }
//选择优惠券
   static int indexpos;
   /**
    * Coupon chooser. The static indexpos tracks the chosen row and is reset to 0, matching the
    * first coupon, which is preselected below.
    */
   public static void youhuijuanDang(Context context, List<CouponBean.RowsBean> couponBeans, YOuhuijuanShowTwo imagesShow) {
       indexpos=0;
       Dialog warninDialog = new Dialog(context, R.style.dialog3);
       warninDialog.setContentView(R.layout.youhuijuan);
       warninDialog.setCancelable(true);
       warninDialog.setCanceledOnTouchOutside(false);
       Window window = warninDialog.getWindow();
       WindowManager.LayoutParams lp = window.getAttributes();
       lp.width = WindowManager.LayoutParams.MATCH_PARENT;
       lp.height = WindowManager.LayoutParams.MATCH_PARENT;
       lp.gravity = Gravity.CENTER;
       window.setAttributes(lp);
       LinearLayout quxiaolay = warninDialog.findViewById(R.id.quxiaolay);
       LinearLayout querenLay = warninDialog.findViewById(R.id.querenLay);
       LinearLayout buyongLay = warninDialog.findViewById(R.id.buyongLay);
       RelativeLayout no_couponLay = warninDialog.findViewById(R.id.no_couponLay);
       //默认选中第一个
       if(couponBeans.size()>0){
           // Marks the first bean of the caller's list as selected. An empty list shows the
           // no-coupon panel instead.
           couponBeans.get(0).setIsselect(true);
           no_couponLay.setVisibility(View.GONE);
       }else{
           no_couponLay.setVisibility(View.VISIBLE);
       }
       RecyclerView juanRecyView = warninDialog.findViewById(R.id.juanRecyView);
       juanRecyView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));

       CouponAdapter2Dialg couponAdapter2Dialg=new CouponAdapter2Dialg(R.layout.coupon_item_0dialog,couponBeans);

       juanRecyView.setAdapter(couponAdapter2Dialg);
       // Radio behaviour: every bean is cleared, the tapped one is set, its index is kept in
       // indexpos, and the whole list is redrawn.
       couponAdapter2Dialg.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
           @Override
           public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                   for (int i = 0; i <couponBeans.size() ; i++) {
                       couponBeans.get(i).setIsselect(false);
                   }
                   couponBeans.get(position).setIsselect(true);
               indexpos=position;
               couponAdapter2Dialg.notifyDataSetChanged();
           }
       });
       // "Don't use" reports (null, "不使用") and closes, so the caller can tell it apart from a real
       // coupon.
       buyongLay.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               imagesShow.onItemClick(null,"不使用");
               warninDialog.dismiss();
           }
       });
       querenLay.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // Confirm reports the bean at indexpos with an empty note. With an empty list, the
               // dialog just closes without a callback.
               if (couponBeans!=null){
                   if (couponBeans.size()>0){

                       imagesShow.onItemClick(couponBeans.get(indexpos),"");
                   }

               }
               warninDialog.dismiss();
           }
       });
       quxiaolay.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               warninDialog.dismiss();
           }
       });

       warninDialog.show();
   }


   //添加档案信息
    static String sexNan="0";
    static boolean isphone=false;
    /**
     * addChagen is true when an existing entry is being edited, and sexNan holds "0" or "1" for
     * the two sex options. Both are static and are reset on every addDangan call.
     */
    static boolean addChagen=true;
    /**
     * Profile editor used both to add and to edit. numbean null means add, otherwise its fields
     * prefill the form. Confirm builds a new BeforeSecondsBean and reports it with the add/edit
     * flag.
     */
    public static void addDangan(Context context, BeforeSecondsBean numbean, DangAnShow imagesShow) {
        sexNan="0";
        addChagen=true;
    Dialog warninDialog = new Dialog(context, R.style.dialog3);
        warninDialog.setContentView(R.layout.adddangan);
        warninDialog.setCancelable(true);
        warninDialog.setCanceledOnTouchOutside(false);
        Window window = warninDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        TextView quxiaoTv = warninDialog.findViewById(R.id.quxiaoTv);
        View backview = warninDialog.findViewById(R.id.backview);
        EditText nameTv = warninDialog.findViewById(R.id.nameTv);
        LinearLayout nanLay = warninDialog.findViewById(R.id.nanLay);
        ImageView nanImg = warninDialog.findViewById(R.id.nanImg);
        LinearLayout nvLay = warninDialog.findViewById(R.id.nvLay);
        ImageView nvImg = warninDialog.findViewById(R.id.nvImg);
        TextView birEt = warninDialog.findViewById(R.id.birEt);
        TextView querenTv = warninDialog.findViewById(R.id.querenTv);
        Log.e("选中的", "333333===>" + new Gson().toJson(numbean));
        // Edit mode: sex "1" selects the second option, and any other value selects the first. The
        // stored birthday seeds both the label and the picker.
        if(numbean!=null){
            addChagen=true;
            birdar=numbean.getBirday();
            Log.e("选中的", "birdar===>" + birdar);
            querenTv.setText("确认");
            nameTv.setText(""+numbean.getName());
            if (numbean.getSex().equals("1")){
                nanImg.setImageResource(R.mipmap.danxuan_weixuan);
                nvImg.setImageResource(R.mipmap.danxuan);
                sexNan="1";
            }else {
                nanImg.setImageResource(R.mipmap.danxuan);
                nvImg.setImageResource(R.mipmap.danxuan_weixuan);
                sexNan="0";
            }
            birEt.setText(""+numbean.getBirday());
        }else {
            // Add mode starts from the default birthday and leaves the first sex option selected.
            addChagen=false;
            querenTv.setText("确认");
            birdar="1990-01-01";
        }
        // Confirm reads datestoiem, so seeding it here means that confirming without opening the
        // picker keeps the shown birthday.
        datestoiem=birdar;
        nanLay.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              nanImg.setImageResource(R.mipmap.danxuan);
              nvImg.setImageResource(R.mipmap.danxuan_weixuan);
              sexNan="0";
          }
      });
      nvLay.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              nanImg.setImageResource(R.mipmap.danxuan_weixuan);
              nvImg.setImageResource(R.mipmap.danxuan);
              sexNan="1";
          }
      });

      // The picker always starts from birdar. A picked date goes only to datestoiem and the label,
      // so reopening the picker starts from the original date again.
      birEt.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              showDateDialog(context, DateUtil.getDateForString(birdar),birEt);
          }
      });
      quxiaoTv.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              warninDialog.dismiss();
          }
      });
      querenTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
          // A blank name shows a toast and keeps the dialog open.
          if(TextUtils.isEmpty(nameTv.getText().toString())){
              MyCommonAppliction.conmmsInstance.showToast("请输入信息");
          }else {
              // The age is derived from datestoiem by TimeXutils.getAgeS, so the age and birthday
              // always come from the same string.
              BeforeSecondsBean bean = new BeforeSecondsBean();
              bean.setSelectios(true);
              bean.setType(1);
              bean.setAge(TimeXutils.getAgeS(datestoiem));
              bean.setBirday(datestoiem);
              bean.setName(nameTv.getText().toString());
              bean.setSex(sexNan);

                  // Only an edited entry carries the old patient id. The add/edit flag goes to the
                  // caller so it can choose between insert and update.
                  if (addChagen){
                      bean.setPatientId(numbean.getPatientId());
                  }
              imagesShow.onItemClick(bean,addChagen);
              warninDialog.dismiss();
          }
      }
  });
        warninDialog.show();
    }
//时间选择器
   public static String datestoiem="1990-01-01";
   /**
    * Opens the date picker. list is [year, month, day] from DateUtil.getDateForString. The later
    * chained calls replace the first year and month values with each part minus one, and setMaxDay
    * is replaced by today's day further below. The picked date is written to the shared datestoiem
    * and to birEt.
    */
   private static String  showDateDialog(Context context, List<Integer> list,TextView birEt) {
       DatePickerDialog.Builder builder = new DatePickerDialog.Builder(context);
       builder.setSelectYear(list.get(0));
       builder.setSelectMonth(list.get(1));
       builder.setMaxDay(list.get(2));
       builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
           @Override
           public void onDateSelected(int[] selecteDate) {
               // Joins the picked parts with zero-padded month and day. For example, [Y, 3, 7]
               // gives "Y-03-07" and [Y, 11, 25] gives "Y-11-25".
               datestoiem=selecteDate[0]+"-"+(selecteDate[1]>9?selecteDate[1]:"0"+selecteDate[1])+"-"+(selecteDate[2]>9?selecteDate[2]:"0"+selecteDate[2]);
               birEt.setText(datestoiem);
           }
           @Override
           public void onCancel() {
           }
       }).setSelectYear(list.get(0)-1).setSelectMonth(list.get(1)-1).setSelectDay(list.get(2)-1);

       // Caps the picker at today's year, month and day, so no future birthday can be chosen.
       builder.setMaxYear(DateUtil.getYear());
       builder.setMaxMonth(DateUtil.getDateForString(DateUtil.getToday()).get(1));
       builder.setMaxDay(DateUtil.getDateForString(DateUtil.getToday()).get(2));
       builder.create().show();
       // The picker is asynchronous, so this returns datestoiem as it was before the user picks
       // anything.
       return datestoiem;
   }



  //分享弹框
    public static void ShareFriendsDialog(Context context, ImagesShow imagesShow) {

        // Four-way share sheet reporting "1" to "4" and then closing. quxiaoLay closes silently.
        Dialog warninDialog = new Dialog(context, R.style.dialog3);
        warninDialog.setContentView(R.layout.share_friends);
        warninDialog.setCancelable(true);
        warninDialog.setCanceledOnTouchOutside(false);
        Window window = warninDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        LinearLayout weixniLay = warninDialog.findViewById(R.id.weixniLay);
        LinearLayout weixnpengiLay = warninDialog.findViewById(R.id.weixnpengiLay);
        LinearLayout qqLay = warninDialog.findViewById(R.id.qqLay);
        LinearLayout weiboLay = warninDialog.findViewById(R.id.weiboLay);
        weixniLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imagesShow.onItemClick("1");
                warninDialog.dismiss();
            }
        });
        weixnpengiLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imagesShow.onItemClick("2");
                warninDialog.dismiss();
            }
        });
       qqLay.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               imagesShow.onItemClick("3");
               warninDialog.dismiss();
           }
       });
        weiboLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imagesShow.onItemClick("4");
                warninDialog.dismiss();
            }
        });
        LinearLayout quxiaoLay = warninDialog.findViewById(R.id.quxiaoLay);
        quxiaoLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                warninDialog.dismiss();
            }
        });
        warninDialog.show();
    }


//血压弹框
    public static void XueyaDialog(Context context, selectTime selectTime) {
        // Two-ruler reading picker. Confirm sends the high and low values through
        // selectTime.getTimeWeek as its first two strings, with "" as the third.
        Dialog warninDialog = new Dialog(context, R.style.dialog3);
        warninDialog.setContentView(R.layout.xueya_dialog);
        warninDialog.setCancelable(true);
        warninDialog.setCanceledOnTouchOutside(false);
        Window window = warninDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        TextView gaoyaTv = warninDialog.findViewById(R.id.gaoyaTv);
        TextView diyaTv = warninDialog.findViewById(R.id.diyaTv);
        RuleView gaoRule = warninDialog.findViewById(R.id.gaoRule);
        RuleView diRule = warninDialog.findViewById(R.id.diRule);
        TextView quxiaoTv = warninDialog.findViewById(R.id.quxiaoTv);
        TextView querenTv = warninDialog.findViewById(R.id.querenTv);
        // The default is written both to the label and to the ruler, so confirming without
        // dragging reports "128". A dragged value is a float string such as "130.0", so the two
        // cases differ in format.
        gaoyaTv.setText("128");
        gaoRule.setValue(110, 170, 128, 0.1f, 10);
        gaoRule.setCurrentValue(128);
        gaoRule.setOnValueChangedListener(new RuleView.OnValueChangedListener() {
            @Override
            public void onValueChanged(float v) {
                gaoyaTv.setText("" + v);
            }
        });
        // Low reading: same pattern, defaulting to "48".
        diyaTv.setText("48");
        diRule.setValue(30, 70, 48, 0.1f, 10);
        diRule.setCurrentValue(48);
        diRule.setOnValueChangedListener(new RuleView.OnValueChangedListener() {
            @Override
            public void onValueChanged(float v) {
                diyaTv.setText("" + v);
            }
        });
        quxiaoTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                warninDialog.dismiss();
            }
        });
        querenTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTime.getTimeWeek(gaoyaTv.getText().toString(), diyaTv.getText().toString(),"");
                warninDialog.dismiss();
            }
        });
        warninDialog.show();
    }

        //日期选择弹框
   public static void SelectTimeDialog(Context context, String selecttime, List<MonthAllTagBean.DataBean> monthAllTagList, String istype, String userID, selectTime selectTime) {
        // Calendar picker. selecttime scrolls the calendar to a starting day, monthAllTagList
        // marks days with records, and istype with userID selects which record type is fetched
        // when another day is chosen.
        Dialog warninDialog = new Dialog(context, R.style.dialog3);
        warninDialog.setContentView(R.layout.select_dialog_time);
        warninDialog.setCancelable(true);
        warninDialog.setCanceledOnTouchOutside(false);
       // Defaults the reported date to today, so a confirm with no tap still has a date.
       ttqian= TimeXutils.yMd(System.currentTimeMillis());
        Window window = warninDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        CalendarView calendarView = warninDialog.findViewById(R.id.calendarView);
       LinearLayout quxiaoLay = warninDialog.findViewById(R.id.quxiaoLay);
       RelativeLayout backView = warninDialog.findViewById(R.id.backView);
       TextView daytime = warninDialog.findViewById(R.id.daytime);
       TextView querenTv = warninDialog.findViewById(R.id.querenTv);
       // Starts the month/day tracking from the calendar's current date.
       yuefen=calendarView.getCurMonth();
       TAdAY=calendarView.getCurDay();
       Log.e("事件记录", "yuefen11111===>"+yuefen);
       // selecttime is split on "-". With only two parts, the month label is set and then split[2]
       // throws; the empty catch swallows it, so the calendar does not scroll.
       try {
           Log.e("事件记录", "selecttime===>"+selecttime);
           if (selecttime!=null&&!TextUtils.isEmpty(selecttime)){
               String[] split = selecttime.split("-");
               if (split.length>=2){
                   daytime.setText(split[1]+"月");
                   calendarView.scrollToCalendar(Integer.valueOf(split[0]),Integer.valueOf(split[1]),Integer.valueOf(split[2]));
               }
           }
       } catch (Exception e) {

       }
       // Draws the marks handed in by the caller before any server refresh.
       setDianMessage(monthAllTagList,calendarView);
       calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
           @Override
           public void onCalendarOutOfRange(Calendar calendar) {

           }

           @Override
           public void onCalendarSelect(Calendar calendar, boolean b) {
               // Each selection refetches the marks for that day's month, so moving to another
               // month shows its recorded days.
               changeMothData(calendarView,userID,istype,calendar.getYear()+"-"+TimeXutils.buNUm(calendar.getMonth()));
               Log.e("事件记录", "onCalendarSelect===>"+b);
               // A day of 0 shows only the month in the label.
               daytime.setText(calendar.getDay()==0?calendar.getMonth()+"月":calendar.getMonth()+"月"+calendar.getDay()+"日");
               TAdAY=calendar.getDay();
               yuefen=calendar.getMonth();
               Log.e("事件记录", "onCalendarSelect===>"+calendarView.getCurMonth()+"月"+calendarView.getCurDay()+"日");
               tt1time=calendar.getMonth()+"月"+calendar.getDay()+"日";
               Log.e("事件记录", "tt1time===>"+tt1time);
               // Stores the tapped day as year-month-day joined with dashes, along with its
               // weekday and the month/day text.
               ttqian=calendar.getYear()+"-"+TimeXutils.buNUm(calendar.getMonth())+"-"+TimeXutils.buNUm(calendar.getDay());
               ttweek=calendar.getWeek();
           }
       });
       querenTv.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               Log.e("事件记录", "yuefen选中===>"+yuefen);
               Log.e("事件记录", "yuefen当前===>"+calendarView.getCurMonth());
               Log.e("事件记录", "getCurDay33333===>"+calendarView.getCurDay());
               Log.e("事件记录", "tt1timeHAHAHA===>"+tt1time);
               Log.e("事件记录", "TAdAY*******===>"+TAdAY);
               // If the last touched month is not the current one and its day is 0, confirm falls
               // back to today. DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so week-1
               // gives 0 to 6.
               if (yuefen!=calendarView.getCurMonth()&&TAdAY==0){
                       ttqian=TimeXutils.yMd(System.currentTimeMillis());
                       tt1time=calendarView.getCurMonth()+"月"+calendarView.getCurDay()+"日";
                       java.util.Calendar ba = java.util.Calendar.getInstance();
                       int week = ba.get(java.util.Calendar.DAY_OF_WEEK);
                       ttweek=week-1;
                       selectTime.getTimeWeek(tt1time,""+ttweek,ttqian);

               }else {
                   // Otherwise reports the stored text, weekday and date. If no day was ever
                   // tapped, tt1time and ttweek are whatever an earlier dialog left.
                   selectTime.getTimeWeek(tt1time,""+ttweek,ttqian);

               }
               warninDialog.dismiss();
           }
       });
       // quxiaoLay and backView close without reporting.
       quxiaoLay.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               warninDialog.dismiss();
           }
       });
       backView.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               warninDialog.dismiss();
           }
       });
        warninDialog.show();
    }
    //切换月份的有数据的日期
    private static void changeMothData(CalendarView calendarView, String userID, String istype,String montData) {
        // Looks up the endpoint for istype among the eight known keys. Any other key leaves the
        // URL empty. A null istype throws, because switch on a String calls hashCode.
        String braceUrl = "";
        switch (istype) {
            case "bushu":
                //步数
                braceUrl = Constants.stepDataDataexistDataDayList;
                break;
            case "xinlv":
                //心率
                braceUrl = Constants.hrDataexistDataDayList;
                break;
            case "tiwen":
                //体温
                braceUrl =Constants.temperatureDataexistDataDayList;
                break;
            case "xueya":
                //血压
                braceUrl = Constants.existDataDayList;

                break;
            case "xuetang":
                //血糖
                braceUrl = Constants.bgDataaxistDataDayList;

                break;

            case "sleep":
                //睡眠
                braceUrl = Constants.sleepDataexistDataDayList;

                break;
            case "xueyang":
                //血氧
                braceUrl = Constants.saO2DataexistDataDayList;

                break;
            case "huxi":
                //呼吸
                braceUrl = Constants.respiratoryDataxistDataDayList;
                break;
        }
        // Requests the record days for montData and userID with an authorization header built from
        // Constants.Authorization and the stored token.
        HttpClient build = new HttpClient.Builder()
                .baseUrl("https://app.health-service.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url(braceUrl)
                .bodyType(3, MonthAllTagBean.class)
                .params("month", montData)
                .params("userId", userID)
                .build(0);
        build.get(new OnResultListener<MonthAllTagBean>() {
            @Override
            public void onSuccess(MonthAllTagBean result) {
                Log.e("指定月份有步数数据的日期列表", "指定月份有步数数据的日期列表===>" + new Gson().toJson(result));

                // Only code 200 replaces the marks. Error and failure responses are only logged,
                // so the calendar keeps its previous marks.
                if (result.getCode() == 200) {
                    setDianMessage(result.getData(),calendarView);
                }
            }

            @Override
            public void onError(int code, String message) {
                Log.e("指定月份有步数数据的日期列表", "onError===>" + message);
            }

            @Override
            public void onFailure(String message) {
                Log.e("指定月份有步数数据的日期列表", "onFailure===>" + message);
            }
        });
    }
    //设置标志日期
    private static void setDianMessage(List<MonthAllTagBean.DataBean> monthAllTagList,CalendarView calendarView) {
        // Builds the calendar's mark map keyed by each Calendar's toString. Days with a dash are
        // split into year, month and day; entries without a dash are skipped, and a malformed
        // entry is dropped by the catch without affecting the others.
        Map<String, Calendar> map = new HashMap<>();
        for (int i = 0; i < monthAllTagList.size(); i++) {
          try {
              String day = monthAllTagList.get(i).getDay();
              if (day.contains("-")) {
                  String[] split = day.split("-");
                  // Builds two equal Calendar objects: one to produce the map key and one as the
                  // value. A repeated day simply overwrites its key.
                  map.put(getSchemeCalendar(Integer.parseInt(split[0]),
                          Integer.parseInt(split[1]),
                          Integer.parseInt(split[2]),
                          0xFF13ACF0, "记").toString(),

                          getSchemeCalendar(Integer.parseInt(split[0]),
                                  Integer.parseInt(split[1]),
                                  Integer.parseInt(split[2]),
                                  0xFF13ACF0, "记"));
              }
          }catch (Exception e){

          }
    }
    // Replaces the calendar's whole mark set with this map, so marks from the previous month
    // disappear.
    calendarView.setSchemeDate(map);
}
    /**
     * Builds a marked Calendar for one day with the given colour and text, then adds an empty
     * Scheme and a second scheme with its own colour and the same text.
     */
    private static Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        calendar.addScheme(new Calendar.Scheme());
        calendar.addScheme(0xFF008800, "记");
        return calendar;
    }

    /**
     * Callback with three strings. SelectTimeDialog passes day text, weekday and date; XueyaDialog
     * reuses it for high reading, low reading and "".
     */
    public interface selectTime{
        void getTimeWeek(String time, String week,String qiantime);
    }
    /**
     * Stores the callback in the static field shared by every instance.
     */
    public void getWeekTime(selectTime selectTime) {
        DialogUitl.selectTime = selectTime;
    }


 /**
  * Single-ruler reading picker. bloadNumber moves the ruler only when it is positive. xuezhiTv is
  * written only by the value listener, so until the ruler reports a change it shows the layout's
  * own text.
  */
 public static void BloodAddEventDialog(Context context, float bloadNumber, ImagesShow imagesShow) {
    Dialog warninDialog = new Dialog(context, R.style.dialog3);
    warninDialog.setContentView(R.layout.addbllidevend);
    warninDialog.setCancelable(true);
    warninDialog.setCanceledOnTouchOutside(false);
    Window window = warninDialog.getWindow();
    WindowManager.LayoutParams lp = window.getAttributes();
    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    lp.height = WindowManager.LayoutParams.MATCH_PARENT;
    lp.gravity = Gravity.CENTER;
    window.setAttributes(lp);
     TextView xuezhiTv = warninDialog.findViewById(R.id.xuezhiTv);
     RuleView ceRule = warninDialog.findViewById(R.id.ceRule);
     ceRule.setValue(1, 50, 5, 0.1f, 10);
    if(bloadNumber>0){
        ceRule.setCurrentValue(bloadNumber);
    }
     ceRule.setOnValueChangedListener(new RuleView.OnValueChangedListener() {
         @Override
         public void onValueChanged(float v) {
             xuezhiTv.setText(""+v);
         }
     });
     LinearLayout quxiaoLay = warninDialog.findViewById(R.id.quxiaoLay);
     LinearLayout querenLay = warninDialog.findViewById(R.id.querenLay);
     quxiaoLay.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
             warninDialog.dismiss();
         }
     });
     querenLay.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
             // Confirm reports whatever xuezhiTv currently shows.
             imagesShow.onItemClick(xuezhiTv.getText().toString());
             warninDialog.dismiss();
         }
     });
  warninDialog.show();
}
 //商品列表弹框
    public static void ShangPinListDialog(Context context, ImagesPrlonListShow imagesShow) {
       // Bottom-anchored product sheet. The list starts empty and is filled by setShopListType
       // when the request returns. closeImgX closes it.
       Dialog warninDialog = new Dialog(context, R.style.dialog3);
       warninDialog.setContentView(R.layout.shangping_list);
       warninDialog.setCancelable(true);
       warninDialog.setCanceledOnTouchOutside(false);
       Window window = warninDialog.getWindow();
       WindowManager.LayoutParams lp = window.getAttributes();
       lp.width = WindowManager.LayoutParams.MATCH_PARENT;
       lp.height = WindowManager.LayoutParams.MATCH_PARENT;
       lp.gravity = Gravity.BOTTOM;
       window.setAttributes(lp);
     ImageView closeImgX = warninDialog.findViewById(R.id.closeImgX);
     closeImgX.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                      warninDialog.dismiss();
                  }
              });
      RecyclerView listRecyCie = warninDialog.findViewById(R.id.listRecyCie);
     // The same list object is given to the adapter and to the request helper, so appending to it
     // and notifying the adapter updates the rows.
     List<prodctlisttypeBean.RowsBean> datas=new ArrayList<>();
      listRecyCie.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
      ListSpAdapter jurecycyAdapter=new ListSpAdapter(R.layout.list_sp_item,datas);
      listRecyCie.setAdapter(jurecycyAdapter);
      setShopListType(imagesShow,jurecycyAdapter,datas,warninDialog);
       warninDialog.show();
   }

    /**
     * Fetches products of type "1" without an authorization header. On code 200, it appends the
     * rows, redraws, and only then attaches the row-button listener.
     */
    private static void setShopListType(ImagesPrlonListShow imagesShow, ListSpAdapter shopAdapter, List<prodctlisttypeBean.RowsBean> datas, Dialog warninDialog1) {
        HttpClient build = new HttpClient.Builder()
                .baseUrl("https://app.health-service.example/app/")
                .url("shop/product/list/type")
                .bodyType(3, prodctlisttypeBean.class)
                .params("type", "1")
                .build(0);
        build.get(new OnResultListener<prodctlisttypeBean>() {
            @Override
            public void onSuccess(prodctlisttypeBean result) {
                Log.e("查询商品列表", "onSuccess====》" + new Gson().toJson(result));
                if (result.getCode() == 200) {
                    datas.addAll(result.getRows());
                    shopAdapter.notifyDataSetChanged();
                    // Only a tap on the fasongLay child reports that row's bean and closes the
                    // sheet. Other taps inside a row do nothing.
                    shopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            if (view.getId() == R.id.fasongLay) {
                                imagesShow.onItemClick(datas.get(position));
                                warninDialog1.dismiss();
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(int code, String message) {
                Log.e("查询商品列表", "onError====》" + message);
            }

            @Override
            public void onFailure(String message) {
                Log.e("查询商品列表", "onFailure====》" + message);

            }
        });
    }
 //底部支付方式选择
    public static int payStyle;
    /**
     * Payment chooser. The static payStyle (0 or 1) persists between calls, so the sheet reopens
     * with the last choice. Pay reports it as "0" or "1".
     */
    public static void PayStyleDialog(Context context, String alluseMoney, boolean isshowYibao, ImagesShow imagesShow) {
        Dialog warninDialog = new Dialog(context, R.style.dialog3);
        warninDialog.setContentView(R.layout.pay_style);
        warninDialog.setCancelable(true);
        warninDialog.setCanceledOnTouchOutside(false);
        Window window = warninDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        LinearLayout backLay = warninDialog.findViewById(R.id.backLay);

        RelativeLayout zhifubaoLay = warninDialog.findViewById(R.id.zhifubaoLay);
        TextView zhifubaoTv01 = warninDialog.findViewById(R.id.zhifubaoTv01);
        // isshowYibao false hides zhifubaoTv01 inside the first option.
        if (!isshowYibao){
            zhifubaoTv01.setVisibility(View.GONE);
        }
        ImageView zhifubaiImg = warninDialog.findViewById(R.id.zhifubaiImg);
        RelativeLayout wecatLay = warninDialog.findViewById(R.id.wecatLay);
        ImageView wecatImg = warninDialog.findViewById(R.id.wecatImg);
        if (payStyle==1){
            wecatImg.setImageResource(R.mipmap.xingbie_yes_xuanzhong);
            zhifubaiImg.setImageResource(R.mipmap.xingbie_weixuan);
        }else {
            zhifubaiImg.setImageResource(R.mipmap.xingbie_yes_xuanzhong);
            wecatImg.setImageResource(R.mipmap.xingbie_weixuan);
        }
        zhifubaoLay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                          payStyle=0;
                          zhifubaiImg.setImageResource(R.mipmap.xingbie_yes_xuanzhong);
                          wecatImg.setImageResource(R.mipmap.xingbie_weixuan);
                        }
                    });
        wecatLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payStyle=1;
                wecatImg.setImageResource(R.mipmap.xingbie_yes_xuanzhong);
                zhifubaiImg.setImageResource(R.mipmap.xingbie_weixuan);
            }
        });
        TextView moneyTv = warninDialog.findViewById(R.id.moneyTv);
        // The amount replaces the layout text only when it is non-empty. "￥" is prefixed to the
        // string as given.
        if (!TextUtils.isEmpty(alluseMoney)){
            moneyTv.setText("￥"+alluseMoney);
        }
        LinearLayout payLay = warninDialog.findViewById(R.id.payLay);
        backLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                warninDialog.dismiss();
            }
        });

        payLay.setOnClickListener(new View.OnClickListener() {
                                      @Override
                                      public void onClick(View v) {
                                          imagesShow.onItemClick(payStyle+"");
                                          warninDialog.dismiss();
                                      }
                                  });
        warninDialog.show();
    }

    /**
     * Carries the product row whose send button was tapped.
     */
    public interface ImagesPrlonListShow {
        void onItemClick(prodctlisttypeBean.RowsBean msg);
    }
    /**
     * Deduction result: the use flag, the amount in yuan, and the amount in beans.
     */
    public interface moneysShow {
        void onItemClick(int isUseyibao,double douNumber,int douall);
    }
    /**
     * Generic result callback. Each builder documents its own codes.
     */
    public interface ImagesShow {
        void onItemClick(String msg);
    }
    /**
     * Carries the courier name and tracking number from refundWuLiuDialog.
     */
    public interface RefundShow {
        void onItemClick(String wuliuCompany,String expressNumber);
    }
    /**
     * Carries the built profile bean and whether it is an edit of an existing entry.
     */
    public interface DangAnShow {
        void onItemClick(BeforeSecondsBean msg,boolean ischring);

    }
    public interface YOuhuijuanShow {
        void onItemClick(CouponBean.RowsBean rowsBean);
    }
    /**
     * Carries the chosen coupon and a note, which is "不使用" with a null coupon for "don't use".
     */
    public interface YOuhuijuanShowTwo {
        void onItemClick(CouponBean.RowsBean rowsBean,String nocoucponTex);

    }

    /**
     * Body-status result: the first group index, the second group index, and the healthy flag.
     */
    public interface ShentiSHow {
        void onItemClick(int table1,int table2,int grants);
    }
    public interface  Images222Show {
        void onItemClick(String msg,List<String> mutiStringList);

    }

    /**
     * Closes whichever dialog was last stored in the static warninDialog by one of the four
     * builders that store it. Does nothing if none was stored.
     */
    public void dissMIss(){
        if (warninDialog!=null){
            warninDialog.dismiss();
        }

    }

  static List<guanBin> guaxidatas;
  static String[] gaunxi={"妻子","丈夫","父亲","母亲","子女","其他"};
//关系选择弹框
  public static Dialog setGuanxiDialog(Context context, List<String> listdiahasdasd, int selectNumber, ImagesShow imagesShow) {
    // Relationship list. selectNumber is the preselected index; -1 or any out-of-range value marks
    // nothing. A tap reports the name at once but leaves the dialog open, so only quxiaoLay or the
    // back key closes it.
    guaxidatas=new ArrayList<>();
    Dialog warninDialog = new Dialog(context, R.style.dialog3);
    warninDialog.setContentView(R.layout.guanxi_select);
    warninDialog.setCancelable(true);
    warninDialog.setCanceledOnTouchOutside(false);
    Window window = warninDialog.getWindow();
    WindowManager.LayoutParams lp = window.getAttributes();
    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    lp.height = WindowManager.LayoutParams.MATCH_PARENT;
    lp.gravity = Gravity.CENTER;
    window.setAttributes(lp);
    RelativeLayout backlay = warninDialog.findViewById(R.id.backlay);
    RecyclerView guanRecyView = warninDialog.findViewById(R.id.guanRecyView);
    LinearLayout quxiaoLay = warninDialog.findViewById(R.id.quxiaoLay);
    for (int i = 0; i <listdiahasdasd.size() ; i++) {
      guanBin guanBin1=new guanBin();
      if (i==selectNumber){
        guanBin1.setCheckshow(true);
      }else {
        guanBin1.setCheckshow(false);
      }
      guanBin1.setNametx(listdiahasdasd.get(i));
      guaxidatas.add(guanBin1);
    }
    guanRecyView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
    GuanxiAdapter jurecycyAdapter=new GuanxiAdapter(R.layout.guanxi_item,guaxidatas);
    guanRecyView.setAdapter(jurecycyAdapter);
    jurecycyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Radio behaviour over the rebuilt static list, followed by a redraw.
        for (int i = 0; i <guaxidatas.size() ; i++) {
          guaxidatas.get(i).setCheckshow(false);
        }
        guaxidatas.get(position).setCheckshow(true);
        jurecycyAdapter.notifyDataSetChanged();
        imagesShow.onItemClick(guaxidatas.get(position).getNametx());
      }
    });
    quxiaoLay.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        warninDialog.dismiss();
      }
    });
    warninDialog.show();
    return warninDialog;
  }

  /**
   * Connection-limit notice. qukgnokugnbi 0 selects one title and message and any other value
   * selects the other, with nameTv inserted into the text. Confirm reports "2".
   */
  public static void addshouuahDialog(Context context, String nameTv,int qukgnokugnbi,ImagesShow imagesShow1) {
    Dialog warninDialog = new Dialog(context, R.style.dialog3);
    warninDialog.setContentView(R.layout.addbiaodialog);
    warninDialog.setCancelable(true);
    warninDialog.setCanceledOnTouchOutside(false);
    Window window = warninDialog.getWindow();
    WindowManager.LayoutParams lp = window.getAttributes();
    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    lp.height = WindowManager.LayoutParams.MATCH_PARENT;
    lp.gravity = Gravity.CENTER;
    window.setAttributes(lp);
    LinearLayout backlay = warninDialog.findViewById(R.id.backlay);
    TextView titleName = warninDialog.findViewById(R.id.titleName);
    TextView neirongTv = warninDialog.findViewById(R.id.neirongTv);
    if (qukgnokugnbi==0){
      titleName.setText(R.string.addbiao);
      neirongTv.setText("您目前已与"+nameTv+"连接，无法连接新设备，如需添加，请删除当前连接的设备后再进行操作。");
    }else {
      titleName.setText(R.string.addxueyi);
      neirongTv.setText("您目前已与益宝 "+nameTv+"连接，无法连接新传感器，如需添加，请强制结束佩戴当前连接的传感器后再进行操作。");
    }
    LinearLayout quxiaoTv = warninDialog.findViewById(R.id.quxiaoTv);
    LinearLayout querenTv = warninDialog.findViewById(R.id.querenTv);
    quxiaoTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        warninDialog.dismiss();
      }
    });
    querenTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        imagesShow1.onItemClick("2");
        warninDialog.dismiss();
      }
    });
    warninDialog.show();
  }
  /**
   * Delete confirmation whose title and message come from string resources, chosen by qukgnokugnbi
   * 0 or otherwise. Confirm reports "2".
   */
  public static void deleteEndDialog(Context context, String nameTv,int qukgnokugnbi,ImagesShow imagesShow1) {
    Dialog warninDialog = new Dialog(context, R.style.dialog3);
    warninDialog.setContentView(R.layout.deleteenddialog);
    warninDialog.setCancelable(true);
    warninDialog.setCanceledOnTouchOutside(false);
    Window window = warninDialog.getWindow();
    WindowManager.LayoutParams lp = window.getAttributes();
    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    lp.height = WindowManager.LayoutParams.MATCH_PARENT;
    lp.gravity = Gravity.CENTER;
    window.setAttributes(lp);
    LinearLayout backlay = warninDialog.findViewById(R.id.backlay);
    TextView titleName = warninDialog.findViewById(R.id.titleName);
    TextView neirongTv = warninDialog.findViewById(R.id.neirongTv);
    if (qukgnokugnbi==0){
      titleName.setText(R.string.deleteshebei);
      neirongTv.setText(R.string.deleteshebeihewha);
    }else {
      titleName.setText(R.string.deletxueyi);
      neirongTv.setText(R.string.deletepeidaiewha);
    }
    LinearLayout quxiaoTv = warninDialog.findViewById(R.id.quxiaoTv);
    LinearLayout querenTv = warninDialog.findViewById(R.id.querenTv);
    quxiaoTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        warninDialog.dismiss();
      }
    });
    querenTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        imagesShow1.onItemClick("2");
        warninDialog.dismiss();
      }
    });
    warninDialog.show();
  }
//名称设置弹框
  public static LinearLayout setNameDialog(Context context, String name,String psrdiatlt,ImagesShow imagesShow) {
    // Name editor. psrdiatlt is used both as the title and as the toast shown for empty input. The
    // method returns the layout's rootLay view, not the dialog.
    Dialog warninDialog = new Dialog(context, R.style.dialog3);
    warninDialog.setContentView(R.layout.set_name);
    warninDialog.setCancelable(true);
    warninDialog.setCanceledOnTouchOutside(false);
    Window window = warninDialog.getWindow();
    WindowManager.LayoutParams lp = window.getAttributes();
    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    lp.height = WindowManager.LayoutParams.MATCH_PARENT;
    lp.gravity = Gravity.CENTER;
    window.setAttributes(lp);
    TextView titleName = warninDialog.findViewById(R.id.titleName);
    titleName.setText(psrdiatlt);
    EditText nameEt = warninDialog.findViewById(R.id.nameEt);
    if (!TextUtils.isEmpty(name) && !name.equals("")) {
      nameEt.setText(name);
    }
    LinearLayout backlay = warninDialog.findViewById(R.id.backlay);
    LinearLayout quxiaoTv = warninDialog.findViewById(R.id.quxiaoTv);
    LinearLayout querenTv = warninDialog.findViewById(R.id.querenTv);
    LinearLayout rootLay = warninDialog.findViewById(R.id.rootLay);
    quxiaoTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        warninDialog.dismiss();
      }
    });
    querenTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Any non-zero length passes, so whitespace-only input is reported as typed.
        if (nameEt.getText().length()>0){
          imagesShow.onItemClick(nameEt.getText().toString());
          warninDialog.dismiss();
        }else {
        MyCommonAppliction.conmmsInstance.showToast(psrdiatlt);
        }
      }
    });
    warninDialog.show();
    return rootLay;
  }
//过敏史遗传史设置
  public static void setGuominYiChuanDialog(Context context, String name,int type,ImagesShow imagesShow) {
    // Free-text history editor. type 0 sets the hint, the title and an extra explanation line;
    // other types set only the hint and title.
    Dialog warninDialog = new Dialog(context, R.style.dialog3);
    warninDialog.setContentView(R.layout.set_guominyycc);
    warninDialog.setCancelable(true);
    warninDialog.setCanceledOnTouchOutside(false);
    Window window = warninDialog.getWindow();
    WindowManager.LayoutParams lp = window.getAttributes();
    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    lp.height = WindowManager.LayoutParams.MATCH_PARENT;
    lp.gravity = Gravity.CENTER;
    window.setAttributes(lp);
    EditText nameEt = warninDialog.findViewById(R.id.nameEt);
    if (!TextUtils.isEmpty(name) && !name.equals("")) {
      nameEt.setText(name);
    }
    LinearLayout backlay = warninDialog.findViewById(R.id.backlay);
    TextView ptTitletv = warninDialog.findViewById(R.id.ptTitletv);
    TextView textmessaegTv = warninDialog.findViewById(R.id.textmessaegTv);
    if (type==0){
      nameEt.setHint("请输入过敏史");
      ptTitletv.setText(R.string.guominshihai);
      textmessaegTv.setText("设置过敏史，多个请用逗号隔开，当我们监测到您的健康异常时会第一时间通知您");
    }else {
      nameEt.setHint("请输入家族遗传史");
      ptTitletv.setText(R.string.yichuanshiha);
    }
    LinearLayout quxiaoTv = warninDialog.findViewById(R.id.quxiaoTv);
    LinearLayout querenTv = warninDialog.findViewById(R.id.querenTv);
    quxiaoTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        warninDialog.dismiss();
      }
    });
    querenTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Empty input shows a toast and keeps the dialog open.
        if (nameEt.getText().length()>0){
          imagesShow.onItemClick(nameEt.getText().toString());
          warninDialog.dismiss();
        }else {
          MyCommonAppliction.conmmsInstance.showToast("请输入内容");
        }
      }
    });
    warninDialog.show();
  }
//紧急联系人设置
  public static void setJinJiPeopleDialog(Context context, String name, int type,ImagesShow imagesShow) {
    // Contact editor. type 0 takes a name as plain text. Other types take a phone number with a
    // numeric keyboard.
    Dialog warninDialog = new Dialog(context, R.style.dialog3);
    warninDialog.setContentView(R.layout.set_jinjipeople);
    warninDialog.setCancelable(true);
    warninDialog.setCanceledOnTouchOutside(false);
    Window window = warninDialog.getWindow();
    WindowManager.LayoutParams lp = window.getAttributes();
    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    lp.height = WindowManager.LayoutParams.MATCH_PARENT;
    lp.gravity = Gravity.CENTER;
    window.setAttributes(lp);
    EditText nameEt = warninDialog.findViewById(R.id.nameEt);
    if (!TextUtils.isEmpty(name) && !name.equals("")) {
      nameEt.setText(name);
    }
    LinearLayout backlay = warninDialog.findViewById(R.id.backlay);
    TextView ptTitletv = warninDialog.findViewById(R.id.ptTitletv);
    if (type==0){
      ptTitletv.setText(R.string.setnjinjilianxitv);
      nameEt.setInputType(InputType.TYPE_CLASS_TEXT);
      nameEt.setHint("请输入紧急联系人");
    }else {
      ptTitletv.setText(R.string.setnjinjilianphonetv);
      nameEt.setInputType(InputType.TYPE_CLASS_NUMBER);
      nameEt.setHint("请输入紧急联系人电话");
    }
    LinearLayout quxiaoTv = warninDialog.findViewById(R.id.quxiaoTv);
    LinearLayout querenTv = warninDialog.findViewById(R.id.querenTv);
    quxiaoTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        warninDialog.dismiss();
      }
    });
    querenTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (nameEt.getText().length()>0){
          if (type==0){
            imagesShow.onItemClick(nameEt.getText().toString());
            warninDialog.dismiss();
          }else {
            // A number needs at least 11 characters and must pass PhoneInputOk.zlPhone. For
            // example, 10 digits get the error toast without zlPhone being called.
            if (nameEt.getText().length()>10){
              if (PhoneInputOk.zlPhone(nameEt.getText().toString())){
                imagesShow.onItemClick(nameEt.getText().toString());
                warninDialog.dismiss();
              }else {
                MyCommonAppliction.conmmsInstance.showToast("请输入正确的手机号");
              }
            }else {
              MyCommonAppliction.conmmsInstance.showToast("请输入正确的手机号");
            }
          }

        }else {
          MyCommonAppliction.conmmsInstance.showToast("请输入内容");
        }
      }
    });
    warninDialog.show();
  }
//性别选择
  public static Dialog setSexDialog(Context context, String sex,ImagesShow imagesShow) {
    // Sex picker kept in the static warninDialog. "男" preselects the first option and any other
    // non-empty value the second. A tap reports "男" or "女" at once and does not close the dialog.
    warninDialog = new Dialog(context, R.style.dialog3);
    warninDialog.setContentView(R.layout.set_sex);
    warninDialog.setCancelable(true);
    warninDialog.setCanceledOnTouchOutside(false);
    Window window = warninDialog.getWindow();
    WindowManager.LayoutParams lp = window.getAttributes();
    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    lp.height = WindowManager.LayoutParams.MATCH_PARENT;
    lp.gravity = Gravity.CENTER;
    window.setAttributes(lp);
    RelativeLayout nanLay = warninDialog.findViewById(R.id.nanLay);
    ImageView nanImg = warninDialog.findViewById(R.id.nanImg);
    RelativeLayout nvlay = warninDialog.findViewById(R.id.nvlay);
    ImageView nvimg = warninDialog.findViewById(R.id.nvimg);
    LinearLayout quxiaoLay = warninDialog.findViewById(R.id.quxiaoLay);
    if (!TextUtils.isEmpty(sex) && !sex.equals("")) {
      if ("男".equals(sex)){
      nanImg.setImageResource(R.mipmap.xingbie_xuanzhong);
      nvimg.setImageResource(R.mipmap.xingbie_weixuan);
      }else {
      nvimg.setImageResource(R.mipmap.xingbie_xuanzhong);
      nanImg.setImageResource(R.mipmap.xingbie_weixuan);
      }
    }
    quxiaoLay.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        warninDialog.dismiss();
      }
    });
    nanLay.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        nanImg.setImageResource(R.mipmap.xingbie_xuanzhong);
        nvimg.setImageResource(R.mipmap.xingbie_weixuan);
        imagesShow.onItemClick("男");
      }
    });
    nvlay.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        nvimg.setImageResource(R.mipmap.xingbie_xuanzhong);
        nanImg.setImageResource(R.mipmap.xingbie_weixuan);
        imagesShow.onItemClick("女");
      }
    });
    warninDialog.show();
    return warninDialog;
  }

  /**
   * Optional listener that onDismiss forwards to.
   */
  private DialogInterface.OnDismissListener mOnClickListener;
  public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
    mOnClickListener = listener;
  }

  /**
   * Runs the framework dismissal first, then the listener, then unregisters this fragment from the
   * default EventBus. The unregister happens only when a listener is set.
   */
  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    if (mOnClickListener != null) {
      mOnClickListener.onDismiss(dialog);
      EventBus.getDefault().unregister(this);
    }
  }

  @Override
  public void show(FragmentManager manager, String tag) {
    // Any exception in this reflective block is printed and ignored, and the transaction below
    // runs either way.
    try {
      Class dialogFragmentClass = Class.forName("android.support.v4.app.DialogFragment");
      Constructor constructor = dialogFragmentClass.getConstructor();

      Field mDismissedField= dialogFragmentClass.getDeclaredField(" mDismissed");
      // 创建实例
      Object dialogFragment = constructor.newInstance();
      mDismissedField.setAccessible(true);
      mDismissedField.set(dialogFragment,false);

      Field mShowByMeField= dialogFragmentClass.getDeclaredField("mShownByMe");
      mShowByMeField.setAccessible(true);
      mShowByMeField.set(dialogFragment, false);
    } catch (Exception e) {
      e.printStackTrace();
    }

    // commitAllowingStateLoss does not throw when the activity's state is already saved, as
    // commit() would. The fragment shows when the transaction runs.
    FragmentTransaction ft = manager.beginTransaction();
    ft.add(this,tag);
    ft.commitAllowingStateLoss();
  }

  public static void setUserFuSeDialog(Context context, String skinColor, DialogUitl.OnSelectFuSeListener clickListener) {
    // One-element arrays let the anonymous listeners change the chosen position and colour,
    // because captured locals must be effectively final.
    int[] selePos = {-1};
    String[] fuseColor = {skinColor};

    Dialog warninDialog = new Dialog(context, R.style.dialog3);
    warninDialog.setContentView(R.layout.setuserfusedialog);
    warninDialog.setCancelable(true);
    // This dialog alone closes on an outside touch, and no callback is reported in that case.
    warninDialog.setCanceledOnTouchOutside(true);
    Window window = warninDialog.getWindow();
    WindowManager.LayoutParams lp = window.getAttributes();
    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    lp.height = WindowManager.LayoutParams.MATCH_PARENT;
    lp.gravity = Gravity.CENTER;
    window.setAttributes(lp);

    TextView quxiaoTv = warninDialog.findViewById(R.id.quxiaoTv);
    RelativeLayout set_fuse_1_lay = warninDialog.findViewById(R.id.set_fuse_1_lay);
    RelativeLayout set_fuse_2_lay = warninDialog.findViewById(R.id.set_fuse_2_lay);
    RelativeLayout set_fuse_3_lay = warninDialog.findViewById(R.id.set_fuse_3_lay);
    RelativeLayout set_fuse_4_lay = warninDialog.findViewById(R.id.set_fuse_4_lay);
    RelativeLayout set_fuse_5_lay = warninDialog.findViewById(R.id.set_fuse_5_lay);
    RelativeLayout set_fuse_6_lay = warninDialog.findViewById(R.id.set_fuse_6_lay);
    ImageView set_fuse_1_img= warninDialog.findViewById(R.id.set_fuse_1_img);
    ImageView set_fuse_2_img= warninDialog.findViewById(R.id.set_fuse_2_img);
    ImageView set_fuse_3_img= warninDialog.findViewById(R.id.set_fuse_3_img);
    ImageView set_fuse_4_img= warninDialog.findViewById(R.id.set_fuse_4_img);
    ImageView set_fuse_5_img= warninDialog.findViewById(R.id.set_fuse_5_img);
    ImageView set_fuse_6_img= warninDialog.findViewById(R.id.set_fuse_6_img);
    set_fuse_1_img.setVisibility(View.GONE);
    set_fuse_2_img.setVisibility(View.GONE);
    set_fuse_3_img.setVisibility(View.GONE);
    set_fuse_4_img.setVisibility(View.GONE);
    set_fuse_5_img.setVisibility(View.GONE);
    set_fuse_6_img.setVisibility(View.GONE);

    // Codes "1" to "6" map to positions 0 to 5 and show that tick. Any other code leaves position
    // -1 with no tick. A null skinColor throws in this switch.
    switch (skinColor) {
      case "1":
        selePos[0] = 0;
        set_fuse_1_img.setVisibility(View.VISIBLE);
        break;
      case "2":
        selePos[0] = 1;
        set_fuse_2_img.setVisibility(View.VISIBLE);
        break;
      case "3":
        selePos[0] = 2;
        set_fuse_3_img.setVisibility(View.VISIBLE);
        break;
      case "4":
        selePos[0] = 3;
        set_fuse_4_img.setVisibility(View.VISIBLE);
        break;
      case "5":
        selePos[0] = 4;
        set_fuse_5_img.setVisibility(View.VISIBLE);
        break;
      case "6":
        selePos[0] = 5;
        set_fuse_6_img.setVisibility(View.VISIBLE);
        break;
    }

    // One listener for all six rows: hide every tick, then show the tapped one and record its code
    // and position from the view id.
    View.OnClickListener fuseClickListener = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        set_fuse_1_img.setVisibility(View.GONE);
        set_fuse_2_img.setVisibility(View.GONE);
        set_fuse_3_img.setVisibility(View.GONE);
        set_fuse_4_img.setVisibility(View.GONE);
        set_fuse_5_img.setVisibility(View.GONE);
        set_fuse_6_img.setVisibility(View.GONE);
        int id = v.getId();
        if (id == R.id.set_fuse_1_lay) {
            fuseColor[0] = "1";
            selePos[0] = 0;
            set_fuse_1_img.setVisibility(View.VISIBLE);
        } else if (id == R.id.set_fuse_2_lay) {
            fuseColor[0]= "2";
            selePos[0] = 1;
            set_fuse_2_img.setVisibility(View.VISIBLE);
        } else if (id == R.id.set_fuse_3_lay) {
            fuseColor[0]= "3";
            selePos[0] = 2;
            set_fuse_3_img.setVisibility(View.VISIBLE);
        } else if (id == R.id.set_fuse_4_lay) {
            fuseColor[0] = "4";
            selePos[0] = 3;
            set_fuse_4_img.setVisibility(View.VISIBLE);
        } else if (id == R.id.set_fuse_5_lay) {
            fuseColor[0] ="5";
            selePos[0] = 4;
            set_fuse_5_img.setVisibility(View.VISIBLE);
        } else if (id == R.id.set_fuse_6_lay) {
            fuseColor[0] ="6";
            selePos[0] = 5;
            set_fuse_6_img.setVisibility(View.VISIBLE);
        }
      }
    };
    set_fuse_1_lay.setOnClickListener(fuseClickListener);
    set_fuse_2_lay.setOnClickListener(fuseClickListener);
    set_fuse_3_lay.setOnClickListener(fuseClickListener);
    set_fuse_4_lay.setOnClickListener(fuseClickListener);
    set_fuse_5_lay.setOnClickListener(fuseClickListener);
    set_fuse_6_lay.setOnClickListener(fuseClickListener);

    quxiaoTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // quxiaoTv acts as confirm. With nothing chosen, it shows a toast and stays open;
        // otherwise it reports (code, position) and closes.
        if(selePos[0] ==-1){
          MyCommonAppliction.conmmsInstance.showToast("请选择要设置的肤色！");
          return;
        }
        if(clickListener != null){
          clickListener.onSelect(fuseColor[0],selePos[0]);
        }
        warninDialog.dismiss();
      }
    });
    warninDialog.show();
  }
  public interface  OnSelectFuSeListener{
    void onSelect(String fuse,int pos);
  }

  /*
  * 请求定位权限
  * */
  public static void requestLoactionDialog(Context context,ImagesShow shentiSHow){

    // Reuses the agreement sentence from setXieyi. Unlike Xieyizhece, both close paths report "77"
    // after dismiss, so the caller also hears a refusal. okTv reports "66".
    Dialog warninDialog = new Dialog(context, R.style.dialog3);
    warninDialog.setContentView(R.layout.location_xieyi_dialog);
    warninDialog.setCancelable(true);
    warninDialog.setCanceledOnTouchOutside(false);
    Window window = warninDialog.getWindow();
    WindowManager.LayoutParams lp = window.getAttributes();
    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    lp.height = WindowManager.LayoutParams.MATCH_PARENT;
    lp.gravity = Gravity.CENTER;
    window.setAttributes(lp);
    View backView = warninDialog.findViewById(R.id.backView);
    TextView showTv = warninDialog.findViewById(R.id.showTv);
    TextView dissTv = warninDialog.findViewById(R.id.dissTv);
    TextView okTv = warninDialog.findViewById(R.id.okTv);
    setXieyi(showTv,context);
    backView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        warninDialog.dismiss();
        shentiSHow.onItemClick("77");
      }
    });
    dissTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        warninDialog.dismiss();
        shentiSHow.onItemClick("77");
      }
    });
    okTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Log.e("显示次数main", "onClick 嗷嗷嗷");
        warninDialog.dismiss();
        shentiSHow.onItemClick("66");
      }
    });
    warninDialog.show();
  }

    //通用弹框
    public static void confirmDialog(Context context, String title, String content, String confirmTex, String cancleText, ImagesShow imagesShow) {
        // General confirm dialog. Any empty argument keeps the layout's own text. Cancel closes
        // silently; confirm reports "ok". The callback is called without a null check.
        Dialog warninDialog = new Dialog(context, R.style.dialog3);
        warninDialog.setContentView(R.layout.confirm_dialog_layout);
        warninDialog.setCancelable(true);
        warninDialog.setCanceledOnTouchOutside(false);
        Window window = warninDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        TextView title_text = warninDialog.findViewById(R.id.title_text);
        TextView content_text = warninDialog.findViewById(R.id.content_text);
        TextView cancle_btn = warninDialog.findViewById(R.id.cancle_btn);
        TextView confirm_btn = warninDialog.findViewById(R.id.confirm_btn);

        if (!TextUtils.isEmpty(title)) {
            title_text.setText(title);
        }

        if (!TextUtils.isEmpty(content)) {
            content_text.setText(content);
        }

        if (!TextUtils.isEmpty(cancleText)) {
            cancle_btn.setText(cancleText);
        }

        if (!TextUtils.isEmpty(confirmTex)) {
            confirm_btn.setText(confirmTex);
        }

        cancle_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                warninDialog.dismiss();
            }
        });
        confirm_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imagesShow.onItemClick("ok");
                warninDialog.dismiss();
            }
        });
        warninDialog.show();
    }


    //通用弹框有回调
    public static void confirmDialogCallBack(Context context, String title, String content, String confirmTex, String cancleText, ImagesShow imagesShow) {
        // Callback variant. An empty title turns INVISIBLE and keeps its space, while empty
        // content or button text turns GONE. Cancel reports "cancle" and confirm "ok", and both
        // skip the call when imagesShow is null.
        Dialog warninDialog = new Dialog(context, R.style.dialog3);
        warninDialog.setContentView(R.layout.confirm_dialog_layout);
        warninDialog.setCancelable(true);
        warninDialog.setCanceledOnTouchOutside(false);
        Window window = warninDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        TextView title_text = warninDialog.findViewById(R.id.title_text);
        TextView content_text = warninDialog.findViewById(R.id.content_text);
        TextView cancle_btn = warninDialog.findViewById(R.id.cancle_btn);
        TextView confirm_btn = warninDialog.findViewById(R.id.confirm_btn);

        if (!TextUtils.isEmpty(title)) {
            title_text.setText(title);
        } else {
            title_text.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(content)) {
            content_text.setText(content);
        } else {
            content_text.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(cancleText)) {
            cancle_btn.setText(cancleText);
        } else {
            cancle_btn.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(confirmTex)) {
            confirm_btn.setText(confirmTex);
        } else {
            confirm_btn.setVisibility(View.GONE);
        }

        cancle_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imagesShow != null) {
                    imagesShow.onItemClick("cancle");

                }
                warninDialog.dismiss();
            }
        });
        confirm_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imagesShow != null) {
                    imagesShow.onItemClick("ok");
                }
                warninDialog.dismiss();
            }
        });
        warninDialog.show();
    }


    //退款列表选择
    public static Dialog setRefundDialog(Context context, String title, List<DictListTypeBean.DataTypeItem> itemlist, int linstSeleInt, ImagesShow imagesShow) {
        // Single-choice list from dictionary items. A non-negative linstSeleInt marks that row. A
        // tap reports the row index as a string and closes.
        Dialog warninDialog = new Dialog(context, R.style.dialog3);
        warninDialog.setContentView(R.layout.refund_list_select_dialog);
        warninDialog.setCancelable(true);
        warninDialog.setCanceledOnTouchOutside(false);
        Window window = warninDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        TextView title_text = warninDialog.findViewById(R.id.title_text);
        title_text.setText(title);
        ImageView close_img = warninDialog.findViewById(R.id.close_img);
        RecyclerView guanRecyView = warninDialog.findViewById(R.id.guanRecyView);

        guanRecyView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        RefundListAdapter refundListAdapter = new RefundListAdapter(R.layout.refund_list_item, itemlist);
        guanRecyView.setAdapter(refundListAdapter);
        if (linstSeleInt >= 0) {
            refundListAdapter.setSelVal(linstSeleInt);
        }
        refundListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                imagesShow.onItemClick(String.valueOf(position));
                warninDialog.dismiss();

            }
        });

        close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                warninDialog.dismiss();
            }
        });
        warninDialog.show();
        return warninDialog;
    }

    //设置物流信息
    public static Dialog refundWuLiuDialog(Context context, List<String> itemList, RefundShow refundShow) {
        // Courier form. Tapping the name opens an item picker preselected with the current name.
        // Save needs both fields non-empty and otherwise shows a toast and stays open. refundShow
        // may be null.
        Dialog warninDialog = new Dialog(context, R.style.dialog3);
        warninDialog.setContentView(R.layout.refund_wuliu_info_dialog);
        warninDialog.setCancelable(true);
        warninDialog.setCanceledOnTouchOutside(false);
        Window window = warninDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        ImageView close_img = warninDialog.findViewById(R.id.close_img);
        TextView name_text = warninDialog.findViewById(R.id.name_text);
        EditText num_edit = warninDialog.findViewById(R.id.num_edit);
        TextView saveTv = warninDialog.findViewById(R.id.saveTv);
        name_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ItemPickerDialog.Builder builder = new ItemPickerDialog.Builder(context).setData(itemList);
                builder.setOnDataSelectedListener(new ItemPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String itemValue, int whichItem) {
                        name_text.setText(itemValue);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                ItemPickerDialog dialog = builder.create();
                // Preselects only when a name is already shown, so the first open starts at the
                // picker's default.
                if (!TextUtils.isEmpty(name_text.getText().toString())) {
                    dialog.setSelectionstr(name_text.getText().toString());
                }
                dialog.show();
            }
        });

        saveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(name_text.getText().toString())) {
                    MyCommonAppliction.conmmsInstance.showToast("物流公司不能为空！");
                    return;
                }

                if (TextUtils.isEmpty(num_edit.getText().toString())) {
                    MyCommonAppliction.conmmsInstance.showToast("物流单号不能为空！");
                    return;
                }

                if (refundShow != null) {
                    refundShow.onItemClick(name_text.getText().toString(), num_edit.getText().toString());
                }
                warninDialog.dismiss();
            }
        });

        close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                warninDialog.dismiss();
            }
        });
        warninDialog.show();
        return warninDialog;
    }


    /**
     * selVal is compared with each row's layout position, and -1 ticks no row.
     */
    static class RefundListAdapter extends BaseQuickAdapter<DictListTypeBean.DataTypeItem, BaseViewHolder> {
        int selVal = -1;

        public RefundListAdapter(int layoutResId, @Nullable List<DictListTypeBean.DataTypeItem> data) {
            super(layoutResId, data);
        }

        /**
         * Redraws every row so the tick moves to the new position.
         */
        public void setSelVal(int selVal) {
            this.selVal = selVal;
            notifyDataSetChanged();
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, DictListTypeBean.DataTypeItem item) {
            ImageView seleImg = helper.getView(R.id.seleImg);
            TextView nametx = helper.getView(R.id.nameTv);
            nametx.setText(item.getDictLabel());
            if (helper.getLayoutPosition() == selVal) {
                seleImg.setImageResource(R.mipmap.xingbie_yes_xuanzhong);
            } else {
                seleImg.setImageResource(R.mipmap.xingbie_no_weixuan);
            }
        }
    }

    /**
     * Ticks a row from its bean's checkshow flag, which setGuanxiDialog keeps as a radio choice.
     */
    static class GuanxiAdapter extends BaseQuickAdapter<guanBin, BaseViewHolder> {

        public GuanxiAdapter(int layoutResId, @Nullable List<guanBin> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, guanBin item) {
            ImageView seleImg = helper.getView(R.id.seleImg);
            TextView nametx = helper.getView(R.id.nameTv);
            nametx.setText(item.getNametx());
            if (item.checkshow) {
                seleImg.setImageResource(R.mipmap.xingbie_yes_xuanzhong);
            } else {
                seleImg.setImageResource(R.mipmap.xingbie_no_weixuan);
            }
        }
    }

    /**
     * Row bean for the relationship list: the display name and whether its tick is shown.
     */
    public static class guanBin {
        boolean checkshow;
        String nametx;

        public String getNametx() {
            return nametx;
        }

        public void setNametx(String nametx) {
            this.nametx = nametx;
        }

        public boolean isCheckshow() {
            return checkshow;
        }

        public void setCheckshow(boolean checkshow) {
            this.checkshow = checkshow;
        }
    }


    //删除好友确认
    public static void deleteFriendsDialog(Context context, ImagesShow imagesShow) {

        // Delete confirmation. Confirm reports "2" and cancel closes silently.
        Dialog warninDialog = new Dialog(context, R.style.dialog3);
        warninDialog.setContentView(R.layout.deleteefriendsdialog);
        warninDialog.setCancelable(true);
        warninDialog.setCanceledOnTouchOutside(false);
        Window window = warninDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        LinearLayout backlay = warninDialog.findViewById(R.id.backlay);
        LinearLayout quxiaoTv = warninDialog.findViewById(R.id.quxiaoTv);
        LinearLayout querenTv = warninDialog.findViewById(R.id.querenTv);
        quxiaoTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                warninDialog.dismiss();
            }
        });
        querenTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imagesShow.onItemClick("2");
                warninDialog.dismiss();
            }
        });
        warninDialog.show();
    }

    //退出登录确认
    public static void loginoutDialog(Context context, ImagesShow imagesShow) {

        // Logout confirmation. Confirm reports "2" and cancel closes silently.
        Dialog warninDialog = new Dialog(context, R.style.dialog3);
        warninDialog.setContentView(R.layout.loginoutdialog);
        warninDialog.setCancelable(true);
        warninDialog.setCanceledOnTouchOutside(false);
        Window window = warninDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        LinearLayout backlay = warninDialog.findViewById(R.id.backlay);
        LinearLayout quxiaoTv = warninDialog.findViewById(R.id.quxiaoTv);
        LinearLayout querenTv = warninDialog.findViewById(R.id.querenTv);
        quxiaoTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                warninDialog.dismiss();
            }
        });
        querenTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imagesShow.onItemClick("2");
                warninDialog.dismiss();
            }
        });
        warninDialog.show();
    }

    //头像选择弹框
    public static Dialog HeadImgDialog(Context context, String brurl, ImagesShow imagesShow) {
        // Avatar chooser kept in the static warninDialog. A non-empty brurl is loaded into
        // headImg. Camera reports "0" and album "1", both leaving the dialog open; only the close
        // image, dissMIss or the returned dialog closes it.
        warninDialog = new Dialog(context, R.style.dialog3);
        warninDialog.setContentView(R.layout.headimg);
        warninDialog.setCancelable(true);
        warninDialog.setCanceledOnTouchOutside(false);
        Window window = warninDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        Log.e("showimg===>", "headurl======>" + brurl);
        ImageView closeheImg = warninDialog.findViewById(R.id.closeheImg);
        ImageView headImg = warninDialog.findViewById(R.id.headImg);
        if (!TextUtils.isEmpty(brurl) && !brurl.equals("")) {
            ImgLoader.display(context, brurl, headImg);
        }
        LinearLayout xiangjiLay = warninDialog.findViewById(R.id.xiangjiLay);
        LinearLayout xiangceLay = warninDialog.findViewById(R.id.xiangceLay);
        closeheImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                warninDialog.dismiss();
            }
        });
        xiangjiLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imagesShow.onItemClick("0");
            }
        });
        xiangceLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imagesShow.onItemClick("1");
            }
        });
        warninDialog.show();
        return warninDialog;
    }



    /**
     * Removal prompt that puts fName into both texts. delLay closes and then reports "77".
     * backView and close_img close silently.
     */
    public static void delSick(Context context, String fName,  ImagesShow imagesShow) {

        Dialog warninDialog = new Dialog(context, R.style.dialog3);
        warninDialog.setContentView(R.layout.del_sick_dialog);
        warninDialog.setCancelable(true);
        warninDialog.setCanceledOnTouchOutside(false);
        Window window = warninDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        View backView = warninDialog.findViewById(R.id.backView);
        TextView tittv = warninDialog.findViewById(R.id.tittv);
        TextView messtv = warninDialog.findViewById(R.id.messtv);
        ImageView close_img = warninDialog.findViewById(R.id.close_img);
        LinearLayout delLay = warninDialog.findViewById(R.id.delLay);
       tittv.setText("删除"+fName+"后，您将从对方的列表中删除");
        messtv.setText("删除"+fName);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                warninDialog.dismiss();
            }
        });
        close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                warninDialog.dismiss();
            }
        });
        delLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                warninDialog.dismiss();
                imagesShow.onItemClick("77");
            }
        });
        warninDialog.show();
    }
    /**
     * Two-option sheet. sickLay reports "66" before dismiss, reportLay closes and then reports
     * "77", and backView closes silently.
     */
    public static void moreSick(Context context,   ImagesShow imagesShow) {

        Dialog warninDialog = new Dialog(context, R.style.dialog3);
        warninDialog.setContentView(R.layout.more_sick_dialog);
        warninDialog.setCancelable(true);
        warninDialog.setCanceledOnTouchOutside(false);
        Window window = warninDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        View backView = warninDialog.findViewById(R.id.backView);
        LinearLayout sickLay = warninDialog.findViewById(R.id.sickLay);
        LinearLayout reportLay = warninDialog.findViewById(R.id.reportLay);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                warninDialog.dismiss();
            }
        });
        sickLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imagesShow.onItemClick("66");
                warninDialog.dismiss();
            }
        });
        reportLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                warninDialog.dismiss();
                imagesShow.onItemClick("77");
            }
        });
        warninDialog.show();
    }

    /**
     * PIN entry. forgetPayPass closes, reports "77" and hides the keyboard.
     */
    public static void PayPassDialog(BaseActivity activity, ImagesShow shentiSHow) {

        Dialog warninDialog = new Dialog(activity, R.style.dialog3);
        warninDialog.setContentView(R.layout.pay_pass_dialog);
        warninDialog.setCancelable(true);
        warninDialog.setCanceledOnTouchOutside(false);
        Window window = warninDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        View backView = warninDialog.findViewById(R.id.backView);
        ImageView close_img = warninDialog.findViewById(R.id.close_img);
        PayPassCode payPassView = warninDialog.findViewById(R.id.payPassView);
        TextView forgetPayPass = warninDialog.findViewById(R.id.forgetPayPass);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                warninDialog.dismiss();
            }
        });
        close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                warninDialog.dismiss();
            }
        });
        forgetPayPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                warninDialog.dismiss();
                shentiSHow.onItemClick("77");
                hideInput(activity);
            }
        });
        payPassView.setCallBack(new PayPassCode.InputPayPassCallBack() {
            @Override
            public void OnInput(String value) {
                // The input callback runs as digits are typed. Only the sixth digit closes the
                // dialog, reports the whole code and hides the keyboard.
                if(value.length()==6){
                    warninDialog.dismiss();
                    shentiSHow.onItemClick(value);
                    hideInput(activity);
                }
            }
        });

        warninDialog.show();
    }

    /**
     * Hides the soft keyboard for the focused view. With no focused view, getCurrentFocus returns
     * null, and the exception this causes is swallowed like any other.
     */
    public static void hideInput(BaseActivity activity) {

        try {
            InputMethodManager methodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            methodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
        }

    }

    /**
     * Lock notice built on confirmDialogCallBack. The empty title is hidden. The right-hand
     * "cancel" slot carries the forgot-password text, so its "cancle" code opens
     * "/mine/authusercode", while "ok" only closes.
     */
    public static void showPayPassFailTip(Context context) {
       DialogUitl.confirmDialogCallBack(context, "","提现密码输入错误过多账户已被锁定，请点击忘记密码进行找回或10分钟后再重试", "知道了", "忘记密码", new DialogUitl.ImagesShow() {
           @Override
           public void onItemClick(String value) {
               if("cancle".equals(value)){
                   ARouter.getInstance().build("/mine/authusercode").navigation();
               }
           }
       });
    }
}
