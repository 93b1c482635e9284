/*
 * Describes a GET for one page of featured videos: execute appends the page index and the default
 * page size as query parameters and parses the answer into VideoListResponse. The page is fixed
 * when the object is built, so each further page needs a new request object.
 */
package co.brasazo.qhtv.api.request;

import co.brasazo.qhtv.api.response.VideoListResponse;
import co.brasazo.qhtv.constant.ApiConstant;
import co.brasazo.qhtv.constant.ApiParam;

import com.android.volley.Request;

import java.util.HashMap;
import java.util.Map;

import vn.app.base.api.volley.core.ObjectApiRequest;

/**
 * Featured videos
 */
public class VideoFeaturedRequest extends ObjectApiRequest<VideoListResponse> {

    /**
     * The constructor overwrites this 1, so the page number passed by the caller is the one sent.
     */
    int pageIndex = 1;
    int pageSize = ApiParam.DEFAULT_PAGE_SIZE;

    public VideoFeaturedRequest(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    @Override
    public boolean isRequiredAuthorization() {
        return false;
    }

    @Override
    public String getRequestURL() {
        return ApiConstant.VIDEO_FEATURED;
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
        Map<String, String> params = new HashMap<>();
        params.put(ApiParam.PAGE_INDEX, String.valueOf(pageIndex));
        params.put(ApiParam.PAGE_SIZE, String.valueOf(pageSize));
        return params;
    }

    @Override
    public Class<VideoListResponse> getResponseClass() {
        return VideoListResponse.class;
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }
}
