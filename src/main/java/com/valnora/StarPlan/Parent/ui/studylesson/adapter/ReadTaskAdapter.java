/*
 * Lists the books of a reading task with cover, name, summary and borrow count. A tap opens
 * BookDetailsActivity for that book, passing its id in the "bookId" extra. Items arrive through
 * setData, which hands them to the base list adapter.
 */
package com.valnora.StarPlan.Parent.ui.studylesson.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorreza.primarylibrary.commentlibrary.commentbean.TaskBookVo;
import com.dorreza.primarylibrary.commentlibrary.ui.book.BookDetailsActivity;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader2;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.BaseListAdapter;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.ViewHolder;
import com.nornerio.StarPlan.Parent.R;

import java.util.List;

/**
 * The books of a reading task, with how many have borrowed each; a tap opens the book.
 */
public class ReadTaskAdapter extends BaseListAdapter<TaskBookVo> {
    final Activity activity;
    final long subjectId;

    public ReadTaskAdapter(Activity activity, long subjectId) {
        super(activity, null, R.layout.item_lesson_book);
        this.activity = activity;
        this.subjectId = subjectId;
    }

    public void setData(List<TaskBookVo> books) {
        setItems(books);
    }

    @Override
    protected void convert(ViewHolder holder, final TaskBookVo book) {
        ImageLoader2.displayImage(holder.<ImageView>getView(R.id.iv_book), book.getFileUrl());
        holder.<TextView>getView(R.id.tv_title).setText(book.getName());
        holder.<TextView>getView(R.id.tv_content).setText(book.getContent());
        Integer borrowNo = book.getBorrowNo();
        // A null count leaves the line blank; otherwise a count of 12 shows as 12人借阅.
        holder.<TextView>getView(R.id.tv_detail).setText(borrowNo == null ? "" : borrowNo + "人借阅");
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, BookDetailsActivity.class);
                // BookDetailsActivity must read the same "bookId" key; the value keeps whatever
                // type getBookId returns.
                intent.putExtra("bookId", book.getBookId());
                activity.startActivity(intent);
            }
        });
    }
}
