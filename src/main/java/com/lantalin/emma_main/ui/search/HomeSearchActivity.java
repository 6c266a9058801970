/*
 * Hosts a search screen whose mode comes from the launching intent's "type" extra: combined search
 * with history and hot keywords, information only, or product only. main binds views, builds only
 * the adapters that mode needs, wires the click and Enter handlers, and runs a first search when a
 * "searchKey" extra is given. Every search goes through searchData, which picks an endpoint by the
 * current type, shows a progress HUD and, on a 200 reply, refills the shared result lists before
 * notifying their adapters. Tapping a tag inside an information item in combined mode switches
 * type to SEARCH_TYPE, and onFinsh turns that state, or any shown combined results, back into the
 * history view before it will close the activity. Search history is kept in SPUtils under
 * SEARCH_HISTORY_KEY as a JSON string array, newest first, with at most six entries.
 */
package com.lantalin.emma_main.ui.search;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_common.bean.HomeSearchInformationListBean;
import com.lantalin.emma_common.bean.HomeSearchListBean;
import com.lantalin.emma_common.bean.InformationItemBean;
import com.lantalin.emma_common.bean.ProductItemBean;
import com.lantalin.emma_common.bean.SearchProductListBean;
import com.lantalin.emma_common.bean.classbean.ListTYpeBean;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.xutils.DialogUitl;
import com.lantalin.emma_main.R;
import com.lantalin.emma_main.R2;
import com.lantalin.emma_main.mainh5.ZixunDitaleActivity;
import com.lantalin.emma_main.ui.diseasetemperament.DiseaseTemperamentActivity;
import com.lantalin.emma_main.ui.search.adapter.HomeSearchDiseaseListAdapter;
import com.lantalin.emma_main.ui.search.adapter.HomeSearchHistoryListAdapter;
import com.lantalin.emma_main.ui.search.adapter.HomeSearchHotListAdapter;
import com.lantalin.emma_main.ui.search.adapter.HomeSearchInformationAdapter;
import com.lantalin.emma_main.ui.search.adapter.HomeSearchShopListAdapter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.tools.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with ARouter under this path so other modules can open it by route; the intent extras
 * "type" and "searchKey" read in main select the mode and an optional first search.
 */
@Route(path = "/main/homesearch")
public class HomeSearchActivity extends BaseActivity {
    /**
     * Set only by the tag-click handler and reset to 0 by onFinsh; searchData treats it like type
     * 1, so such searches query information only and add nothing to history.
     */
    private static final int SEARCH_TYPE = 11;//  点击资讯标签后的搜索类型
    @BindView(R2.id.noContentLay)
    LinearLayout noContentLay;
    @BindView(R2.id.inputEt)
    EditText inputEt;
    @BindView(R2.id.shopReclerView)
    RecyclerView shopReclerView;
    @BindView(R2.id.articleReclerView)
    RecyclerView articleReclerView;
    @BindView(R2.id.cyclopediaReclerView)
    RecyclerView cyclopediaReclerView;
    /**
     * The result lists are the adapters' backing data; they are cleared and refilled in place and
     * never reassigned after main, so each adapter keeps seeing the same instance. In types 1 and
     * 2 only the list that mode uses is created, and the others stay null.
     */
    List<ProductItemBean> shopDatas;
    List<InformationItemBean> infoDatas;
    List<HomeSearchListBean.DiseaseItemBean> diaseDatas;
    private HomeSearchShopListAdapter mShopAdapter;
    private HomeSearchInformationAdapter mInfoAdapter;
    private HomeSearchDiseaseListAdapter mDiseAdapter;
    private HomeSearchHotListAdapter mHotAdapter;
    private HomeSearchHistoryListAdapter mHistoryAdapter;
    /**
     * SPUtils key under which the history list is stored as a JSON array string; an empty stored
     * string means there is no history.
     */
    public static final String SEARCH_HISTORY_KEY = "search_history_key";

    @BindView(R2.id.homeSearchHistoryLay)
    LinearLayout homeSearchHistoryLay;
    @BindView(R2.id.historyReclerView)
    RecyclerView historyReclerView;
    /**
     * Backing list of the two-column history grid, most recent first, capped at six by
     * putHistoryKey; it is only created in type 0.
     */
    List<String> historyDatas;

