/*
 * Confirms a shop order for a single product. main reads productId and url from the launching
 * intent, then requests the user's default address and the product's details. The user can change
 * the quantity, choose another address and apply a point deduction before the order is posted.
 * State is shared through the fields spnum, price, stockNum, douMOney, douNUmSHow and
 * paystocknumn. Each quantity change resets the deduction and recomputes the totals shown in
 * contMoneyTv and overMoneyTv. Submitting needs a shown address and nonzero stock; a created order
 * opens PayOrderActivity with the order data and the same url.
 */
package com.lantalin.emma_mine.order;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_common.bean.AdresslistBean;
import com.lantalin.emma_common.bean.CreadeOrderBean;
import com.lantalin.emma_common.bean.MoRenAdressBean;
import com.lantalin.emma_common.bean.OkOrderBean;
import com.lantalin.emma_common.bean.YiBaoFenBean;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.view.img.ImgLoader;
import com.lantalin.emma_common.xutils.ClickUtil;
import com.lantalin.emma_common.xutils.DialogUitl;
import com.lantalin.emma_mine.R;
import com.lantalin.emma_mine.R2;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;

public class OkOrderActivity extends BaseActivity implements TextWatcher {
    @BindView(R2.id.titleView)
    TextView titleView;
    @BindView(R2.id.btn_back)
    LinearLayout btnBack;
    @BindView(R2.id.imaghead)
    RoundedImageView imaghead;
    @BindView(R2.id.titleTv)
    TextView titleTv;
    @BindView(R2.id.lessMoneyTv)
    TextView lessMoneyTv;
    @BindView(R2.id.contMoneyTv)
    TextView contMoneyTv;
    @BindView(R2.id.overMoneyTv)
    TextView overMoneyTv;
    @BindView(R2.id.moneyTv)
    TextView moneyTv;
    @BindView(R2.id.checkNoAdressLay)
    RelativeLayout checkNoAdressLay;
    @BindView(R2.id.adressshowLay)
    RelativeLayout adressshowLay;
    @BindView(R2.id.nameTv)
    TextView nameTv;
    @BindView(R2.id.phonetv)
    TextView phonetv;
    @BindView(R2.id.adresstv)
    TextView adresstv;
    @BindView(R2.id.jianLay)
    LinearLayout jianLay;
    @BindView(R2.id.jiaLay)
    LinearLayout jiaLay;
    @BindView(R2.id.inputNUmEt)
    EditText inputNUmEt;
    @BindView(R2.id.conNumTv)
    TextView conNumTv;
    @BindView(R2.id.quzhifuLay)
    LinearLayout quzhifuLay;
    @BindView(R2.id.rbtv)
    TextView rbtv;
    @BindView(R2.id.yibaoLay)
    RelativeLayout yibaoLay;
    @BindView(R2.id.yibaoMoneyTv)
    TextView yibaoMoneyTv;


