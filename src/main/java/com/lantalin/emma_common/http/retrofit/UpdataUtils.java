/*
 * Keeps user info as one JSON object under the SharedPreferences key "UserInfoEntity.KEY".
 * setValue reads the stored string, turns it into a map with getMap, puts one entry, turns the map
 * back into JSON with Gson and stores it again. The other stored entries are kept.
 */
package com.lantalin.emma_common.http.retrofit;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.luck.picture.lib.tools.SPUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdataUtils {

    /**
     * 更新本地储存  json数据的
     * 个人信息，用户信息的存储
     */
    public static void setValue(String key,Object s){
        //查询到的数据
        Map<String, Object> map=getMap(SPUtils.getInstance().getString("UserInfoEntity.KEY"));
        //本地没有可解析的数据时从空map开始
        if (map == null) {
            map = new HashMap<>();
        }
        //更新的数据添加到map中
        map.put(key,s);
        //转为json数据
        Gson gson = new Gson();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            // Nested org.json objects and arrays are turned into Gson JsonElements, so that Gson
            // writes them as nested JSON instead of reflecting over their internal fields.
            if (entry.getValue() instanceof JSONObject || entry.getValue() instanceof JSONArray) {
                entry.setValue(gson.fromJson(entry.getValue().toString(), JsonElement.class));
            }
        }
        String json  = gson.toJson(map);
        //清除本地储存的数据
        SPUtils.getInstance().remove("UserInfoEntity.KEY");
        //重新存储
        SPUtils.getInstance().put("UserInfoEntity.KEY",json);
    }
    /**
     * 成map
     */
    public static Map<String, Object> getMap(String jsonString)
    {
        JSONObject jsonObject;
        try
        {
            // Returns null when the text cannot be parsed; top-level values stay as org.json types
            // such as JSONObject, JSONArray or boxed numbers.
            jsonObject = new JSONObject(jsonString);
            Iterator<String> keyIter= jsonObject.keys();
            String key;
            Object value ;
            Map<String, Object> valueMap = new HashMap<>();
            while (keyIter.hasNext())
            {
                key = (String) keyIter.next();
                value = jsonObject.get(key);
                valueMap.put(key, value);
            }
            return valueMap;
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return null;
    }

}
