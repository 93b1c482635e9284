/*
 * Requests one video by id with a GET to ApiConstant.VIDEO and expects a VideoResponse whose data
 * is a single NewestVideo; it asks for neither authorization nor an access token.
 */
package co.brasazo.qhtv.api.request;

import co.brasazo.qhtv.api.response.VideoResponse;
import co.brasazo.qhtv.constant.ApiConstant;
import co.brasazo.qhtv.constant.ApiParam;

import com.android.volley.Request;

import java.util.HashMap;
import java.util.Map;

import vn.app.base.api.volley.core.ObjectApiRequest;

/**
 * Get video by id
 */
public class VideoRequest extends ObjectApiRequest<VideoResponse> {

    int id;

    public VideoRequest(int id) {
        this.id = id;
    }

    @Override
    public boolean isRequiredAuthorization() {
        return false;
    }

    @Override
    public String getRequestURL() {
        return ApiConstant.VIDEO;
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
        Map<String, String> params = null;
        // An id of 0 or below yields a null map with no ID entry, while id 7 yields a one-entry
        // map holding "7" under ApiParam.ID.
        if (id > 0) {
            params = new HashMap<>();
            params.put(ApiParam.ID, String.valueOf(id));
        }
        return params;
    }

    @Override
    public Class<VideoResponse> getResponseClass() {
        return VideoResponse.class;
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }

}
