/*
 * Lists the current student's class-circle posts in a RecyclerView, paged by timestamp, with a
 * header for the student's name, class and avatar. onStart reloads from the first page each time
 * the screen becomes visible. LoadUtil callbacks drive retry and pull-down, which also reload from
 * the start, and pull-up, which appends. lastTimestamp acts as the shared cursor: a fresh load
 * resets it to 0, and each non-empty page moves it to that page's last post. loadPosts then sends
 * it as the request timestamp.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readingcircles;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.PostsVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.StudentVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CustomException;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.BasePageReq;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.LabelPostsListResponseVo;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.readingcircles.adapter.PostsAdapter;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtil;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtilCallback;
import com.dorreza.primarylibrary.commentlibrary.util.UserManager;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级圈帖子列表
 */
public class ReadCircleClassActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout rootLayout;
    private ImageView backBtn;
    private TextView titleText;
    private CircleImageView headImage;
    private TextView nameText;
    private TextView detailText;
    private RelativeLayout babyLayout;

    private RecyclerView recyclerView;
    /**
     * A fresh load replaces this list with the response list, and paging appends to it. The
     * adapter receives it after every successful response.
     */
    private List<PostsVo> postList;
    private PostsAdapter adapter;

    /**
     * 记录上一页最后一条数据的TimeStamp
     * 网络加载更多使用此TimeStamp继续加载
     */
    long lastTimestamp = 0;
    /**
     * Created in initLoadUtil during onCreate, so it exists before the first loadPosts call from
     * onStart.
     */
    private LoadUtil loadUtil;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        postList = new ArrayList<>();
        setContentView(R.layout.activity_read_circle_class);
        initViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs every time the screen becomes visible, such as when returning from a post, so any
        // appended pages are dropped for a fresh first page.
        loadPosts(false);
    }

    /**
     * The class name serves as the screen title, and the avatar is loaded from headUrl.
     */
    private void showStudentInfo(StudentVo student) {
        nameText.setText(student.name);
        titleText.setText(student.classesName);
        ImageLoader.loadImage(headImage, student.headUrl);
    }


    /**
     * 加载帖子列表
     *
     * @param hasMore true 时追加下一页，false 时从头加载
     */
    private void loadPosts(final boolean hasMore) {
        // A fresh load restarts the cursor at 0, so the request asks for the first page.
        if (!hasMore) {
            lastTimestamp = 0;
        }
        BasePageReq req = new BasePageReq();
        req.timestamp = lastTimestamp;
        CommonAppModel.classPostsList(req, new HttpResultListener<LabelPostsListResponseVo>() {
            @Override
            public void onSuccess(LabelPostsListResponseVo response) {
                if (response.isSuccess()) {
                    ArrayList<PostsVo> posts = response.postsVoArr;
                    if (posts != null && posts.size() > 0) {
                        // The cursor becomes the last post's timestamp. For example, a page with
                        // timestamps 300, 200, 100 makes the next append request send 100.
                        lastTimestamp = response.postsVoArr.get(response.postsVoArr.size() - 1).getTimestamp();
                    }

                    if (!hasMore) {
                        // A fresh load replaces the list with the response, or an empty list when it
                        // is null. The size check below then shows the empty state.
                        postList = posts != null ? posts : new ArrayList<PostsVo>();
                    } else if (posts != null && posts.size() > 0) {
                        postList.addAll(posts);
                    } else {//此时posts为空 表示已加载全部数据
                        loadUtil.showNoMore();
                    }
                    adapter.setData(postList);
                }
                // This check also runs when the response is not successful. It then judges the
                // list left from before, so an empty list shows the "no content" state.
                if (null == postList || postList.size() <= 0) {
                    CustomException e = new CustomException();
                    e.setExceptionType(CustomException.NO_DATA);
                    e.setExceptionTips("班级圈无内容");
                    loadUtil.showError(e);
                } else {
                    loadUtil.showContent();
                }
            }

            @Override
            public void onFailed(Exception error, String errorMsg) {
                // A failure shows LoadUtil's error view, and its retry reloads from the first
                // page.
                loadUtil.showError(error);
            }
        });
    }

    private void initViews() {
        backBtn = (ImageView) findViewById(R.id.btn_back);
        titleText = (TextView) findViewById(R.id.txt_title);
        headImage = (CircleImageView) findViewById(R.id.iv_header);
        nameText = (TextView) findViewById(R.id.tv_name);
        detailText = (TextView) findViewById(R.id.tv_detail);
        babyLayout = (RelativeLayout) findViewById(R.id.layout_baby);
        rootLayout = (LinearLayout) findViewById(R.id.activity_read_circle_class);

        recyclerView = (RecyclerView) findViewById(R.id.rcListViewId);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PostsAdapter(this);
        recyclerView.setAdapter(adapter);
        backBtn.setOnClickListener(this);
        showStudentInfo(UserManager.getInstance().getStudent());
        initLoadUtil();
    }

    private void initLoadUtil() {
        loadUtil = new LoadUtil(this, new LoadUtilCallback() {
            @Override
            public void onRetry() {
                loadPosts(false);
            }

            @Override
            public void onRefresh(LoadUtil.LoadUtilRefreshLayoutDirection refreshLayoutDirection) {
                // Pulling from the TOP reloads from the start. Any other direction appends the
                // next page after lastTimestamp.
                boolean hasMore = refreshLayoutDirection != LoadUtil.LoadUtilRefreshLayoutDirection.TOP;
                loadPosts(hasMore);
            }
        });
        loadUtil.setRefreshDirection(LoadUtil.LoadUtilRefreshLayoutDirection.BOTH);
    }

    @Override
    public void onClick(View v) {
        // The txt_title check never changes the outcome, so only the back button finishes the
        // screen.
        if (v.getId() != R.id.txt_title && v.getId() == R.id.btn_back) {
            finish();
        }
    }
}
