/*
 * Shows one reading-circle post in detail: it takes a post object or an id from the launching
 * intent, fetches the full post from the server behind a loading dialog, then fills the author
 * header, a comment panel, the collect and like buttons and one media area chosen by file type
 * (picture pager, video player or tap-to-play audio). Collect, like, comment and delete send
 * requests through CommonAppModel or PostsActionUtils and, on success, update the local post and
 * post an event on RxBus. Incoming BusMessage events are forwarded to the comment panel. State
 * shared across callbacks includes the per-page picture heights, the audio progress timer and the
 * pending skipType.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readingcircles;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.animation.ObjectAnimator;
import com.bumptech.glide.Glide;
import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.audio.AudioPlayer;
import com.dorreza.primarylibrary.commentlibrary.event.BusEvent2;
import com.dorreza.primarylibrary.commentlibrary.event.BusMessage;
import com.dorreza.primarylibrary.commentlibrary.event.CollectEvent;
import com.dorreza.primarylibrary.commentlibrary.event.RxBus;
import com.dorreza.primarylibrary.commentlibrary.listener.PostsActionListener;
import com.dorreza.primarylibrary.commentlibrary.commentbean.AccountVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.PostsPicVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.PostsVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ReplyVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.ContentTypeEnum;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.FileTypeEnum;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.SexTypeEnum;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.BookLikeReq;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.BookResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.CollectReq;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.CommentReq;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.CommentResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.LikeResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.PostingsResponseVo;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.comment.ImageInfo;
import com.dorreza.primarylibrary.commentlibrary.ui.comment.PicBrowserActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.comment.CommentPanel;
import com.dorreza.primarylibrary.commentlibrary.ui.readingcircles.other.labelview.PictureTagLayout3;
import com.dorreza.primarylibrary.commentlibrary.util.TimeUtils;
import com.dorreza.primarylibrary.commentlibrary.util.AnimationSettings;
import com.dorreza.primarylibrary.commentlibrary.util.PostsActionUtils;
import com.dorreza.primarylibrary.commentlibrary.util.StatusBarUtil;
import com.dorreza.primarylibrary.commentlibrary.util.ToastUtil;
import com.dorreza.primarylibrary.commentlibrary.util.SessionManager;
import com.dorreza.primarylibrary.commentlibrary.util.ViewAnimUtil;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader2;
import com.dorreza.primarylibrary.commentlibrary.util.LoadingDialogUtil;
import com.dorreza.primarylibrary.commentlibrary.util.DensityUtil;
import com.dorreza.primarylibrary.commentlibrary.util.StatusBarUtil2;
import com.dorreza.primarylibrary.commentlibrary.widget.ReplyDialog;
import com.dorreza.primarylibrary.commentlibrary.widget.video.StarVideoPlayer;
import com.dorreza.primarylibrary.commentlibrary.widget.video.StarVideoPlayerStandard;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ReadCircleItemDetailActivity extends BaseActivity implements View.OnClickListener{

    private ImageView expandImg;

    private LinearLayout titleHeadLayout;

    private CircleImageView titleImg;

    private TextView titleNameTxt;

    private PicturePagerAdapter picAdapter;
    private ViewPager picPager;
    private RelativeLayout picLayout;
    private Toolbar toolbar;
    private AppBarLayout appBar;

    private TextView picCountTxt;

    private RelativeLayout videoLayout;

    private StarVideoPlayerStandard videoPlayer;
    private LinearLayout audioLayout;
    private ImageView audioAnimView;
    private ImageView audioLoadView;
    private TextView curTimeTxt;
    private ProgressBar seekBar;

    private TextView commentBtn;

    private TextView collectBtn;

    private RelativeLayout zanLayout;
    private ImageView zanImg;
    private TextView zanTxt;

    private View helpHeadView;

    /**
     * Set from the "ID_LONG" extra, with -1 meaning no id was passed; it is only used when no post
     * object came with the intent.
     */
    private Long postsId;
    /**
     * Starts as the intent's post, if any, and is replaced by the server copy once loadPostings
     * succeeds; most actions refuse to run while it is null.
     */
    private PostsVo posts;

    /**
     * Created in showPostsInfo after the post loads, so it stays null until then and every use has
     * to allow for that.
     */
    private CommentPanel commentPanel;

    /**
     * Measured pixel height per picture page, indexed like picVos; 0 means the bitmap has not
     * loaded yet and defaultPicHeight is used instead.
     */
    private int[] picHeights;//图片高度
    private int screenWidth;//图片需要的屏幕宽度
    private int maxPicHeight;//长图最大的高度
    private int defaultPicHeight;//图片默认的显示高度

    private Dialog loadingDialog;//进入时加载接口数据

    /**
     * Consumed once in loadPostings and reset to 0, so a saved 0 keeps a recreated activity from
     * opening the comment dialog again.
     */
    private int skipType = 0;//跳转类型：0=直接跳入；1=跳入评论

    /**
     * One layout per picture, created up front in showPictures and handed out by position in
     * PicturePagerAdapter, so the two lists must keep the same size and order.
     */
    private List<PictureTagLayout3> picTagLayouts = new ArrayList<PictureTagLayout3>();
    private List<PostsPicVo> picVos = new ArrayList<>();
    private int curPicIndex = 0;
    private ArrayList<ImageInfo> imageInfos = new ArrayList<>();//打开大图的信息

    /**
     * Set once some media area has been built; it guards against building that area a second time.
     */
    private boolean mediaLoaded = false;//图片、视频或音频是否已经加载

    private int scrollY = 0;//形成列表滑动的距离，用于判断标题头信息是否显示
    private int scrollThreshold = 0;//滚动距离阈值

    /**
     * Handle of the current 300 ms audio progress ticker; it is disposed before a new one starts
     * and when the activity is destroyed.
     */
    private io.reactivex.disposables.Disposable progressDisposable;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        StatusBarUtil.setStatusBarColor(this, 0,true);

        setContentView(R.layout.activity_read_circle_item_detail);

        // Either "DATA" (a full post) or "ID_LONG" must be present; with neither, the screen
        // closes before any view is touched.
        posts = (PostsVo) getIntent().getSerializableExtra("DATA");
        postsId = getIntent().getLongExtra("ID_LONG",-1L);
        skipType = getIntent().getIntExtra("skipType",0);
        if(posts == null && postsId == -1L){
            finish();
            return;
        }

        // A saved value overrides the intent extra, so after the comment jump has run once
        // (skipType reset to 0) recreation does not repeat it.
        if(savedInstanceState != null){
            skipType = savedInstanceState.getInt("skipType");
        }

        // Must run before initViews, which sizes the pager from defaultPicHeight computed here.
        arrayInit();

        registerEventBus();

        initViews();

        // Needs loadingDialog, which initViews creates, so this call has to stay after it.
        loadPostings();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the audio progress ticker so it no longer updates the seek bar after the activity
        // is destroyed.
        disposeProgressTimer();
        unregisterEventBus();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first leaves full-screen video if exitFullScreen reports it was active; only
        // otherwise is the key passed on.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (StarVideoPlayer.exitFullScreen()) {
                // 退出全屏播放
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen stops both audio and every video player; exceptions from releaseAll
        // are printed and swallowed so onPause still completes.
        AudioPlayer.getInstance().release();

        try {
            StarVideoPlayer.releaseAll();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {

        // Checked before the login gate, so this action is available even to users who are not
        // logged in.
        if(v.getId() == R.id.expandImgId){
            deletePosts(posts);
            return;
        }

        // Silently ignores the other buttons only when the user id is 0 and the session also
        // reports not logged in.
        if(SessionManager.getInstance().getUserId()==0 && !SessionManager.getInstance().isLogin()) {
            return;
        }

        if(v.getId() == R.id.cid_comment){
            // The dialog is built once and reused; its submit callback rechecks posts because the
            // dialog can be opened before the load has finished.
            if(commentDialog == null) {
                commentDialog = new ReplyDialog(this);
                commentDialog.setReplyDialogListener(new ReplyDialog.ReplyDialogListener() {
                    @Override
                    public void onSubmit(String content) {
                        if (posts == null) {
                            ToastUtil.show("提交失败~");
                            return;
                        }

                        postComment(content);
                    }

                });
            }

            commentDialog.show();

        }else if(v.getId() == R.id.cid_collect) {
            if(posts == null){
                ToastUtil.show("提交失败~");
                return;
            }
            // The tag is set by updateCollectState only after the post has loaded; while it is
            // null a click does nothing. Its value is the collectType to send next.
            if(collectBtn.getTag() != null) {
                int collectType = (Integer) collectBtn.getTag();
                collect(collectType);
            }
        }else if(v.getId() == R.id.zanViewId){
            toggleLike();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Persists skipType, which may already be 0 if the comment jump has run.
        outState.putInt("skipType",skipType);
    }

    private void arrayInit() {

        // maxPicHeight caps very tall pictures; defaultPicHeight is used before a picture's real
        // height is known.
        maxPicHeight = DensityUtil.dp2px(getApplicationContext(), 450);
        defaultPicHeight = DensityUtil.dp2px(getApplicationContext(), 300);

        screenWidth = DensityUtil.getScreenWidth();
    }

    ReplyDialog commentDialog;
    private void initViews() {
        appBar = (AppBarLayout) findViewById(R.id.appbar);
        expandImg = (ImageView) findViewById(R.id.expandImgId);
        expandImg.setOnClickListener(this);
        titleHeadLayout = (LinearLayout) findViewById(R.id.titleHeadViewId);
        titleImg = (CircleImageView) findViewById(R.id.titleImageId);
        titleNameTxt = (TextView) findViewById(R.id.titleNameTxtId);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReadCircleItemDetailActivity.this.onBackPressed();
            }
        });
        picPager = (ViewPager) findViewById(R.id.pic_pager);
        picLayout = (RelativeLayout) findViewById(R.id.layout_pics);
        picCountTxt = (TextView) findViewById(R.id.pic_count);
        videoLayout = (RelativeLayout) findViewById(R.id.videoParentId);
        videoPlayer = (StarVideoPlayerStandard) findViewById(R.id.videoPlayerId);
        audioLayout = (LinearLayout) findViewById(R.id.audioParentId);
        audioAnimView = (ImageView) findViewById(R.id.audioAnimViewId);
        audioLoadView = (ImageView) findViewById(R.id.audioLoadViewId);
        curTimeTxt = (TextView) findViewById(R.id.curTimeTxtId);
        seekBar = (ProgressBar) findViewById(R.id.seekBarId);
        commentBtn = (TextView) findViewById(R.id.cid_comment);
        collectBtn = (TextView) findViewById(R.id.cid_collect);

        zanLayout = (RelativeLayout) findViewById(R.id.zanViewId);
        zanImg = (ImageView) findViewById(R.id.zanImgId);
        zanTxt = (TextView) findViewById(R.id.zanTxtId);

        commentBtn.setOnClickListener(this);
        collectBtn.setOnClickListener(this);
        zanLayout.setOnClickListener(this);

        // The pager starts at the default height; real heights are applied later as bitmaps
        // arrive.
        ViewGroup.LayoutParams lp = picPager.getLayoutParams();
        lp.height = defaultPicHeight;
        picPager.setLayoutParams(lp);

        final AppBarLayout appbar = (AppBarLayout) findViewById(R.id.appbar);
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // Adding 0.01 lets a fully collapsed bar reach 1 even with rounding; for example a
                // range of 600 with offset -600 gives 1.00002, which releases all video players,
                // while -599 gives about 0.998 and does nothing. A zero range always gives 0.
                float percent = appBarLayout.getTotalScrollRange() != 0 ? ((float) Math.abs(verticalOffset) + 0.01f) / (float) appBarLayout.getTotalScrollRange() : 0f;
                if( (percent)>= 1){
                    try {
                        StarVideoPlayer.releaseAll();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

            }
        });

        loadingDialog = LoadingDialogUtil.createLoadingDialog(this,"正在加载…");
        // The loading dialog can be dismissed with back without cancelling the request; the load
        // callback still runs afterwards.
        loadingDialog.setCancelable(true);

        // Scroll distance in px over which the title header fades in while the comment list
        // scrolls.
        scrollThreshold = DensityUtil.dpToPx(57);

        helpHeadView = findViewById(R.id.viewHelpHeadId);
        // Space for the status bar plus 50dp, shown above landscape or thumbnail-less video in
        // showVideo.
        int helpHeadHeight = StatusBarUtil2.getStatusBarHeight(ReadCircleItemDetailActivity.this)+DensityUtil.dpToPx(50);
        helpHeadView.getLayoutParams().height = helpHeadHeight;
    }


    //显示图片角标信息
    private void updatePageCount(int position) {
        curPicIndex = position;
        picCountTxt.setText((position + 1) + "/" + picVos.size());
    }

    //删除动态
    private void deletePosts(final PostsVo posts){
        // canClick throttles repeated taps; on confirmation a BusEvent2 of type 5 with the post id
        // is posted and the screen closes. Cancelling leaves everything as is.
        if(!AnimationSettings.canClick()) return;

        PostsActionUtils.confirmDelete(posts, this, new PostsActionListener() {
            @Override
            public void onConfirm() {
                BusEvent2 event = new BusEvent2();
                event.setType(5);
                // Uses the activity's field rather than the parameter, so the id comes from the
                // currently loaded post.
                event.setId(ReadCircleItemDetailActivity.this.posts.getId());
                RxBus.getInstance().post(event);
                finish();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Tapping the audio area toggles playback: same URL while playing pauses; same URL while
     * paused resumes and restarts the ticker; a different URL stops the old one first; in every
     * other case the URL is loaded from scratch with the spinner shown.
     */
    private void playAudio(String url){
        if(!TextUtils.isEmpty(url)){
            String lastUrl = AudioPlayer.getInstance().getCurrentUrl();
            boolean isSameUrl = !TextUtils.isEmpty(lastUrl) && lastUrl.equals(url);
            if(AudioPlayer.getInstance().isPlaying() && isSameUrl){
                stopAudioAnim();
                AudioPlayer.getInstance().pause();
            }else{
                if(!isSameUrl){
                    AudioPlayer.getInstance().stop();
                }else if(AudioPlayer.getInstance().isPaused()){
                    AudioPlayer.getInstance().start();
                    startProgressTimer();
                    return;
                }

                showAudioLoading();

                AudioPlayer.getInstance().play(ReadCircleItemDetailActivity.this, url);
                // The listener is set after play; onPrepared starts playback and the ticker, while
                // error, completion and onStopLastAnim all reset the seek bar and icon.
                AudioPlayer.getInstance().setListener(new AudioPlayer.AudioPlayListener() {
                    @Override
                    public void onBufferingUpdate(int percent) {

                    }

                    @Override
                    public void onPrepared() {
                        AudioPlayer.getInstance().start();
                        startProgressTimer();
                    }

                    @Override
                    public void onError(String errorDesc) {
                        onAudioFinished();
                    }

                    @Override
                    public void onComplete() {

                        onAudioFinished();
                    }

                    @Override
                    public void onStopLastAnim() {
                        onAudioFinished();
                    }
                });
            }
        }
    }

    /**
     * The tag stores the collectType for the next click: 2 when already collected, 1 when not.
     * setBounds is needed because setCompoundDrawables draws a drawable using its own bounds.
     */
    private void updateCollectState(boolean isCollected){
        if(isCollected){
            collectBtn.setTag(2);
            Drawable leftDrawable = getResources().getDrawable(R.drawable.quan_icon_collected);
            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
            collectBtn.setCompoundDrawables(leftDrawable, null, null,null);

            collectBtn.setTextColor(getResources().getColor(R.color.yellow_1));
        }else{
            collectBtn.setTag(1);
            Drawable leftDrawable = getResources().getDrawable(R.drawable.quan_icon_collect);
            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
            collectBtn.setCompoundDrawables(leftDrawable, null, null,null);

            collectBtn.setTextColor(getResources().getColor(R.color.gray_2));
        }
    }


    private void registerEventBus(){
        // Errors from the bus stream are swallowed. The subscription is registered under this
        // activity so unregister(this) in onDestroy removes it.
        io.reactivex.disposables.Disposable sp = RxBus.getInstance().subscribe(BusMessage.class, new io.reactivex.functions.Consumer<BusMessage>() {
            @Override
            public void accept(BusMessage message) {
                handleMessage(message);
            }

        }, new io.reactivex.functions.Consumer<Throwable>() {

            @Override
            public void accept(Throwable throwable) {

            }
        });

        RxBus.getInstance().addSubscription(this, sp);
    }

    private void handleMessage(BusMessage rxMessage) {

        int type = rxMessage.getType();
        long id = rxMessage.getId();
        // Type 6 only sets a flag on the loaded post; every other type goes to the comment panel
        // with the message's id and reply.
        if(type == 6){
            if(posts != null){
                posts.setHasInformat(true);
            }
        }else{
            ReplyVo reply = rxMessage.getReplyVo();
            // commentPanel exists only after the post has loaded, so reply messages arriving
            // earlier are skipped.
            if(commentPanel != null) {
                commentPanel.updateReply(type,id,reply);
            }
        }
    }

    private void unregisterEventBus(){
        RxBus.getInstance().unregister(this);
    }

    /**
     * collectType is 1 or 2, taken from the button tag. On success the button flips (collected
     * exactly when type was 1) and a CollectEvent of the same type with the post id is posted. On
     * failure nothing changes.
     */
    private void collect(final int collectType){

        CollectReq req = new CollectReq();
        req.id = posts.getId();
        req.collectType = collectType;
        req.contentType = ContentTypeEnum.POSTINGS.getNo();

        CommonAppModel.collect(req, new HttpResultListener() {
            public void onCollectResult(BookResponseVo respVo) {
                if(respVo.isSuccess()) {
                    updateCollectState(collectType == 1);//1收藏

                    CollectEvent event = new CollectEvent();

                    if(collectType == 1){
                        event.setType(1);
                    }else{
                        event.setType(2);
                    }
                    event.setId(posts.getId());
                    RxBus.getInstance().post(event);
                }

            }

            @Override
            public void onSuccess(BaseResponseVo baseResp) {
                onCollectResult((BookResponseVo)baseResp);
            }

            @Override
            public void onFailed(Exception ex, String msg) {

            }
        });
    }

    /**
     * Empty input only shows a toast and sends nothing. On success the dialog is cleared, the
     * comment panel reset and reloaded, and a BusEvent2 of type 3 with the post id is posted;
     * failures leave the dialog open with its text.
     */
    private void postComment(String content){

        if(TextUtils.isEmpty(content)){
            ToastUtil.show("请输入评论内容！");
            return;
        }


        CommentReq req = new CommentReq();
        req.id = posts.getId();
        req.contentType = ContentTypeEnum.POSTINGS_COMMENT.getNo();
        req.content = content;

        CommonAppModel.postComment(this,req, new HttpResultListener() {
            public void onCommentResult(CommentResponseVo respVo) {
                if(respVo.isSuccess()) {
                    commentDialog.dismissAndClear();
                    commentPanel.reset();
                    commentPanel.loadComments(false);

                    BusEvent2 event = new BusEvent2();
                    event.setType(3);
                    event.setId(posts.getId());
                    RxBus.getInstance().post(event);
                }

            }

            @Override
            public void onSuccess(BaseResponseVo baseResp) {
                onCommentResult((CommentResponseVo)baseResp);
            }

            @Override
            public void onFailed(Exception ex, String msg) {

            }
        });
    }


    /**
     * Fills the author header and creates the comment panel; the panel must exist before
     * loadPostings calls loadComments on it.
     */
    private void showPostsInfo(){
        if(posts == null) return;

        AccountVo account = posts.getAccountVo();
        if(account != null){
            titleNameTxt.setText(account.nickname);
            if(account.sexType == SexTypeEnum.MALE.getNo()){
                ImageLoader2.load(titleImg,account.headUrl);
            }else{
                ImageLoader2.load(titleImg,account.headUrl);
            }
        }

        //评论列表
        commentPanel = new CommentPanel(this, getWindow().getDecorView(), posts.getId() + "", posts, true);
        // The panel gets its content type from the enum here, after construction, so this must
        // come before any comment is loaded.
        commentPanel.contentType = ContentTypeEnum.POSTINGS_COMMENT.getNo();

        // Reset because this listener belongs to a new panel whose list starts at the top.
        scrollY = 0;
        RecyclerView recyclerView=commentPanel.recyclerView;
        if(recyclerView != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    scrollY += dy;

                    // Header alpha rises linearly with scrolled distance until the threshold; for
                    // a threshold of 171 px, scrollY 85 gives about 0.50, and anything at or past
                    // 171 gives 1.
                    float percent = scrollY<scrollThreshold?((float) scrollY + 0.01f) / (float) scrollThreshold:1f;

                    titleHeadLayout.setAlpha(percent);
                }
            });
        }
    }

    private void loadPostings(){
        // Prefers the id of the post passed in; otherwise falls back to the bare id extra.
        Long id = null;
        if(posts == null){
            id = postsId;
        }else{
            id = posts.getId();
        }

        loadingDialog.show();

        CommonAppModel.getPostings(id, new HttpResultListener() {
            public void onPostingsLoaded(PostingsResponseVo respVo) {

                // If the activity is finishing, the callback returns without touching any view.
                if(loadingDialog != null && !isFinishing()) {
                    loadingDialog.dismiss();
                }else{
                    return;
                }

                if(respVo.isSuccess()) {
                    // The server copy replaces the intent's post, so all later actions use its
                    // like, collect and media fields.
                    posts = respVo.getPostsVo();

                    showPostsInfo();

                    updateCollectState(posts.getIsCollect());
                    updateLikeState();

                    // A missing file type is treated as pictures; a type matching none of the
                    // three cases builds no media area.
                    if(!mediaLoaded) {
                        int fileType = posts.getFileType() != null?posts.getFileType():FileTypeEnum.PICTURE.getNo();
                        if (fileType == FileTypeEnum.PICTURE.getNo()) {
                            showPictures();
                        } else if (fileType == FileTypeEnum.VIDEO.getNo()) {
                            showVideo();
                        } else if (fileType == FileTypeEnum.AUDIO_FREQUENCY.getNo()) {
                            showAudio();
                        }
                    }

                    commentPanel.loadComments(false);

                    // Jump-to-comment: collapse the app bar, open the comment dialog through a
                    // simulated click, then clear skipType so it runs only once.
                    if(skipType == 1){
                        appBar.setExpanded(false);
                        commentBtn.performClick();
                        skipType = 0;
                    }

                }else{
                    // An unsuccessful response leaves the screen after 400 ms, posted through
                    // expandImg's message queue.
                    expandImg.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            onBackPressed();
                        }
                    },400);
                }
            }

            @Override
            public void onSuccess(BaseResponseVo baseResp) {
                onPostingsLoaded((PostingsResponseVo)baseResp);
            }

            @Override
            public void onFailed(Exception ex, String msg) {
                // Network failure only hides the loading dialog; the screen stays with whatever
                // the intent provided.
                if(loadingDialog != null && !isFinishing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }


    /**
     * Plays the first attached file as video. The stored duration is multiplied by 1000 before
     * formatting, so 90 becomes 90000 for TimeUtils.formatDuration.
     */
    private void showVideo(){
        mediaLoaded = true;
        videoLayout.setVisibility(View.VISIBLE);
        String videoUrl = null;
        if(posts.getPostsPicVoArr() != null && posts.getPostsPicVoArr().size() > 0){
            PostsPicVo vo = posts.getPostsPicVoArr().get(0);
            videoUrl = vo.getFileUrl();
        }
        if(!TextUtils.isEmpty(videoUrl)){
            int duration = 0;
            if(posts.getMediaDuration() != null){
                duration = posts.getMediaDuration()*1000;
            }
            videoPlayer.getVideoTotalTimeTxt().setText(TimeUtils.formatDuration(duration));
            videoPlayer.setUp(videoUrl, StarVideoPlayer.SCREEN_NORMAL, " ");

            // Without a thumbnail the short 203dp frame is used with the helper header shown; with
            // one, the bitmap's shape decides: taller than wide gives a 450dp frame and hides the
            // header, otherwise 203dp with the header.
            if(TextUtils.isEmpty(posts.getThumbnailUrl())){

                videoPlayer.getThumbImageView().setImageResource(R.drawable.cc_book_no);
                helpHeadView.setVisibility(View.VISIBLE);
                videoLayout.getLayoutParams().height = DensityUtil.dpToPx(203);
            }else {

                ImageLoader2.loadBitmap( posts.getThumbnailUrl(),new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
                        int picWidth = resource.getWidth();
                        int picHeight = resource.getHeight();
                        if(picHeight > picWidth){
                            helpHeadView.setVisibility(View.GONE);
                            videoLayout.getLayoutParams().height = DensityUtil.dpToPx(450);
                        }else{
                            helpHeadView.setVisibility(View.VISIBLE);
                            videoLayout.getLayoutParams().height = DensityUtil.dpToPx(203);
                        }
                        videoPlayer.getThumbImageView().setImageBitmap(resource);
                    }
                });
            }
        }
    }

    /**
     * Uses the first attached file as audio and shows the stored duration as it is with a ''
     * suffix, for example 45 shows 45''. Nothing becomes tappable when there is no URL.
     */
    private void showAudio(){
        audioLayout.setVisibility(View.VISIBLE);
        mediaLoaded = true;
        String audioUrl = null;
        int duration = 0;
        if(posts.getPostsPicVoArr() != null && posts.getPostsPicVoArr().size() > 0){
            PostsPicVo vo = posts.getPostsPicVoArr().get(0);
            audioUrl = vo.getFileUrl();
        }
        if(!TextUtils.isEmpty(audioUrl)){

            if(posts.getMediaDuration() != null){
                duration = posts.getMediaDuration();
            }
            curTimeTxt.setText(duration+"''");
            final String url = audioUrl;
            audioLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playAudio(url);
                }
            });
        }
    }

    /**
     * With pictures, the app bar wraps the pager and every picture gets a tag layout and an
     * ImageInfo for the full-screen browser; without pictures the bar shrinks to status bar plus
     * toolbar height.
     */
    private void showPictures(){

        picTagLayouts.clear();
        picVos = posts.getPostsPicVoArr();
        for(int i = 0;picVos != null && i<picVos.size();i++){
            PictureTagLayout3 layout = new PictureTagLayout3(this);
            picTagLayouts.add(layout);
        }


        if(picVos != null && picVos.size() > 0) {
            ViewGroup.LayoutParams lp = appBar.getLayoutParams();
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            appBar.setLayoutParams(lp);
            picLayout.setVisibility(View.VISIBLE);

            imageInfos.clear();
            for (int i = 0; i < picVos.size(); i++) {
                ImageInfo info = new ImageInfo();
                PostsPicVo picVo = picVos.get(i);
                info.url = picVo.getFileUrl();
                imageInfos.add(info);
            }

            // Shows the counter before the adapter is attached, starting from curPicIndex.
            updatePageCount(curPicIndex);

            picAdapter = new PicturePagerAdapter();
            picPager.setAdapter(picAdapter);
            picPager.addOnPageChangeListener(new PageChangeListener());
            picPager.setCurrentItem(curPicIndex);

            picAdapter.notifyDataSetChanged();

            // Set only in the branch with at least one picture; an empty or null list leaves it
            // false.
            mediaLoaded = true;
        }else{

            int height = 0;
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // The status bar height is added only where the translucent status bar from
                // onCreate applies, that is API 19 and up.
                height = StatusBarUtil2.getStatusBarHeight(getApplicationContext());
            }

            ViewGroup.LayoutParams lp = appBar.getLayoutParams();

            lp.height = height + toolbar.getHeight();
            appBar.setLayoutParams(lp);


        }
    }

    /**
     * Keeps the pager height in step with the page being swiped to and keeps the counter current.
     */
    class PageChangeListener implements ViewPager.OnPageChangeListener{

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Skipped on the last page because there is no following page to blend with.
            if(position != picHeights.length-1){
                // Blends the two page heights by the swipe offset; with heights 600 and 900 at
                // offset 0.25 the pager becomes 0.75*600 + 0.25*900 = 675 px. Zero (unloaded)
                // heights count as defaultPicHeight.
                float start = (1-positionOffset)*(picHeights[position]==0?defaultPicHeight:picHeights[position]);

                int height = (int)(start + positionOffset*(picHeights[position+1]==0?defaultPicHeight:picHeights[position+1]));
                ViewGroup.LayoutParams lp = picPager.getLayoutParams();
                lp.height = height;
                picPager.setLayoutParams(lp);
            }
        }

        @Override
        public void onPageSelected(int position) {
            updatePageCount(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * Serves the prebuilt tag layouts as pages and sizes each from its loaded bitmap.
     */
    class PicturePagerAdapter extends PagerAdapter {

        @Override
        public int getItemPosition(Object object) {
            // -2 is PagerAdapter.POSITION_NONE, so every page is recreated on
            // notifyDataSetChanged.
            return -2;
        }

        @Override
        public int getCount() {
            // Reallocates picHeights whenever the picture count changes; the new array is all
            // zeros, so every page falls back to the default height until its bitmap loads again.
            if(picHeights == null || picHeights.length != picVos.size() ){
                picHeights = null;
                picHeights = new int[picVos.size()];
            }
            return picVos.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return createPage(container, position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        private View createPage(ViewGroup container, final int position){
            final PictureTagLayout3 tagLayout = picTagLayouts.get(position);
            tagLayout.setData(picVos.get(position),false);
            // The position is stored in the tag so the click handler opens the browser at this
            // picture.
            tagLayout.setTag(position);
            tagLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = (int)v.getTag();
                    Intent intent = new Intent(ReadCircleItemDetailActivity.this, PicBrowserActivity.class);
                    intent.putExtra("data", imageInfos);
                    intent.putExtra("index", pos);
                    intent.putExtra("isEdit", false);
                    startActivity(intent);
                }
            });

            Glide.with(getApplicationContext())
                    .load(picVos.get(position).getFileUrl()).asBitmap()
                    .into(new com.bumptech.glide.request.target.ImageViewTarget<Bitmap>(tagLayout.imageView) {
                        @Override
                        protected void setResource(Bitmap resource) {

                            // A null or zero-width bitmap is ignored, which also avoids dividing
                            // by zero below.
                            if(resource == null || resource.getWidth() == 0) return;

                            // Height is scaled to screen width and capped; for a 1080 px screen,
                            // an 800x1600 image gives ratio 2 and 2160 px, and with a 1350 px cap
                            // the height becomes 1350 and left = 1080 - 1350/2 = 405. A 1000x500
                            // image gives 540 px and left 0.
                            float wh = (float)resource.getHeight()/resource.getWidth();

                            int height = (int) (screenWidth*wh);

                            int left = 0;
                            if(height > maxPicHeight){

                                height = maxPicHeight;
                                left = screenWidth - (int) (maxPicHeight / wh);
                            }

                            picHeights[position] = height;
                            // Only the visible page resizes the pager right away; other pages
                            // apply their height through onPageScrolled when swiped to.
                            if(position == picPager.getCurrentItem()){
                                ViewGroup.LayoutParams lp = picPager.getLayoutParams();
                                lp.height = picHeights[position];
                                picPager.setLayoutParams(lp);
                            }

                            tagLayout.imageView.setImageBitmap(resource);

                            int parentWidth = tagLayout.imageView.getWidth();

                            // Labels are laid out over the visible picture area: the view width
                            // less the narrowed part and the final height.
                            tagLayout.setLabelViewParent(parentWidth-left, picHeights[position]);
                            tagLayout.loadLabels();

                        }

                    });

            // The same prebuilt layout is added each time the page is instantiated; destroyItem
            // removes it again.
            container.addView(tagLayout);

            return tagLayout;
        }
    }



    /**
     * Clearing durationSet lets the first tick with a known duration swap the spinner for the
     * playing animation. Ticks start at once and repeat every 300 ms; the old ticker is disposed
     * first so only one runs.
     */
    private void startProgressTimer(){
        durationSet = false;
        disposeProgressTimer();

        Observable.interval(0L, 300L, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())//在IO线程计时
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())//切换到主线程更新进度
                .subscribe(new io.reactivex.Observer<Long>() {

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        progressDisposable = d;
                    }

                    @Override
                    public void onNext(Long value) {
                        updateProgress(value);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    private void disposeProgressTimer(){
        if(progressDisposable != null && !progressDisposable.isDisposed()){
            progressDisposable.dispose();
        }

    }

    private boolean durationSet = false;
    /**
     * Acts only while the player reports playing; the seek bar's max is set once from the player's
     * duration, and its progress follows the player's current position.
     */
    private void updateProgress(Long progressTime){
        if(AudioPlayer.getInstance().isPlaying()){
            int curProgress = AudioPlayer.getInstance().getCurrentPosition();
            int duration = AudioPlayer.getInstance().getDuration();

            if(duration > 0 && !durationSet) {
                showAudioPlaying();
                seekBar.setMax(duration);
                durationSet = true;
            }

            seekBar.setProgress(curProgress);


        }
    }

    /**
     * Shared by error, completion and interrupt: stops the ticker, rewinds the bar and restores
     * the idle icon.
     */
    private void onAudioFinished(){
        disposeProgressTimer();
        seekBar.setProgress(0);
        stopAudioAnim();
    }

    /**
     * Endless spin on the loading icon while audio prepares; it is cancelled when a new spin
     * starts and when audio stops.
     */
    private ObjectAnimator rotateAnimator;
    private void showAudioLoading(){
        audioAnimView.setVisibility(View.GONE);
        audioLoadView.setVisibility(View.VISIBLE);

        if(rotateAnimator != null) {
            rotateAnimator.cancel();
        }

        // One turn from 0 to 359 degrees per second at constant speed, repeating without end (-1).
        rotateAnimator = ObjectAnimator.ofFloat(audioLoadView,"rotation", 0f, 359f);
        rotateAnimator.setRepeatCount(-1);
        rotateAnimator.setDuration(1000L);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.start();
    }

    private void showAudioPlaying(){
        audioAnimView.setVisibility(View.VISIBLE);
        audioLoadView.setVisibility(View.GONE);

        if(audioAnimView != null) {
            // The cast requires audioAnimView's drawable to be an AnimationDrawable.
            AnimationDrawable frameAnim = (AnimationDrawable) audioAnimView.getDrawable();

            frameAnim.start();
        }
    }

    private void stopAudioAnim(){
        audioAnimView.setVisibility(View.VISIBLE);
        audioLoadView.setVisibility(View.GONE);

        if(audioAnimView != null) {
            AnimationDrawable frameAnim = (AnimationDrawable) audioAnimView.getDrawable();

            // Going back to frame 0 before stopping leaves the icon in its resting frame rather
            // than mid-animation.
            frameAnim.selectDrawable(0);
            frameAnim.stop();
        }

        if(rotateAnimator != null) {
            rotateAnimator.cancel();
        }
    }

    private void updateLikeState(){
        // Status 1 is shown as liked; any other value gets the unliked look. A count of 0 shows
        // the placeholder text instead of a number.
        if(posts.likeStatus  == 1){
            zanImg.setBackgroundResource(R.drawable.icon_liked_m);
            zanTxt.setTextColor(getResources().getColor(R.color.red_1));
        }else{
            zanImg.setBackgroundResource(R.drawable.icon_like_m);
            zanTxt.setTextColor(getResources().getColor(R.color.gray_2));
        }

        if(posts.getLikeNo().intValue()==0){
            zanTxt.setText("点赞");
        }else{
            zanTxt.setText(posts.getLikeNo()+"");
        }
    }

    private void toggleLike(){
        if(posts == null){
            ToastUtil.show("提交失败~");
            return;
        }
        BookLikeReq req = new BookLikeReq();
        req.id = posts.getId();
        req.contentType = ContentTypeEnum.POSTINGS.getNo();
        // Sends likeType 2 when the post is currently liked and 1 otherwise, so each tap requests
        // the opposite state.
        if(posts.getLikeStatus() == 1){
            req.likeType = 2;
        }else{
            req.likeType = 1;
        }

        CommonAppModel.bookLike(this,req, new HttpResultListener() {
            public void onLikeResult(LikeResponseVo respVo) {
                if(respVo.isSuccess()) {
                    // The local post is flipped only after success; for example status 2 with 4
                    // likes becomes status 1 with 5, the icon shakes and a BusEvent2 of type 1 is
                    // posted; unliking posts type 2. Failures change nothing.
                    if(posts.likeStatus  == 1){
                        posts.likeStatus = 2;
                        posts.likeNo--;
                    }else{
                        posts.likeStatus = 1;
                        posts.likeNo++;
                    }

                    updateLikeState();

                    int eventType = 1;
                    if(posts.likeStatus  == 1) {//1点赞;2取消点赞
                        ViewAnimUtil.shake(zanImg);
                    }else{
                        eventType = 2;
                    }
                    BusEvent2 event = new BusEvent2();
                    event.setType(eventType);
                    event.setId(posts.getId());
                    RxBus.getInstance().post(event);
                }

            }

            @Override
            public void onSuccess(BaseResponseVo baseResp) {
                onLikeResult((LikeResponseVo)baseResp);
            }

            @Override
            public void onFailed(Exception ex, String msg) {

            }
        });
    }


}
