/*
 * RecyclerView adapter for book-list comments; each row shows the author's avatar and nickname,
 * the time and the text. A delete label appears only on comments whose author id equals the id of
 * the account from SessionManager. Tapping it hands that comment to the OnDeleteListener; the
 * adapter itself removes nothing.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.AccountVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.BookListCommentVo;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader;
import com.dorreza.primarylibrary.commentlibrary.util.SessionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc 书单评论列表；自己写的评论可以删除
 */
public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentHolder> {

    public interface OnDeleteListener {
        void onDelete(BookListCommentVo vo);
    }

    /**
     * Looks up the row's views once per holder, so binding does no view lookups.
     */
    static class CommentHolder extends RecyclerView.ViewHolder {
        final ImageView head;
        final TextView name;
        final TextView time;
        final TextView content;
        final TextView delete;

        CommentHolder(View v) {
            super(v);
            head = (ImageView) v.findViewById(R.id.commentHeadImgId);
            name = (TextView) v.findViewById(R.id.commentNameTxtId);
            time = (TextView) v.findViewById(R.id.commentTimeTxtId);
            content = (TextView) v.findViewById(R.id.commentContentTxtId);
            delete = (TextView) v.findViewById(R.id.tv_delete);
        }
    }

    private final Activity activity;
    /**
     * Held by reference, and replaced only by a non-null list in setData.
     */
    private List<BookListCommentVo> comments = new ArrayList<>();
    private OnDeleteListener onDeleteListener;

    public CommentAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.onDeleteListener = listener;
    }

    public void setData(List<BookListCommentVo> comments) {
        // A null argument keeps the old rows but still triggers a full redraw.
        if (comments != null) {
            this.comments = comments;
        }
        notifyDataSetChanged();
    }

    @Override
    public CommentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentHolder(LayoutInflater.from(activity).inflate(R.layout.rcv_item_booklist_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(CommentHolder holder, int position) {
        final BookListCommentVo vo = comments.get(position);
        AccountVo account = vo.accountVo;
        // Without an account, the avatar and name views are left untouched.
        if (account != null) {
            ImageLoader.loadImage(holder.head, account.headUrl);
            holder.name.setText(account.nickname);
        }
        holder.time.setText(vo.time);
        holder.content.setText(vo.content);
        AccountVo me = SessionManager.getInstance().getAccount();
        // Ownership needs both accounts and the author id to be present; ids are compared with
        // equals, so equal ids held in different objects still match.
        boolean mine = account != null && me != null && account.id != null && account.id.equals(me.id);
        holder.delete.setVisibility(mine ? View.VISIBLE : View.GONE);
        // A new listener on each bind captures this row's comment, so a recycled holder deletes
        // the comment it now shows.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDeleteListener != null) {
                    onDeleteListener.onDelete(vo);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }
}
