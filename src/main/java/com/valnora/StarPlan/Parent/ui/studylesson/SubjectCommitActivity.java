/*
 * Lets a user attach text plus pictures, a recorded voice clip or a recorded video to a task and
 * submit them. Picker and recorder screens are launched for results, and onActivityResult stores
 * what comes back in imagePaths, or in mediaPath and mediaType. Two sets of add-resource controls
 * are shown or hidden depending on whether anything is attached and whether the keyboard is up.
 * submit checks the input against submitFileType, shows the loading dialog, then uploads the
 * pictures, the video thumbnail and then the video, or the voice file. It ends in submitTask,
 * which opens the submit-record screen when the request succeeds.
 */
package com.valnora.StarPlan.Parent.ui.studylesson;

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

import com.dorreza.primarylibrary.commentlibrary.audio.AudioPlayer;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.FileTypeEnum;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.SubmitFileTypeEnum;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.HeadUploadResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.SubmitTaskReq;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.UploadFileResponseVo;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity;
import com.dorreza.primarylibrary.commentlibrary.lib.multi_image_selector.MultiImageSelectorActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.comment.ImageBDInfo;
import com.dorreza.primarylibrary.commentlibrary.ui.comment.ImageInfo;
import com.dorreza.primarylibrary.commentlibrary.ui.comment.PicBrowserActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.comment.adapter.PicGridAdapter;
import com.dorreza.primarylibrary.commentlibrary.ui.record.activity.RecordVideoActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.record.activity.RecordVoiceActivity;
import com.dorreza.primarylibrary.commentlibrary.util.TimeUtils;
import com.dorreza.primarylibrary.commentlibrary.util.TitleBar2;
import com.dorreza.primarylibrary.commentlibrary.util.StatusBarUtil;
import com.dorreza.primarylibrary.commentlibrary.util.ToastUtil;
import com.dorreza.primarylibrary.commentlibrary.util.PictureUploader;
import com.dorreza.primarylibrary.commentlibrary.util.media.MediaInfo;
import com.dorreza.primarylibrary.commentlibrary.util.media.MediaInfoLoader;
import com.dorreza.primarylibrary.commentlibrary.util.PermissionUtils;
import com.dorreza.primarylibrary.commentlibrary.util.RecordConfig;
import com.dorreza.primarylibrary.commentlibrary.util.LoadingDialogUtil;
import com.dorreza.primarylibrary.commentlibrary.util.FileUtils;
import com.dorreza.primarylibrary.commentlibrary.widget.MeasureGridView;
import com.dorreza.primarylibrary.commentlibrary.widget.video.StarVideoPlayer;
import com.dorreza.primarylibrary.commentlibrary.widget.video.StarVideoPlayerStandard;
import com.google.gson.Gson;
import com.nornerio.StarPlan.Parent.R;
import com.zhy.autolayout.utils.ScreenUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SubjectCommitActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * Its background must be an AnimationDrawable, because startVoiceAnim and stopVoiceAnim cast
     * it to one.
     */
    private ImageView voiceAnimView;
    private TextView voiceTimeView;
    private StarVideoPlayerStandard videoPlayer;
    /**
     * The voice card is shown once a clip is recorded, and clicking it toggles playback. The video
     * card holds the player and is shown once a video is recorded.
     */
    private View voiceParentView, videoParentView;
    private ImageButton voiceCloseButton, videoCloseButton;
    private View bottomView;
    /**
     * These buttons live in addResView, the row shown while the keyboard is up. The matching "0"
     * buttons live in addResView0, the row shown while it is down. Only the buttons matching
     * submitFileType are visible.
     */
    private ImageButton voiceButton,videoButton,photoButton;
    private ImageButton voiceButton0,videoButton0,photoButton0;
    private View addResView,addResView0;
    /**
     * Both show the number of characters left. limitTipsView is used while the keyboard is up and
     * limitTipsView0 while it is down.
     */
    private TextView limitTipsView,limitTipsView0;
    private EditText contentEdit;
    private MeasureGridView imageGrid;
    /**
     * Local path of the recorded voice or video. Null or empty means no media is attached, which
     * submit and the keyboard listener both test.
     */
    private String mediaPath = null;
    /**
     * Set from MediaInfo after a video is loaded. It is uploaded as a picture, and the url that
     * comes back goes into thumbnailUrl, which submitTask sends.
     */
    private String thumbnailPath;
    private String thumbnailUrl;
    /**
     * Holds the duration parsed from MediaInfo. submitTask divides it by 1000 with integer
     * division, so 12500 is sent as 12.
     */
    private int mediaDuration;
    /**
     * A FileTypeEnum number for the media in mediaPath, set to AUDIO_FREQUENCY or VIDEO when a
     * recording comes back. It decides whether a thumbnail is uploaded first and is sent as the
     * file type. resetMedia does not clear it.
     */
    private int mediaType = FileTypeEnum.PICTURE.getNo();
    /**
     * Read from the "submitFileType" extra, defaulting to -1. At -1 no particular attachment is
     * required and the add rows are hidden. Otherwise it is a SubmitFileTypeEnum number that picks
     * the visible add buttons and what submit demands.
     */
    private int submitFileType;
    /**
     * Read from "ID_LONG", defaulting to 0. It is sent as the request id and passed on to the
     * record screen.
     */
    private Long taskId;
    private Dialog loadingDialog;

    PicGridAdapter imageAdapter;
    /**
     * A parallel list to imagePaths in ImageInfo form, handed to the picture browser. It is
     * rebuilt by syncImageInfos after every change to imagePaths, so the indices line up.
     */
    private ArrayList<ImageInfo> imageInfos = new ArrayList<>();
    /**
     * The adapter is built on this same list, so changing it and then calling notifyDataSetChanged
     * redraws the grid.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    private PhotoItemClickListener itemClickListener = new PhotoItemClickListener();
    PictureUploader fileUploader;
    /**
     * The picture cap. The selector is only allowed the slots that are still free.
     */
    public int maxImageCount = 9;

    private TextWatcher commentWatcher = new TextWatcher() {

        @Override
        public void afterTextChanged(Editable edit) {
            // Counts the trimmed text against the same limit of 200 that submit enforces. 150
            // characters shows "50", and 215 shows "-15".
            String tempContent = edit.toString().trim();
            int len = tempContent.length();
            len = 200 - len;
            limitTipsView0.setText(""+len);
            limitTipsView.setText(""+len);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }
    };

    ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        // Runs on each layout pass of bottomView's tree. It treats the keyboard as up when the
        // visible window is shorter than the screen height by more than a third of that height.
        public void onGlobalLayout() {
            Rect r = new Rect();
            final View decorView = getWindow().getDecorView();
            decorView.getWindowVisibleDisplayFrame(r);
            int keyBoardHeihgt = getKeyboardHeight();
            // When the screen height is not available it is 0, and no view is changed.
            if(keyBoardHeihgt>0){
                // With a screen of 1920 px and a visible frame of 1100 px, 820 > 640, so the
                // keyboard counts as shown. With a visible frame of 1850 px, 70 is not over 640,
                // so it counts as hidden.
                boolean isKeyboardShow = keyBoardHeihgt
                        - (r.bottom - r.top) > keyBoardHeihgt / 3;
                if (isKeyboardShow) {
                    showView(limitTipsView);
                    // With no required type (-1) the add rows are left alone here, so they stay as
                    // initViews set them.
                    if(submitFileType!= -1){
                        // Add buttons are offered only while no media and no picture is attached.
                        if (TextUtils.isEmpty(mediaPath)&& (imagePaths==null || imagePaths.size()<=0)) {
                            showView(addResView);
                        }else{
                            hideView(addResView);
                        }
                        hideView(addResView0);
                    }
                    hideView(limitTipsView0);
                }else{
                    hideView(limitTipsView);
                    showView(limitTipsView0);
                    if(submitFileType!= -1) {
                        hideView(addResView);
                        if (TextUtils.isEmpty(mediaPath)&& (imagePaths==null || imagePaths.size()<=0)) {
                            showView(addResView0);
                        }else{
                            hideView(addResView0);
                        }
                    }
                }
            }

        }
    };

    /**
     * Only turns GONE into VISIBLE, and a view that is INVISIBLE stays as it is. hideView is the
     * mirror of this: it only turns VISIBLE into GONE.
     */
    private void showView(View v){
        if(v.getVisibility() == View.GONE) {
            v.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Makes v visible only when submitFileType equals type, so at -1 every add button is gone.
     */
    private void setVisibleForType(View v, Integer type) {
        int visible = View.GONE;
        if (submitFileType == type) {
            visible = View.VISIBLE;
        } else {
            visible = View.GONE;
        }
        v.setVisibility(visible);
    }

    /**
     * A single-button dialog that cannot be cancelled, and its button only dismisses it. It is
     * used to report a missing permission.
     */
    private void showAlert(String tips) {
        final com.flyco.dialog.widget.NormalDialog dialog = new com.flyco.dialog.widget.NormalDialog(SubjectCommitActivity.this);
        dialog.content(tips).btnNum(
                1).btnText(new String[]{"知道了"});
        dialog.contentTextSize(15.0F);
        dialog.setCancelable(false);
        dialog.setOnBtnClickL(new com.flyco.dialog.listener.OnBtnClickL[]{new com.flyco.dialog.listener.OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }});
        dialog.show();
    }

    /**
     * Builds the request from the current state: the text is read again from the edit box at send
     * time, and the url list is serialised by Gson into a JSON array string, so ["u1","u2"], or
     * "[]" for an empty list. The loading dialog is dismissed on either outcome. Only a response
     * whose isSuccess is true opens TaskSubmitRecordActivity with the same id and finishes this
     * screen.
     */
    private void submitTask(List<String> fileUrlArr, int fileType) {
        SubmitTaskReq req = new SubmitTaskReq();
        req.id = taskId;
        req.content = contentEdit.getText().toString().trim();
        req.thumbnailUrl = thumbnailUrl;
        req.mediaDuration = mediaDuration / 1000;
        req.fileType = fileType;
        req.fileUrlArr = new Gson().toJson(fileUrlArr);
        CommonAppModel.normalTaskSubmit(req, new HttpResultListener<BaseResponseVo>() {
            @Override
            public void onSuccess(BaseResponseVo responseVo) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (responseVo.isSuccess()) {
                    Intent intent = new Intent(SubjectCommitActivity.this, TaskSubmitRecordActivity.class);
                    intent.putExtra("ID_LONG", taskId);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onFailed(Exception e, String errorMsg) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Looks up the views, wires the listeners, creates the uploader, adapter and loading dialog,
     * and registers the keyboard listener. The visibility step at the end uses the value
     * submitFileType has at the time of the call.
     */
    private void initViews() {

        TitleBar2 titleBar = new TitleBar2(this);
        titleBar.setRightButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
        titleBar.setTitle("提交作品");

        contentEdit = findViewById(R.id.et_comment);
        contentEdit.addTextChangedListener(commentWatcher);
        imageGrid = findViewById(R.id.gv_comments);
        addResView0 = findViewById(R.id.addResView0Id);
        limitTipsView0 = findViewById(R.id.limitTipsView0Id);
        voiceButton0 = findViewById(R.id.proVoiceBtn0Id);
        voiceButton0.setOnClickListener(this);
        videoButton0 = findViewById(R.id.proVideoBtn0Id);
        videoButton0.setOnClickListener(this);
        photoButton0 = findViewById(R.id.proPhotoBtn0Id);
        photoButton0.setOnClickListener(this);
        addResView = findViewById(R.id.addResViewId);
        limitTipsView = findViewById(R.id.limitTipsViewId);
        voiceButton = findViewById(R.id.proVoiceBtnId);
        voiceButton.setOnClickListener(this);
        videoButton = findViewById(R.id.proVideoBtnId);
        videoButton.setOnClickListener(this);
        photoButton = findViewById(R.id.proPhotoBtnId);
        photoButton.setOnClickListener(this);
        fileUploader = new PictureUploader(this);
        imageAdapter = new PicGridAdapter(this,imagePaths);
        // Removes the tapped picture and rebuilds imageInfos. When the last picture goes, the grid
        // is hidden and the bottom add row is shown again.
        imageAdapter.setPicDeleteListener(new PicGridAdapter.PicDeleteListener() {
            @Override
            public void onDelete(int position) {
                imagePaths.remove(position);
                syncImageInfos();
                if (imagePaths != null && imagePaths.size() <= 0) {
                    showView(addResView0);
                    hideView(imageGrid);
                }
                imageAdapter.notifyDataSetChanged();
            }
        });
        imageGrid.setAdapter(imageAdapter);
        imageGrid.setOnItemClickListener(itemClickListener);

        bottomView = findViewById(R.id.bottomViewId);
        // Ties the keyboard detection to layout changes under bottomView.
        bottomView.getViewTreeObserver().addOnGlobalLayoutListener(
                keyboardLayoutListener);
        videoCloseButton = findViewById(R.id.videoCloseBtnId);
        videoCloseButton.setOnClickListener(this);
        voiceCloseButton = findViewById(R.id.voiceCloseViewId);
        voiceCloseButton.setOnClickListener(this);
        voiceParentView = findViewById(R.id.voiceParentId);
        videoParentView = findViewById(R.id.videoParentId);
        voiceParentView.setOnClickListener(this);
        voiceTimeView = findViewById(R.id.voiceTimeViewId);
        voiceAnimView = findViewById(R.id.voiceAnimViewId);
        videoPlayer = findViewById(R.id.videoPlayerId);
        // The dialog can be cancelled by the user, so every place that dismisses it checks
        // isShowing first.
        loadingDialog = LoadingDialogUtil.createLoadingDialog(this, "正在提交……");
        loadingDialog.setCancelable(true);

        setVisibleForType(voiceButton, SubmitFileTypeEnum.SOUND.getNo());
        setVisibleForType(voiceButton0, SubmitFileTypeEnum.SOUND.getNo());
        setVisibleForType(videoButton, SubmitFileTypeEnum.VIDEO.getNo());
        setVisibleForType(videoButton0, SubmitFileTypeEnum.VIDEO.getNo());
        setVisibleForType(photoButton, SubmitFileTypeEnum.PICTURE.getNo());
        setVisibleForType(photoButton0, SubmitFileTypeEnum.PICTURE.getNo());
        // With no required type both add rows start hidden, and the keyboard listener does not
        // show them again.
        if (submitFileType == -1) {
            hideView(addResView0);
            hideView(addResView);
        }
    }

    private void hideView(View v){
        if(v.getVisibility() == View.VISIBLE) {
            v.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the screen height in pixels, taken from index 1 of ScreenUtils.getScreenSize, or 0
     * when that array is missing or too short. The keyboard listener uses it as its reference
     * height.
     */
    private int getKeyboardHeight() {
        // 屏幕高度（像素）
        int deviceHeightPx = 0;
        int[] deviceInfo = ScreenUtils.getScreenSize(getApplicationContext(), false);
        if (deviceInfo != null && deviceInfo.length > 1) {
            deviceHeightPx = deviceInfo[1];
        }
        return deviceHeightPx;
    }

    /**
     * The required content depends on the type. At -1 it needs text, a picture or media. For sound
     * or video it needs mediaPath, and for pictures at least one picture. The text must then be
     * 200 characters or fewer after trimming. Pictures take priority over media, and with neither
     * attached an empty list is submitted with the picture type, which gives a text-only
     * submission.
     */
    private void submit(){
        String text = contentEdit.getText().toString().trim();
        if(submitFileType == -1){
            if(TextUtils.isEmpty(text) && imagePaths.size()==0 && TextUtils.isEmpty(mediaPath)){
                ToastUtil.show("请说点什么");
                return;
            }
        }else if(submitFileType == SubmitFileTypeEnum.SOUND.getNo()){
            if (TextUtils.isEmpty(mediaPath)) {
                ToastUtil.show("提交语音才能完成任务哦~");
                return;
            }
        } else if (submitFileType == SubmitFileTypeEnum.PICTURE.getNo()) {
            if (imagePaths == null || imagePaths.size() == 0) {
                ToastUtil.show("提交图片才能完成任务哦~");
                return;
            }
        }else if(submitFileType == SubmitFileTypeEnum.VIDEO.getNo()){
            if (TextUtils.isEmpty(mediaPath)) {
                ToastUtil.show("提交视频才能完成任务哦~");
                return;
            }
        }
        // 201 trimmed characters are rejected here, while the counter reads "-1".
        if(!TextUtils.isEmpty(text) &&  text.length()>200){
            ToastUtil.show("超过字数限制");
            return;
        }
        // Shown before any async step. Each upload or submit path dismisses it when it finishes.
        loadingDialog.show();
        // A video gets its thumbnail uploaded first, so thumbnailUrl is set before submitTask
        // reads it.
        if (imagePaths.size() > 0) {
            uploadImagesThenSubmit();
        } else if (!TextUtils.isEmpty(mediaPath)) {
            if (mediaType == FileTypeEnum.VIDEO.getNo()) {
                uploadThumbnailThenSubmit();
            } else {
                uploadMediaThenSubmit();
            }
        } else {
            submitTask(new ArrayList<String>(), FileTypeEnum.PICTURE.getNo());
        }
    }

    /**
     * Uploads every path in imagePaths with one PictureUploader call. It submits only when the
     * response succeeds and carries at least one url, and that list is sent as-is as the task's
     * files.
     */
    private void uploadImagesThenSubmit() {
        fileUploader.uploadPictures(imagePaths, new HttpResultListener<HeadUploadResponseVo>() {
            @Override
            public void onSuccess(HeadUploadResponseVo responseVo) {
                if (responseVo.isSuccess() && responseVo.pictureUrlArr != null && responseVo.pictureUrlArr.size() > 0) {
                    submitTask(responseVo.pictureUrlArr, FileTypeEnum.PICTURE.getNo());
                }
            }

            @Override
            public void onFailed(Exception e, String errorMsg) {
                // When image upload fails, nothing is submitted and the user is told.
                onUploadFailed(errorMsg);
            }
        });
    }

    /**
     * Uploads mediaPath as a file of type mediaType and submits the single returned url with that
     * same type. It is also the last step of the video path, after the thumbnail.
     */
    private void uploadMediaThenSubmit() {
        CommonAppModel.upLoadSingleFile(mediaType, mediaPath, "",
                new HttpResultListener<UploadFileResponseVo>() {
                    @Override
                    public void onSuccess(UploadFileResponseVo responseVo) {
                        // The uploaded file's url comes back in the status message field. If it is
                        // empty nothing is submitted and the user is told.
                        if (responseVo.isSuccess() && !TextUtils.isEmpty(responseVo.getStatusMsg())) {
                            List<String> fileUrls = new ArrayList<>();
                            fileUrls.add(responseVo.getStatusMsg());
                            submitTask(fileUrls, mediaType);
                        } else {
                            onUploadFailed(null);
                        }
                    }

                    @Override
                    public void onFailed(Exception e, String errorMsg) {
                        // When the media upload fails, nothing is submitted and the user is told.
                        onUploadFailed(errorMsg);
                    }
                });
    }

    /**
     * Uploads the thumbnail as a picture before the video.
     */
    private void uploadThumbnailThenSubmit() {
        // If no thumbnail path was ever produced, the video is uploaded without a thumbnail.
        if (!TextUtils.isEmpty(thumbnailPath)) {
            CommonAppModel.upLoadSingleFile(FileTypeEnum.PICTURE.getNo(), thumbnailPath, "", new HttpResultListener<UploadFileResponseVo>() {
                @Override
                public void onSuccess(UploadFileResponseVo responseVo) {
                    // A thumbnail upload that returns no url, like a failed one, still goes on to
                    // upload the video, with thumbnailUrl left null.
                    if (responseVo.isSuccess() && !TextUtils.isEmpty(responseVo.getStatusMsg())) {
                        thumbnailUrl = responseVo.getStatusMsg();
                    }
                    uploadMediaThenSubmit();
                }

                @Override
                public void onFailed(Exception e, String errorMsg) {
                    uploadMediaThenSubmit();
                }
            });
        } else {
            uploadMediaThenSubmit();
        }
    }

    /**
     * Shows the server's message when there is one, otherwise a generic retry message. The media
     * path passes null on purpose to get the generic one.
     */
    private void onUploadFailed(String errorMsg) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        ToastUtil.show(TextUtils.isEmpty(errorMsg) ? "上传失败，请重试" : errorMsg);
    }

    /**
     * Every entry gets type 0. The list is rebuilt completely rather than patched, so position i
     * always matches imagePaths.get(i).
     */
    private void syncImageInfos(){
        imageInfos.clear();
        for (int i = 0; i < imagePaths.size(); i++) {
            ImageInfo ii = new ImageInfo();
            ii.setUrlandType(imagePaths.get(i), 0);
            imageInfos.add(ii);
        }
    }

    /**
     * Hides both add rows and shows the voice card. The duration arrives asynchronously, and null
     * is passed as the image target because audio has no thumbnail.
     */
    private void onVoiceRecorded() {
        hideView(addResView);
        hideView(addResView0);
        showView(voiceParentView);
        MediaInfoLoader.getInstance().load(null, MediaInfoLoader.TYPE_AUDIO, mediaPath, new Observer<MediaInfo>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(MediaInfo info) {
                if (info != null && !TextUtils.isEmpty(info.duration)) {
                    int duration = Integer.valueOf(info.duration);
                    mediaDuration = duration;
                    String st = TimeUtils.formatVoiceDuration(duration);
                    // Appends two apostrophes after the formatted duration.
                    voiceTimeView.setText(st + "''");
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Hides both add rows and shows the video card. The thumbnail drawable and total time are
     * filled in when the MediaInfo arrives.
     */
    private void onVideoRecorded() {
        hideView(addResView);
        hideView(addResView0);
        showView(videoParentView);
        // Thumbnail and duration are loaded only if the player accepted the path. Otherwise
        // thumbnailPath stays empty, and submit then uploads the video without a thumbnail.
        if (videoPlayer.setUp(mediaPath, StarVideoPlayer.SCREEN_NORMAL, " ")) {
            MediaInfoLoader.getInstance().load(videoPlayer.getThumbImageView(), MediaInfoLoader.TYPE_VIDEO, mediaPath, new Observer<MediaInfo>() {
                @Override
                public void onSubscribe(Disposable disposable) {

                }

                @Override
                public void onNext(MediaInfo info) {
                    if (info != null) {
                        // This file is later uploaded by uploadThumbnailThenSubmit and passed to
                        // FileUtils.deleteFile by resetMedia.
                        thumbnailPath = info.thumbnailPath;
                        videoPlayer.getThumbImageView().setImageDrawable(info.thumbnailDrawable);
                        if (!TextUtils.isEmpty(info.duration)) {
                            int duration = Integer.valueOf(info.duration);
                            mediaDuration = duration;
                            videoPlayer.getVideoTotalTimeTxt().setText(TimeUtils.formatVideoDuration(duration));
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    private void startVoiceAnim() {
        if (voiceAnimView != null) {
            AnimationDrawable voiceAnimDrawable = (AnimationDrawable) voiceAnimView.getBackground();
            voiceAnimDrawable.start();
        }
    }

    private void stopVoiceAnim() {
        if (voiceAnimView != null) {
            AnimationDrawable voiceAnimDrawable = (AnimationDrawable)
                    voiceAnimView.getBackground();
            // Shows the first frame again so the icon rests in its starting state.
            voiceAnimDrawable.selectDrawable(0);
            voiceAnimDrawable.stop();
        }
    }

    /**
     * If audio is playing it pauses. Otherwise it prepares mediaPath, and playback and the
     * animation start only in onPrepared. Completion or an error stops the animation.
     */
    private void toggleVoicePlayback() {
        boolean isPlay = AudioPlayer.getInstance().isPlaying();
        if (isPlay) {
            AudioPlayer.getInstance().pause();
            stopVoiceAnim();
        } else {
            AudioPlayer.getInstance().prepare(mediaPath);
            AudioPlayer.getInstance().setAudioPlayListener(new AudioPlayer.AudioPlayListener() {
                @Override
                public void onStopLastAnim() {
                    stopVoiceAnim();
                }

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
                public void onError(String error) {
                    stopVoiceAnim();
                }
            });
        }
    }

    /**
     * Clears every piece of media state. thumbnailUrl is cleared so a later video cannot send an
     * older thumbnail url.
     */
    private void resetMedia() {
        FileUtils.deleteFile(mediaPath);
        mediaPath = null;
        FileUtils.deleteFile(thumbnailPath);
        thumbnailPath = null;
        thumbnailUrl = null;
        mediaDuration = 0;
    }

    /**
     * Requests only the remaining slots: with 9 allowed and 4 picked, max_select_count is 5. The
     * result arrives under request code 11.
     */
    public void openImageSelector(Activity activity) {
        final Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        // 是否显示调用相机拍照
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
        // New selections go to the front of the list: [a,b] plus a pick of [c,d] gives [c,d,a,b].
        if (requestCode == 11 && resultCode == RESULT_OK) {// 选择图片结果
            List<String> paths = data.getStringArrayListExtra("select_result");
            imagePaths.addAll(0, paths);
            syncImageInfos();
            hideView(addResView0);
            hideView(addResView);
            showView(imageGrid);
            imageAdapter.notifyDataSetChanged();
        } else if (requestCode == 12 && resultCode == RESULT_OK) {
            ArrayList<ImageInfo> selectedInfos = (ArrayList<ImageInfo>) data.getSerializableExtra("ImageInfos");
            if (selectedInfos != null) {
                imagePaths.clear();
                for (int i = 0; i < selectedInfos.size(); i++) {
                    imagePaths.add(selectedInfos.get(i).souceurl);
                }
                syncImageInfos();
                if (imagePaths == null || imagePaths.size() <= 0) {
                    showView(addResView0);
                    hideView(imageGrid);
                }
                imageAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 13 && resultCode == RESULT_OK) {
            // Requests 13 and 14 come from the voice and video recorders. Each stores the path and
            // type and then updates the UI.
            mediaPath = data.getStringExtra("voice_result");
            mediaType = FileTypeEnum.AUDIO_FREQUENCY.getNo();
            onVoiceRecorded();
        } else if (requestCode == 14 && resultCode == RESULT_OK) {
            mediaPath = data.getStringExtra("video_result");
            mediaType = FileTypeEnum.VIDEO.getNo();
            onVideoRecorded();
        }

    }

    /**
     * A tap on a position inside imagePaths opens the browser at that picture. Any later position
     * opens the image selector.
     */
    private class PhotoItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View itemView, int pos,
                                long id) {

            if (pos < imagePaths.size()) {
                Intent intent = new Intent(SubjectCommitActivity.this, PicBrowserActivity.class);
                ImageBDInfo bdinfo = new ImageBDInfo();

                // The tapped image's on-screen position and size go into bdinfo for the browser,
                // together with the full imageInfos list and the index.
                int[] location = new int[2];
                View view = itemView;
                View photov = view.findViewById(R.id.camera_img);

                photov.getLocationOnScreen(location);
                int x = location[0];
                int y = location[1];

                bdinfo.x = x;
                bdinfo.y = y;
                bdinfo.width = photov.getWidth();
                bdinfo.height = photov.getHeight();
                intent.putExtra("data", imageInfos);
                intent.putExtra("bdinfo", bdinfo);

                intent.putExtra("index", pos);
                intent.putExtra("type", 3);

                startActivityForResult(intent, 12);
            } else {
                openImageSelector(SubjectCommitActivity.this);
            }
        }
    }

    /**
     * Both buttons of each add pair share one branch. Video needs the camera permission and then
     * the record-audio permission, checked in that order. Each recorder gets its time limit from
     * RecordConfig.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.proVoiceBtnId || id == R.id.proVoiceBtn0Id) {
            if (PermissionUtils.hasRecordAudioPermission(getApplicationContext())) {
                Intent intent = new Intent(getApplicationContext(), RecordVoiceActivity.class);
                intent.putExtra("record_time_limit", RecordConfig.getInstance().getVoiceTimeLimit());
                startActivityForResult(intent, 13);
            } else {
                showAlert("未开启录音权限，请到设置中开启此权限!");
            }
        } else if (id == R.id.proVideoBtnId || id == R.id.proVideoBtn0Id) {
            if (PermissionUtils.hasCameraPermission()) {
                if (PermissionUtils.hasRecordAudioPermission(getApplicationContext())) {
                    Intent intent = new Intent(getApplicationContext(), RecordVideoActivity.class);
                    intent.putExtra("record_time_limit", RecordConfig.getInstance().getVideoTimeLimit());
                    startActivityForResult(intent, 14);
                } else {
                    showAlert("未开启录音权限，请到设置中开启此权限!");
                }
            } else {
                showAlert("未开启相机权限，请到设置中开启此权限!");
            }
        } else if (id == R.id.proPhotoBtnId || id == R.id.proPhotoBtn0Id) {
            openImageSelector(SubjectCommitActivity.this);
        } else if (id == R.id.videoCloseBtnId) {
            hideView(videoParentView);
            showView(addResView0);
            StarVideoPlayer.releaseAllVideos();
            resetMedia();
        } else if (id == R.id.voiceCloseViewId) {
            hideView(voiceParentView);
            showView(addResView0);
            AudioPlayer.getInstance().stop();
            resetMedia();
        } else if (id == R.id.voiceParentId) {
            toggleVoicePlayback();
        }
    }

    /**
     * The translucent status flag (API 19 and up) and the white status bar are applied before
     * super.onCreate and setContentView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        StatusBarUtil.setStatusBarColor(this, Color.WHITE, true);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_commit);
        initViews();

        taskId = getIntent().getLongExtra("ID_LONG", 0);
        // initViews reads submitFileType for its visibility step, so the second call below runs
        // after the extras are read.
        submitFileType = getIntent().getIntExtra("submitFileType", -1);

        // 读取提交类型后再次初始化，按类型设置按钮可见性
        initViews();
    }

    /**
     * Also runs after a successful submit, because finish() is called, so the local recorded files
     * are deleted once they have been uploaded.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        resetMedia();
    }

    /**
     * Back is offered to the video player first, and the activity handles it only when the player
     * does not.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (StarVideoPlayer.backPress()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Stops audio, releases all video players and dismisses the loading dialog. An upload already
     * in flight still reaches its callbacks, which check isShowing before dismissing.
     */
    @Override
    protected void onPause() {
        super.onPause();
        AudioPlayer.getInstance().stop();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        StarVideoPlayer.releaseAllVideos();
    }
}
