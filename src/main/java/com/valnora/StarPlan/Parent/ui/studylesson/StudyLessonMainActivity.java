/*
 * Shows one study lesson, fetched by the record ID passed in the launching intent, as a scrolling
 * page. Each onStart requests the record; a failure shows an error panel whose image retries, and
 * a success fills the header, then appends video, picture, audio and file sections and a closing
 * task area to one vertical container. Sections are tagged views, so later loads reuse the ones
 * already present unless an error has marked the container for clearing. The shared audio player
 * is stopped whenever this page starts another activity and when it is destroyed.
 */
package com.valnora.StarPlan.Parent.ui.studylesson;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dorreza.primarylibrary.commentlibrary.FFApplication;
import com.dorreza.primarylibrary.commentlibrary.audio.AudioPlayer;
import com.dorreza.primarylibrary.commentlibrary.commentbean.BackgroundColorVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.LinkUrlGroupListVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.LinkUrlGroupVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.MainResourceVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.PlayerStyleSiteVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ThemeRecordResponseVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ThemeRecordVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.FileTypeEnum;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CustomException;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.StarVideoPlayerActivity;
import com.dorreza.primarylibrary.commentlibrary.util.DensityUtil;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader2;
import com.dorreza.primarylibrary.commentlibrary.util.LoadingDialogUtil;
import com.dorreza.primarylibrary.commentlibrary.util.StatusBarUtil2;
import com.dorreza.primarylibrary.commentlibrary.util.ViewGradientUtil;
import com.dorreza.primarylibrary.commentlibrary.widget.MeasureGridView;
import com.dorreza.primarylibrary.commentlibrary.widget.MeasureListView;
import com.valnora.StarPlan.Parent.ui.studylesson.adapter.AudioAdapter;
import com.valnora.StarPlan.Parent.ui.studylesson.adapter.FileGridAdapter;
import com.valnora.StarPlan.Parent.ui.studylesson.adapter.PicAdapter;
import com.valnora.StarPlan.Parent.ui.studylesson.adapter.TaskListAdapter;
import com.valnora.StarPlan.Parent.ui.studylesson.bean.MediaGroupItem;
import com.valnora.StarPlan.Parent.ui.studylesson.bean.ReadingTaskInfo;
import com.valnora.StarPlan.Parent.ui.studylesson.bean.ThemeInfo;
import com.nornerio.StarPlan.Parent.R;

import java.util.List;

/**
 * Name: StudyLessonMainActivity
 * Desc: 课程主页面
 */

public class StudyLessonMainActivity extends BaseFragmentActivity implements View.OnClickListener {

    private ImageView titleImage;

    private TextView themeContentText;

    private LinearLayout timeEndTipLayout;

    private LinearLayout studyResLayout;

    private TextView nickNameText;

    /**
     * Its height is set from the header bitmap's height, and that value is cached in headHeight.
     */
    private View headParentView;

    private ImageView headImage;

    private ImageView endImage;

    private ImageView statusImage;

    private ImageView themeResIcon;

    private LinearLayout backgroundLayout;


    /**
     * -1 means the intent carried no ID; loadThemeRecord then skips the request entirely.
     */
    private long recordId = -1;           // 课程ID

    /**
     * Header and footer images and the page background gradient are applied only on the first
     * successful bind; later binds leave them as they are.
     */
    private boolean firstBind = true;

    /**
     * True at start and after each error display; the next successful bind empties studyResLayout
     * once and resets this flag. While it stays false, tagged sections already in the container
     * keep the content they were first built with.
     */
    private boolean needClearContainer = true;      // 是否需要清理学习容器了

    private ImageView backButton;

    private LinearLayout loadExceptionLayout;

    private ImageView loadImage;

    private TextView noDataText;

    private Dialog loadingDialog;

    /**
     * Zero until the header bitmap first loads; it then holds pixels, so later binds can size the
     * header without loading the bitmap again.
     */
    private int headHeight;         //定义header的高度


    @Override
    protected String getPageName() {
        // The simple class name serves as the page name.
        return this.getClass().getSimpleName();
    }

