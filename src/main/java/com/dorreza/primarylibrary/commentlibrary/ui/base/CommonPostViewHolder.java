/*
 * Binds one post item in a RecyclerView: author, time, title and text, an optional target book, a
 * remark, like and comment counts, a star rating and one media block chosen by file type. The
 * constructor looks up every child view once and attaches a horizontal image list with its own
 * adapter. setViewData hides all media blocks, shows the one matching the file type, then tags the
 * clickable views with the post and routes their clicks to this holder. Audio items also show a
 * playing animation when the shared AudioPlayer is playing this item's URL.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.base;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.audio.AudioPlayer;
import com.dorreza.primarylibrary.commentlibrary.commentbean.PostsVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.FileTypeEnum;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.UserRemarkTypeEnum;
import com.dorreza.primarylibrary.commentlibrary.ui.comment.ImageInfo;
import com.dorreza.primarylibrary.commentlibrary.ui.readingcircles.adapter.ItemClickListener;
import com.dorreza.primarylibrary.commentlibrary.ui.readingcircles.adapter.ImageListAdapter;
import com.dorreza.primarylibrary.commentlibrary.util.TimeUtils;
import com.dorreza.primarylibrary.commentlibrary.util.SessionManager;
import com.dorreza.primarylibrary.commentlibrary.util.media.MediaDurationLoader;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader2;
import com.dorreza.primarylibrary.commentlibrary.util.WorkMarkUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class CommonPostViewHolder extends BaseViewHolder implements View.OnClickListener,ItemClickListener {

    private View rootView;
    private CircleImageView headerImg;
    private TextView nickNameTxt;
    private TextView timeTxt;
    private LinearLayout markNoParent;
    private RatingBar starRb;
    private TextView remarkTxt;
    private TextView remarkIcon;
    private TextView commentTitleTxt;
    private TextView commentTxt;
    private RelativeLayout zanView;
    private ImageView zanImg;
    private TextView zanTxt;
    private TextView replyTxt;
    private ImageView reportDelImg;
    private LinearLayout bookLayout;
    private TextView bookNameTxt;
    private ImageView bookImg;
    private RelativeLayout audioParent;
    protected ImageView audioAnimView;
    protected ImageView audioLoadView;
    private TextView audioTimeView;
    private RelativeLayout videoParent;
    private ImageView videoCoverImg;
    private TextView videoTimeTxt;
    private RecyclerView imgListView;
    /**
     * Adapter for the horizontal picture list, created once per holder and reused on every bind.
     */
    private ImageListAdapter recomandLikeAdapter;
    /**
     * Reused buffer of picture entries, cleared and refilled on each picture bind and passed to
     * the adapter, so its content belongs to the last bound picture post.
     */
    public ArrayList<ImageInfo> list = new ArrayList<>();

    /**
     * The activity is used only as the context of the image list's layout manager.
     */
    public CommonPostViewHolder(View view, Activity activity) {
        super(view);

        rootView = view.findViewById(R.id.rootViewId);
        markNoParent = (LinearLayout) view.findViewById(R.id.markNoParentId);
        starRb = (RatingBar) view.findViewById(R.id.starRbId);
        headerImg = (CircleImageView) view.findViewById(R.id.headerImgId);
        nickNameTxt = (TextView) view.findViewById(R.id.nickNameTxtId);
        timeTxt = (TextView) view.findViewById(R.id.timeTxtId);
        remarkTxt = (TextView) view.findViewById(R.id.remarkTxtId);
        remarkIcon = (TextView) view.findViewById(R.id.remarkIconId);
        commentTitleTxt = (TextView) view.findViewById(R.id.commentTitleTxtId);
        commentTxt = (TextView) view.findViewById(R.id.commentTxtId);
        zanView = (RelativeLayout) view.findViewById(R.id.zanViewId);
        zanImg = (ImageView) view.findViewById(R.id.zanImgId);
        zanTxt = (TextView) view.findViewById(R.id.zanTxtId);
        replyTxt = (TextView) view.findViewById(R.id.replyTxtId);
        reportDelImg = (ImageView) view.findViewById(R.id.reportDelImgId);
        bookLayout = (LinearLayout) view.findViewById(R.id.bookLayoutId);
        bookNameTxt = (TextView) view.findViewById(R.id.bookNameTxtId);
        bookImg = (ImageView) view.findViewById(R.id.bookImgId);
        audioParent = (RelativeLayout) view.findViewById(R.id.audioParentId);
        audioAnimView = (ImageView) view.findViewById(R.id.audioAnimViewId);
        audioLoadView = (ImageView) view.findViewById(R.id.audioLoadViewId);
        audioTimeView = (TextView) view.findViewById(R.id.audioTimeViewId);
        videoParent = (RelativeLayout) view.findViewById(R.id.videoParentId);
        videoCoverImg = (ImageView) view.findViewById(R.id.videoCoverImgId);
        videoTimeTxt = (TextView) view.findViewById(R.id.videoTimeTxtId);
        imgListView = (RecyclerView) view.findViewById(R.id.imgListViewId);
        // Nested scrolling is turned off so the inner horizontal list does not take part in nested
        // scrolling with the enclosing scroll container.
        imgListView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        imgListView.setLayoutManager(layoutManager);
        recomandLikeAdapter = new ImageListAdapter();
        imgListView.setAdapter(recomandLikeAdapter);

    }


    @Override
    public void setViewData(Object obj) {
        // Anything that is not a non-null PostsVo is ignored, which leaves the views showing
        // whatever the previous bind set.
        if (obj != null && obj instanceof PostsVo) {

            PostsVo postsVo = (PostsVo) obj;
            // Both branches set visibility explicitly, because a recycled holder may still show
            // the previous post's book block.
            if(postsVo.commentTargetVo!=null){
                bookLayout.setVisibility(View.VISIBLE);
                bookNameTxt.setText(postsVo.commentTargetVo.getName());
                ImageLoader2.loadImage(bookImg,postsVo.commentTargetVo.getPictureUrl());
            }else{
                bookLayout.setVisibility(View.GONE);
            }

            // A bound post must carry an account value, since its head URL and nickname are read
            // without a null check.
            ImageLoader2.loadImage(headerImg,postsVo.getAccountVo().headUrl);
            nickNameTxt.setText(postsVo.getAccountVo().nickname);
            timeTxt.setText(postsVo.getTime());
            commentTitleTxt.setText(postsVo.getTitle());
            // Null or empty content hides the body text view instead of leaving an empty line.
            if (!TextUtils.isEmpty(postsVo.getContent())) {
                commentTxt.setText(postsVo.getContent());
                commentTxt.setVisibility(View.VISIBLE);
            } else {
                commentTxt.setVisibility(View.GONE);
            }

            // A remark type equal to the TEACHER number shows the icon and hides the text;
            // otherwise the remark text appears only when it is non-empty and the session user
            // role is 1. A null type takes the non-teacher path.
            Integer userRemarkType = postsVo.getUserRemarkType();
            if(userRemarkType!=null && userRemarkType.equals(UserRemarkTypeEnum.TEACHER.getNo())){ //老师
                remarkIcon.setVisibility(View.VISIBLE);
                remarkTxt.setVisibility(View.GONE);

            }else {
                remarkIcon.setVisibility(View.GONE);
                String remark = postsVo.getUserRemark();
                if(!TextUtils.isEmpty(remark) && SessionManager.getInstance().getUserRole() == 1){
                    remarkTxt.setVisibility(View.VISIBLE);
                    remarkTxt.setText(remark);
                }else {
                    remarkTxt.setVisibility(View.GONE);
                }
            }

            // All three media blocks are hidden first so that only the branch for this post's type
            // turns one back on; a type matching no branch shows none.
            audioParent.setVisibility(View.GONE);
            videoParent.setVisibility(View.GONE);
            imgListView.setVisibility(View.GONE);

            // A null duration counts as 0.
            int mediaDuration = 0;
            if(postsVo.getMediaDuration() != null){
                mediaDuration = postsVo.getMediaDuration();
            }

            // A missing file type falls back to PICTURE.
            int type = postsVo.getFileType()==null ? FileTypeEnum.PICTURE.getNo() : postsVo.getFileType();
            if(type==FileTypeEnum.PICTURE.getNo()){
                // The list is rebuilt from getPostsPicVoArr on every bind: for three pictures it
                // holds three ImageInfo entries with only url set.
                list.clear();
                for(int j = 0; j < postsVo.getPostsPicVoArr().size(); j ++){
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.url = postsVo.getPostsPicVoArr().get(j).getFileUrl();
                    list.add(imageInfo);
                }

                recomandLikeAdapter.setData(list);
                // With zero pictures the adapter still receives the empty list, but the list view
                // stays hidden.
                if (postsVo.getPostsPicVoArr().size() > 0) {
                    imgListView.setVisibility(View.VISIBLE);
                }
            }else if(type==FileTypeEnum.VIDEO.getNo()){

                videoParent.setVisibility(View.VISIBLE);
                ImageLoader2.loadImage(videoCoverImg,postsVo.getThumbnailUrl());
                // The duration is multiplied by 1000 before formatting, e.g. 90 becomes
                // formatDuration(90000).
                videoTimeTxt.setText(TimeUtils.formatDuration(mediaDuration*1000));

            }else if(type==FileTypeEnum.AUDIO_FREQUENCY.getNo()){
                audioParent.setVisibility(View.VISIBLE);

                String audioUrl = null;
                // The first entry of the file array supplies the audio URL; with no entries it
                // stays null.
                if(postsVo.getPostsPicVoArr() != null && postsVo.getPostsPicVoArr().size() >0){
                    audioUrl = postsVo.getPostsPicVoArr().get(0).getFileUrl();
                }
                // A known non-zero duration is shown directly with a trailing double quote, e.g.
                // 75 seconds gives formatVoiceDuration(75000) plus "''"; otherwise the length is loaded
                // from the audio URL.
                if(postsVo.getMediaDuration() != null && postsVo.getMediaDuration() != 0){
                    String duration = TimeUtils.formatVoiceDuration(mediaDuration*1000);
                    audioTimeView.setText(duration+"''");
                }else{
                    MediaDurationLoader.getInstance().load(null,audioTimeView,audioUrl,MediaDurationLoader.TYPE_VOICE);

                }
                // The animation state is reset on every bind: a recycled holder left animating for
                // another URL is stopped, and only an item whose URL equals the one AudioPlayer is
                // currently playing starts animating.
                String url = AudioPlayer.getInstance().getPlayingUrl();
                if (AudioPlayer.getInstance().isPlaying() && !TextUtils.isEmpty(url) && url.equals(audioUrl)) {
                    startAnim();
                } else {
                    stopAnim();
                }

            }

            // A zero count shows a fixed label instead of a number; any other count is shown as
            // its decimal text, e.g. 12 gives "12".
            if (postsVo.getCommentNo() == 0) {//显示评论数
                replyTxt.setText("评论");
            } else {
                replyTxt.setText(postsVo.getCommentNo() + "");
            }
            if (postsVo.getLikeNo() == 0) {//显示点赞数
                zanTxt.setText("点赞");
            } else {
                zanTxt.setText(postsVo.getLikeNo() + "");
            }
            // Any likeStatus other than 1 selects the plain like icon.
            if (postsVo.likeStatus == 1) {//已点赞
                zanImg.setBackgroundResource(R.drawable.icon_liked_m);
            } else {

                zanImg.setBackgroundResource(R.drawable.icon_like_m);
            }

            // 显示媒体的评分
            if (postsVo.getMarkNo() != null && postsVo.getMarkNo() > 0) {
                markNoParent.setVisibility(View.VISIBLE);
                // The stored mark goes through WorkMarkUtil.toHalfScore before reaching the
                // RatingBar.
                starRb.setRating(WorkMarkUtil.toHalfScore(postsVo.getMarkNo()));
            } else {
                // A null, zero or negative mark hides the whole rating row.
                markNoParent.setVisibility(View.GONE);
            }


            // Each clickable view carries the post under R.id.tag_PostVo, so a click handler can
            // read the post from the clicked view rather than from holder state.
            bookLayout.setTag(R.id.tag_PostVo,postsVo);
            reportDelImg.setTag(R.id.tag_PostVo,postsVo);
            zanView.setTag(R.id.tag_PostVo,postsVo);
            replyTxt.setTag(R.id.tag_PostVo,postsVo);
            rootView.setTag(R.id.tag_PostVo,postsVo);
            videoCoverImg.setTag(R.id.tag_PostVo,postsVo);
            audioParent.setTag(R.id.tag_PostVo,postsVo);

            // Every listener points at this holder; onClick and onItemContentClick are empty here,
            // so clicks do nothing unless a subclass overrides them.
            bookLayout.setOnClickListener(this);
            reportDelImg.setOnClickListener(this);
            zanView.setOnClickListener(this);
            replyTxt.setOnClickListener(this);
            rootView.setOnClickListener(this);
            audioParent.setOnClickListener(this);
            videoCoverImg.setOnClickListener(this);


            // The image adapter reports item clicks back to this holder through ItemClickListener.
            recomandLikeAdapter.setItemClickListener(this);
        }


    }

    /**
     * Left empty; the tag set during binding lets an override find the post behind the clicked
     * view.
     */
    @Override
    public void onClick(View view) {

    }

    /**
     * Shows the animation view, hides the loading view and starts the frame animation; the view's
     * drawable must be an AnimationDrawable or the cast fails.
     */
    protected void startAnim() {
        audioAnimView.setVisibility(View.VISIBLE);
        audioLoadView.setVisibility(View.GONE);
        if (audioAnimView != null) {
            AnimationDrawable animationDrawable = (AnimationDrawable) audioAnimView.getDrawable();
            animationDrawable.start();
        }
    }

    /**
     * Keeps the animation view visible but rewinds it to frame 0 before stopping, so it rests on
     * the first frame rather than wherever playback paused.
     */
    protected void stopAnim() {
        audioAnimView.setVisibility(View.VISIBLE);
        audioLoadView.setVisibility(View.GONE);
        if (audioAnimView != null) {
            AnimationDrawable animationDrawable = (AnimationDrawable) audioAnimView.getDrawable();
            animationDrawable.selectDrawable(0);
            animationDrawable.stop();

        }
    }



    /**
     * Called by the image adapter with the clicked position and item; empty here.
     */
    @Override
    public void onItemContentClick(int position, Object obj) {

    }
}
