/*
 * Parses response text with Gson into one object, into a list from a top-level JSON array, or into
 * an object cut out of surrounding text.
 */
package com.lantalin.emma_common.http.retrofit;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;

/**
 * 把返回的字符串解析成 bodyType 指定的类
 */
public class DataParseUtil {

    /** XML 格式的返回：取其中 JSON 的部分解析 **/
    public static <T> T parseXml(String result, Class<T> clazz) {
        // Takes the span from the first opening brace to the last closing brace, so wrapped text
        // yields just the object. Text with no opening brace is parsed whole.
        int start = result.indexOf('{');
        int end = result.lastIndexOf('}');
        return parseObject(start < 0 ? result : result.substring(start, end + 1), clazz);
    }

    public static <T> T parseObject(String result, Class<T> clazz) {
        return new Gson().fromJson(result, clazz);
    }

    public static <T> ArrayList<T> parseToArrayList(String result, Class<T> clazz) {
        ArrayList<T> list = new ArrayList<>();
        Gson gson = new Gson();
        for (JsonElement element : JsonParser.parseString(result).getAsJsonArray()) {
            list.add(gson.fromJson(element, clazz));
        }
        return list;
    }
}
