/*
 * Asks for one page of video search results with a GET to ApiConstant.VIDEO_SEARCH, parsed as a
 * VideoListResponse. The constructor fixes the page number and keyword, and getRequestParams turns
 * them, along with the default page size, into request parameters.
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
 * Search video
 */
public class VideoSearchRequest extends ObjectApiRequest<VideoListResponse> {

    /**
     * The initial value 1 is always replaced by the constructor argument, which is passed through
     * unchecked.
     */
    int pageIndex = 1;
    int pageSize = ApiParam.DEFAULT_PAGE_SIZE;
    String keyWord;

    public VideoSearchRequest(int pageIndex, String keyWord) {
        this.pageIndex = pageIndex;
        this.keyWord = keyWord;
    }

    @Override
    public boolean isRequiredAuthorization() {
        return false;
    }

    @Override
    public String getRequestURL() {
        return ApiConstant.VIDEO_SEARCH;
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
        // A null keyword is left out, giving two entries, but an empty string is still sent. For
        // example, page 2 with "news" yields three entries.
        if (keyWord != null)
            params.put(ApiParam.KEY_WORD, keyWord);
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