    @Override
    public void onClick(View v) {
        // The back button is the only view registered with this listener, so every other click is
        // ignored.
        if (v.getId() == R.id.btn_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The translucent status bar flag is set before the content view exists, on API 19 and
        // above only; fitTitleBar in initViews is then given the title bar.
        if( Build.VERSION.SDK_INT >= 19 ){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_lesson_main);

        // If the extra is absent, the -1 default disables loading.
        recordId = getIntent().getLongExtra("ID_LONG", -1);

        initViews();
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when the activity goes away would outlive its window, so it is
        // dismissed before super.onDestroy.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();

        // Stops the shared AudioPlayer so audio started from this page does not keep playing after
        // it closes.
        AudioPlayer.getInstance().stop();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs every time the page becomes visible, including on return from the video player, so
        // the record is fetched again each time.
        loadThemeRecord();
    }

    private void initViews() {
        StatusBarUtil2.fitTitleBar(this, findViewById(R.id.title_bar));

        backButton = (ImageView) findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);

        loadExceptionLayout = (LinearLayout) findViewById(R.id.cc_layout_loadexception);
        loadImage = (ImageView) findViewById(R.id.load_img);
        noDataText = (TextView) findViewById(R.id.noDataTips);

        themeResIcon = (ImageView) findViewById(R.id.themeResIconId);

        headParentView = findViewById(R.id.headParentId);
        nickNameText = (TextView) findViewById(R.id.nickNameTxtId);
        timeEndTipLayout = (LinearLayout) findViewById(R.id.timeEndTipViewId);
        themeContentText = (TextView) findViewById(R.id.themeContentTxtId);
        titleImage = (ImageView) findViewById(R.id.titleImgId);
        statusImage = (ImageView) findViewById(R.id.statusImgId);
        headImage = (ImageView) findViewById(R.id.headImgId);
        endImage = (ImageView) findViewById(R.id.endImgId);

        studyResLayout = (LinearLayout) findViewById(R.id.studyResParentId);
        backgroundLayout = (LinearLayout) findViewById(R.id.bgParentViewId);


        // A single loading dialog is created here and reused for every request. Because it is
        // cancelable, the user can dismiss it while the request keeps running.
        loadingDialog = LoadingDialogUtil.createLoadingDialog(this, "正在加载中...");
        loadingDialog.setCancelable(true);
    }

    // 跳转时停止音频播放
    @Override
    public void startActivity(Intent intent) {
        // Every launch from this page goes through here, including video cover taps, so audio
        // stops right after the new activity is started.
        super.startActivity(intent);

        AudioPlayer.getInstance().stop();
    }

