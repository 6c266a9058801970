package com.lantalin.emma_common.view.mypicker.getdata;

import android.content.Context;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Province, city and district names for CityPickerDialog, read from assets/province.json
 * ([{"name": province, "city": [{"name": city, "area": [district, ...]}, ...]}, ...]).
 * <p>
 * The lists go by index: ShiList(i) gives the cities of province i, and quyuList(j) the districts
 * of city j of the province last passed to ShiList (the city wheel always shows that province).
 */
public class getCityDatas {
    private static final String TAG = "getCityDatas";
    private static final String FILE_NAME = "province.json";

    private static final List<String> shengList = new ArrayList<>();
    private static final List<List<String>> shiLists = new ArrayList<>();
    private static final List<List<List<String>>> quyuLists = new ArrayList<>();
    /** province whose cities were asked for last */
    private static int shengIndex = 0;

    /**
     * 读取省市区数据。只在第一次调用时读文件，之后直接返回。
     */
    public static synchronized void initJsonData(Context context) {
        if (!shengList.isEmpty()) {
            return;
        }
        try {
            JSONArray provinces = new JSONArray(readAsset(context, FILE_NAME));
            for (int i = 0; i < provinces.length(); i++) {
                JSONObject province = provinces.getJSONObject(i);
                JSONArray cities = province.getJSONArray("city");
                List<String> shi = new ArrayList<>();
                List<List<String>> quyuOfShi = new ArrayList<>();
                for (int j = 0; j < cities.length(); j++) {
                    JSONObject city = cities.getJSONObject(j);
                    shi.add(city.getString("name"));
                    JSONArray areas = city.getJSONArray("area");
                    List<String> quyu = new ArrayList<>();
                    for (int k = 0; k < areas.length(); k++) {
                        quyu.add(areas.getString(k));
                    }
                    quyuOfShi.add(quyu);
                }
                shengList.add(province.getString("name"));
                shiLists.add(shi);
                quyuLists.add(quyuOfShi);
            }
        } catch (IOException | JSONException e) {
            Log.e(TAG, "读取省市区数据失败", e);
        }
    }

    /**
     * 省份列表
     */
    public static List<String> ShengList() {
        return shengList;
    }

    /**
     * 第 sheng 个省份的城市列表
     */
    public static List<String> ShiList(int sheng) {
        shengIndex = sheng;
        return shiLists.get(sheng);
    }

    /**
     * 最近一次 ShiList 的省份中，第 shi 个城市的区县列表
     */
    public static List<String> quyuList(int shi) {
        return quyuLists.get(shengIndex).get(shi);
    }

    private static String readAsset(Context context, String fileName) throws IOException {
        try (InputStream in = context.getAssets().open(fileName);
             ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        }
    }
}
