/*
 * Base for API calls: a subclass supplies the URL, method, params and response class, and execute
 * builds a Volley StringRequest and adds it to the application's queue. Answers go to
 * handleResponse, which parses them with Gson and passes them to onSuccess or to fail; network
 * errors also end in fail. fail shows a toast in the resumed CommonActivity and then calls onFail.
 * Set the callback before execute, or the result reaches nobody.
 */
package vn.app.base.api.volley.core;

import android.net.Uri;

import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.Map;

import vn.app.base.BaseApplication;
import vn.app.base.activity.CommonActivity;
import vn.app.base.api.response.BaseResponse;
import vn.app.base.api.volley.callback.ApiObjectCallBack;

/**
 * One API call: GET params go in the query, POST params as a form. The JSON answer is parsed into
 * getResponseClass() (a plain-text answer into its data field); a status other than 1 fails with
 * that status and message.
 */
public abstract class ObjectApiRequest<T extends BaseResponse> {

    // ================================================================
    // Constants
    // ================================================================

    /**
     * Fail codes of requests that got no answer; an answer's fail code is its status (or its HTTP
     * status).
     */
    public static final int FAIL_NO_CONNECTION = -1;
    public static final int FAIL_TIME_OUT = -2;

    /**
     * A single Gson instance serves every request, since Gson instances are thread-safe.
     */
    private static final Gson gson = new Gson();

    // ================================================================
    // Fields
    // ================================================================

    private ApiObjectCallBack<T> requestCallBack;

    // ================================================================
    // Methods
    // ================================================================

    public abstract boolean isRequiredAuthorization();

    public abstract String getRequestURL();

    public abstract boolean isWarpJsonToObject();

    public abstract boolean isRequiredAccessToken();

    public abstract Map<String, String> getRequestParams();

    public abstract Class<T> getResponseClass();

    public abstract int getMethod();

    public boolean isHandlePlainText() {
        return false;
    }

    public void setRequestCallBack(ApiObjectCallBack<T> requestCallBack) {
        this.requestCallBack = requestCallBack;
    }

    public void execute() {
        final Map<String, String> params = getRequestParams();
        String url = getRequestURL();
        if (getMethod() == Request.Method.GET && params != null) {
            Uri.Builder builder = Uri.parse(url).buildUpon();
            for (Map.Entry<String, String> param : params.entrySet()) {
                // Values are percent-encoded, and the map's iteration order sets the query order:
                // for example, params a=1 and b=2 turn the URL into url?a=1&b=2.
                builder.appendQueryParameter(param.getKey(), param.getValue());
            }
            url = builder.build().toString();
        }
        StringRequest request = new StringRequest(getMethod(), url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                handleResponse(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error instanceof NoConnectionError) {
                    fail(FAIL_NO_CONNECTION, error.toString());
                } else if (error instanceof TimeoutError) {
                    fail(FAIL_TIME_OUT, error.toString());
                } else {
                    // Other errors carry the HTTP status when the server answered, such as 404,
                    // and 0 when no response arrived.
                    fail(error.networkResponse != null ? error.networkResponse.statusCode : 0, error.toString());
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // This is the map read at the start of execute, so a later setPageIndex does not
                // change a request that has already been sent.
                return params;
            }
        };
        // Requires BaseApplication.onCreate to have run, because the queue comes from the
        // application instance.
        BaseApplication.getInstance().getRequestQueue().add(request);
    }

    private void handleResponse(String response) {
        T data;
        try {
            if (isHandlePlainText()) {
                JsonObject plainText = new JsonObject();
                // The wrapped JSON has no status field, so status keeps the value the response
                // class starts with, and the check below still requires it to be 1.
                plainText.addProperty("data", response);
                data = gson.fromJson(plainText, getResponseClass());
            } else {
                data = gson.fromJson(response, getResponseClass());
            }
        } catch (JsonParseException e) {
            // A malformed answer fails with code 0 and the parser's message, and onSuccess is not
            // called.
            fail(0, e.getMessage());
            return;
        }
        // Gson returns null for an empty answer. That case, and any status other than 1, go to
        // fail: for example, status 2 fails with code 2 and the answer's message.
        if (data == null || data.status != 1) {
            fail(data != null ? data.status : 0, data != null ? data.message : "");
        } else if (requestCallBack != null) {
            requestCallBack.onSuccess(data);
        }
    }

    private void fail(int failCode, String message) {
        // The toast is shown before onFail runs, and it is shown even when no callback is set.
        CommonActivity.showFailMessage(failCode);
        if (requestCallBack != null) {
            requestCallBack.onFail(failCode, message);
        }
    }
}
