/*
 * Drives a RecyclerView in which position 0 shows the comment held in the comment field and each
 * later position i shows replyVoArr entry i-1. Nothing is shown until setComment is called,
 * because the item count is 0 while the comment is null. Taps go to the ReplyItemListener. The
 * comment row and other users' replies call onReplyClick. A reply whose author id matches the
 * session account opens PostsActionUtils' action sheet, and confirming it calls onReplyDelete with
 * that reply. The listener field is read when a tap happens, so it may be set after rows are
 * bound.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.comment.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.AccountVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.CommentVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ReplyVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.ContentTypeEnum;
import com.dorreza.primarylibrary.commentlibrary.listener.PostsActionListener;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader;
import com.dorreza.primarylibrary.commentlibrary.util.PostsActionUtils;
import com.dorreza.primarylibrary.commentlibrary.util.SessionManager;

/**
 * 书籍评论的回复页：第 0 行是评论本身，其后是它的回复。点评论回复它；点自己的回复删除它，
 * 服务器删除成功后交给 onReplyDelete，点别人的回复则回复评论。
 */
public class ReplyAdapter extends RecyclerView.Adapter<ReplyAdapter.Holder> {

    public interface ReplyItemListener {
        void onReplyClick();

        void onReplyDelete(ReplyVo replyVo);
    }

    private final Activity activity;
    private CommentVo comment;
    private ReplyItemListener listener;

    public ReplyAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setReplyItemListener(ReplyItemListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the whole data set. The reply list inside the comment is read again on each bind,
     * so later changes to replyVoArr appear only after notifyData.
     */
    public void setComment(CommentVo comment) {
        this.comment = comment;
        notifyDataSetChanged();
    }

    public void notifyData() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 uses the comment layout. For example, with 3 replies, positions 1 to 3
        // get type 1 and are inflated from item_reply.
        return position == 0 ? 0 : 1;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == 0 ? R.layout.item_comment : R.layout.item_reply;
        return new Holder(LayoutInflater.from(activity).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        if (position == 0) {
            holder.bindComment();
        } else {
            // The index is offset by one because row 0 is the comment, so position 2 binds
            // replyVoArr.get(1). getItemCount keeps positions within 1 to size, so replyVoArr is
            // non-null whenever this branch runs.
            holder.bindReply(comment.replyVoArr.get(position - 1));
        }
    }

    @Override
    public int getItemCount() {
        if (comment == null) return 0;
        // One row for the comment plus one per reply. A null reply list gives 1 row, and a null
        // comment gives 0 rows.
        return 1 + (comment.replyVoArr == null ? 0 : comment.replyVoArr.size());
    }

    /**
     * A reply is mine by id equality with the session account. With no logged-in account, an
     * account without an id, or a null author, every reply counts as someone else's.
     */
    private static boolean isMine(AccountVo account) {
        AccountVo me = SessionManager.getInstance().getAccount();
        return me != null && me.id != null && account != null && me.id.equals(account.id);
    }

    class Holder extends RecyclerView.ViewHolder {

        Holder(View itemView) {
            super(itemView);
        }

        void bindComment() {
            // The head image and name are set only when the comment has an author.
            if (comment.accountVo != null) {
                ImageLoader.loadImage((android.widget.ImageView) itemView.findViewById(R.id.commentHeadImgId), comment.accountVo.headUrl);
                text(R.id.commentNameTxtId, comment.accountVo.nickname);
            }
            text(R.id.commentTimeTxtId, comment.time);
            text(R.id.commentContentTxtId, comment.content);
            text(R.id.commentReplyNoTxtId, "回复");
            // The star rating and reply-count views of the item_comment layout are hidden on this
            // page.
            itemView.findViewById(R.id.commentStarRbId).setVisibility(View.GONE);
            itemView.findViewById(R.id.commentRepliesTxtId).setVisibility(View.GONE);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onReplyClick();
                }
            });
        }

        void bindReply(final ReplyVo reply) {
            // A reply with no author shows an empty name.
            text(R.id.replyNameTxtId, reply.issAccountVo != null ? reply.issAccountVo.nickname : "");
            text(R.id.replyContentTxtId, reply.content);
            text(R.id.replyTimeTxtId, reply.time);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener a tap does nothing, and the delete sheet does not open
                    // either.
                    if (listener == null) return;
                    if (!isMine(reply.issAccountVo)) {
                        listener.onReplyClick();
                        return;
                    }
                    // BOOK_REPLY tells the action helper what kind of content the reply is.
                    // onReplyDelete is called only from onConfirm, so cancelling leaves the list
                    // unchanged.
                    PostsActionUtils.showReplyActions(reply, activity, ContentTypeEnum.BOOK_REPLY.getNo(), new PostsActionListener() {
                        @Override
                        public void onConfirm() {
                            listener.onReplyDelete(reply);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                }
            });
        }

        private void text(int id, String value) {
            ((TextView) itemView.findViewById(id)).setText(value);
        }
    }
}
