/*
 * Lists comments in a RecyclerView that the adapter finds under root and attaches itself to when
 * constructed. Row drawing (CommentViews) and the reply-page launcher (openReplies) are shared
 * with CommentHeader. Reply events come in through updateReply, which edits the matching CommentVo
 * in place and refreshes. contentType is read when a row is tapped, so changing it after setData
 * affects later taps.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.comment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.CommentVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ReplyVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.ContentTypeEnum;
import com.dorreza.primarylibrary.commentlibrary.ui.project.ReplyListActivity;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader;
import com.dorreza.primarylibrary.commentlibrary.util.WorkMarkUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论列表：把自己装到 root 里的 commentListViewId 列表上。每行显示评论和前两条回复，
 * 点一行打开它的回复页（书籍评论为 MoreBookReplyInfoActivity，其它为 ReplyListActivity）。
 */
public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.Holder> {

    final Activity activity;
    final RecyclerView recyclerView;
    /** 被评论对象的 id */
    final String targetId;
    /** 评论的内容类型，见 ContentTypeEnum */
    public int contentType = ContentTypeEnum.BOOK_COMMENT.getNo();
    private List<CommentVo> comments = new ArrayList<>();

    public CommentAdapter(Activity activity, View root, String targetId) {
        this.activity = activity;
        this.targetId = targetId;
        // root must contain commentListViewId. Constructing sets the layout manager and adapter at
        // once, so a second adapter built on the same root takes the list over.
        recyclerView = (RecyclerView) root.findViewById(R.id.commentListViewId);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(this);
    }

    public void setData(List<CommentVo> comments) {
        // A null argument becomes an empty list; a non-null list is kept as given, not copied.
        this.comments = comments != null ? comments : new ArrayList<CommentVo>();
        notifyDataSetChanged();
    }

    /** 回复变更（CommentEvent 的类型）：3 新增回复，4 删除回复 */
    public void updateReply(int type, long commentId, ReplyVo reply) {
        // Stops at the first comment with the given id; later comments with the same id are left
        // alone.
        for (CommentVo c : comments) {
            // Comments with a null id are skipped before the boxed id is unboxed for comparison.
            if (c.getId() == null || c.getId() != commentId) continue;
            if (type == 3 && reply != null) {
                if (c.replyVoArr == null) c.replyVoArr = new ArrayList<>();
                // The new reply goes first, so it falls within the replies a row shows.
                c.replyVoArr.add(0, reply);
                // A null count counts as 0, so it becomes 1.
                c.replyNo = (c.replyNo == null ? 0 : c.replyNo) + 1;
            } else if (type == 4 && reply != null && c.replyVoArr != null) {
                // Replies are matched by id using equals. Removing inside the for-each loop is
                // followed at once by break, so iteration never continues over the changed list.
                for (ReplyVo r : c.replyVoArr) {
                    if (r.getId() != null && r.getId().equals(reply.getId())) {
                        c.replyVoArr.remove(r);
                        // The count never goes below zero: a count of 0 stays 0.
                        c.replyNo = Math.max(0, (c.replyNo == null ? 0 : c.replyNo) - 1);
                        break;
                    }
                }
            }
            // A matched comment is refreshed and the search ends, even when the type was neither 3
            // nor 4 or the reply wasn't found.
            notifyDataSetChanged();
            return;
        }
    }

    /**
     * Book comments pass the whole CommentVo under "COMMENTVO_DATA". Other types pass the id as a
     * string (a null id becomes "null") together with the content type.
     */
    static void openReplies(Activity activity, CommentVo comment, int contentType) {
        Intent intent;
        if (contentType == ContentTypeEnum.BOOK_COMMENT.getNo()) {
            intent = new Intent(activity, MoreBookReplyInfoActivity.class);
            intent.putExtra("COMMENTVO_DATA", comment);
        } else {
            intent = new Intent(activity, ReplyListActivity.class);
            intent.putExtra("commentId", comment.getId() + "");
            intent.putExtra("type", contentType);
        }
        activity.startActivity(intent);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.bind(comments.get(position));
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    /**
     * Non-static so the click handler reads the adapter's activity and its current contentType.
     */
    class Holder extends RecyclerView.ViewHolder {
        final CommentViews views;

        Holder(View itemView) {
            super(itemView);
            views = new CommentViews(itemView);
        }

        void bind(final CommentVo comment) {
            views.show(comment);
            // Set again on every bind because holders are recycled for other comments.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openReplies(activity, comment, contentType);
                }
            });
        }
    }

    /** 一条评论的显示（列表行和 CommentHeader 共用 item_comment 的控件） */
    static class CommentViews {
        final ImageView head;
        final TextView name;
        final TextView time;
        final RatingBar star;
        final TextView content;
        final TextView replyCount;
        final TextView replies;

        CommentViews(View v) {
            head = (ImageView) v.findViewById(R.id.commentHeadImgId);
            name = (TextView) v.findViewById(R.id.commentNameTxtId);
            time = (TextView) v.findViewById(R.id.commentTimeTxtId);
            star = (RatingBar) v.findViewById(R.id.commentStarRbId);
            content = (TextView) v.findViewById(R.id.commentContentTxtId);
            replyCount = (TextView) v.findViewById(R.id.commentReplyNoTxtId);
            replies = (TextView) v.findViewById(R.id.commentRepliesTxtId);
        }

        /** maxReplies 条回复之后不再显示 */
        void show(CommentVo c, int maxReplies) {
            // The avatar and nickname are set only when the comment has an account.
            if (c.accountVo != null) {
                ImageLoader.loadImage(head, c.accountVo.headUrl);
                name.setText(c.accountVo.nickname);
            }
            time.setText(c.time);
            // The star bar is hidden for a null or non-positive mark. The rating is
            // WorkMarkUtil.toHalfScore of the mark.
            star.setVisibility(c.markNo != null && c.markNo > 0 ? View.VISIBLE : View.GONE);
            if (c.markNo != null) star.setRating(WorkMarkUtil.toHalfScore(c.markNo));
            content.setText(c.content);
            int replyNo = c.replyNo == null ? 0 : c.replyNo;
            // 0 replies shows "回复"; 5 shows "5条回复".
            replyCount.setText(replyNo == 0 ? "回复" : replyNo + "条回复");
            StringBuilder text = new StringBuilder();
            // Takes replies from the start of replyVoArr. For example, 4 replies with maxReplies 2
            // give two lines joined by a newline.
            for (int i = 0; c.replyVoArr != null && i < c.replyVoArr.size() && i < maxReplies; i++) {
                ReplyVo r = c.replyVoArr.get(i);
                if (text.length() > 0) text.append('\n');
                // A reply without an author account gives a line that starts with "：".
                text.append(r.issAccountVo != null ? r.issAccountVo.nickname : "").append("：").append(r.content);
            }
            replies.setText(text);
            // Hidden when no reply line was built.
            replies.setVisibility(text.length() > 0 ? View.VISIBLE : View.GONE);
        }

        void show(CommentVo c) {
            show(c, 2);
        }
    }
}
