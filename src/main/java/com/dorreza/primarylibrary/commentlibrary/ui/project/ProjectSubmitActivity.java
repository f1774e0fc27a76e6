/*
 * Collects a text answer for a task, plus either pictures or one voice or video recording, then
 * uploads the attachments and submits the task with their URLs. onCreate reads the task id and an
 * optional preset file, and initViews wires the input, the buttons and the picture grid.
 * onActivityResult fills imagePaths or mediaPath from the image selector (11), the picture browser
 * (12), the voice recorder (13) and the video recorder (14). submit picks one path: pictures go
 * through PictureUploader, a video first uploads its thumbnail, then the single media file is
 * uploaded, and each path ends in submitTask. The progress dialog shown by submit is dismissed by
 * handleSubmitResult, by the failure handlers and by onPause.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.project;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.audio.AudioPlayer;
import com.dorreza.primarylibrary.commentlibrary.commentbean.TaskListResponseVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.FileTypeEnum;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.HeadUploadResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.SubmitTaskReq;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.UploadFileResponseVo;
import com.dorreza.primarylibrary.commentlibrary.event.RefreshEvent3;
import com.dorreza.primarylibrary.commentlibrary.event.RxBus;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity;
import com.dorreza.primarylibrary.commentlibrary.lib.multi_image_selector.MultiImageSelectorActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.comment.ImageBDInfo;
import com.dorreza.primarylibrary.commentlibrary.ui.comment.ImageInfo;
import com.dorreza.primarylibrary.commentlibrary.ui.comment.PicBrowserActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.comment.adapter.PicGridAdapter;
import com.dorreza.primarylibrary.commentlibrary.ui.record.activity.RecordVideoActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.record.activity.RecordVoiceActivity;
import com.dorreza.primarylibrary.commentlibrary.util.FileUtils;
import com.dorreza.primarylibrary.commentlibrary.util.PermissionUtils;
import com.dorreza.primarylibrary.commentlibrary.util.PictureUploader;
import com.dorreza.primarylibrary.commentlibrary.util.LoadingDialogUtil;
import com.dorreza.primarylibrary.commentlibrary.util.RecordConfig;
import com.dorreza.primarylibrary.commentlibrary.util.StatusBarUtil;
import com.dorreza.primarylibrary.commentlibrary.util.TimeUtils;
import com.dorreza.primarylibrary.commentlibrary.util.TitleBar2;
import com.dorreza.primarylibrary.commentlibrary.util.ToastUtil;
import com.dorreza.primarylibrary.commentlibrary.util.media.MediaInfo;
import com.dorreza.primarylibrary.commentlibrary.util.media.MediaInfoLoader;
import com.dorreza.primarylibrary.commentlibrary.widget.MeasureGridView;
import com.dorreza.primarylibrary.commentlibrary.widget.video.StarVideoPlayer;
import com.dorreza.primarylibrary.commentlibrary.widget.video.StarVideoPlayerStandard;
import com.google.gson.Gson;
import com.zhy.autolayout.utils.ScreenUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ProjectSubmitActivity extends BaseFragmentActivity implements View.OnClickListener {

    private Dialog progressDialog;
    private EditText contentInput;
    private MeasureGridView picGrid;
    /**
     * Holds at most one attachment path at a time; submit and the layout listener treat null or
     * empty as no media, and resetState deletes the file and sets this back to null.
     */
    private String mediaPath = null;//音频视频存储文件
    /**
     * Set from the MediaInfo duration string and sent divided by 1000 in submitTask, so 65400 is
     * sent as 65; resetState sets it back to 0.
     */
    private int mediaDuration;
    private View voiceParent;
    private View videoParent;
    /**
     * The same list instance is handed to PicGridAdapter, so every change here must be followed by
     * notifyDataSetChanged, and by refreshImageInfos to keep imageInfos in step.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Rebuilt from imagePaths by refreshImageInfos and passed whole to the picture browser, so its
     * order matches the grid positions.
     */
    private ArrayList<ImageInfo> imageInfos = new ArrayList<>();
    PicGridAdapter picAdapter;
    private ImageButton voiceBtn;
    private ImageButton videoBtn;
    private ImageButton photoBtn;

    private ImageButton voiceBtnTop;
    private ImageButton videoBtnTop;
    private ImageButton photoBtnTop;

    private TextView limitTipsViewTop;
    private TextView limitTipsView;
    private boolean isLoaded = false;
    private ItemClickHandler itemClickHandler = new ItemClickHandler();
    /**
     * The selector is only offered the remaining slots, so with 3 pictures chosen it may return up
     * to 6 more.
     */
    public int maxImageCount = 9;
    /**
     * Starts as the picture number and is switched to audio or video by results 13 and 14; submit
     * uses it to decide whether a thumbnail is uploaded first, and it becomes the fileType sent
     * with the media URL.
     */
    private int mediaType = FileTypeEnum.PICTURE.getNo();
    /**
     * Local thumbnail file taken from the video MediaInfo; when it is empty uploadVideoThumb skips
     * the thumbnail, and resetState deletes the file.
     */
    private String thumbnailPath;
    /**
     * Set only when the thumbnail upload succeeds, so a task submitted without one sends null
     * here.
     */
    private String thumbnailUrl;

    PictureUploader imageUploader;
    private View addResView;
    private View bottomView;
    private StarVideoPlayerStandard videoPlayer;
    private ImageButton voiceCloseBtn;
    private ImageButton videoCloseBtn;
    private TextView voiceTimeView;
    private ImageView voiceAnimView;

    private Long taskId;
    /**
     * Add area at the top of the layout; layoutListener shows it or the lower addResView, never
     * both, depending on the visible window height.
     */
    private View addResViewTop;

    /**
     * Only moves GONE to VISIBLE, so a view set to INVISIBLE elsewhere stays invisible.
     */
    private void makeVisible(View view) {
        if (view.getVisibility() == View.GONE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Cannot be cancelled by back or outside touch, so the single button is the only way to close
     * it.
     */
    private void showTipDialog(String message) {

        final com.flyco.dialog.widget.NormalDialog dialog = new com.flyco.dialog.widget.NormalDialog(this);
        dialog.content(message)
                .btnNum(1)
                .btnText("知道了");
        dialog.contentTextSize(15);
        dialog.setCancelable(false);
        dialog.setOnBtnClickL(new com.flyco.dialog.listener.OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Positions below imagePaths.size() are pictures and open the browser; any other position
     * opens the selector, so with 3 pictures a tap on position 3 adds more.
     */
    private class ItemClickHandler implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            if (i < imagePaths.size()) {
                Intent intent = new Intent(ProjectSubmitActivity.this, PicBrowserActivity.class);
                ImageBDInfo info = new ImageBDInfo();
                // The tapped thumbnail's screen position and size go to the browser as bdinfo,
                // together with the full imageInfos list and the tapped index.
                int[] pos = new int[2];
                View camareView = view.findViewById(R.id.camera_img);
                camareView.getLocationOnScreen(pos);
                int loactionX = pos[0];
                int loactionY = pos[1];
                info.x = loactionX;
                info.y = loactionY;
                info.width = camareView.getWidth();
                info.height = camareView.getHeight();
                intent.putExtra("data", imageInfos);
                intent.putExtra("bdinfo", info);
                intent.putExtra("index", i);
                intent.putExtra("type", 3);
                // Request 12; the browser's edited list replaces imagePaths in onActivityResult.
                startActivityForResult(intent, 12);
            } else
                openImageSelector(ProjectSubmitActivity.this);
        }
    }

    /**
     * Builds the request from the current text and state; the URL list is sent as a JSON array
     * string, so a text-only task sends "[]".
     */
    private void submitTask(List<String> urlList, int fileType) {
        SubmitTaskReq req = new SubmitTaskReq();
        req.id = taskId;
        req.content = contentInput.getText().toString().trim();
        req.thumbnailUrl = thumbnailUrl;
        // Integer division drops the remainder, so 999 milliseconds or less are sent as 0.
        req.mediaDuration = mediaDuration / 1000;
        req.fileType = fileType;
        req.fileUrlArr = new Gson().toJson(urlList);

        CommonAppModel.subTask(req, new HttpResultListener<TaskListResponseVo>() {
            @Override
            public void onSuccess(TaskListResponseVo response) {
                TaskListResponseVo taskResponseVo = response;
                handleSubmitResult(taskResponseVo);
            }

            @Override
            public void onFailed(Exception e, String message) {
                // A failed submit only closes the dialog, with no message, and leaves all input in
                // place for another tap.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });

    }

    /**
     * The dialog is closed in every case; only a successful response posts the refresh event and
     * closes the screen, otherwise the user stays with their input.
     */
    private void handleSubmitResult(TaskListResponseVo taskResponseVo) {
        if (progressDialog != null && progressDialog.isShowing()) {

            progressDialog.dismiss();
        }
        if (taskResponseVo.isSuccess()) {
            RefreshEvent3 refreshEvent = new RefreshEvent3();
            refreshEvent.setRefresh(true);
            // The refresh event is posted before finish so listeners get it while this screen is
            // still closing.
            RxBus.getInstance().post(refreshEvent);
            finish();
        }
    }

    /**
     * Each action has a top and a bottom button sharing this activity as listener; onClick treats
     * both ids of a pair alike, so either button in a pair starts the same flow.
     */
    private void initViews() {
        TitleBar2 titleBar2 = new TitleBar2(this);
        titleBar2.setRightButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
        titleBar2.setTitle("提交任务");
        contentInput = (EditText) findViewById(R.id.et_comment);
        contentInput.addTextChangedListener(textWatcher);
        picGrid = (MeasureGridView) findViewById(R.id.gv_comments);

        addResViewTop = findViewById(R.id.addResView0Id);
        limitTipsViewTop = (TextView) findViewById(R.id.limitTipsView0Id);

        voiceBtnTop = (ImageButton) findViewById(R.id.proVoiceBtn0Id);
        voiceBtnTop.setOnClickListener(this);
        videoBtnTop = (ImageButton) findViewById(R.id.proVideoBtn0Id);
        videoBtnTop.setOnClickListener(this);
        photoBtnTop = (ImageButton) findViewById(R.id.proPhotoBtn0Id);
        photoBtnTop.setOnClickListener(this);

        addResView = findViewById(R.id.addResViewId);
        limitTipsView = (TextView) findViewById(R.id.limitTipsViewId);
        voiceBtn = (ImageButton) findViewById(R.id.proVoiceBtnId);
        voiceBtn.setOnClickListener(this);
        videoBtn = (ImageButton) findViewById(R.id.proVideoBtnId);
        videoBtn.setOnClickListener(this);
        photoBtn = (ImageButton) findViewById(R.id.proPhotoBtnId);
        photoBtn.setOnClickListener(this);
        imageUploader = new PictureUploader(this);
        picAdapter = new PicGridAdapter(this, imagePaths);
        // Removes the picture at the tapped position and rebuilds imageInfos; when the last one is
        // removed the grid hides and the top add area returns.
        picAdapter.setPicDeleteListener(new PicGridAdapter.PicDeleteListener() {
            @Override
            public void onDelete(int position) {
                imagePaths.remove(position);
                refreshImageInfos();
                if (imagePaths != null && imagePaths.size() <= 0) {
                    makeVisible(addResViewTop);
                    makeGone(picGrid);
                }

                picAdapter.notifyDataSetChanged();
            }
        });
        picGrid.setAdapter(picAdapter);
        picGrid.setOnItemClickListener(itemClickHandler);
        bottomView = findViewById(R.id.bottomViewId);
        // Runs on every layout pass of the window, so the top and bottom tool areas are swapped as
        // soon as the visible height changes.
        bottomView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);


        videoCloseBtn = (ImageButton) findViewById(R.id.videoCloseBtnId);
        videoCloseBtn.setOnClickListener(this);
        voiceCloseBtn = (ImageButton) findViewById(R.id.voiceCloseViewId);
        voiceCloseBtn.setOnClickListener(this);
        voiceParent = findViewById(R.id.voiceParentId);
        videoParent = findViewById(R.id.videoParentId);

        voiceParent.setOnClickListener(this);

        voiceTimeView = (TextView) findViewById(R.id.voiceTimeViewId);
        voiceAnimView = (ImageView) findViewById(R.id.voiceAnimViewId);
        videoPlayer = (StarVideoPlayerStandard) findViewById(R.id.videoPlayerId);
        //初始化网络加载框
        progressDialog = LoadingDialogUtil.createLoadingDialog(this, "正在提交……");
        progressDialog.setCancelable(true);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
            // 输入前的监听

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // 输入中的监听
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // 输入后的监听
            int curLen = 200 - editable.toString().trim().length();
            String tips = curLen + "";
            limitTipsViewTop.setText(tips);
            limitTipsView.setText(tips);

        }
    };

    /**
     * Compares the visible window frame with the height from getNavBarHeight to choose between the
     * top and the bottom set of counter and add area.
     */
    ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            ProjectSubmitActivity.this.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

            int barHeight = getNavBarHeight();
            if (barHeight > 0) {
                int realHeight = r.bottom - r.top;
                // The lower set is used when the visible frame is more than a third shorter, for
                // example a height of 1920 with a frame of 1000 gives 920 > 640.
                boolean isShow = (barHeight - realHeight) > barHeight / 3;
                if (isShow) {
                    makeVisible(limitTipsView);
                    // The add area is shown only while there is neither media nor a picture, since
                    // only one kind of attachment is offered at a time.
                    if (TextUtils.isEmpty(mediaPath) && (imagePaths == null || imagePaths.size() <= 0)) {
                        makeVisible(addResView);
                    } else {
                        makeGone(addResView);
                    }
                    makeGone(addResViewTop);
                    makeGone(limitTipsViewTop);
                } else {
                    makeGone(limitTipsView);
                    makeGone(addResView);
                    makeVisible(limitTipsViewTop);
                    if (TextUtils.isEmpty(mediaPath) && (imagePaths == null || imagePaths.size() <= 0)) {
                        makeVisible(addResViewTop);
                    } else {
                        makeGone(addResViewTop);
                    }

                }

            }

        }
    };

    private void makeGone(View view) {
        if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Optional file path from the starting intent; addExerciseFile turns it into the first
     * picture.
     */
    private String exercisePath = null;

    /**
     * Treats the preset file as a selected picture, so it is uploaded and can be deleted like any
     * other; nothing happens when the extra is missing or empty.
     */
    private void addExerciseFile() {
        if (!TextUtils.isEmpty(exercisePath)) {
            imagePaths.add(exercisePath);
            refreshImageInfos();
            makeGone(addResViewTop);
            makeGone(addResView);
            makeVisible(picGrid);
            picAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns the second element of ScreenUtils.getScreenSize, or 0 when the result is null or too
     * short; 0 makes layoutListener leave the layout unchanged.
     */
    private int getNavBarHeight() {
        int height = 0;
        int[] size = ScreenUtils.getScreenSize(getApplicationContext(), false);
        if (size != null && size.length > 1) height = size[1];
        return height;
    }

    /**
     * Rejects a submit with no text, no pictures and no media, then one over 200 trimmed
     * characters, before any dialog or upload starts.
     */
    private void submit() {
        String content = contentInput.getText().toString().trim();
        if (TextUtils.isEmpty(content) && imagePaths.size()==0 && TextUtils.isEmpty(mediaPath)) {
            ToastUtil.show("请说点什么");
            return;
        }
        if (!TextUtils.isEmpty(content) && content.length() > 200) {
            ToastUtil.show("超过字数限制");
            return;
        }

        // The dialog stays up through the chained uploads and is closed by whichever step ends the
        // chain.
        progressDialog.show();
        // Pictures are checked first, so when imagePaths has entries only they are uploaded and
        // mediaPath is not looked at.
        if (imagePaths.size() > 0)
            uploadPictures();
        else if (!TextUtils.isEmpty(mediaPath)) {
            //视频先要上传预览图
            if (mediaType == FileTypeEnum.VIDEO.getNo()) {
                uploadVideoThumb();
            } else
                uploadMedia();
        } else {
            //发布纯文本
            submitTask(new ArrayList<>(), FileTypeEnum.PICTURE.getNo());
        }
    }

    /**
     * Sends all picture paths in one call; the response carries the URL list in pictureUrlArr.
     */
    private void uploadPictures() {
        imageUploader.uploadPictures(imagePaths, new HttpResultListener<HeadUploadResponseVo>() {
            @Override
            public void onSuccess(HeadUploadResponseVo response) {
                HeadUploadResponseVo uploadResponseVo = response;
                handleUploadResult(uploadResponseVo);
            }

            @Override
            public void onFailed(Exception e, String message) {
                // A failed picture upload submits nothing; the dialog closes and the user is told,
                // so the images are kept for another try.
                handleUploadFailed();
            }
        });
    }

    /**
     * Submits only when the response reports success and carries at least one URL; both other
     * cases end in handleUploadFailed.
     */
    private void handleUploadResult(HeadUploadResponseVo uploadResponseVo) {
        if (uploadResponseVo.isSuccess()) {
            List<String> imgStr = uploadResponseVo.pictureUrlArr;
            // A successful response with no URLs submits nothing and is reported as a failure.
            if (imgStr != null && imgStr.size() > 0) {
                submitTask(imgStr, FileTypeEnum.PICTURE.getNo());
                return;
            }
        }
        handleUploadFailed();
    }

    /**
     * Closes the dialog and shows a retry message while keeping all attachments, so the user can
     * tap submit again.
     */
    private void handleUploadFailed() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        ToastUtil.show("上传失败，请重试");
    }

    /**
     * Uploads the single recording with mediaType as its file type; on success the server's file
     * URL is read from getStatusMsg.
     */
    private void uploadMedia() {
        CommonAppModel.upLoadSingleFile(mediaType, mediaPath, "", new HttpResultListener<UploadFileResponseVo>() {

            @Override
            public void onSuccess(UploadFileResponseVo response) {
                UploadFileResponseVo uploadpicResponse = response;
                handleFileUploaded(uploadpicResponse);
            }

            @Override
            public void onFailed(Exception e, String message) {
                // A failed media upload submits nothing, so the recording is kept for another try.
                handleUploadFailed();
            }
        });
    }

    /**
     * The status message is used as the uploaded file's URL, so a success without it is handled as
     * a failed upload.
     */
    private void handleFileUploaded(UploadFileResponseVo uploadpicResponse) {
        if (uploadpicResponse.isSuccess() && !TextUtils.isEmpty(uploadpicResponse.getStatusMsg())) {
            List<String> imgStr = new ArrayList<>();
            imgStr.add(uploadpicResponse.getStatusMsg());
            submitTask(imgStr, mediaType);
        } else {
            handleUploadFailed();
        }
    }

    private void uploadVideoThumb() {
        // With no thumbnailPath, for example when media info has not loaded yet, the video is
        // uploaded without a thumbnail.
        if (!TextUtils.isEmpty(thumbnailPath)) {
            CommonAppModel.upLoadSingleFile(FileTypeEnum.PICTURE.getNo(), thumbnailPath, "", new HttpResultListener<UploadFileResponseVo>() {
                @Override
                public void onSuccess(UploadFileResponseVo response) {
                    // An upload that returns but is not successful, like a transport failure in
                    // onFailed, goes on to upload the video without a thumbnail.
                    if (response.isSuccess() && !TextUtils.isEmpty(response.getStatusMsg())) {
                        thumbnailUrl = response.getStatusMsg();
                    }
                    uploadMedia();
                }

                @Override
                public void onFailed(Exception e, String message) {
                    uploadMedia();
                }
            });
        } else {
            uploadMedia();
        }
    }

    /**
     * Rebuilds the list from scratch in imagePaths order, each entry with type 0, so deletes and
     * inserts at the front stay matched to grid positions.
     */
    private void refreshImageInfos() {
        imageInfos.clear();
        for (int i = 0; i < imagePaths.size(); i++) {
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.setUrlandType(imagePaths.get(i), 0);
            imageInfos.add(imageInfo);
        }
    }

    /**
     * Hides both add areas, shows the voice card and loads the duration without a target view;
     * errors are ignored, so the duration and its label keep their previous values.
     */
    private void loadVoice() {
        makeGone(addResViewTop);
        makeGone(addResView);
        makeVisible(voiceParent);
        MediaInfoLoader.getInstance().load(null, MediaInfoLoader.TYPE_AUDIO, mediaPath, new Observer<MediaInfo>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(MediaInfo info) {
                handleMediaInfo(info);
            }

            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Stores the duration for submitTask and shows it formatted; a null info or empty duration
     * leaves both untouched.
     */
    private void handleMediaInfo(MediaInfo info) {
        if (info != null) {
            if (!TextUtils.isEmpty(info.duration)) {
                int mediaDuration = Integer.valueOf(info.duration);
                this.mediaDuration = mediaDuration;
                String totalTime = TimeUtils.formatVoiceDuration(mediaDuration);
                // The formatted time is shown with two single quotes appended.
                voiceTimeView.setText(totalTime + "''");
            }
        }
    }

    /**
     * Shows the video card and prepares the player; when setUp returns false no media info is
     * loaded, so thumbnailPath stays unset and the video is later uploaded without a thumbnail.
     */
    private void loadVideo() {
        makeGone(addResViewTop);
        makeGone(addResView);
        makeVisible(videoParent);

        boolean setUp = videoPlayer.setUp(mediaPath, StarVideoPlayer.SCREEN_NORMAL, " ");
        if (setUp)
            MediaInfoLoader.getInstance().load(videoPlayer.getThumbImageView(), MediaInfoLoader.TYPE_VIDEO, mediaPath, new Observer<MediaInfo>() {
                @Override
                public void onSubscribe(Disposable disposable) {

                }

                @Override
                public void onNext(MediaInfo info) {
                    if (info != null) {
                        // The thumbnail file path is kept for uploadVideoThumb, while the drawable
                        // is only shown in the player.
                        thumbnailPath = info.thumbnailPath;
                        videoPlayer.getThumbImageView().setImageDrawable(info.thumbnailDrawable);
                        if (!TextUtils.isEmpty(info.duration)) {
                            int mediaDuration = Integer.valueOf(info.duration);
                            ProjectSubmitActivity.this.mediaDuration = mediaDuration;
                            // Also stored in the field so submitTask sends the video length.
                            videoPlayer.getVideoTotalTimeTxt().setText(TimeUtils.formatVideoDuration(mediaDuration));
                        }
                    }
                }

                @Override
                public void onError(Throwable throwable) {

                }

                @Override
                public void onComplete() {

                }
            });
    }

    /**
     * The voice animation is the view's background and must be an AnimationDrawable for this cast
     * to work.
     */
    private void startVoiceAnim() {
        if (voiceAnimView != null) {
            AnimationDrawable animationDrawable = (AnimationDrawable) voiceAnimView.getBackground();
            animationDrawable.start();
        }
    }

    private void stopVoiceAnim() {
        if (voiceAnimView != null) {
            AnimationDrawable animationDrawable = (AnimationDrawable) voiceAnimView.getBackground();
            // Selecting frame 0 before stopping leaves the icon on its first frame instead of
            // wherever it was stopped.
            animationDrawable.selectDrawable(0);
            animationDrawable.stop();
        }
    }

    /**
     * Pauses when audio is playing; otherwise prepares mediaPath and starts playback and the
     * animation only in the onPrepared callback, while completion, error and onStopLastAnim all
     * stop the animation.
     */
    private void toggleVoicePlayback() {

        if (AudioPlayer.getInstance().isPlaying()) {
            AudioPlayer.getInstance().pause();
            stopVoiceAnim();
        } else {
            AudioPlayer.getInstance().prepare(mediaPath);
            AudioPlayer.getInstance().setPlayListener(new AudioPlayer.AudioPlayListener() {
                @Override
                public void onPrepared() {
                    AudioPlayer.getInstance().start();
                    startVoiceAnim();

                }

                @Override
                public void onComplete() {
                    stopVoiceAnim();
                }

                @Override
                public void onBufferingUpdate(int percent) {

                }

                @Override
                public void onError(String info) {
                    stopVoiceAnim();
                }

                @Override
                public void onStopLastAnim() {
                    stopVoiceAnim();
                }
            });
        }
    }

    /**
     * Deletes the recorded file and its thumbnail and clears every media field; it runs from both
     * close buttons and from onDestroy, so leaving the screen, including after a successful
     * submit, removes the local recording.
     */
    private void resetState() {
        FileUtils.deleteFile(mediaPath);
        mediaPath = null;
        FileUtils.deleteFile(thumbnailPath);
        thumbnailPath = null;
        thumbnailUrl = null;
        mediaDuration = 0;
    }

    /**
     * Asks for multi-select with the camera shown and at most the remaining slots, maxImageCount
     * minus the pictures already chosen.
     */
    public void openImageSelector(Activity activity) {
        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        // 是否显示拍摄图片
        intent.putExtra("show_camera", true);
        // 最大可选择图片数量
        intent.putExtra("max_select_count", maxImageCount - imagePaths.size());
        // 选择模式
        intent.putExtra("select_count_mode", MultiImageSelectorActivity.MODE_MULTI);
        startActivityForResult(intent, 11);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // New selections are inserted at the front, so [a] plus a selection of [b, c] becomes [b,
        // c, a].
        if (requestCode == 11 && resultCode == RESULT_OK) {
            ArrayList<String> sourcePaths = data.getStringArrayListExtra("select_result");
            imagePaths.addAll(0, sourcePaths);
            refreshImageInfos();
            makeGone(addResViewTop);
            makeGone(addResView);
            makeVisible(picGrid);
            picAdapter.notifyDataSetChanged();
        } else if (requestCode == 12 && resultCode == RESULT_OK) {
            // The browser returns the full remaining list, which replaces imagePaths; when it
            // comes back empty the grid hides and the top add area returns.
            ArrayList<ImageInfo> imgs = (ArrayList<ImageInfo>) data.getSerializableExtra("ImageInfos");
            if (imgs != null) {
                imagePaths.clear();
                for (int i = 0; i < imgs.size(); i++) {
                    imagePaths.add(imgs.get(i).souceurl);
                }
                refreshImageInfos();
                if (imagePaths == null || imagePaths.size() <= 0) {
                    makeVisible(addResViewTop);
                    makeGone(picGrid);
                }

                picAdapter.notifyDataSetChanged();
            }

        } else if (requestCode == 13 && resultCode == RESULT_OK) {
            // A voice recording becomes the single attachment and switches mediaType to audio
            // before its card is shown.
            mediaPath = data.getStringExtra("voice_result");
            mediaType = FileTypeEnum.AUDIO_FREQUENCY.getNo();
            loadVoice();

        } else if (requestCode == 14 && resultCode == RESULT_OK) {
            // A video recording switches mediaType to video, which makes submit upload a thumbnail
            // before the file.
            mediaPath = data.getStringExtra("video_result");
            mediaType = FileTypeEnum.VIDEO.getNo();
            loadVideo();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.proVoiceBtnId || id == R.id.proVoiceBtn0Id) {
            if (PermissionUtils.hasRecordPermission(getApplicationContext())) {
                Intent tintent = new Intent(getApplicationContext(), RecordVoiceActivity.class);
                // The recorder gets its time limit from RecordConfig; its result comes back as
                // request 13, and the video recorder's as 14.
                tintent.putExtra("record_time_limit", RecordConfig.getInstance().getVoiceTimeLimit());
                startActivityForResult(tintent, 13);
            } else {
                showTipDialog("未开启录音权限，请到设置中开启此权限!");
            }
        } else if (id == R.id.proVideoBtnId || id == R.id.proVideoBtn0Id) {
            if (PermissionUtils.hasCameraPermission()) {
                if (PermissionUtils.hasRecordPermission(getApplicationContext())) {
                    Intent tintent = new Intent(getApplicationContext(), RecordVideoActivity.class);
                    tintent.putExtra("record_time_limit", RecordConfig.getInstance().getVideoTimeLimit());
                    startActivityForResult(tintent, 14);

                } else {
                    showTipDialog("未开启录音权限，请到设置中开启此权限!");
                }
            } else {
                showTipDialog("未开启相机权限，请到设置中开启此权限!");
            }

        } else if (id == R.id.proPhotoBtnId || id == R.id.proPhotoBtn0Id) {
            openImageSelector(this);

        } else if (id == R.id.videoCloseBtnId) {
            // Hides the card, releases all players and then deletes the recorded files through
            // resetState, so the top add area is offered again.
            makeGone(videoParent);
            makeVisible(addResViewTop);
            StarVideoPlayer.releaseAllVideos();
            resetState();
        } else if (id == R.id.voiceCloseViewId) {
            makeGone(voiceParent);
            makeVisible(addResViewTop);
            // Audio is stopped before resetState deletes the file it may be playing.
            AudioPlayer.getInstance().stop();
            resetState();
        } else if (id == R.id.voiceParentId) {
            toggleVoicePlayback();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The window flag and status bar color are set before super.onCreate and the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//透明状态栏
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        StatusBarUtil.setStatusBarColor(this, Color.WHITE, true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_submit);
        initViews();

        // A missing extra gives 0 as the task id.
        taskId = getIntent().getLongExtra("ID_LONG", 0L);
        exercisePath = getIntent().getStringExtra("exercise_FilePath");
        if (taskId == null) {
            finish();
        } else {
            initViews();
            // The preset file is added after the views and the adapter exist, since it updates the
            // grid.
            addExerciseFile();
        }
    }

    @Override
    protected void onDestroy() {
        // Deletes the recorded media and thumbnail files when the screen is destroyed.
        super.onDestroy();
        resetState();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //监听返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When the video player handles the back key it is consumed here and the activity is
            // not closed.
            if (StarVideoPlayer.backPress()) return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onPause() {
        // Stops audio, closes the dialog and releases all video players whenever the screen leaves
        // the foreground.
        super.onPause();
        //释放资源
        AudioPlayer.getInstance().stop();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        StarVideoPlayer.releaseAllVideos();
    }
}
