/*
 * Lets a user attach a note to a reading sign-in record, with text plus either a set of pictures
 * or one voice or video recording, and submits it. onCreate reads the book id, the sign-record id,
 * a skip type and a target status from the intent. It then builds the views, starts a keyboard
 * listener and requests the sign record so the book header can be filled. Picked images, voice and
 * video come back through onActivityResult and replace the add widgets with a preview. submit
 * chooses one upload path, and each path that reaches the server ends in commitNote. The media
 * fields (path, type, cover, thumbnail url, duration) are shared by these steps and cleared by
 * resetMedia.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readtrain;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.audio.AudioPlayer;
import com.dorreza.primarylibrary.commentlibrary.commentbean.PostsPicVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ReadingEssayCommitResponseVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.SignActivityResponseVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.SignBookVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.FileTypeEnum;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.TargetStatusEnum;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.HeadUploadResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.ReadingEssayAddReq;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.ReadingEssayCommitReq;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.UploadFileResponseVo;
import com.dorreza.primarylibrary.commentlibrary.event.BusEvent;
import com.dorreza.primarylibrary.commentlibrary.event.RxBus;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity;
import com.dorreza.primarylibrary.commentlibrary.lib.multi_image_selector.MultiImageSelectorActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.comment.adapter.PicGridAdapter;
import com.dorreza.primarylibrary.commentlibrary.ui.readingcircles.RCEditPicActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.record.activity.RecordVideoActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.record.activity.RecordVoiceActivity;
import com.dorreza.primarylibrary.commentlibrary.util.FileUtils;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader2;
import com.dorreza.primarylibrary.commentlibrary.util.KeyboardHelper;
import com.dorreza.primarylibrary.commentlibrary.util.LoadingDialogUtil;
import com.dorreza.primarylibrary.commentlibrary.util.PermissionUtils;
import com.dorreza.primarylibrary.commentlibrary.util.PictureUploader;
import com.dorreza.primarylibrary.commentlibrary.util.RecordConfig;
import com.dorreza.primarylibrary.commentlibrary.util.TimeUtils;
import com.dorreza.primarylibrary.commentlibrary.util.ToastUtil;
import com.dorreza.primarylibrary.commentlibrary.util.AnimationSettings;
import com.dorreza.primarylibrary.commentlibrary.util.media.MediaInfo;
import com.dorreza.primarylibrary.commentlibrary.util.media.MediaInfoLoader;
import com.dorreza.primarylibrary.commentlibrary.widget.MeasureGridView;
import com.dorreza.primarylibrary.commentlibrary.widget.StarCoordinatorLayout;
import com.dorreza.primarylibrary.commentlibrary.widget.video.StarVideoPlayer;
import com.dorreza.primarylibrary.commentlibrary.widget.video.StarVideoPlayerStandard;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Handles every clickable child itself through onClick, which routes on the view id. The other
 * screens it starts report back through onActivityResult.
 */
public class ReadNoteActivity extends BaseFragmentActivity implements View.OnClickListener {

    private AppBarLayout appBar;
    private Toolbar toolbar;
    private TextView titleName;
    private ImageView titleImg;
    private StarCoordinatorLayout coordinatorLayout;
    private ImageView blurImg;
    private TextView signTips;
    private TextView noteInfoTips;
    private TextView bookName;
    private TextView readRange;
    private TextView readDuration;
    private ImageView bookCover;
    private StarVideoPlayerStandard videoPlayer;
    private ImageButton videoCloseBtn;
    private RelativeLayout videoParent;
    private ImageButton voiceCloseBtn;
    private RelativeLayout voiceParent;
    private ImageView voiceAnimView;
    private TextView voiceTimeView;
    private MeasureGridView picGridView;
    private TextView noteWriteTxt;
    private TextView limitTips;
    private EditText editView;
    private TextView resultBtn;
    private LinearLayout bigWidget;
    private TextView voiceAddText;
    private TextView videoAddText;
    private TextView picAddText;
    private LinearLayout smallWidget;
    private ImageView voiceAddsImg;
    private ImageView videoAddsImg;
    private ImageView picAddsImg;
    private CheckBox shareCheck;

    /**
     * Built over the same picPaths list the activity edits, so every change to picPaths must be
     * followed by notifyDataSetChanged for the grid to match.
     */
    private PicGridAdapter picAdapter;

    private SignBookVo signBook;
    /**
     * Counted on trimmed text. Typing past it is allowed and only turns the counter red; submit is
     * what rejects the longer note.
     */
    private final int maxTextLength = 200;