    @BindView(R2.id.homeSearchResultLay)
    LinearLayout homeSearchResultLay;
    @BindView(R2.id.hotReclerView)
    RecyclerView hotReclerView;
    /**
     * Hot keywords fetched once by getHotKeyList; tapping one searches for its dict label.
     */
    List<ListTYpeBean.DataBean> hotDatas;
    /**
     * Optional keyword from the launching intent; when it is not empty, main searches for it with
     * a leading "#".
     */
    String mSearchKey;
    //    0表示淘神奇，1 表示资讯   2表示商品
    int type = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_search;
    }


    @Override
    protected void main() {
        super.main();
        // Binding must come first: every view used below, including inputEt in the shared key
        // listener, is a ButterKnife field.
        ButterKnife.bind(this);
        // Absent extras fall back to type 0 and a null key.
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", 0);
            mSearchKey = getIntent().getStringExtra("searchKey");
        }

        // Combined mode builds all five lists and adapters; the tag handler and onFinsh later rely
        // on all three result lists existing.
        if (type == 0) {
            shopDatas = new ArrayList<>();
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            shopReclerView.setLayoutManager(layoutManager);
            mShopAdapter = new HomeSearchShopListAdapter(R.layout.home_search_shop_list_item, shopDatas);
            shopReclerView.setAdapter(mShopAdapter);

            infoDatas = new ArrayList<>();
            LinearLayoutManager layoutManager2 = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            articleReclerView.setLayoutManager(layoutManager2);
            mInfoAdapter = new HomeSearchInformationAdapter(R.layout.home_search_info_listitem, infoDatas);
            articleReclerView.setAdapter(mInfoAdapter);

            diaseDatas = new ArrayList<>();
            LinearLayoutManager layoutManager3 = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            cyclopediaReclerView.setLayoutManager(layoutManager3);
            mDiseAdapter = new HomeSearchDiseaseListAdapter(R.layout.home_search_disease_list_item, diaseDatas);
            cyclopediaReclerView.setAdapter(mDiseAdapter);


            historyDatas = new ArrayList<>();
            // History and hot keywords both use two-column grids with the same item layout.
            historyReclerView.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false));
            mHistoryAdapter = new HomeSearchHistoryListAdapter(R.layout.home_search_history_list_item, historyDatas);
            historyReclerView.setAdapter(mHistoryAdapter);

            hotDatas = new ArrayList<>();

            hotReclerView.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false));
            mHotAdapter = new HomeSearchHotListAdapter(R.layout.home_search_history_list_item, hotDatas);
            hotReclerView.setAdapter(mHotAdapter);


            // Opens the product detail route with the tapped product's id; the position indexes
            // shopDatas directly, which matches because the adapter was built over that list.
            mShopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ARouter.getInstance().build("/order/shopditales")
                            .withString("productOne", "productOne")
                            .withString("productId", shopDatas.get(position).getProductId())
                            .navigation();
                }
            });

            mDiseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    startActivity(new Intent(HomeSearchActivity.this, DiseaseTemperamentActivity.class)
                            .putExtra("disease_id", diaseDatas.get(position).getDisease_id()));
                }
            });
            // Re-running a history entry also moves it to the front of the history through the
            // putHistoryKey call in searchData.
            mHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String itemKey = historyDatas.get(position);
                    inputEt.setText(itemKey);
                    searchData(itemKey);
                }
            });
            // A hot keyword tap fills the box with its label and searches for it, which in this
            // mode also adds it to history.
            mHotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ListTYpeBean.DataBean dataBean = hotDatas.get(position);
                    inputEt.setText(dataBean.getDictLabel());
                    searchData(dataBean.getDictLabel());
                }
            });

            // Restores history saved by putHistoryKey; an empty stored string, including the one
            // written when history is cleared, skips parsing.
            String historyKeys = SPUtils.getInstance().getString(SEARCH_HISTORY_KEY, "");
            if (!TextUtils.isEmpty(historyKeys)) {
                historyDatas.addAll(new Gson().fromJson(historyKeys, new TypeToken<List<String>>() {
                }.getType()));
                mHistoryAdapter.notifyDataSetChanged();
            }


            // Loaded asynchronously; hotDatas fills when the reply arrives, with no progress HUD
            // shown.
            getHotKeyList();

            initInfoAdapterClick();
        } else if (type == 1) {
//            资讯
            homeSearchHistoryLay.setVisibility(View.GONE);
            // Information mode hides the history panel and builds only the information list, so
            // nothing touching the shop or disease lists may run in this mode.
            infoDatas = new ArrayList<>();
            LinearLayoutManager layoutManager2 = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            articleReclerView.setLayoutManager(layoutManager2);
            mInfoAdapter = new HomeSearchInformationAdapter(R.layout.home_search_info_listitem, infoDatas);
            articleReclerView.setAdapter(mInfoAdapter);

            initInfoAdapterClick();
        } else if (type == 2) {
//            商品
            homeSearchHistoryLay.setVisibility(View.GONE);
            // Product mode hides the history panel and builds only the shop list; no tag handler
            // is installed.
            shopDatas = new ArrayList<>();
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            shopReclerView.setLayoutManager(layoutManager);
            mShopAdapter = new HomeSearchShopListAdapter(R.layout.home_search_shop_list_item, shopDatas);
            shopReclerView.setAdapter(mShopAdapter);

            mShopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ARouter.getInstance().build("/order/shopditales")
                            .withString("productOne", "productOne")
                            .withString("productId", shopDatas.get(position).getProductId())
                            .navigation();
                }
            });

        }


        // Enter searches only on key release, so a single press runs one search rather than one
        // for each down and up event; returning false lets the event continue to the default
        // handling.
        inputEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    String searchKey = inputEt.getText().toString();
                    if (!TextUtils.isEmpty(searchKey)) {
                        searchData(searchKey);
                    } else {
                        showToast("请输入关键词");
                    }
                }
                return false;
            }
        });


        // An incoming key is shown and searched with a "#" prefix, e.g. "cold" becomes "#cold"; in
        // information mode searchData then sends it as "%23cold".
        if (!TextUtils.isEmpty(mSearchKey)) {
            inputEt.setText("#" + mSearchKey);
            searchData("#" + mSearchKey);
        }

    }

    /**
     * Installs two handlers on mInfoAdapter, so it must run after that adapter is created; main
     * calls it only in types 0 and 1.
     */
    public void initInfoAdapterClick() {
        mInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the information detail screen with the tapped item's id.
                startActivity(new Intent(HomeSearchActivity.this, ZixunDitaleActivity.class).putExtra("informatId", infoDatas.get(position).getInformationId()));
            }
        });
        // Tag taps inside an item restart the search as "#tag". In information mode that is a
        // plain re-search; otherwise the screen switches to SEARCH_TYPE and empties all three
        // result lists so the combined results vanish, and the following searchData queries
        // information only.
        mInfoAdapter.setOnMyItemClick(new HomeSearchInformationAdapter.onMyItemClick() {
            @Override
            public void OnClick(String typeName) {
                if (!TextUtils.isEmpty(typeName)) {
                    if (type == 1) {
                        inputEt.setText("#" + typeName);
                        searchData("#" + typeName);
                    } else {
                        // Must be set before searchData so the information endpoint is chosen;
                        // this branch is reached only in type 0 or SEARCH_TYPE, where all three
                        // lists exist.
                        type = SEARCH_TYPE;
                        diaseDatas.clear();
                        infoDatas.clear();
                        shopDatas.clear();
                        mDiseAdapter.notifyDataSetChanged();
                        mInfoAdapter.notifyDataSetChanged();
                        mShopAdapter.notifyDataSetChanged();

                        inputEt.setText("#" + typeName);
                        searchData("#" + typeName);
                    }

                }
            }
        });

    }

    /**
     * Handles the back arrow, the search button and the clear-history icon; empty input shows a
     * toast and sends no request.
     */
    @OnClick({R2.id.backLay, R2.id.searchBtnLay, R2.id.clear_history_img})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.backLay) {
            onFinsh();
        } else if (id == R.id.searchBtnLay) {
            String searchKey = inputEt.getText().toString();
            if (TextUtils.isEmpty(searchKey)) {
                showToast("请输入关键词");
                return;
            }

            searchData(searchKey);
        } else if (id == R.id.clear_history_img) {
            // History is cleared only inside the confirmation callback and only when it reports
            // the value checked below; storing an empty string makes the next launch skip history
            // parsing.
            DialogUitl.quedingmajixu(HomeSearchActivity.this, "您确定要清空历史吗？", new DialogUitl.ImagesShow() {
                        @Override
                        public void onItemClick(String typeName) {
                            if ("66".equals(typeName)) {
                                SPUtils.getInstance().put(SEARCH_HISTORY_KEY, "");
                                historyDatas.clear();
                                mHistoryAdapter.notifyDataSetChanged();
                            }
                        }
                    }
            );
        }
    }

    /**
     * Runs one search for the current type. Shared steps come first: show the HUD, move the cursor
     * to the end of the text, swap the history panel for the result panel and schedule hiding the
     * keyboard. Each branch then issues a GET with the key as parameter and, on code 200, clears
     * and refills its lists; other codes, errors and failures only dismiss the HUD and log,
     * leaving the previous results on screen.
     */
    public void searchData(String searchKey) {
        // The HUD is created on first use and reused afterwards; dismiss closes it only when it is
        // showing.
        if (svProgressHUD == null) {
            svProgressHUD = new SVProgressHUD(this);
        }
        svProgressHUD.showWithStatus("加载中...");
        inputEt.setSelection(inputEt.getText().toString().length());
        homeSearchResultLay.setVisibility(View.VISIBLE);
        homeSearchHistoryLay.setVisibility(View.GONE);
        hideInput();
        // Only combined mode records history, and it does so before the request, so a search that
        // fails is still remembered.
        if (0 == type) {
            putHistoryKey(searchKey);
            new HttpClient.Builder()
                    .baseUrl("https://api.sample-health.example/api/")
                    .addHeader(Constants.Authorization + GetInfo.getToken())
                    .url("emma/search/all")
                    .bodyType(3, HomeSearchListBean.class)
                    .params("key", searchKey)
                    .build(0)
                    .get(new OnResultListener<HomeSearchListBean>() {
                        @Override
                        public void onSuccess(HomeSearchListBean result) {
                            dismiss();
                            if (result != null) {
                                Log.e("搜索", "result=====>result=>" + new Gson().toJson(result));
                                // All three lists are cleared together so a reply with only some
                                // sections keeps none of the previous results; null sections stay
                                // empty.
                                if (result.getCode() == 200) {
                                    diaseDatas.clear();
                                    infoDatas.clear();
                                    shopDatas.clear();
                                    if (result.getData() != null) {
                                        if (result.getData().getDiseaseList() != null) {
                                            diaseDatas.addAll(result.getData().getDiseaseList());
                                        }
                                        if (result.getData().getInformationList() != null) {
                                            infoDatas.addAll(result.getData().getInformationList());
                                        }
                                        if (result.getData().getProductList() != null) {
                                            shopDatas.addAll(result.getData().getProductList());
                                        }
                                    }

                                    mDiseAdapter.notifyDataSetChanged();
                                    mInfoAdapter.notifyDataSetChanged();
                                    mShopAdapter.notifyDataSetChanged();

                                    // The empty view shows only when all three sections are empty.
                                    noContentLay.setVisibility(diaseDatas.size() > 0 || infoDatas.size() > 0 || shopDatas.size() > 0 ? View.GONE : View.VISIBLE);

                                }
                            }

                        }

                        @Override
                        public void onError(int code, String error) {
                            dismiss();
                            Log.e("搜索", "搜索=====>onError");
                        }

                        @Override
                        public void onFailure(String error) {
                            dismiss();
                            Log.e("搜索", "搜索=====>onFailure");
                        }
                    });

        } else if (1 == type || SEARCH_TYPE == type) {
            // A leading "#" is replaced by its percent-encoding, e.g. "#cold" is sent as
            // "%23cold"; the rest of the key is passed unchanged, and the other two branches send
            // the key as typed.
            String newText = searchKey;
            if (searchKey.startsWith("#")) {
                newText = "%23" + searchKey.substring(1);
            }
            new HttpClient.Builder()
                    .baseUrl("https://api.sample-health.example/api/")
                    .addHeader(Constants.Authorization + GetInfo.getToken())
                    .url("emma/search/information")
                    .bodyType(3, HomeSearchInformationListBean.class)
                    .params("key", newText)
                    .build(0)
                    .get(new OnResultListener<HomeSearchInformationListBean>() {
                        @Override
                        public void onSuccess(HomeSearchInformationListBean result) {
                            dismiss();
                            if (result != null) {
                                Log.e("搜索", "result=====>result=>" + new Gson().toJson(result));
                                // Only the information list changes here, so in SEARCH_TYPE mode
                                // the disease and shop lists stay empty as the tag handler left
                                // them.
                                if (result.getCode() == 200) {
                                    infoDatas.clear();
                                    if (result.getData() != null) {
                                        infoDatas.addAll(result.getData());
                                    }
                                    mInfoAdapter.notifyDataSetChanged();
                                    noContentLay.setVisibility(infoDatas.size() > 0 ? View.GONE : View.VISIBLE);

                                }
                            }

                        }

                        @Override
                        public void onError(int code, String error) {
                            dismiss();
                            Log.e("搜索", "搜索=====>onError");
                        }

                        @Override
                        public void onFailure(String error) {
                            dismiss();
                            Log.e("搜索", "搜索=====>onFailure");
                        }
                    });
        } else if (2 == type) {
            new HttpClient.Builder()
                    .baseUrl("https://api.sample-health.example/api/")
                    .addHeader(Constants.Authorization + GetInfo.getToken())
                    .url("emma/search/product")
                    .bodyType(3, SearchProductListBean.class)
                    .params("key", searchKey)
                    .build(0)
                    .get(new OnResultListener<SearchProductListBean>() {
                        @Override
                        public void onSuccess(SearchProductListBean result) {
                            dismiss();
                            // Hides the keyboard again once the reply arrives, on top of the call
                            // made when the search began.
                            hideInput();
                            if (result != null) {
                                Log.e("搜索", "result=====>result=>" + new Gson().toJson(result));
                                if (result.getCode() == 200) {
                                    shopDatas.clear();
                                    if (result.getData() != null) {
                                        shopDatas.addAll(result.getData());
                                    }
                                    mShopAdapter.notifyDataSetChanged();
                                    noContentLay.setVisibility(shopDatas.size() > 0 ? View.GONE : View.VISIBLE);

                                }
                            }

                        }

                        @Override
                        public void onError(int code, String error) {
                            dismiss();
                            Log.e("搜索", "搜索=====>onError");
                        }

                        @Override
                        public void onFailure(String error) {
                            dismiss();
                            Log.e("搜索", "搜索=====>onFailure");
                        }
                    });
        }
    }


    /**
     * The hide is posted on inputEt with a 350 ms delay and targets whichever view has focus when
     * it runs; if nothing has focus the keyboard is left as it is.
     */
    public void hideInput() {
        try {
            inputEt.postDelayed(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    View focus = HomeSearchActivity.this.getCurrentFocus();
                    if (focus != null) {
                        imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }, 350);
        } catch (Exception e) {
        }

    }

    /**
     * Moves key to the front, dropping any earlier copy, then trims to six entries and saves the
     * whole list. E.g. with [a,b,c,d,e,f], searching c gives [c,a,b,d,e,f]; searching g gives
     * [g,a,b,c,d,e,f] and the trailing f is removed. Only searchData's combined branch calls it,
     * where historyDatas exists.
     */
    public void putHistoryKey(String key) {
        historyDatas.remove(key);
        historyDatas.add(0, key);
        while (historyDatas.size() > 6) {
            historyDatas.remove(historyDatas.size() - 1);
        }
        mHistoryAdapter.notifyDataSetChanged();
        SPUtils.getInstance().put(SEARCH_HISTORY_KEY, new Gson().toJson(historyDatas));
    }

    /**
     * Shared by all searches and created lazily in searchData.
     */
    private SVProgressHUD svProgressHUD;

    //关闭
    private void dismiss() {
        if (svProgressHUD != null && svProgressHUD.isShowing()) {
            svProgressHUD.dismiss();
        }
    }


    /**
     * Fetches the disease_encyclopedia dictionary entries as hot keywords, without the auth header
     * the search calls send. Items are appended without clearing first, so it is meant to run
     * once; an empty or failed reply leaves the grid empty.
     */
    public void getHotKeyList() {
        new HttpClient.Builder()
                .baseUrl("https://api.sample-health.example/api/")
                .url("system/dict/data/list/type")
                .bodyType(3, ListTYpeBean.class)
                .params("dictType", "disease_encyclopedia")
                .build(0)
                .get(new OnResultListener<ListTYpeBean>() {
                    @Override
                    public void onSuccess(ListTYpeBean result) {
                        if (result != null) {
                            Log.e("疾病百科列表", "jibingx===>" + new Gson().toJson(result));
                            if (200 == result.getCode()) {
                                if (result.getData() != null && result.getData().size() > 0) {
                                    hotDatas.addAll(result.getData());
                                    mHotAdapter.notifyDataSetChanged();
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(int code, String error) {
                        Log.e("疾病百科列表", "onError===>" + error);
                    }

                    @Override
                    public void onFailure(String error) {
                        Log.e("疾病百科列表", "onFailure===>" + error);

                    }
                });

    }

    /**
     * The back key goes through onFinsh so it can return from results to the history panel instead
     * of closing.
     */
    @Override
    public void onBackPressed() {
        onFinsh();

    }

    /**
     * In combined or tag mode with results showing, the first back returns to the history panel:
     * results are cleared, type resets to 0 so the next search is combined again, and the input is
     * emptied. Otherwise, including types 1 and 2, the activity finishes.
     */
    public void onFinsh() {
        if ((type == 0 || type == SEARCH_TYPE) && (homeSearchHistoryLay.getVisibility() != View.VISIBLE)) {
            homeSearchResultLay.setVisibility(View.GONE);
            homeSearchHistoryLay.setVisibility(View.VISIBLE);
            diaseDatas.clear();
            infoDatas.clear();
            shopDatas.clear();
            mDiseAdapter.notifyDataSetChanged();
            mInfoAdapter.notifyDataSetChanged();
            mShopAdapter.notifyDataSetChanged();
            type = 0;
            inputEt.setText("");
        } else {
            finish();

        }
    }
}