    // 显示异常信息
    private void showException(CustomException e) {

        // The exception type picks the image and text. Any type other than the three below still
        // shows the panel but leaves the image and text from earlier.
        int et = e.getExceptionType();

        String exceptionTips = e.getExceptionTips();

        loadExceptionLayout.setVisibility(View.VISIBLE);

        if (et == CustomException.NO_NETWORK)//没有网络
        {
            loadImage.setImageResource(R.drawable.star_no_network_status);

            noDataText.setText("" + FFApplication.instance.getString(R.string.no_newworker_status));
        } else if (et == CustomException.NO_DATA)//暂无数据
        {
            loadImage.setImageResource(R.drawable.cc_layout_no_data);

            noDataText.setText(exceptionTips);
        } else if (et == CustomException.LOAD_FAILED)// 连接错误
        {
            loadImage.setImageResource(R.drawable.star_load_fail);

            noDataText.setText(FFApplication.instance.getString(R.string.loading_data_fail));
        }

        // Marks the container for clearing, so the next successful load rebuilds every section
        // from fresh data.
        needClearContainer = true;


        // Tapping the status image retries; loadThemeRecord hides this panel again before it sends
        // the new request.
        loadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadThemeRecord();
            }
        });
    }

    // 加载主题课程信息
    private void loadThemeRecord() {
        // The error panel is hidden before each attempt, so it shows only when this attempt fails.
        loadExceptionLayout.setVisibility(View.GONE);

        if (recordId != -1) {
            // The dialog is shown only when a request is actually sent; both callbacks dismiss it.
            loadingDialog.show();

            CommonAppModel.subjectThemeRecord(recordId, new HttpResultListener() {

                @Override
                public void onSuccess(BaseResponseVo obj) {
                    onResponse((ThemeRecordResponseVo) obj);
                }

                @Override
                public void onFailed(Exception e, String isSuccess) {
                    // Once the activity is finishing, results are dropped so no views are touched.
                    // Errors that are not CustomException only dismiss the dialog and show no
                    // panel.
                    if (!isFinishing()) {
                        loadingDialog.dismiss();

                        if (e != null) {
                            if (e instanceof CustomException) {
                                CustomException ee = (CustomException) e;

                                showException(ee);
                            }
                        }
                    }
                }

                // The success callback casts the response to ThemeRecordResponseVo; a response
                // whose isSuccess is false is shown as a NO_DATA error with a fixed tip.
                public void onResponse(ThemeRecordResponseVo responseVo) {
                    if (!isFinishing()) {
                        loadingDialog.dismiss();

                        if (responseVo.isSuccess()) {
                            bindThemeRecord(responseVo);
                        } else {
                            CustomException e = new CustomException();

                            e.setExceptionType(CustomException.NO_DATA);

                            e.setExceptionTips("暂无数据");

                            showException(e);
                        }
                    }
                }
            });
        }
    }

    /**
     * Desc: 装配主题课程
     */
    private void bindThemeRecord(ThemeRecordResponseVo resVo) {
        // At most one group is kept per media kind; if the record has several link groups of the
        // same kind, the last one wins.
        MediaGroupItem videoGroupInfo = null;        // 视频内容组
        MediaGroupItem picGroupInfo = null;          // 图片内容组
        MediaGroupItem mp3GroupInfo = null;          // MP3内容组
        MediaGroupItem fileGroupInfo = null;         // 文件内容组

        ThemeRecordVo recordVo = resVo.getThemeRecordVo();

        MainResourceVo mainResourceVo = recordVo.getMainResourceVo();

        BackgroundColorVo colorVo = mainResourceVo.getBackgroundColor();

        ThemeInfo themeInfo = new ThemeInfo();

        // Item types used here: 1 header, 2 pictures, 3 video, 4 audio, 5 files, 6 task area. They
        // are only stored on the info objects; this class does not read them.
        themeInfo.itemType = 1;

        themeInfo.themeTypeName = recordVo.getSubjectThemeTypeName();

        themeInfo.content = recordVo.getContent();

        themeInfo.company = recordVo.getCompany();

        themeInfo.num = recordVo.getNum();

        themeInfo.nickname = recordVo.getNickname();

        themeInfo.titlePicture = recordVo.getTitlePicture();

        themeInfo.statusBackgroundUrl = mainResourceVo.getStatusBackgroundUrl();

        themeInfo.headFileUrl = mainResourceVo.getHeadFileUrl();

        themeInfo.fontColor = mainResourceVo.getFontColor();


        // Groups with a null fileType are skipped. Any type that is not audio, video or picture
        // falls into the file group, which also takes the font color.
        if (recordVo.getLinkUrlGroupListVoArr() != null) {
            for (LinkUrlGroupListVo groupListVo : recordVo.getLinkUrlGroupListVoArr()) {
                Integer fileType = groupListVo.getFileType();

                if (fileType != null) {
                    // 获取到MP3文件
                    if (fileType.equals(FileTypeEnum.AUDIO_FREQUENCY.getNo())) {
                        mp3GroupInfo = buildGroup(groupListVo.getLinkUrlGroupVoArr(), 4);
                    }
                    // 获取到视频文件
                    else if (fileType.equals(FileTypeEnum.VIDEO.getNo())) {
                        videoGroupInfo = buildGroup(groupListVo.getLinkUrlGroupVoArr(), 3);

                        // The video group also carries the player frame image URL and the position
                        // of the cover inside that frame.
                        videoGroupInfo.playerStyleUrl = recordVo.getPlayerStyleUrl();

                        videoGroupInfo.playerStyleSite = mainResourceVo.getPlayerStyleSite();
                    }
                    // 获取到图片文件
                    else if (fileType.equals(FileTypeEnum.PICTURE.getNo())) {
                        picGroupInfo = buildGroup(groupListVo.getLinkUrlGroupVoArr(), 2);
                    } else {
                        fileGroupInfo = buildGroup(groupListVo.getLinkUrlGroupVoArr(), 5);

                        fileGroupInfo.fontColor = mainResourceVo.getFontColor();
                    }
                }
            }
        }

        // Reading steps, task records, the task title image, the font color and the task
        // background colors are gathered for bindEndView.
        ReadingTaskInfo taskInfo = new ReadingTaskInfo();

        taskInfo.itemType = 6;

        taskInfo.readingSteps = recordVo.getReadingSteps();

        taskInfo.taskRecords = recordVo.getTaskRecordVoArr();

        taskInfo.taskTitleFile = mainResourceVo.getTaskListTitleFileUrl();

        taskInfo.fontColor = mainResourceVo.getFontColor();

        taskInfo.taskGroundColor = mainResourceVo.getTaskGroundColor();


        // The container is cleared only once per error; the flag stays false until showException
        // sets it again.
        if (needClearContainer) {
            needClearContainer = false;

            studyResLayout.removeAllViews();
        }

        // 标题
        bindHeader(themeInfo, mainResourceVo, colorVo);


        // LinearLayout appends children, so on a fresh container the order is header data first,
        // then video, pictures, audio, files and the end area. A section added later to a reused
        // container lands after the end area.
        if (videoGroupInfo != null) {
            addVideoViews(videoGroupInfo);
        }

        if (picGroupInfo != null) {
            addPictureView(picGroupInfo);
        }

        if (mp3GroupInfo != null) {
            addAudioView(mp3GroupInfo);
        }

        if (fileGroupInfo != null) {
            addFileView(fileGroupInfo);
        }

        // 结束语
        bindEndView(taskInfo);
    }

    /**
     * 构建内容组对象
     *
     * @param mp3ViewVoArr 链接数据
     * @param type         类型
     * @return 组内项对象
     */
    private MediaGroupItem buildGroup(List<LinkUrlGroupVo> mp3ViewVoArr, int type) {
        // Wraps the caller's link list as given; the list may be null, and each add method handles
        // that case differently.
        MediaGroupItem data1 = new MediaGroupItem();

        data1.itemType = type;

        data1.links = mp3ViewVoArr;

        return data1;
    }

    // 加载文件View
    private void addFileView(MediaGroupItem fileGroupInfo) {
        // If a tagged file section already exists, nothing is done, so data from this load is not
        // applied to it.
        View itemView = studyResLayout.findViewWithTag("fileParentView");

        if (itemView == null) {
            itemView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_theme_record_other, studyResLayout, false);

            itemView.setTag("fileParentView");

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            // Each media section gets a 20dp bottom gap.
            lp.setMargins(0, 0, 0, DensityUtil.dpToPx(20));

            studyResLayout.addView(itemView, lp);

            // The adapter is given its font color before its data.
            MeasureGridView lessonFileGdViewId = (MeasureGridView) itemView.findViewById(R.id.lessonFileGdViewId);
            FileGridAdapter gridAdapter = new FileGridAdapter(this);
            lessonFileGdViewId.setAdapter(gridAdapter);
            gridAdapter.setFontColor(fileGroupInfo.fontColor);
            gridAdapter.setData(fileGroupInfo.links);
        }
    }

    // 加载音频View
    private void addAudioView(MediaGroupItem mp3GroupInfo) {
        // The audio section is built once per container lifetime; when it already exists, its
        // adapter is not given the new links.
        View itemView = studyResLayout.findViewWithTag("mp3ParentView");

        if (itemView == null) {
            itemView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_theme_record_mp3, studyResLayout, false);

            itemView.setTag("mp3ParentView");

            MeasureListView audioListViewId = (MeasureListView) itemView.findViewById(R.id.audioListViewId);
            AudioAdapter audioAdapter = new AudioAdapter(this);
            audioListViewId.setAdapter(audioAdapter);
            audioAdapter.setData(mp3GroupInfo.links);

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            lp.setMargins(0, 0, 0, DensityUtil.dpToPx(20));

            studyResLayout.addView(itemView, lp);
        }
    }

    // 加载图片View
    private void addPictureView(MediaGroupItem picGroupInfo) {
        // Same reuse rule as audio: the picture list is filled only when the section is first
        // created.
        View itemView = studyResLayout.findViewWithTag("picParentView");

        if (itemView == null) {
            itemView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_theme_record_pic, studyResLayout, false);

            itemView.setTag("picParentView");

            MeasureListView picListViewId = (MeasureListView) itemView.findViewById(R.id.picListViewId);
            PicAdapter picAdapter = new PicAdapter(this);
            picListViewId.setAdapter(picAdapter);
            picAdapter.setData(picGroupInfo.links);

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            lp.setMargins(0, 0, 0, DensityUtil.dpToPx(20));

            studyResLayout.addView(itemView, lp);
        }
    }

    // 加载视频View
    private void addVideoViews(MediaGroupItem videoGroupInfo) {
        // Each video gets its own view tagged with its index (videoParentView0, videoParentView1,
        // ...). On a reused container only indexes without a view are built; for example, going
        // from 2 to 3 videos adds only index 2.
        if (videoGroupInfo.links != null) {
            for (int i = 0; i < videoGroupInfo.links.size(); ++i) {
                final LinkUrlGroupVo videoItem = videoGroupInfo.links.get(i);

                View itemView = studyResLayout.findViewWithTag("videoParentView" + i);

                if (itemView == null) {
                    itemView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_theme_record_video_new_item, studyResLayout, false);

                    itemView.setTag("videoParentView" + i);


                    final ImageView iconView = (ImageView) itemView.findViewById(R.id.videoIconId);

                    final ImageView coverView = (ImageView) itemView.findViewById(R.id.videoCoverId);

                    // Copied into finals so the asynchronous bitmap callback can read them after
                    // this loop moves on.
                    final String playerUrl = videoGroupInfo.playerStyleUrl;

                    final PlayerStyleSiteVo playerStyleSite = videoGroupInfo.playerStyleSite;

                    // The cover is sized and loaded only inside this callback, so if the player
                    // frame image never becomes ready, the cover is never shown.
                    ImageLoader2.loadBitmap(playerUrl, new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {

                            // Bitmap pixels are halved and treated as dp. For example, a 400x300
                            // frame gives 200x150dp, which dpToPx then converts to pixels.
                            iconView.getLayoutParams().width = DensityUtil.dpToPx(resource.getWidth() / 2);

                            iconView.getLayoutParams().height = DensityUtil.dpToPx(resource.getHeight() / 2);

                            iconView.setImageBitmap(resource);

                            // Cover placement uses the frame's x, y, width and height, each halved
                            // and converted from dp; a null field becomes 0. The margin cast
                            // requires the cover's parent to be a RelativeLayout.
                            if (playerStyleSite != null) {
                                int l = playerStyleSite.getxSize() != null ? playerStyleSite.getxSize() / 2 : 0;
                                l = DensityUtil.dpToPx(l);
                                int t = playerStyleSite.getySize() != null ? playerStyleSite.getySize() / 2 : 0;
                                t = DensityUtil.dpToPx(t);
                                int w = playerStyleSite.getWidth() != null ? playerStyleSite.getWidth() / 2 : 0;
                                w = DensityUtil.dpToPx(w);
                                int h = playerStyleSite.getHigh() != null ? playerStyleSite.getHigh() / 2 : 0;
                                h = DensityUtil.dpToPx(h);
                                coverView.getLayoutParams().width = w;
                                coverView.getLayoutParams().height = h;
                                ((RelativeLayout.LayoutParams) coverView.getLayoutParams()).setMargins(l, t, 0, 0);
                            }

                            ImageLoader2.display(coverView, videoItem.getCoverUrl());

                        }

                    });

                    coverView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The URL is passed under the video_url key; the concatenation always
                            // makes the extra a String.
                            Intent intent = new Intent(StudyLessonMainActivity.this, StarVideoPlayerActivity.class);

                            intent.putExtra("video_url", "" + videoItem.getUrl());

                            // This call goes through the overridden startActivity, so any playing
                            // audio stops.
                            startActivity(intent);
                        }
                    });

                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                    // Video items get 15dp side margins, unlike the other sections.
                    lp.setMargins(DensityUtil.dpToPx(15), 0, DensityUtil.dpToPx(15), DensityUtil.dpToPx(20));

                    studyResLayout.addView(itemView, lp);
                }
            }
        }
    }

    // 装配结束区域
    private void bindEndView(ReadingTaskInfo readingTaskInfo) {
        // The end area's views are created once, but unlike the media sections, its content is
        // bound again on every load.
        View itemView = studyResLayout.findViewWithTag("endParentView");

        if (itemView == null) {
            itemView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_theme_record_end, studyResLayout, false);

            itemView.setTag("endParentView");

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            lp.setMargins(0, 0, 0, DensityUtil.dpToPx(45));

            studyResLayout.addView(itemView, lp);

            MeasureListView taskListViewId = (MeasureListView) itemView.findViewById(R.id.taskListViewId);

            // The adapter is attached only on creation and read back from the list below, so new
            // and reused views share one path.
            taskListViewId.setAdapter(new TaskListAdapter(this));
        }

        // This cast assumes the list still holds the TaskListAdapter set on creation.
        final TaskListAdapter taskListAdapter = (TaskListAdapter) ((MeasureListView) itemView.findViewById(R.id.taskListViewId)).getAdapter();

        // 任务Title区域
        final LinearLayout readParentLayout = (LinearLayout) itemView.findViewById(R.id.readParentId);
        // 任务Title图片
        final ImageView taskTitleImge = (ImageView) itemView.findViewById(R.id.taskTitleImgId);
        // 任务步骤
        TextView stepsText = (TextView) itemView.findViewById(R.id.readingStepsTxtId);


        if( readingTaskInfo.taskGroundColor != null ){
            // The title band gradient is applied only when colors are given; the 5dp value is
            // passed on to ViewGradientUtil.
            ViewGradientUtil.setGradient(readParentLayout, readingTaskInfo.taskGroundColor.getUp(), readingTaskInfo.taskGroundColor.getDown(), DensityUtil.dpToPx(5)); // 任务Title背景
        }

        if( readingTaskInfo.taskTitleFile != null ) {
            // The title image is shown at half its pixel size in dp. The band's top margin is half
            // the image height so the band sits under the image's lower half; for example, a
            // 120px-tall bitmap gives 60dp, converted to pixels, then halved for the margin. A
            // failed cast or a layout error is caught and printed.
            ImageLoader2.loadBitmap(readingTaskInfo.taskTitleFile.getUrl(), new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    try {
                        int w = resource.getWidth();
                        int h = resource.getHeight();
                        taskTitleImge.getLayoutParams().width = DensityUtil.dpToPx(w / 2);
                        taskTitleImge.getLayoutParams().height = DensityUtil.dpToPx(h / 2);
                        taskTitleImge.setImageBitmap(resource);

                        ((FrameLayout.LayoutParams) readParentLayout.getLayoutParams()).setMargins(0, taskTitleImge.getLayoutParams().height / 2, 0, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            });
        }

        // When fontColor is set, it must be a string that Color.parseColor accepts, such as
        // #RRGGBB.
        if( !TextUtils.isEmpty(readingTaskInfo.fontColor) ){
            stepsText.setTextColor(Color.parseColor(readingTaskInfo.fontColor));
        }
        // The empty-string concatenation turns the steps value into text whatever its type.
        stepsText.setText(readingTaskInfo.readingSteps+"");

        // Each bind passes the current color and task records, so the task list always shows the
        // latest load.
        taskListAdapter.setFontColor(readingTaskInfo.fontColor);
        taskListAdapter.setData(readingTaskInfo.taskRecords);
    }

    // 过期时间
    private void bindTimeEnd(final ThemeInfo themeInfo) {
        // Digit boxes are rebuilt from scratch on every bind. A null num leaves the area empty.
        timeEndTipLayout.removeAllViews();

        if (themeInfo.num != null) {
            int t = themeInfo.num;

            boolean before = false;

            // A negative num means the lesson has already ended; the sign only picks the label,
            // and the digits show the absolute value. For example, -12 gives boxes "1" and "2"
            // followed by the company unit plus the "ended ago" text.
            if (t < 0) {
                before = true;

                t = Math.abs(t);
            }

            // One 16dp box is made per decimal digit.
            char[] chars = String.valueOf(t).toCharArray();

            for (char c : chars) {
                TextView timeDigitView = createTimeDigit();

                timeDigitView.setText(String.valueOf(c));

                timeDigitView.setBackgroundResource(R.drawable.radiu_gray_alpha_bg);

                timeEndTipLayout.addView(timeDigitView);
            }

            TextView timeDigitView = createTimeDigit();

            timeDigitView.setTextColor(getResources().getColor(R.color.white));

            if( before ){
                timeDigitView.setText(themeInfo.company + "前已结束");
            }else {
                timeDigitView.setText(themeInfo.company + "后结束");
            }
            // -2 is WRAP_CONTENT, so the label widens to fit its text while keeping the 16dp
            // height from createTimeDigit.
            timeDigitView.getLayoutParams().width = -2;

            timeEndTipLayout.addView(timeDigitView);
        }
    }

    // 装配数据
    private void bindHeader(ThemeInfo themeInfo, MainResourceVo mainResourceVo, BackgroundColorVo colorVo) {
        // Any exception, such as a null title picture, a null color object or a bad color string,
        // stops the remaining header steps and is only printed.
        try {
            // Head and foot images and the background gradient are set on the first bind only.
            // colorVo is not null-checked, so a missing value lands in the catch.
            if (firstBind) {
                firstBind = false;

                if( mainResourceVo != null ) {
                    ImageLoader2.display(headImage, mainResourceVo.getHeadFileUrl(), 2);

                    ImageLoader2.display(endImage, mainResourceVo.getFootFileUrl(), 2);
                }

                ViewGradientUtil.setGradient(backgroundLayout, colorVo.getUp(), colorVo.getDown());
            }

            // Once headHeight is known, it is reused. Until then, the header bitmap is loaded and
            // its height is halved as dp; for example, 600px gives 300dp, converted to pixels.
            if (headHeight > 0) {
                if (headParentView.getLayoutParams() != null) {
                    headParentView.getLayoutParams().height = headHeight;
                }
            } else {
                ImageLoader2.loadBitmap(themeInfo.headFileUrl, new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {

                        int h = resource.getHeight();

                        try {
                            headHeight = DensityUtil.dpToPx(h / 2);

                            headParentView.getLayoutParams().height = headHeight;

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            // The poster's nickname is followed by the word for "published".
            nickNameText.setText(themeInfo.nickname + "发布");

            // Status, title and theme icon images are each loaded with the extra argument 2.
            ImageLoader2.display(statusImage, themeInfo.statusBackgroundUrl, 2);

            bindTimeEnd(themeInfo);

            // titlePicture is dereferenced without a check, so a null value skips everything after
            // this line.
            ImageLoader2.display(titleImage, themeInfo.titlePicture.getUrl(), 2);

            if( !TextUtils.isEmpty(themeInfo.fontColor) ){
                themeContentText.setTextColor(Color.parseColor(themeInfo.fontColor));
            }

            themeContentText.setText(themeInfo.content + "");

            // The theme title icon is shown only when its URL is non-empty; otherwise it is hidden
            // so it takes no space.
            if( !TextUtils.isEmpty(mainResourceVo.getThemeTitleFileUrl()) ) {
                themeResIcon.setVisibility(View.VISIBLE);

                ImageLoader2.display(themeResIcon, mainResourceVo.getThemeTitleFileUrl(), 2);
            }else {
                themeResIcon.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 创建是时间显示控件
    private TextView createTimeDigit() {
        // Each time box is a new 16x16dp TextView with 12sp yellow centered text and a 3dp left
        // gap. Its layout params are set here, so bindTimeEnd can change the width through
        // getLayoutParams.
        TextView td = new TextView(this);

        td.setTextColor(getResources().getColor(R.color.txt_yellow_1));

        td.setTextSize(12);

        td.setGravity(Gravity.CENTER);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DensityUtil.dpToPx(16), DensityUtil.dpToPx(16));

        lp.leftMargin = DensityUtil.dpToPx(3);

        td.setLayoutParams(lp);

        return td;
    }
}
