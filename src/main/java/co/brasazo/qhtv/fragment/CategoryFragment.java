/*
 * Shows one category's videos in a paged list, with a picker dialog to switch category. initData
 * builds the picker from CommonDataManager's init data and loads either the category picked before
 * or the first one. Each pick resets to page 1 and replaces the list, while scrolling to the end
 * fetches the next page and appends it to the same list the adapter holds. The swipe layout serves
 * only as a loading spinner. Clicks on the category header and on the host's title both open the
 * picker.
 */
package co.brasazo.qhtv.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import co.brasazo.qhtv.R;
import co.brasazo.qhtv.adapter.NewestVideoAdapter;
import co.brasazo.qhtv.api.request.VideoByCategoryRequest;
import co.brasazo.qhtv.api.response.AppInitResponse;
import co.brasazo.qhtv.api.response.VideoListResponse;
import co.brasazo.qhtv.bean.Category;
import co.brasazo.qhtv.bean.NewestVideo;
import co.brasazo.qhtv.customview.DialogCategoryPicker;
import co.brasazo.qhtv.manager.CommonDataManager;
import co.brasazo.qhtv.manager.CommonUIManager;
import co.brasazo.qhtv.util.GAHelper;

import java.util.List;

import vn.app.base.adapter.DividerItemDecoration;
import vn.app.base.api.volley.callback.ApiObjectCallBack;
import vn.app.base.callback.OnRecyclerViewItemClick;
import vn.app.base.customview.endlessrecycler.EndlessRecyclerOnScrollListener;
import vn.app.base.fragment.CommonFragment;
import vn.app.base.util.FragmentUtil;

public class CategoryFragment extends CommonFragment implements OnRecyclerViewItemClick, DialogCategoryPicker.CategoryPickerListener {
    public static final String SCREEN_NAME = "CategoryFragment";

    @BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout srlCommon;
    @BindView(R.id.category_video_list) RecyclerView rvNewestVideo;
    @BindView(R.id.layout_category) RelativeLayout rlCategory;

    NewestVideoAdapter newestVideoAdapter;
    AppInitResponse appInitResponse;
    DialogCategoryPicker dialogCategoryPicker;
    Category pickedCategory;

    /**
     * The list the adapter is built on; load-more appends to it in place, and a new pick replaces
     * it.
     */
    List<NewestVideo> videoListResponse;
    /**
     * Page index starting at 1; reset on each fresh load and raised by one before each load-more
     * request.
     */
    int currentPage = 1;

    public static CategoryFragment newInstance() {
        return new CategoryFragment();
    }

    /**
     * Also reports the screen and sets an empty title, which updatePickerCategory later replaces
     * with the category name.
     */
    @Override
    protected int getLayoutId() {
        GAHelper.sendScreenName(SCREEN_NAME);
        commonListener.onCommonUIHandle(CommonUIManager.createCommonUIBundle(true, ""));
        return R.layout.fragment_category;
    }

    @Override
    protected void initView(View root) {
        srlCommon.setColorSchemeResources(R.color.qh_red);
        // Pull-to-refresh is off; the layout only shows the spinner during a fresh load.
        srlCommon.setEnabled(false);
    }

    @Override
    protected void getArgument(Bundle data) {

    }

    @Override
    protected void initData() {
        appInitResponse = CommonDataManager.getInitData();
        // With no init data or no categories, no picker is built and no request is sent, so the
        // list stays empty and header clicks do nothing.
        if (appInitResponse != null && appInitResponse.categories != null && !appInitResponse.categories.isEmpty()) {
            dialogCategoryPicker = new DialogCategoryPicker(getActivity(), appInitResponse.categories);
            dialogCategoryPicker.setCategoryPickerListener(this);
            // pickedCategory lasts as long as this instance, so running initData again reloads the
            // same category instead of the first.
            if (pickedCategory != null) {
                updatePickerCategory(pickedCategory);
            } else {
                updatePickerCategory(appInitResponse.categories.get(0));
            }
        }
    }

