/*
 * Persists the app initialisation response in the shared API cache and reads it back under one
 * fixed key.
 */
package co.brasazo.qhtv.manager;

import co.brasazo.qhtv.api.response.AppInitResponse;

import vn.app.base.util.APICacheUtil;

public class CommonDataManager {

    public static final String INIT_DATA = "INIT_DATA";

    public static void saveInitData(AppInitResponse appInitResponse) {
        APICacheUtil.getInstance().saveResult(appInitResponse, INIT_DATA);
    }

    public static AppInitResponse getInitData() {
        // Reads back what saveInitData stored under the same key.
        return APICacheUtil.getInstance().getResult(INIT_DATA, AppInitResponse.class);
    }
}
