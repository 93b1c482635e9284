/*
 * Collects the server addresses the app calls, choosing the API base by build type and appending
 * fixed endpoint paths to it.
 */
package co.brasazo.qhtv.constant;

import co.brasazo.qhtv.BuildConfig;

public class ApiConstant {
    public static final String BASE_IMAGE_URL = "http://media.example/";
    public static final String BASE_VIDEO_URL = "http://media.example";
    public static final String DEV_URL = "http://api.media.example/v1/";
    public static final String RELEASE_URL = "http://api.media.example/v1/";
    /**
     * True only when the Gradle build type is exactly "debug"; any other type, custom ones
     * included, selects RELEASE_URL.
     */
    public static final boolean IS_DEBUG_BUILD_TYPE = BuildConfig.BUILD_TYPE.equals("debug");
    public static final String API_BASE_URL = IS_DEBUG_BUILD_TYPE ? DEV_URL : RELEASE_URL;

    /**
     * Each endpoint below is computed once at class load from API_BASE_URL, so changing the base
     * needs no edits here.
     */
    public static final String APP_INIT = API_BASE_URL + "app/init";
    public static final String VIDEO_NEWEST = API_BASE_URL + "video/newest";
    public static final String VIDEO_FEATURED = API_BASE_URL + "video/featuredlist";
    public static final String VIDEO_BY_CATEGORY = API_BASE_URL + "video/bycategory";
    public static final String VIDEO = API_BASE_URL + "video";
    public static final String VIDEO_RELATED = API_BASE_URL + "video/related";
    public static final String VIDEO_SEARCH = API_BASE_URL + "video/search";
    /**
     * Ends in "?id=", so the video id is appended directly to form the query.
     */
    public static final String VIDEO_UPDATE_VIEW = API_BASE_URL + "video/updateviews?id=";


}
