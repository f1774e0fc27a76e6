/*
 * Binds reply notices to rows of the ReceiverReplysFragment ListView: each row shows who replied,
 * either the reply text or a like message, the parent comment and the commented book. Rows are
 * inflated once and their subviews are cached in a ViewHolder. The adapter itself handles clicks
 * on the report button and the book block, finding the notice through the position tag set at bind
 * time. A report click opens a ConfirmDialog whose ReportConfirmListener calls report, which sends
 * a ReportCommentReq through CommonAppModel with a ReportReplyListener for the result.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.comment.reply;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorreza.primarylibrary.ColorRes;
import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.ResourceIds;
import com.dorreza.primarylibrary.StringRes;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ReplyNoticeVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.ContentTypeEnum;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.InformantTypeEnum;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.ReplyNoticeTypeEnum;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.ReportCommentReq;
import com.dorreza.primarylibrary.commentlibrary.ui.book.BookDetailsActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.comment.fragment.ReceiverReplysFragment;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader;
import com.dorreza.primarylibrary.commentlibrary.widget.ConfirmDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ReplyNoticeAdapter extends BaseAdapter implements View.OnClickListener {

    Activity activity;

    ReceiverReplysFragment fragment;

    /**
     * Starts empty so getCount works before the first page arrives; setReplies replaces it by
     * reference.
     */
    private List<ReplyNoticeVo> replies = new ArrayList<>();

    public ReplyNoticeAdapter(Activity activity, ReceiverReplysFragment fragment) {
        this.fragment = fragment;
        this.activity = activity;
    }

    /**
     * Called from ReportConfirmListener after the user confirms. The request names the reply by
     * its reply id and always reports it as a book comment with informant type OTHER.
     */
    final void report(Activity activity, ReplyNoticeVo replyNotice) {

        ReportCommentReq informantReq = new ReportCommentReq();
        informantReq.id = replyNotice.getReplyId();
        informantReq.contentType = ContentTypeEnum.BOOK_COMMENT.getNo();
        informantReq.informantType = InformantTypeEnum.OTHER.getNo();

        CommonAppModel.reportReply(activity, informantReq, new ReportReplyListener(this));

    }

    /**
     * A null list is ignored and the current rows stay. The list is stored, not copied, so appends
     * made by the result listener show after the next notify.
     */
    public void setReplies(List<ReplyNoticeVo> replies) {
        if (replies == null) {
            return;
        }
        this.replies = replies;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return replies.size();
    }

    @Override
    public Object getItem(int position) {
        return replies.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a new row is inflated, sized by AutoUtils and given click listeners. Recycled rows
        // already carry these listeners, because the listener is this adapter and the row to act
        // on comes from tags refreshed on every bind.
        if (convertView == null) {
            final View view = LayoutInflater.from(activity).inflate(R.layout.lv_item_replynotify_receiver, parent, false);
            final ViewHolder holder = new ViewHolder();
            holder.header = (CircleImageView) view.findViewById(ResourceIds.iv_header);
            holder.nickName = (TextView) view.findViewById(ResourceIds.tv_nick_name);
            holder.from = (TextView) view.findViewById(ResourceIds.tv_from);
            holder.comment = (TextView) view.findViewById(ResourceIds.tv_comment);
            holder.target = (RelativeLayout) view.findViewById(ResourceIds.rl_target);
            holder.parents = (TextView) view.findViewById(ResourceIds.tv_parents);
            holder.parentsComments = (TextView) view.findViewById(ResourceIds.tv_parents_comments);
            holder.bookCover = (ImageView) view.findViewById(ResourceIds.iv_book);
            holder.bookName = (TextView) view.findViewById(ResourceIds.tv_book);
            holder.description = (TextView) view.findViewById(ResourceIds.tv_des);
            holder.time = (TextView) view.findViewById(ResourceIds.tv_time);
            holder.report = (TextView) view.findViewById(ResourceIds.tv_arm);
            holder.target.setOnClickListener(this);
            holder.report.setOnClickListener(this);

            view.setTag(holder);
            com.zhy.autolayout.utils.AutoUtils.autoSize(view);
            convertView = view;
        }
        final ViewHolder holder = (ViewHolder) convertView.getTag();
        final ReplyNoticeVo replyNotice = replies.get(position);
        // Position tags are reset on each bind because a recycled row may now show a different
        // notice.
        holder.report.setTag(position);
        holder.target.setTag(position);

        ImageLoader.loadImage(holder.header, replyNotice.getAccountVo().headUrl);
        holder.nickName.setText(replyNotice.getAccountVo().nickname);
        holder.from.setText(replyNotice.getCommentShowVo().getUserRemark());
        // Notice type REPLY shows the reply text in gray; any other type shows the
        // StringRes.liketoyou text in red instead of the content.
        if (replyNotice.getReplyNoticeType() == ReplyNoticeTypeEnum.REPLY.getNo()) {
            holder.comment.setTextColor(activity.getResources().getColor(ColorRes.gray_3));
            holder.comment.setText(replyNotice.getContent());
        } else {
            holder.comment.setTextColor(activity.getResources().getColor(ColorRes.red_1));
            holder.comment.setText(StringRes.liketoyou);
        }
        // Prefixes the parent comment's author, so the nickname reader becomes "reader:".
        holder.parents.setText(replyNotice.getCommentShowVo().getAccountVo().nickname + ":");
        holder.parentsComments.setText(replyNotice.getCommentShowVo().getContent());
        ImageLoader.loadImage(holder.bookCover, replyNotice.getCommentShowVo().getCommentTargetVo().getPictureUrl());
        holder.bookName.setText(replyNotice.getCommentShowVo().getCommentTargetVo().getName());
        holder.description.setText(replyNotice.getCommentShowVo().getCommentTargetVo().getIntroduction());
        holder.time.setText(replyNotice.getTime());
        return convertView;
    }

    @Override
    public void onClick(View view) {
        // Unboxes the Integer position tag written in getView to find the notice under the clicked
        // row.
        int position = (int) view.getTag();
        final ReplyNoticeVo replyNotice = replies.get(position);
        int id = view.getId();
        if (id == ResourceIds.tv_arm) {
            // The report waits for confirmation, and the notice itself, not its position, goes to
            // the callback.
            ConfirmDialog dialog = new ConfirmDialog(activity, "举报", "您确定要举报该条目吗？");
            dialog.setConfirmCallback(new ReportConfirmListener(this, replyNotice));
            dialog.show();
        }
        if (id == ResourceIds.rl_target) {
            // Opens the book details screen and passes the commented target's id as the "bookId"
            // extra.
            final Intent intent = new Intent(activity, BookDetailsActivity.class);
            intent.putExtra("bookId", replyNotice.getCommentShowVo().getCommentTargetVo().getId());
            activity.startActivity(intent);
        }
    }
}
