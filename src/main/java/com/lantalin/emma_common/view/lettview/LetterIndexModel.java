/*
 * One row of the letter index, either a letter header or a user; getItemType returns itemType so
 * the adapter picks the layout.
 */
package com.lantalin.emma_common.view.lettview;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class LetterIndexModel implements MultiItemEntity {
    public String name;//用户名字
    public String pinyin;//拼音名字
    public int itemType;//类型
    public String image;//头像
    public String userId;
    public String doctorRelationId;

    public String sex;
    public String age;
    public String address;


    @Override
    public int getItemType() {
        return itemType;
    }
}
