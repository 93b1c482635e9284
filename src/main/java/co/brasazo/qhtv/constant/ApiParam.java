/*
 * Names the query parameter keys sent to the video API, plus a default page size of 10.
 */
package co.brasazo.qhtv.constant;

public class ApiParam {
    public static final int DEFAULT_PAGE_SIZE = 10;

    public static final String PAGE_INDEX = "pageIndex";
    public static final String PAGE_SIZE = "pageSize";
    public static final String CATEGORY_ID = "categoryId";
    public static final String ID = "id";
    public static final String VIDEO_ID = "videoId";
    public static final String KEY_WORD = "kw";
}