    /**
     * productId comes from the intent and is sent to both the product lookup and the order.
     * adressshow holds the last address picked from the list screen.
     */
    String productId = "", adressshow = "";
    /**
     * price is the unit price from the product response; douMOney is the money amount taken off by
     * points, and it is subtracted from every total shown.
     */
    double price = 0.00, douMOney = 0.00;
    /**
     * stockNum caps the quantity, and setMessage also limits it to at most 100. douNUmSHow is the
     * point count chosen in the dialog and is sent as usePoint.
     */
    int stockNum = 100, douNUmSHow = 0;
    /**
     * Quantity being ordered; the minus button and the text watcher keep it at 1 or more whenever
     * there is stock.
     */
    private int spnum = 1;
    /**
     * isdoux records whether a deduction is applied and is passed back into the dialog.
     * paystocknumn gates submission and is false when stock is 0.
     */
    boolean isdoux = false, paystocknumn = true;
    AdresslistBean.RowsBean rowsBean;
    /**
     * Not used on this screen; it is only passed on to PayOrderActivity.
     */
    String url = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ok_order;
    }

    @Override
    protected void main() {
        super.main();
        // Binding must come first, because the following lines write to the bound views.
        ButterKnife.bind(this);

        titleView.setText("确认订单");

        spnum = 1;
        inputNUmEt.addTextChangedListener(this);
        // getIntents has to run before getMessage, since the product request reads productId.
        getIntents();
        shopaddressuserdefaultx();
        getMessage();
    }

    //获取用户默认地址
    private void shopaddressuserdefaultx() {
        new HttpClient.Builder()
                .baseUrl("https://app.shop-api.example/app/")

                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("shop/address/user/default")
                .bodyType(3, MoRenAdressBean.class)
                .params("userId", GetInfo.getDoctorId())
                .build(0)
                .get(new OnResultListener<MoRenAdressBean>() {
                    @Override
                    public void onSuccess(MoRenAdressBean result) {
                        // Only code 200 changes the layouts; any other code or a failure leaves
                        // whichever address layout was already showing.
                        if (result.getCode() == 200) {
                            // With no default address, the placeholder layout stays visible, and
                            // the pay button refuses to submit until an address is picked.
                            if (result.getData() != null) {
                                checkNoAdressLay.setVisibility(View.GONE);
                                adressshowLay.setVisibility(View.VISIBLE);
                                String region = result.getData().getRegion();
                                String detail = result.getData().getDetail();
                                String realName = result.getData().getRealName();
                                String phone = result.getData().getPhone();
                                nameTv.setText(realName);
                                phonetv.setText(phone);
                                // Region and detail are joined with no separator, the same way
                                // onActivityResult builds the picked address.
                                adresstv.setText(region + detail);
                            } else {
                                checkNoAdressLay.setVisibility(View.VISIBLE);
                                adressshowLay.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        Log.e("获取用户默认地址", "onError===>" + message);
                    }

                    @Override
                    public void onFailure(String message) {
                        Log.e("获取用户默认地址", "onFailure===>" + message);
                    }
                });
    }


    private void getIntents() {
        Intent intent = getIntent();
        productId = intent.getStringExtra("productId");
        url = intent.getStringExtra("url");
    }

    //获取商品信息
    private void getMessage() {
        new HttpClient.Builder()
                .baseUrl("https://app.shop-api.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("shop/product/one")
                .bodyType(3, OkOrderBean.class)
                .params("productId", productId)
                .build(0)
                .get(new OnResultListener<OkOrderBean>() {
                    @Override
                    public void onSuccess(OkOrderBean result) {
                        // Logs the whole response serialized to JSON with Gson.
                        Log.e("获取商品详细信息", "result===>" + new Gson().toJson(result));
                        if (result.getCode() == 200) {
                            if (result.getData() != null) {
                                setMessage(result.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        Log.e("获取商品详细信息", "onError===>" + message);
                    }

                    @Override
                    public void onFailure(String message) {
                        Log.e("获取商品详细信息", "onFailure===>" + message);
                    }
                });
    }

    private void setMessage(OkOrderBean.DataBean data) {
        String image = data.getImage();
        if (image != null && !TextUtils.isEmpty(image)) {
            ImgLoader.display(this, image, imaghead);
        }
        titleTv.setText("" + data.getModelName());
        data.getOtPrice();
        data.getVipPrice();
        price = data.getPrice();
        // Stock above 100 is cut to 100; for example, a stock of 250 lets the user order at most
        // 100.
        stockNum = data.getStock();
        if (stockNum > 100) {
            stockNum = 100;
        }

        // Zero stock blocks submission and warns the user at once; any other value allows it.
        if (stockNum == 0) {
            paystocknumn = false;
            showToast("库存为0，暂不能购买");
        } else {
            paystocknumn = true;
        }

        // All three totals show one unit's price, matching the starting quantity of 1.
        moneyTv.setText("" + price);
        contMoneyTv.setText("￥" + price);
        overMoneyTv.setText("￥" + price);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @OnClick({R2.id.btn_back,
            R2.id.checkNoAdressLay,
            R2.id.adressshowLay,
            R2.id.jianLay,
            R2.id.jiaLay,
            R2.id.quzhifuLay,
            R2.id.yibaoLay})
    public void onClick(View view) {
        // Both address rows open the list with request code 66, which onActivityResult matches.
        int id = view.getId();
        if (id == R.id.btn_back) {   //返回
            finish();
        } else if (id == R.id.checkNoAdressLay) {//检查地址
            startActivityForResult(new Intent(this, AdressListManagerActivity.class), 66);
        } else if (id == R.id.adressshowLay) {//检查地址
            startActivityForResult(new Intent(this, AdressListManagerActivity.class), 66);
        } else if (id == R.id.yibaoLay) {
            // ClickUtil.canClick gates repeated taps, so only one points request is started per
            // accepted tap.
            if (ClickUtil.canClick()) {
                //获取当前用户益宝豆
                showYiBaoDou();
            }
        } else if (id == R.id.jianLay) {
            //点击-
            if (spnum <= 1) {
                // Stops the quantity from going below 1.
                return;
            }
            spnum = spnum - 1;
            // Setting the text also fires afterTextChanged, which recomputes the same totals and
            // zeroes douNUmSHow as well.
            inputNUmEt.setText(spnum + "");
            inputNUmEt.setSelection(inputNUmEt.getText().length());//光标置于末尾
            // Total before deduction, for example 3 × 12.5 = 37.5.
            double iss = spnum * price;

            // Clears the deduction, because the dialog's limit was based on the old quantity's
            // total.
            douMOney = 0.00;
            yibaoMoneyTv.setText("0");
            yibaoMoneyTv.setTextColor(getResources().getColor(R.color.text999));
            lessMoneyTv.setText("￥" + 0);
            contMoneyTv.setText("￥" + (iss - douMOney));
            overMoneyTv.setText("￥" + (iss - douMOney));
            conNumTv.setText("共" + spnum + "件，合计：");
        } else if (id == R.id.jiaLay) {
            //点击+
            if (spnum == stockNum) {
                // Stops the quantity at the stock cap.
                return;
            }
            spnum = spnum + 1;
            inputNUmEt.setText(spnum + "");
            inputNUmEt.setSelection(inputNUmEt.getText().length());//光标置于末尾
            double iss = spnum * price;
            douMOney = 0.00;
            yibaoMoneyTv.setText("0");
            yibaoMoneyTv.setTextColor(getResources().getColor(R.color.text999));
            lessMoneyTv.setText("￥" + 0);
            contMoneyTv.setText("￥" + (iss - douMOney));
            overMoneyTv.setText("￥" + (iss - douMOney));
            conNumTv.setText("共" + spnum + "件，合计：");
        } else if (id == R.id.quzhifuLay) {
            if (ClickUtil.canClick()) {
                //去支付
                if (adressshowLay.getVisibility() == View.VISIBLE) {
                    if (paystocknumn) {
                        goOrderPay();
                    } else {
                        showToast("库存为0，暂不能购买");
                    }
                } else {
                    showToast("请选择地址");
                }

            }
        }
    }

    Dialog selbao;

    //获取当前用户益宝豆
    private void showYiBaoDou() {
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("https://app.shop-api.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("point/userPointSum/one")
                .bodyType(3, YiBaoFenBean.class)
                .build(0)
                .get(new OnResultListener<YiBaoFenBean>() {
                    @Override
                    public void onSuccess(YiBaoFenBean result) {
                        Log.e("获取当前用户益宝豆", "result===>" + new Gson().toJson(result));
                        if (result.getCode() == 200) {
                            showBaoDou(result.getData().getBalance());
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        Log.e("获取当前用户益宝豆", "onError===>" + message);
                    }

                    @Override
                    public void onFailure(String message) {
                        Log.e("获取当前用户益宝豆", "onFailure===>" + message);
                    }
                });
    }

    /**
     * Shows the points dialog with a ceiling of half the current total. When the user chooses, the
     * deduction amount, point count and totals are updated.
     */
    private void showBaoDou(int douNum) {
        // Maximum deduction is half the order total, for example 10 × 3 / 2 = 15.
        double money = (price * spnum) / 2;
        // A ceiling below one cent, such as with a zero price, means points cannot be used on this
        // order, so no dialog is shown.
        if (money < 0.01) {
            showToast("当前订单无法使用");
            return;
        }
        DialogUitl d = new DialogUitl();
        selbao = d.DialogCheckyibao(this, douNum, money, isdoux, new DialogUitl.moneysShow() {
            @Override
            public void onItemClick(int cirlist, double moneyshow, int isdouSe) {
                // Both choices store the amount and point count and redraw the totals. Choice 0
                // clears isdoux and greys the points label showing 0, while choice 1 sets isdoux
                // and shows the amount. For a total of 30 and moneyshow 5, both totals read ￥25.0.
                if (cirlist == 0) {
                    douNUmSHow = isdouSe;
                    isdoux = false;
                    douMOney = moneyshow;
                    yibaoMoneyTv.setText("0");
                    yibaoMoneyTv.setTextColor(getResources().getColor(R.color.text999));
                    lessMoneyTv.setText("￥" + douMOney);
                    contMoneyTv.setText("￥" + (spnum * price - douMOney));
                    overMoneyTv.setText("￥" + (spnum * price - douMOney));
                } else if (1 == cirlist) {
                    douNUmSHow = isdouSe;
                    isdoux = true;
                    douMOney = moneyshow;
                    yibaoMoneyTv.setText("￥" + moneyshow);
                    yibaoMoneyTv.setTextColor(getResources().getColor(R.color.text333));
                    lessMoneyTv.setText("￥" + douMOney);

                    contMoneyTv.setText("￥" + (spnum * price - douMOney));
                    overMoneyTv.setText("￥" + (spnum * price - douMOney));
                }
            }
        });
    }

    //去支付
    private void goOrderPay() {
        // The order body uses the text now shown for name, phone and address, so either the
        // default address or a picked one is sent.
        JSONObject object = new JSONObject();
        object.put("productId", productId);//商品ID
        object.put("realName", nameTv.getText().toString());//用户姓名
        object.put("totalNum", spnum);//总数量
        object.put("userAddress", adresstv.getText().toString());//地址
        // usePoint and usePointPrice come from the last dialog choice, or are 0 after any quantity
        // change.
        object.put("usePoint", douNUmSHow);//使用个数
        object.put("usePointPrice", douMOney);//使用总价格
        object.put("userId", GetInfo.getDoctorId());//用户ID
        object.put("userPhone", phonetv.getText().toString());//电话
        Log.e("新增商城订单", "===>" + object.toString());
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("https://app.shop-api.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("shop/order/create/product")
                .bodyType(3, CreadeOrderBean.class)
                .paramsJson(object.toString())
                .build(0)
                .postJson(new OnResultListener<CreadeOrderBean>() {
                    @Override
                    public void onSuccess(CreadeOrderBean result) {
                        Log.e("新增商城订单", "onError===>" + new Gson().toJson(result));
                        // A non-200 code shows the server's message; on 200 with null data nothing
                        // happens.
                        if (result.getCode() == 200) {
                            if (result.getData() != null) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("serresot", result.getData());
                                // The created order travels inside a Bundle under "serresot", and
                                // that Bundle is stored as the extra "boundle" next to url.
                                startActivity(new Intent(OkOrderActivity.this, PayOrderActivity.class)
                                        .putExtra("url", url)
                                        .putExtra("boundle", bundle));
                            }
                        } else {
                            showToast(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        Log.e("新增商城订单", "onError===>" + message);
                    }

                    @Override
                    public void onFailure(String message) {
                        Log.e("新增商城订单", "onFailure===>" + message);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the address list's result code 77 for request 66 is accepted; the picked row is
        // read from the "rows" bundle under "rowsshow".
        if (requestCode == 66 && resultCode == 77) {
            Bundle bundle = data.getBundleExtra("rows");
            // Showing the address layout here is also what lets the pay button submit.
            rowsBean = (AdresslistBean.RowsBean) bundle.getSerializable("rowsshow");
            checkNoAdressLay.setVisibility(View.GONE);
            adressshowLay.setVisibility(View.VISIBLE);
            nameTv.setText(rowsBean.getRealName());
            phonetv.setText(rowsBean.getPhone());
            adressshow = rowsBean.getRegion() + rowsBean.getDetail();
            adresstv.setText(adressshow);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // Calling setText inside this method fires it again with the corrected value. That second
        // pass is already in range, so it makes no further setText call and the recursion stops.
        if (s.length() > 0) {
            String trim = s.toString();
            Log.e("xinashi守望", "====>" + trim);
            try {
                // Text that is not a number, or too big for an int, becomes Integer.MAX_VALUE and
                // is then clamped. For example, "99999999999" with stock 100 becomes 100.
                spnum = Integer.valueOf(trim);
            } catch (NumberFormatException e) {
                spnum = Integer.MAX_VALUE;
            }

            // For example, typing 250 with a cap of 100 rewrites the field to 100.
            if (spnum > stockNum) {
                spnum = stockNum;
                inputNUmEt.setText(spnum + "");
                inputNUmEt.setSelection(inputNUmEt.getText().length());//光标置于末尾
            } else if (spnum < 1 && stockNum > 0) {
                spnum = 1;
                inputNUmEt.setText(spnum + "");
                inputNUmEt.setSelection(inputNUmEt.getText().length());//光标置于末尾
            }
            paystocknumn = stockNum > 0;
        } else {
            // An empty field becomes 1, so the quantity is never left blank.
            spnum = 1;
            paystocknumn = stockNum > 0;
            inputNUmEt.setText(spnum + "");
            inputNUmEt.setSelection(inputNUmEt.getText().length());//光标置于末尾

        }
        // As with the buttons, any quantity change clears the point deduction. douNUmSHow is also
        // zeroed, so the order never sends points without a matching amount.
        double iss = spnum * price;
        douMOney = 0.00;
        douNUmSHow = 0;
        yibaoMoneyTv.setText("0");
        yibaoMoneyTv.setTextColor(getResources().getColor(R.color.text999));
        lessMoneyTv.setText("￥" + 0);
        contMoneyTv.setText("￥" + (iss - douMOney));
        overMoneyTv.setText("￥" + (iss - douMOney));
        conNumTv.setText("共" + spnum + "件，合计：");
    }


}