    /**
     * picPaths and picVos are kept parallel by index. New picks are inserted at index 0 of both,
     * and a delete removes the same index from both.
     */
    private ArrayList<String> picPaths = new ArrayList<>();
    /**
     * Wraps each path in a PostsPicVo so the preview screen can be given the whole list.
     */
    private ArrayList<PostsPicVo> picVos = new ArrayList<>();

    /**
     * A value of 1 gives a back arrow, the "write notes" title, a plain back press on close, and a
     * bus event after a successful commit. Any other value shows a close icon and the sign-in
     * success title, and opens ReadTrainResultActivity on close or on success.
     */
    private int skipType = 0;
    /**
     * Not used here except to be forwarded to ReadTrainResultActivity together with
     * activityBookId.
     */
    private int targetStatus = 0;
    private long activityBookId = 0;
    /**
     * Sent with activityBookId in both the sign-result request and the commit request.
     */
    private long signRecordId = 0;

    /**
     * Holds at most one recording, voice or video; mediaType says which, and stays OTHER while
     * there is none.
     */
    private String mediaPath = null;
    /**
     * Set only after a video cover upload succeeds, then sent with the note.
     */
    private String thumbnailUrl;
    private int mediaType = FileTypeEnum.OTHER.getNo();
    /**
     * Local thumbnail file of the recorded video, filled in asynchronously by setupVideo and
     * uploaded first by uploadCover.
     */
    private String coverPath;

    /**
     * Parsed from the media info and divided by 1000 when the note is committed, so a stored 65400
     * is sent as 65.
     */
    private int mediaDuration;
    /**
     * Stops the keyboard callback from applying the padding again while the keyboard stays open
     * and only its height is reported again.
     */
    private boolean keyboardOpen = false;
    private View bottomView;

    private Dialog loadingDialog;
    private KeyboardHelper keyboardHelper;
    /**
     * Used to upload the picture list, and on the voice, video and text paths only as the progress
     * dialog.
     */
    private PictureUploader submitProgress;

    /**
     * Changes only a GONE view, so a view set INVISIBLE elsewhere stays invisible.
     */
    private void showView(View view) {
        if (view.getVisibility() == View.GONE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Changes only a VISIBLE view, so an INVISIBLE view is left as it is.
     */
    private void hideView(View view) {
        if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
        }
    }


    /**
     * Keeps limitTips showing how many characters are left before maxTextLength.
     */
    private TextWatcher limitWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence c, int start, int before, int count) {
        }

