package vn.app.base.util;

import com.google.gson.Gson;

/**
 * Keeps API answers in preferences as JSON, under a key.
 */
public class APICacheUtil {

    private static APICacheUtil instance;

    private final Gson gson = new Gson();

    public static APICacheUtil getInstance() {
        if (instance == null) {
            instance = new APICacheUtil();
        }
        return instance;
    }

    public void saveResult(Object result, String key) {
        SharedPrefUtils.putStringAsync(key, gson.toJson(result));
    }

    /**
     * Null when nothing is kept under the key.
     */
    public <T> T getResult(String key, Class<T> resultClass) {
        return gson.fromJson(SharedPrefUtils.getString(key, null), resultClass);
    }
}
