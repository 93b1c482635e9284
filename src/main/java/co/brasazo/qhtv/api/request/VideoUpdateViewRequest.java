/*
 * Reports a view of one video with a POST that carries the id in the URL rather than in
 * parameters. The request answers false to isWarpJsonToObject and true to isHandlePlainText, and
 * names VideoUpdateViewResponse as its response class.
 */
package co.brasazo.qhtv.api.request;

import co.brasazo.qhtv.api.response.VideoUpdateViewResponse;
import co.brasazo.qhtv.constant.ApiConstant;

import com.android.volley.Request;

import java.util.Map;

import vn.app.base.api.volley.core.ObjectApiRequest;

public class VideoUpdateViewRequest extends ObjectApiRequest<VideoUpdateViewResponse> {

    private int videoId;

    public VideoUpdateViewRequest(int videoId) {
        this.videoId = videoId;
    }

    @Override
    public boolean isRequiredAuthorization() {
        return false;
    }

    @Override
    public String getRequestURL() {
        // The id is joined by string concatenation, so videoId 42 appends "42" directly to
        // VIDEO_UPDATE_VIEW, with no separator added here.
        return ApiConstant.VIDEO_UPDATE_VIEW + videoId;
    }

    @Override
    public boolean isWarpJsonToObject() {
        return false;
    }

    @Override
    public boolean isHandlePlainText() {
        return true;
    }

    @Override
    public boolean isRequiredAccessToken() {
        return false;
    }

    @Override
    public Map<String, String> getRequestParams() {
        return null;
    }

    @Override
    public Class<VideoUpdateViewResponse> getResponseClass() {
        return VideoUpdateViewResponse.class;
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }
}