    private void updatePickerCategory(Category category) {
        pickedCategory = category;
        commonListener.onCommonUIHandle(CommonUIManager.createCommonUIBundle(true, category.categoryName));
        getVideoByCategory(false);
    }

    /**
     * Paging example: the first load uses page 1, two load-mores request pages 2 and 3, and a new
     * pick goes back to 1.
     */
    private void getVideoByCategory(final boolean isLoadMore) {
        if (isLoadMore) {
            currentPage += 1;
        } else {
            currentPage = 1;
            srlCommon.setRefreshing(true);
        }

        // Captures the list the request was made for, so the reply can tell whether a fresh load
        // replaced it meanwhile.
        final List<NewestVideo> pagedList = videoListResponse;
        VideoByCategoryRequest videoByCategoryRequest = new VideoByCategoryRequest(pickedCategory.categoryId);
        videoByCategoryRequest.setPageIndex(currentPage);
        videoByCategoryRequest.setRequestCallBack(new ApiObjectCallBack<VideoListResponse>() {
            @Override
            public void onSuccess(VideoListResponse data) {
                srlCommon.setRefreshing(false);
                if (isLoadMore) {
                    // New items are appended to the same list given to the adapter, then the
                    // adapter is notified; a list replaced meanwhile (another pick) gets none.
                    if (pagedList == videoListResponse) {
                        handleLoadMore(data.data);
                    }
                } else {
                    videoListResponse = data.data;
                    // A screen already left builds no list.
                    if (getView() != null) {
                        handleInit();
                    }
                }
            }

            @Override
            public void onFail(int failCode, String message) {
                srlCommon.setRefreshing(false);
            }
        });
        videoByCategoryRequest.execute();
    }

    private void handleInit() {
        initNewVideoList();
    }

    /**
     * Appends in place because the adapter holds this same list object.
     */
    private void handleLoadMore(List<NewestVideo> data) {
        videoListResponse.addAll(data);
        newestVideoAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the manager, adapter and scroll listener on every fresh load. Removing decoration 0
     * first keeps a single divider, and clearing the listeners leaves only this list's load-more
     * trigger.
     */
    private void initNewVideoList() {
        rvNewestVideo.setLayoutManager(new LinearLayoutManager(getActivity()));
        newestVideoAdapter = new NewestVideoAdapter(videoListResponse);
        if (rvNewestVideo.getItemDecorationCount() > 0) {
            rvNewestVideo.removeItemDecorationAt(0);
        }
        rvNewestVideo.addItemDecoration(new DividerItemDecoration(getActivity(), null));
        rvNewestVideo.setAdapter(newestVideoAdapter);
        newestVideoAdapter.setOnRecyclerViewItemClick(this);
        rvNewestVideo.clearOnScrollListeners();
        rvNewestVideo.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore(int currentPage) {
                getVideoByCategory(true);
            }
        });
    }

    @OnClick(R.id.layout_category)
    public void pickCategory() {
        showCategoryPickerDialog();
    }

    private void showCategoryPickerDialog() {
        // Opens only once the picker has been built and is not already showing.
        if (dialogCategoryPicker != null && !dialogCategoryPicker.isShowing()) {
            dialogCategoryPicker.show();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes the same list the adapter shows; the detail screen also gets the
        // current category's name.
        NewestVideo newestVideo = videoListResponse.get(position);
        if (newestVideo != null) {
            FragmentUtil.pushFragment(getActivity(),
                    VideoDetailFragment.newInstance(newestVideo, pickedCategory.categoryName),
                    null);
        }
    }

    @Override
    public void onCategoryPick(Category category) {
        updatePickerCategory(category);
    }

    @Override
    public void onFragmentUIHandle(Bundle data) {
        // The base class handles the bundle first, then this screen checks for a title click.
        super.onFragmentUIHandle(data);
        // A title click from the host opens the same picker as the category header.
        if (CommonUIManager.getClickBundle(data) == CommonUIManager.VALUE_CLICK_TITLE) {
            showCategoryPickerDialog();
        }
    }
}
