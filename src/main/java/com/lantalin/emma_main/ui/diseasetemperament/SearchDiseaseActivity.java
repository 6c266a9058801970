/*
 * Searches diseases by keyword and lists the matches. emmanocodediseasesearch sends the keyword
 * when Enter is released in inputEt or when diesLay is tapped. A successful reply replaces datas
 * and shows no_contentLay only when there are no matches. Tapping a result opens
 * DiseaseTemperamentActivity with its disease_id. closeImg clears both the query and the results,
 * and the TextWatcher hides the empty view whenever the field becomes empty.
 */
package com.lantalin.emma_main.ui.diseasetemperament;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_common.bean.SearchDismessBean;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.xutils.ClickUtil;
import com.lantalin.emma_main.R;
import com.lantalin.emma_main.R2;
import com.lantalin.emma_main.adapter.SearchDisAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索疾病
 */
public class SearchDiseaseActivity extends BaseActivity implements TextWatcher {


    @BindView(R2.id.inputEt)
    EditText inputEt;
    @BindView(R2.id.closeImg)
    RelativeLayout closeImg;
    @BindView(R2.id.diesLay)
    RelativeLayout diesLay;
    @BindView(R2.id.backLay)
    LinearLayout backLay;
    @BindView(R2.id.no_contentLay)
    LinearLayout no_contentLay; //没有
    @BindView(R2.id.reclerView)
    RecyclerView reclerView;

    /**
     * Backing list of searchDisAdapter. It is cleared and refilled in place, so the adapter keeps
     * seeing the same instance.
     */
    List<SearchDismessBean.DataBean> datas;
    SearchDisAdapter searchDisAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_disease;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);
        ButterKnife.bind(this);


        inputEt.addTextChangedListener(this);
        datas = new ArrayList<>();

        // Toggles the soft keyboard as the screen opens, then focuses the input so typing goes to
        // it.
        InputMethodManager imm = (InputMethodManager) getSystemService(SearchDiseaseActivity.this.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        inputEt.setFocusable(true);
        inputEt.requestFocus();

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        reclerView.setLayoutManager(manager);
        searchDisAdapter = new SearchDisAdapter(R.layout.show_searchdis, datas);
        reclerView.setAdapter(searchDisAdapter);
        searchDisAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on a result is acted on only when ClickUtil.canClick800() returns true.
                if (ClickUtil.canClick800()) {
                    startActivity(new Intent(SearchDiseaseActivity.this, DiseaseTemperamentActivity.class)
                            .putExtra("disease_id", datas.get(position).getDisease_id()));
                }
            }
        });

        inputEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {

                // Matching only the key release means one Enter press sends one search.
                if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {

                    InputMethodManager imm = (InputMethodManager) getSystemService(SearchDiseaseActivity.this.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden before the search is sent.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    String key = inputEt.getText().toString();
                    if (!TextUtils.isEmpty(key)) {
                        emmanocodediseasesearch(key);
                    }
                }
                // Returning false leaves the key event to the EditText's own handling.
                return false;
            }
        });
    }


    @OnClick({R2.id.closeImg, R2.id.diesLay, R2.id.backLay})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.closeImg) {
            // setText("") runs afterTextChanged at once, which hides no_contentLay. The VISIBLE
            // call after it therefore wins, so the empty view ends up shown after clearing.
            inputEt.setText("");
            datas.clear();
            searchDisAdapter.notifyDataSetChanged();
            no_contentLay.setVisibility(View.VISIBLE);

        } else if (id == R.id.diesLay) {
            if (ClickUtil.canClick800()) {
                // An empty field sends no request.
                if (inputEt.getText().length() <= 0) {
                    return;
                }
                emmanocodediseasesearch(inputEt.getText().toString());
            }

        } else if (id == R.id.backLay) {
            finish();

        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }


    @Override
    public void afterTextChanged(Editable editable) {
        // Hides the empty-result view as soon as the field becomes empty, for example after
        // deleting every character. Non-empty text changes nothing here.
        if (editable.length() <= 0) {
            no_contentLay.setVisibility(View.GONE);
        }

    }

    private void emmanocodediseasesearch(String key) {
        Log.e("健康百科疾病搜索", "健康百科疾病搜索==>" + key);
        // Shows the loader while the request runs, and sends the keyword as the "key" parameter.
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("https://app.health-api.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("emma/nocode/disease/search")
                .bodyType(3, SearchDismessBean.class)
                .params("key", key)
                .build(0)
                .get(new OnResultListener<SearchDismessBean>() {
                    @Override
                    public void onSuccess(SearchDismessBean result) {
                        Log.e("健康百科疾病搜索", "健康百科疾病搜索==>" + new Gson().toJson(result));
                        if (200 == result.getCode()) {

                            // Results replace the previous list instead of being appended to it.
                            datas.clear();
                            datas.addAll(result.getData());
                            searchDisAdapter.notifyDataSetChanged();

                            if (datas.size() > 0) {
                                no_contentLay.setVisibility(View.GONE);
                            } else {
                                no_contentLay.setVisibility(View.VISIBLE);

                            }

                        } else {
                            // A non-200 code shows the server's message and leaves the current
                            // results and empty view as they were.
                            showToast(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Errors are logged and shown as a toast; the list and empty view stay as they were.
                        Log.e("健康百科疾病搜索", "onError==>" + msg);
                        showToast(msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        Log.e("健康百科疾病搜索", "onFailure==>" + msg);
                        showToast(msg);
                    }
                });
    }
}
