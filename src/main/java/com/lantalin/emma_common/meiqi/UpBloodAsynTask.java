/*
 * AsyncTask whose stages only write log lines. onPreExecute and onPostExecute run on the main
 * thread, and doInBackground logs its parameters as JSON and returns null. No code here calls
 * publishProgress, so onProgressUpdate only runs if other code triggers progress.
 */
package com.lantalin.emma_common.meiqi;

import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;

/***
 * 发送数据的异步
 */
public class UpBloodAsynTask extends AsyncTask<Void, String, Void> {

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        Log.e("测试异步好啊好啊", "onPreExecute===》");
    }

    @Override
    protected void onProgressUpdate(String... values) {
        super.onProgressUpdate(values);
        Log.e("测试异步好啊好啊", "onProgressUpdate===》" + new Gson().toJson(values));
    }

    @Override
    protected Void doInBackground(Void... voids) {
        Log.e("测试异步好啊好啊", "doInBackground===》" + new Gson().toJson(voids));
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // The log text says a broadcast is sent, but this method only logs.
        Log.e("测试异步好啊好啊", "发送广播===》");
    }

}
