/*
 * Runs one JsonHttpClient request on an AsyncTask background thread and hands the result to a
 * Handler from the main thread. The caller sets the action code, URL and the fields that action
 * needs through the setters, then starts the task, and performRequest reads those fields, so they
 * must be set before execute. Action 1 GETs a JSON array, 2 a JSON object, 3 POSTs for an array, 4
 * POSTs for an object and 5 uploads a file. Any other code, or a null URL, yields null.
 */
package com.elvetra.libs.prefs;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import java.util.List;

import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONObject;

import com.elvetra.libs.dialog.Logs;

public class JsonRequestTask extends AsyncTask {

    private int action;
    private Handler handler;
    private String url;
    private List params = null;
    private UsernamePasswordCredentials credentials = null;
    private StringEntity body = null;
    private String filePath;
    private Context context;

    // each request is tried a second time when the first attempt returns nothing
    protected Object performRequest(Void... voids) {

        // A new client is created per run, and JsonHttpClient holds no fields, so nothing carries
        // over between attempts.
        JsonHttpClient httpclient = new JsonHttpClient();
        // Action codes are plain ints with no named constants. An unset action stays 0 and falls
        // through to return null.
        switch (action) {
            case 2:
                if (url != null) {
                    Logs.logEvent("HttpControl", "get json object url = " + url);
                    JSONObject json = httpclient.getJsonObject(url);
                    if (json != null) {
                        Logs.logEvent("HttpControl", "return = " + json.toString());
                        return json;
                    } else {
                        // The retry is immediate, with no delay, and a second null falls through
                        // to break and a null result.
                        json = httpclient.getJsonObject(url);
                        if (json != null) {
                            return json;
                        }
                    }
                }
                break;

            case 1:
                if (url != null) {
                    Logs.logEvent("HttpControl", "get json array url = " + url);
                    JSONArray arr = httpclient.getJsonArray(url);
                    if (arr != null) {
                        return arr;
                    } else {
                        arr = httpclient.getJsonArray(url);
                        if (arr != null) {
                            Logs.logEvent("HttpControl", "return = " + arr.toString());
                            return arr;
                        }
                    }
                }
                break;

            case 3:
                if (url != null) {
                    // Actions 3 and 4 log the form params before sending, so they need params set,
                    // while credentials may stay null.
                    Logs.logEvent("HttpControl", "ACTION_POST_JSON_ARRAY = " + params.toString());
                    JSONArray arr = httpclient.postJsonArray(url, params, credentials, body);
                    if (arr != null) {
                        Logs.logEvent("HttpControl", "return = " + arr.toString());
                        return arr;
                    } else {
                        arr = httpclient.postJsonArray(url, params, credentials, body);
                        if (arr != null) {
                            return arr;
                        }
                    }
                }
                break;

            case 4:
                if (url != null) {
                    Logs.logEvent("HttpControl", "ACTION_POST_JSON_OBJECT = " + params.toString());
                    JSONObject json = httpclient.postJsonObject(url, params, credentials, body);
                    if (json != null) {
                        Logs.logEvent("HttpControl", "return = " + json.toString());
                        return json;
                    } else {
                        json = httpclient.postJsonObject(url, params, credentials, body);
                        if (json != null) {
                            return json;
                        }
                    }
                }
                break;

            case 5:

                if (url != null) {
                    // filePath is read only by this action and must be set before execute.
                    JSONObject json = httpclient.uploadFile(filePath, url);
                    if (json != null) {
                        return json;
                    } else {
                        json = httpclient.uploadFile(filePath, url);
                        if (json != null) {
                            return json;
                        }
                    }
                }
                break;

        }
        return null;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setParams(List params) {
        this.params = params;
    }

    public void setCredentials(UsernamePasswordCredentials credentials) {
        this.credentials = credentials;
    }

    protected void updateProgress(Integer... values) {
        super.onProgressUpdate(values);

    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The execute arguments are ignored, and everything comes from the fields set beforehand.
        return performRequest();
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        // A cancelled task or a task with no handler delivers nothing. Otherwise the handler gets
        // a message with what 0 whose obj is a JSONObject, a JSONArray or null, so the receiver
        // tells results apart by the type of obj.
        if (!isCancelled() && handler != null) {
            Message msg = handler.obtainMessage();
            msg.obj = result;
            msg.sendToTarget();
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        updateProgress((Integer[]) values);
    }
}
