/*
 * Receives either the parsed answer or a fail code with a message.
 */
package vn.app.base.api.volley.callback;

public abstract class ApiObjectCallBack<T> {

    public abstract void onSuccess(T data);

    public abstract void onFail(int failCode, String message);
}
