package com.lantalin.emma_common.http.retrofit;

import android.util.Log;

import java.io.File;
import java.net.URLEncoder;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RetrofitTools {

    /**
     * 添加文件流 集合
     */
    public static MultipartBody.Builder builder(String[] ImageNames, File[] imageFiles)
    {
            MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
            // Names and files are paired by index, so both must be non-null and of equal length.
            // Two names with one file throw, with the same null-parameter message.
            if(ImageNames == null || imageFiles == null || ImageNames.length != imageFiles.length)
            {
                throw new IllegalArgumentException("The param imageNames is null");
            }
            for(int i = 0,len = ImageNames.length; i < len; i++)
            {
                // If encoding fails, the file name stays empty and the part is still added.
                String filename = "";
                try {
                    filename = URLEncoder.encode(imageFiles[i].getName(), "utf-8");
                }catch (Exception e){
                    Log.e( "春雨医生问诊文件上传","又抛异常了哈哈哈哈哈=====>");
                }
                // RequestBody reads the file when the body is written, not here.
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), imageFiles[i]);
                builder.addFormDataPart(ImageNames[i], filename,requestBody);
            }
            return builder;

    }

    /**
     * 添加文件流
     */
    public static MultipartBody.Builder builderOne(String ImageNames, File imageFiles)
    {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // Only null is checked; there is no check that the file exists.
        if(ImageNames == null || imageFiles == null )
        {
            //如果为空,那就报错
            throw new IllegalArgumentException("The param imageNames is null");
        }

        String filename = "";
        try {
            filename = URLEncoder.encode(imageFiles.getName(), "utf-8");
        }catch (Exception e){
            Log.e( "春雨医生问诊文件上传","又抛异常了哈哈哈哈哈=====>");
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), imageFiles);
        builder.addFormDataPart(ImageNames, filename,requestBody);
        return builder;

    }



}
