/*
 * Base background task holding a JSON get/set callback. It runs on a supplied executor and, once
 * finished, notifies an optional completion listener with itself.
 */
package com.iab.omid.library.selvito.walking.async;

import android.os.AsyncTask;

import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

public abstract class b_2 extends AsyncTask<Object, Void, String> {

    public interface b_3 {
        JSONObject a();
        void a(JSONObject json);
    }

    public interface a_2 {
        void a(b_2 task);
    }

    private a_2 a;
    protected final b_3 b;

    public void a(a_2 listener) {
        this.a = listener;
    }

    @Override
    public void onPostExecute(String s) {
        // Without a listener, completion is silent and no further task is started.
        if (a != null) {
            a.a(this);
        }
    }

    public void a(ThreadPoolExecutor executor) {
        executeOnExecutor(executor);
    }

    public b_2(b_3 cb) {
        this.b = cb;
    }
}
