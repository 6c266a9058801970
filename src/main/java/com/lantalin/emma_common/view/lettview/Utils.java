package com.lantalin.emma_common.view.lettview;

import android.icu.text.Transliterator;

/**
 * Pinyin spelling for the A–Z patient index. Uses the platform's ICU transliterator
 * (android.icu, public from API 29).
 */
public class Utils {

    private static Transliterator transliterator;

    /**
     * 汉字转拼音：全部小写、去掉音调和空格，例如 "张三" 得到 "zhangsan"。非汉字字符原样保留（字母转小写）。
     * The Names variant reads surname characters the way they are read in names, e.g. 单 as "shan".
     */
    public static synchronized String chineneToSpell(String chinese) {
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin/Names; Latin-ASCII; Any-Lower");
        }
        return transliterator.transliterate(chinese).replace(" ", "");
    }
}
