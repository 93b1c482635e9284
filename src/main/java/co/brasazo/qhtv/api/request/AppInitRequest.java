/*
 * Describes a GET to the app-init URL that needs neither authorization nor an access token.
 * ObjectApiRequest.execute sends it and parses the JSON answer into AppInitResponse.
 */
package co.brasazo.qhtv.api.request;

import co.brasazo.qhtv.api.response.AppInitResponse;
import co.brasazo.qhtv.constant.ApiConstant;

import com.android.volley.Request;

import java.util.Map;

import vn.app.base.api.volley.core.ObjectApiRequest;

/**
 * App init: channel, categories and newest videos
 */
public class AppInitRequest extends ObjectApiRequest<AppInitResponse> {

    @Override
    public boolean isRequiredAuthorization() {
        return false;
    }

    @Override
    public String getRequestURL() {
        return ApiConstant.APP_INIT;
    }

    @Override
    public boolean isWarpJsonToObject() {
        return true;
    }

    @Override
    public boolean isRequiredAccessToken() {
        return false;
    }

    @Override
    public Map<String, String> getRequestParams() {
        // With null params, execute leaves the URL unchanged and appends no query.
        return null;
    }

    @Override
    public Class<AppInitResponse> getResponseClass() {
        return AppInitResponse.class;
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }
}
