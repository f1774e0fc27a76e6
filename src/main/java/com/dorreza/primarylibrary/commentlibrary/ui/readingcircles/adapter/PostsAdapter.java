/*
 * Shows reading-circle posts (PostsVo) in a RecyclerView, each row drawn by
 * CommonPostViewHolder.setViewData, and handles the row's taps in PostHolder.onClick by the id of
 * the tapped view. The handled actions are toggling a like, deleting, opening the book, playing
 * the post's audio, and opening the post detail screen. A like goes to the server through
 * CommonAppModel.bookLike, and only a successful reply posts a BusEvent2 on RxBus and, when
 * countsLikes is true, changes the local like state. A confirmed delete removes the post from this
 * list and posts a type 5 event. Screens are started from the activity given to the constructor.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readingcircles.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.audio.AudioPlayer;
import com.dorreza.primarylibrary.commentlibrary.commentbean.PostsVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.ContentTypeEnum;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.BookLikeReq;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.LikeResponseVo;
import com.dorreza.primarylibrary.commentlibrary.event.BusEvent2;
import com.dorreza.primarylibrary.commentlibrary.event.RxBus;
import com.dorreza.primarylibrary.commentlibrary.listener.PostsActionListener;
import com.dorreza.primarylibrary.commentlibrary.ui.base.CommonPostViewHolder;
import com.dorreza.primarylibrary.commentlibrary.ui.book.BookDetailsActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.comment.PicBrowserActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.readingcircles.ReadCircleItemDetailActivity;
import com.dorreza.primarylibrary.commentlibrary.util.PostsActionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 帖子列表：每行由 CommonPostViewHolder 显示，点行或评论数打开帖子详情，点赞、删除自己的帖子或举报别人的帖子、
 * 播放音频、看大图都在这里处理
 */
public class PostsAdapter extends RecyclerView.Adapter<PostsAdapter.PostHolder> {

    private final Activity activity;
    private List<PostsVo> posts = new ArrayList<>();
    /** false：宿主收到点赞的总线事件后自己改点赞数（ReadCircleItemFragment.updatePost），这里不再改 */
    public boolean countsLikes = true;

    public PostsAdapter(Context context) {
        // The context is cast to Activity, so passing any other Context throws ClassCastException
        // here.
        this.activity = (Activity) context;
    }

    /** null 当作空表 */
    public void setData(List<PostsVo> posts) {
        this.posts = posts != null ? posts : new ArrayList<PostsVo>();
        notifyDataSetChanged();
    }