        @Override
        public void onTextChanged(CharSequence c, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Worked example: 205 trimmed characters give left = -5, shown in red; an empty or
            // whitespace-only text gives left = 200, which hides the counter.
            int left = maxTextLength - s.toString().trim().length();

            if (left == maxTextLength) {
                limitTips.setVisibility(View.GONE);
            } else {
                limitTips.setVisibility(View.VISIBLE);
            }

            if (left < 0) {
                limitTips.setTextColor(getResources().getColor(R.color.red));
            } else {
                limitTips.setTextColor(getResources().getColor(R.color.gray_6));
            }

            limitTips.setText("" + left);
        }
    };

    /**
     * Reads skipType to choose icon and title, so onCreate must read the intent extras before
     * calling this.
     */
    private void initViews() {
        appBar = (AppBarLayout) findViewById(R.id.appbar);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        // Chooses the navigation icon from skipType; the click listener below branches on the same
        // value.
        if(skipType == 1) {
            toolbar.setNavigationIcon(R.drawable.btn_back_yellow);
        }else {
            toolbar.setNavigationIcon(R.drawable.icon_close_gray);
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Outside the write-notes mode, closing goes to the result screen and finishes
                // this one, the same as a successful commit does.
                if(skipType == 1) {
                    onBackPressed();
                }else {
                    Intent intent = new Intent(getApplicationContext(), ReadTrainResultActivity.class);
                    intent.putExtra("targetStatus", targetStatus);
                    intent.putExtra("activityBookId", activityBookId);
                    startActivity(intent);
                    finish();

                }
            }
        });
        titleName = (TextView) findViewById(R.id.titleNameTxtId);
        titleImg = (ImageView) findViewById(R.id.titleImgId);

        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset runs from 0 down to minus the total scroll range, so the title
                // fades in as the bar collapses. With a range of 300 and an offset of -150, alpha
                // is (150 + 0.01) / 300, about 0.5. At offset 0 it is 0.01 / 300, just above zero.
                float alpha = (Math.abs(verticalOffset) + 0.01f) / appBarLayout.getTotalScrollRange();
                titleName.setAlpha(alpha);
                titleImg.setAlpha(alpha);
            }
        });

        blurImg = (ImageView) findViewById(R.id.blurImgViewId);
        bookCover = (ImageView) findViewById(R.id.bookCoverViewId);
        signTips = (TextView) findViewById(R.id.signTipsTxtId);
        noteInfoTips = (TextView) findViewById(R.id.noteInfoTipsId);
        bookName = (TextView) findViewById(R.id.bookNameTxtId);
        readRange = (TextView) findViewById(R.id.readRangeTxtId);
        readDuration = (TextView) findViewById(R.id.readDurationTxtId);

        // Header text follows the same skipType split as the navigation icon.
        if(skipType == 1) {
            signTips.setText("写写笔记");
        }else {
            signTips.setText("签到成功!");
        }

        videoPlayer = (StarVideoPlayerStandard) findViewById(R.id.videoPlayerId);
        videoPlayer.setOnClickListener(this);

        videoCloseBtn = (ImageButton) findViewById(R.id.videoCloseBtnId);
        videoCloseBtn.setOnClickListener(this);

        videoParent = (RelativeLayout) findViewById(R.id.videoParentId);

        voiceAnimView = (ImageView) findViewById(R.id.voiceAnimViewId);
        voiceTimeView = (TextView) findViewById(R.id.voiceTimeViewId);
        voiceCloseBtn = (ImageButton) findViewById(R.id.voiceCloseViewId);
        voiceCloseBtn.setOnClickListener(this);

        voiceParent = (RelativeLayout) findViewById(R.id.voiceParentId);
        voiceParent.setOnClickListener(this);

        picGridView = (MeasureGridView) findViewById(R.id.picGridViewId);
        // The adapter receives the live picPaths list rather than a copy of it.
        picAdapter = new PicGridAdapter(this, picPaths);
        picAdapter.setMode(1);
        picAdapter.setOnDeleteListener(new PicGridAdapter.PicDeleteListener() {

            @Override
            public void onDelete(int position) {
                // Removes the same index from both lists to keep them parallel, and ignores
                // positions outside picPaths.
                if (position < picPaths.size()) {
                    picPaths.remove(position);
                    picVos.remove(position);
                    picAdapter.notifyDataSetChanged();
                }

                // With no pictures left, the grid is hidden and the add widgets come back, so a
                // voice or video can be chosen again.
                if (picPaths.size() == 0) {
                    hideView(picGridView);
                    showView(bigWidget);
                    showView(smallWidget);
                }
            }

        });

        picGridView.setAdapter(picAdapter);
        picGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int index, long id) {
                // An index past the last picture is an extra grid cell and opens the selector to
                // add more; lower indices open the preview at that picture.
                if (index < picPaths.size()) {
                    openPicPreview(index);
                } else {
                    openImageSelector(ReadNoteActivity.this);
                }
            }
        });

        noteWriteTxt = (TextView) findViewById(R.id.noteWriteTxtId);
        noteWriteTxt.setOnClickListener(this);

        editView = (EditText) findViewById(R.id.editViewId);
        editView.addTextChangedListener(limitWatcher);

        limitTips = (TextView) findViewById(R.id.limitTipsViewId);

        resultBtn = (TextView) findViewById(R.id.resultBtnId);
        resultBtn.setOnClickListener(this);

        bigWidget = (LinearLayout) findViewById(R.id.bigWidgetId);

        voiceAddText = (TextView) findViewById(R.id.voiceAddTxtId);
        voiceAddText.setOnClickListener(this);

        videoAddText = (TextView) findViewById(R.id.videoAddTxtId);
        videoAddText.setOnClickListener(this);

        picAddText = (TextView) findViewById(R.id.picAddTxtId);
        picAddText.setOnClickListener(this);

        smallWidget = (LinearLayout) findViewById(R.id.smallWidgetId);

        voiceAddsImg = (ImageView) findViewById(R.id.voiceAddsImgId);
        voiceAddsImg.setOnClickListener(this);

        videoAddsImg = (ImageView) findViewById(R.id.videoAddsImgId);
        videoAddsImg.setOnClickListener(this);

        picAddsImg = (ImageView) findViewById(R.id.picAddsImgId);
        picAddsImg.setOnClickListener(this);

        shareCheck = (CheckBox) findViewById(R.id.cb_share);

        // Shown only while the sign result loads; it can be cancelled, and both callbacks dismiss
        // it.
        loadingDialog = LoadingDialogUtil.createLoadingDialog(this, "正在加载中...");
        loadingDialog.setCancelable(true);

        coordinatorLayout = (StarCoordinatorLayout) findViewById(R.id.main_content);

        // Created here once and reused for every submit of this screen.
        submitProgress = new PictureUploader(this);
        submitProgress.setProgressMessage("正在提交中...");

        bottomView = findViewById(R.id.bottomViewId);
    }

    /**
     * Does nothing when signBook is null. A missing start page, end page or duration is shown as
     * 0.
     */
    private void bindSignBook() {
        if (signBook != null) {
            ImageLoader2.loadBlurImage(signBook.getFileUrl(), blurImg);

            titleName.setText("" + signBook.getBookName());
            bookName.setText("" + signBook.getBookName());

            int start = signBook.getSignStartPage() == null ? 0 : signBook.getSignStartPage();
            int end = signBook.getSignEndPage() == null ? 0 : signBook.getSignEndPage();
            // Only both pages being 0 gives the single-page form, showing page 0. Start 5 and end
            // 12 show the range 5-12, and start 3 with end 3 still shows the range 3-3.
            if (end == start && end==0) {
                readRange.setText("第" + end + "页");
            } else {
                readRange.setText("第" + start + "-" + end + "页");
            }

            int minute = signBook.getDuration() == null ? 0 : signBook.getDuration();
            readDuration.setText(minute + "分钟");

            ImageLoader2.loadImage(bookCover, signBook.getFileUrl());
            ImageLoader2.loadImage(titleImg, signBook.getFileUrl());
        }
    }

    /**
     * Watches the content view so the layout can be pushed up while the soft keyboard is open.
     */
    private void initKeyboardListener() {
        // 监听软键盘和弹出与关闭
        keyboardHelper = new KeyboardHelper(this, findViewById(R.id.contentViewId));
        keyboardHelper.setKeyboardListener(new KeyboardHelper.KeyboardListener() {
            @Override
            public void onKeyboardHeightChanged(int keyboardHeight) {
                // A height of 0 means the keyboard has closed; the padding is reset only if it was
                // set, and keyboardOpen is cleared so the next opening is handled again.
                if (keyboardHeight == 0) {
                    if (coordinatorLayout.getPaddingBottom() != 0) {
                        keyboardOpen = false;
                        coordinatorLayout.setPadding(0, 0, 0, 0);
                    }
                } else {
                    if (coordinatorLayout.getPaddingBottom() != keyboardHeight && !keyboardOpen) {
                        keyboardOpen = true;
                        appBar.setExpanded(false);//收缩标题栏
                        int smallWidgetHeight = smallWidget.getVisibility() == View.VISIBLE ? smallWidget.getHeight() : 0;
                        // Worked example: keyboard 800, bottomView 100, visible smallWidget 120
                        // gives a bottom padding of 120 + (800 - 100) = 820. When smallWidget is
                        // hidden, its part counts as 0.
                        coordinatorLayout.setPadding(0, 0, 0, smallWidgetHeight + (keyboardHeight - bottomView.getHeight()));
                    }
                }
            }
        });

        keyboardHelper.start();
    }

    /**
     * Requires initViews to have run, because it shows loadingDialog and its result fills the
     * header views through bindSignBook.
     */
    private void loadSignResult() {
        loadingDialog.show();
        final ReadingEssayAddReq req = new ReadingEssayAddReq();
        req.id = activityBookId;
        req.signRecordId = signRecordId;
        CommonAppModel.readingEssayAdd(req, new HttpResultListener() {
            public void handleSignResult(SignActivityResponseVo result) {
                // The response can arrive after the screen is finishing, so views are not touched
                // then.
                if (isFinishing()) {
                    return;
                }

                loadingDialog.dismiss();

                // On an unsuccessful result the dialog still closes and the header simply stays
                // unfilled.
                if (result.isSuccess()) {
                    signBook = result.getSignBookVo();
                    bindSignBook();
                }
            }

            @Override
            public void onSuccess(BaseResponseVo vo) {
                handleSignResult((SignActivityResponseVo) vo);
            }

            @Override
            public void onFailed(Exception e, String msg) {
                if (isFinishing()) {
                    return;
                }
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Limits the new selection to the free slots out of nine, so with 4 pictures already chosen at
     * most 5 more can be picked. The result arrives under request code 2.
     */
    public void openImageSelector(Activity activity) {
        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        // 是否显示调用相机拍照
        intent.putExtra("show_camera", true);
        // 最大图片选择数量
        intent.putExtra("max_select_count", 9 - picPaths.size());
        // 设置选择模式
        intent.putExtra("select_count_mode", MultiImageSelectorActivity.MODE_MULTI);
        startActivityForResult(intent, 2);
    }

    /**
     * Opens the preview at the tapped picture, passing the whole picVos list with editing turned
     * off.
     */
    private void openPicPreview(int index) {
        Intent intent = new Intent(getApplicationContext(), RCEditPicActivity.class);
        intent.putExtra("data", picVos);
        intent.putExtra("index", index);
        intent.putExtra("IS_EDIT", false);
        startActivity(intent);
    }


    /**
     * Type 1 records voice under request code 3, type 2 records video under request code 4, and
     * type 3 picks images. Permissions are only checked here; when one is missing, a tip dialog is
     * shown instead of starting the recorder.
     */
    private void addMedia(int type) {
        switch (type) {
            case 1:
                if (PermissionUtils.hasRecordAudioPermission(getApplicationContext())) {
                    Intent intent = new Intent(getApplicationContext(), RecordVoiceActivity.class);
                    intent.putExtra("record_time_limit", RecordConfig.getInstance().getVoiceTimeLimit());
                    startActivityForResult(intent, 3);
                } else {
                    showTip("未开启录音权限，请到设置中开启此权限!");
                }
                break;

            case 2:
                // Video needs both camera and record-audio permission, and the camera check comes
                // first.
                if (PermissionUtils.hasCameraPermission()) {
                    if (PermissionUtils.hasRecordAudioPermission(getApplicationContext())) {
                        Intent intent = new Intent(getApplicationContext(), RecordVideoActivity.class);
                        intent.putExtra("record_time_limit", RecordConfig.getInstance().getVideoTimeLimit());
                        startActivityForResult(intent, 4);
                    } else {
                        showTip("未开启录音权限，请到设置中开启此权限!");
                    }
                } else {
                    showTip("未开启相机权限，请到设置中开启此权限!");
                }
                break;

            case 3:
                openImageSelector(this);
                break;

            default:
                break;
        }
    }

    /**
     * Builds a one-button dialog that cannot be cancelled, so it closes only through its button.
     */
    private void showTip(String msg) {
        final com.flyco.dialog.widget.NormalDialog dialog = new com.flyco.dialog.widget.NormalDialog(this);
        dialog.content(msg).btnNum(1).btnText(new String[]{"知道了"});
        dialog.contentTextSize(15.0F);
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
     * Acts only when the recorded file exists. It swaps the add widgets for the player, then loads
     * the thumbnail and duration asynchronously.
     */
    private void setupVideo() {
        if (FileUtils.isFileExists(mediaPath)) {
            showView(videoParent);
            hideView(bigWidget);
            hideView(smallWidget);

            // Media info is loaded only when the player accepts the path.
            if (videoPlayer.setUp(mediaPath, StarVideoPlayer.SCREEN_NORMAL, " ")) {
                MediaInfoLoader.getInstance().loadMediaInfo(videoPlayer.getThumbImageView(), MediaInfoLoader.TYPE_VIDEO, mediaPath, new Observer<MediaInfo>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(MediaInfo info) {
                        handleVideoInfo(info);
                    }

                    public void handleVideoInfo(MediaInfo info) {
                        if (info != null) {
                            // The thumbnail path is what uploadCover later sends, so a video whose
                            // info never arrives has no cover to upload.
                            coverPath = info.thumbnailPath;
                            videoPlayer.getThumbImageView().setImageDrawable(info.thumbnailDrawable);
                            if (!TextUtils.isEmpty(info.duration)) {
                                // The duration arrives as a string and is parsed before being
                                // stored and formatted for the player's total-time label.
                                int mtime = Integer.valueOf(info.duration);
                                mediaDuration = mtime;
                                videoPlayer.getVideoTotalTimeTxt().setText(TimeUtils.formatVideoDuration(mtime));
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
    }

    /**
     * Same pattern as setupVideo, for the voice preview. No view is passed to the loader because
     * only the duration is needed.
     */
    private void setupVoice() {
        if (FileUtils.isFileExists(mediaPath)) {
            showView(voiceParent);
            hideView(bigWidget);
            hideView(smallWidget);

            MediaInfoLoader.getInstance().loadMediaInfo(null, MediaInfoLoader.TYPE_AUDIO, mediaPath, new Observer<MediaInfo>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(MediaInfo info) {
                    handleMediaInfo(info);
                }

                public void handleMediaInfo(MediaInfo info) {
                    if (info != null && !TextUtils.isEmpty(info.duration)) {
                        int mtime = Integer.valueOf(info.duration);
                        mediaDuration = mtime;
                        String txt = TimeUtils.formatVoiceDuration(mtime);
                        // The formatted time gets two single quotes added after it.
                        voiceTimeView.setText(txt + "''");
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

    /**
     * Expects the view's background to be an AnimationDrawable, since the cast fails otherwise.
     */
    private void startVoiceAnim() {
        if (voiceAnimView != null) {
            AnimationDrawable anim = (AnimationDrawable) voiceAnimView.getBackground();
            anim.start();
        }
    }

    private void stopVoiceAnim() {
        if (voiceAnimView != null) {
            AnimationDrawable anim = (AnimationDrawable) voiceAnimView.getBackground();
            // Going back to frame 0 before stopping leaves the icon in its idle look rather than
            // on whatever frame was showing.
            anim.selectDrawable(0);
            anim.stop();
        }
    }

    /**
     * A tap while audio is playing pauses it. Otherwise the recorded file is prepared again, and
     * the animation and playback start only in onPrepared.
     */
    private void toggleVoicePlay() {
        if (AudioPlayer.getInstance().isPlaying()) {
            AudioPlayer.getInstance().pause();
            stopVoiceAnim();
        } else {
            AudioPlayer.getInstance().prepare(mediaPath);
            AudioPlayer.getInstance().setAudioPlayListener(new AudioPlayer.AudioPlayListener() {

                @Override
                public void onPrepared() {
                    // 音频播放操作放在准备回调中执行
                    AudioPlayer.getInstance().start();
                    startVoiceAnim();
                }

                @Override
                public void onError(String error) {
                    stopVoiceAnim();
                }

                @Override
                public void onComplete() {
                    stopVoiceAnim();
                }

                @Override
                public void onBufferingUpdate(int percent) {
                }

                @Override
                public void onStopLastAnim() {
                    stopVoiceAnim();

                }

            });
        }
    }

    /**
     * Deletes the recorded file and its cover from storage as well as clearing the fields. It runs
     * when a preview is closed and in onDestroy.
     */
    private void resetMedia() {
        FileUtils.deleteFile(mediaPath);
        mediaType = FileTypeEnum.OTHER.getNo();
        mediaPath = null;

        FileUtils.deleteFile(coverPath);
        coverPath = null;
        thumbnailUrl = null;
        mediaDuration = 0;
    }

    @Override
    public void onClick(View v) {
        // The checks below are separate ifs, and each one compares against different view ids.
        int id = v.getId();

        // 关闭视频
        if (id == R.id.videoCloseBtnId) {
            hideView(videoParent);
            showView(bigWidget);
            showView(smallWidget);
            StarVideoPlayer.releaseAllVideos();
            // The player is released before resetMedia deletes the file it was showing.
            resetMedia();
        }

        // 关闭语音
        if (id == R.id.voiceCloseViewId) {
            hideView(voiceParent);
            showView(bigWidget);
            showView(smallWidget);
            // Audio is stopped before resetMedia deletes the recording.
            AudioPlayer.getInstance().stop();
            resetMedia();
        }

        // 播放语音
        if (id == R.id.voiceParentId) {
            toggleVoicePlay();
        }

        // 添加视频
        if (id == R.id.videoAddTxtId || id == R.id.videoAddsImgId) {
            addMedia(2);
        }

        // 添加语音
        if (id == R.id.voiceAddTxtId || id == R.id.voiceAddsImgId) {
            addMedia(1);
        }

        // 添加图片
        if (id == R.id.picAddTxtId || id == R.id.picAddsImgId) {
            addMedia(3);
        }

        // 开始编辑笔记
        if (id == R.id.noteWriteTxtId) {
            // Swaps the placeholder for the editor and collapses the app bar before asking for the
            // soft keyboard.
            noteWriteTxt.setVisibility(View.GONE);
            editView.setVisibility(View.VISIBLE);
            appBar.setExpanded(false);//收缩标题栏

            // 获取焦点，显示键盘
            editView.setFocusable(true);
            editView.setFocusableInTouchMode(true);
            editView.requestFocus();
            editView.requestFocusFromTouch();
            // Focus is requested first because showSoftInput acts on the focused view.
            InputMethodManager inputMethodManager = (InputMethodManager) editView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(editView, 0);
        }

        // 提交笔记
        if (id == R.id.resultBtnId) {
            // submit runs only when AnimationSettings.canClick returns true.
            if (AnimationSettings.canClick()) {
                submit();
            }
        }
    }

    /**
     * Chooses one path in order: pictures, then a recording, then text alone. With none of these
     * it shows a toast. Text over maxTextLength stops everything before any upload.
     */
    private void submit() {
        final String content = editView.getText().toString().trim();
        if (content.length() > maxTextLength) {
            ToastUtil.show("最多只能" + maxTextLength + "个字！");
            return;
        }

        // Pictures take precedence, and the note text goes along in commitNote. commitNote is
        // reached only when the upload reports success with at least one URL.
        if (picPaths != null && picPaths.size() > 0) {
            submitProgress.uploadPictures(picPaths, new HttpResultListener() {
                public void handleUploadResult(HeadUploadResponseVo result) {
                    if (result.isSuccess() && result.pictureUrlArr != null && result.pictureUrlArr.size() > 0) {
                        commitNote(result.pictureUrlArr, FileTypeEnum.PICTURE.getNo());
                    }
                }

                @Override
                public void onSuccess(BaseResponseVo vo) {
                    handleUploadResult((HeadUploadResponseVo) vo);
                }

                @Override
                public void onFailed(Exception e, String msg) {

                }
            });
        } else if (!TextUtils.isEmpty(mediaPath)) {
            // A video has its cover uploaded first so that thumbnailUrl is set before the media
            // and the note are sent; a voice recording goes straight to uploadMedia.
            submitProgress.showProgress();
            if (mediaType == FileTypeEnum.VIDEO.getNo()) {
                uploadCover();
            } else {
                uploadMedia();
            }
        } else if (!TextUtils.isEmpty(content)) {
            submitProgress.showProgress();
            // A text-only note is committed with an empty list, which commitNote turns into a null
            // picture field, and file type OTHER.
            commitNote(new ArrayList<String>(), FileTypeEnum.OTHER.getNo());
        } else {
            ToastUtil.show("写好笔记再提交哦~");
            return;
        }

    }

    /**
     * Does nothing when coverPath is empty.
     */
    private void uploadCover() {
        if (!TextUtils.isEmpty(coverPath)) {
            CommonAppModel.upLoadSingleFile(FileTypeEnum.PICTURE.getNo(), coverPath, "", new HttpResultListener() {
                public void handleCoverResult(UploadFileResponseVo result) {
                    // The uploaded file's URL is read from the status message. A result that
                    // fails, or has no URL, is passed to onFailed to show the toast and close the
                    // progress.
                    if (result.isSuccess() && !TextUtils.isEmpty(result.getStatusMsg())) {
                        thumbnailUrl = result.getStatusMsg();
                        uploadMedia();
                    } else {
                        onFailed(null, null);
                    }

                }

                @Override
                public void onSuccess(BaseResponseVo vo) {
                    handleCoverResult((UploadFileResponseVo) vo);
                }

                @Override
                public void onFailed(Exception e, String msg) {
                    ToastUtil.show("提交失败！");
                    if (!isFinishing()) {
                        submitProgress.dismissProgress();
                    }
                }
            });
        }
    }

    /**
     * Uploads the recording under its own mediaType. A successful result commits the note with
     * that one URL.
     */
    private void uploadMedia() {
        CommonAppModel.upLoadSingleFile(mediaType, mediaPath, "", new HttpResultListener() {
            public void handleMediaResult(UploadFileResponseVo result) {
                if (result.isSuccess() && !TextUtils.isEmpty(result.getStatusMsg())) {
                    List<String> paths = new ArrayList<>();
                    paths.add(result.getStatusMsg());
                    commitNote(paths, mediaType);
                } else {
                    ToastUtil.show("提交失败！");
                    if (!isFinishing()) {
                        submitProgress.dismissProgress();
                    }
                }

            }

            @Override
            public void onSuccess(BaseResponseVo vo) {
                handleMediaResult((UploadFileResponseVo) vo);
            }

            @Override
            public void onFailed(Exception e, String msg) {
                // When the request itself fails, the note is still committed, but with no file and
                // type OTHER.
                commitNote(new ArrayList<String>(), FileTypeEnum.OTHER.getNo());
            }
        });
    }

    /**
     * Reads the text again from the editor rather than taking it from submit. Paths are sent as a
     * JSON array string, or as null when the list is empty or null.
     */
    private void commitNote(List<String> paths, int fileType) {
        String content = editView.getText().toString().trim();
        String picPaths = null;
        if (paths != null && paths.size() > 0) {
            Gson gson = new Gson();
            // For example, two URLs become a single JSON array string such as ["a","b"].
            picPaths = gson.toJson(paths);
        }

        ReadingEssayCommitReq req = new ReadingEssayCommitReq();
        req.id = activityBookId;
        req.signRecordId = signRecordId;
        req.isShare = shareCheck.isChecked();
        req.content = content;
        req.pictureUrlArr = picPaths;
        req.fileType = fileType;
        req.thumbnailUrl = thumbnailUrl;
        // Integer division, so 65400 becomes 65 and any value under 1000 becomes 0.
        req.mediaDuration = mediaDuration / 1000;
        CommonAppModel.readingCommitEssay(req, new HttpResultListener() {
            public void handleCommitResult(ReadingEssayCommitResponseVo result) {
                if (isFinishing()) {
                    return;
                }
                submitProgress.dismissProgress();
                // On success, write-notes mode posts a bus event with commitSuccess set; the other
                // mode opens the result screen. Both then finish.
                if (result.isSuccess()) {
                    if (skipType == 1) {
                        BusEvent busEvent = new BusEvent();
                        busEvent.setCommitSuccess(true);
                        RxBus.getInstance().post(busEvent);
                    } else {
                        Intent intent = new Intent(getApplicationContext(), ReadTrainResultActivity.class);
                        intent.putExtra("targetStatus", targetStatus);
                        intent.putExtra("activityBookId", activityBookId);
                        startActivity(intent);
                    }
                    finish();
                }

            }

            @Override
            public void onSuccess(BaseResponseVo vo) {
                handleCommitResult((ReadingEssayCommitResponseVo) vo);
            }

            @Override
            public void onFailed(Exception e, String msg) {
                if (isFinishing()) {
                    return;
                }
                // A failed commit only closes the progress, leaving the screen open with its
                // content for another try.
                submitProgress.dismissProgress();
            }
        });
    }

    /**
     * Ignores any result that is not RESULT_OK, so a cancelled picker or recorder changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 2) {
                // 选择图片回调
                showView(picGridView);
                hideView(bigWidget);
                hideView(smallWidget);

                // This local picPaths shadows the field, which is why the field is reached through
                // ReadNoteActivity.this.
                ArrayList<String> picPaths = data.getStringArrayListExtra("select_result");
                // New picks go to the front, in the order returned, and picVos gets the same paths
                // at the same indices.
                ReadNoteActivity.this.picPaths.addAll(0, picPaths);
                ArrayList<PostsPicVo> picVos = new ArrayList<PostsPicVo>();
                for (int i = 0; i < picPaths.size(); i++) {
                    PostsPicVo vo = new PostsPicVo();
                    vo.setFileUrl(picPaths.get(i));
                    picVos.add(vo);
                }
                ReadNoteActivity.this.picVos.addAll(0, picVos);
                picAdapter.notifyDataSetChanged();
            } else if (requestCode == 3) {
                // 录音回调
                mediaPath = data.getStringExtra("voice_result");
                mediaType = FileTypeEnum.AUDIO_FREQUENCY.getNo();
                setupVoice();
            } else if (requestCode == 4) {
                // 拍视频
                mediaPath = data.getStringExtra("video_result");
                mediaType = FileTypeEnum.VIDEO.getNo();
                setupVideo();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Translucent status is requested on KitKat and later, before the content view is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        setContentView(R.layout.activity_read_note);
        // The extras are read before initViews because it branches on skipType. When the extras
        // are missing, the ids default to 0 and the status defaults to UN_STANDARD.
        skipType = getIntent().getIntExtra("SKIP_TYPE",0);
        activityBookId = getIntent().getLongExtra("activityBook_Id", 0);
        signRecordId = getIntent().getLongExtra("signRecord_Id", 0);
        targetStatus = getIntent().getIntExtra("targetStatus", TargetStatusEnum.UN_STANDARD.getNo());

        // Order matters: the keyboard listener uses views from initViews, and loadSignResult shows
        // the dialog that initViews creates.
        initViews();
        initKeyboardListener();
        loadSignResult();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the keyboard helper started in initKeyboardListener, then deletes any unsent
        // recording files.
        keyboardHelper.release();
        resetMedia();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When the video player handles the back key, the event is consumed and the activity
            // stays open.
            if (StarVideoPlayer.backPress()) {
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Leaving the screen stops voice playback and releases video players.
     */
    @Override
     protected void onPause() {
      super.onPause();
      AudioPlayer.getInstance().stop();
        // Any exception from releasing the players is printed and ignored, so onPause still
        // completes.
        try {
            StarVideoPlayer.releaseAllVideos();
        }catch (Exception e){
            e.printStackTrace();
        }

  }
}