    @Override
    public PostHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_common_post, parent, false);
        return new PostHolder(view);
    }

    @Override
    public void onBindViewHolder(PostHolder holder, int position) {
        // Only binds the data; all tap handling is in PostHolder.onClick.
        holder.setViewData(posts.get(position));
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    class PostHolder extends CommonPostViewHolder {

        PostHolder(View view) {
            super(view, activity);
        }

        @Override
        public void onClick(View view) {
            // The post is read from the tapped view's tag under R.id.tag_PostVo, and every branch
            // below uses it.
            PostsVo post = (PostsVo) view.getTag(R.id.tag_PostVo);
            int id = view.getId();
            if (id == R.id.zanViewId) {
                toggleLike(post);
            } else if (id == R.id.reportDelImgId) {
                deleteOrReport(post);
            } else if (id == R.id.bookLayoutId) {
                Intent intent = new Intent(activity, BookDetailsActivity.class);
                // The book to open is identified by the post's comment target id.
                intent.putExtra("bookId", post.getCommentTargetVo().getId());
                activity.startActivity(intent);
            } else if (id == R.id.audioParentId) {
                playAudio(post);
            } else {
                // 行、视频封面打开详情；点评论数时直接进入评论
                Intent intent = new Intent(activity, ReadCircleItemDetailActivity.class);
                intent.putExtra("DATA", post);
                // skipType is 1 only when the reply count was tapped and 0 for the row, the video
                // cover or any other id.
                intent.putExtra("skipType", id == R.id.replyTxtId ? 1 : 0);
                activity.startActivity(intent);
            }
        }

        @Override
        public void onItemContentClick(int position, Object obj) {
            Intent intent = new Intent(activity, PicBrowserActivity.class);
            // Passes the holder's inherited list with the tapped index; the obj argument is not
            // used.
            intent.putExtra("data", list);
            intent.putExtra("index", position);
            intent.putExtra("isEdit", false);
            activity.startActivity(intent);
        }

        private void playAudio(PostsVo post) {
            // A post with no attached file does nothing; the first attached file's URL is taken as
            // the audio.
            if (post.getPostsPicVoArr() == null || post.getPostsPicVoArr().isEmpty()) return;
            String url = post.getPostsPicVoArr().get(0).getFileUrl();
            final AudioPlayer player = AudioPlayer.getInstance();
            // Tapping the row whose URL is already playing pauses it and stops its animation
            // instead of starting over.
            if (player.isPlaying() && url.equals(player.getPlayingUrl())) {
                player.pause();
                stopAnim();
                return;
            }
            // Any other playback is stopped first, and the full redraw lets the other rows reset
            // their animation.
            player.stop();
            // 别的行的动画随之停下
            notifyDataSetChanged();
            audioAnimView.setVisibility(View.GONE);
            // The loading view shows until onPrepared swaps it for the animation.
            audioLoadView.setVisibility(View.VISIBLE);
            player.play(activity, url);
            player.setListener(new AudioPlayer.AudioPlayListener() {
                @Override
                public void onBufferingUpdate(int percent) {
                }

                @Override
                public void onPrepared() {
                    // Playback starts only once the player reports it is prepared.
                    player.start();
                    startAnim();
                }

                @Override
                public void onError(String errorDesc) {
                    stopAnim();
                }

                @Override
                public void onComplete() {
                    stopAnim();
                }

                @Override
                public void onStopLastAnim() {
                    // Error, completion and a request to stop the last animation all end this
                    // row's animation in the same way.
                    stopAnim();
                }
            });
        }
    }

    private void deleteOrReport(final PostsVo post) {
        // Nothing changes until the user confirms in PostsActionUtils.confirmDelete; onCancel
        // leaves the list as it is.
        PostsActionUtils.confirmDelete(post, activity, new PostsActionListener() {
            @Override
            public void onConfirm() {
                // List.remove matches by PostsVo.equals; if nothing matches the list stays the
                // same but the type 5 event is still posted.
                posts.remove(post);
                notifyDataSetChanged();
                BusEvent2 event = new BusEvent2();
                event.setType(5);
                event.setId(post.getId());
                RxBus.getInstance().post(event);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /** 与帖子详情页相同：服务器确认后才改点赞状态和数量 */
    private void toggleLike(final PostsVo post) {
        final BookLikeReq req = new BookLikeReq();
        req.id = post.getId();
        req.contentType = ContentTypeEnum.POSTINGS.getNo();
        // The request flips the current state: likeStatus 1 sends likeType 2, and any other status
        // sends 1.
        req.likeType = post.getLikeStatus() == 1 ? 2 : 1;
        CommonAppModel.bookLike(activity, req, new HttpResultListener<LikeResponseVo>() {
            @Override
            public void onSuccess(LikeResponseVo response) {
                // A reply that is not a success leaves the post and the counts untouched.
                if (!response.isSuccess()) return;
                BusEvent2 event = new BusEvent2();
                // The event type is the request's likeType (1 or 2), kept apart from the 5 used
                // for deletion, and it carries the post id.
                event.setType(req.likeType);
                event.setId(post.getId());
                RxBus.getInstance().post(event);
                // The event has already been posted, so a host with countsLikes false still hears
                // about the change and updates the count itself.
                if (!countsLikes) return;
                // Example: likeStatus 1 with likeNo 10 becomes likeStatus 2 with likeNo 9; the
                // opposite case adds one.
                if (post.likeStatus == 1) {
                    post.likeStatus = 2;
                    post.likeNo--;
                } else {
                    post.likeStatus = 1;
                    post.likeNo++;
                }
                notifyDataSetChanged();
            }

            // A failed request does nothing, so the row keeps its old like state.
            @Override
            public void onFailed(Exception e, String msg) {
            }
        });
    }
}
