/*
 * Shows either a list of recommended book lists or the details of one list, depending on which
 * setData overload ran last. Each overload empties the other mode's data, so getItemViewType can
 * tell the mode from whether lists is empty. In list mode every row is a book list that opens
 * BookListDetailsActivity. In detail mode an optional head row describes the list, and the rows
 * after it are its books, each opening BookDetailsActivity. List rows and the head row share one
 * layout; book rows use the search-result layout.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.PickBookListVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.PickBookVo;
import com.dorreza.primarylibrary.commentlibrary.ui.book.BookDetailsActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.book.BookListDetailsActivity;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc 推荐书单：书单列表（点开书单详情），或一个书单的详情（书单介绍在首行，其后是书，点开图书详情）
 */
public class PickBookListAdapter extends RecyclerView.Adapter<PickBookListAdapter.Holder> {

    /**
     * View types. TYPE_LIST and TYPE_HEAD inflate the same layout and differ only in whether a tap
     * opens anything.
     */
    private static final int TYPE_LIST = 0;
    private static final int TYPE_HEAD = 1;
    private static final int TYPE_BOOK = 2;

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View v) {
            super(v);
        }
    }

    private final Activity activity;
    /**
     * When non-empty, the adapter is in list mode and head and books are ignored.
     */
    private List<PickBookVo> lists = new ArrayList<>();
    private PickBookVo head;
    private List<PickBookListVo> books = new ArrayList<>();

    public PickBookListAdapter(Activity activity) {
        this.activity = activity;
    }

    /** 书单列表 */
    public void setData(List<PickBookVo> lists) {
        // A null argument becomes an empty list, so isEmpty() and size() never meet null.
        this.lists = lists != null ? lists : new ArrayList<PickBookVo>();
        this.head = null;
        this.books = new ArrayList<>();
        notifyDataSetChanged();
    }

    /** 一个书单的详情：head 为书单，books 为其中的书 */
    public void setData(PickBookVo head, List<PickBookListVo> books) {
        this.lists = new ArrayList<>();
        this.head = head;
        this.books = books != null ? books : new ArrayList<PickBookListVo>();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Non-empty lists wins over head. Detail mode with a null head makes every row TYPE_BOOK.
        if (!lists.isEmpty()) {
            return TYPE_LIST;
        }
        return head != null && position == 0 ? TYPE_HEAD : TYPE_BOOK;
    }

    @Override
    public int getItemCount() {
        // Only one mode holds data at a time. For example, a head plus 5 books gives 6 rows, and 4
        // book lists give 4 rows.
        return lists.size() + (head != null ? 1 : 0) + books.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_BOOK ? R.layout.lv_item_book_search : R.layout.rcv_item_pick_booklist;
        return new Holder(LayoutInflater.from(activity).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        View v = holder.itemView;
        int type = getItemViewType(position);
        if (type == TYPE_BOOK) {
            // Skip the head row when present: with a head, position 1 maps to books[0], and
            // without one, position 0 does.
            final PickBookListVo book = books.get(position - (head != null ? 1 : 0));
            ImageLoader.loadImage((ImageView) v.findViewById(R.id.iv_book_ico), book.coverUrl);
            ((TextView) v.findViewById(R.id.tv_book_name)).setText(book.name);
            ((TextView) v.findViewById(R.id.tv_book_author)).setText(book.author);
            // Set again on each bind because holders are recycled. The listener captures this
            // row's book.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, BookDetailsActivity.class);
                    intent.putExtra("bookId", book.id);
                    activity.startActivity(intent);
                }
            });
            return;
        }
        // The head and list rows are filled from the same PickBookVo getters.
        final PickBookVo list = type == TYPE_HEAD ? head : lists.get(position);
        ImageLoader.loadImage((ImageView) v.findViewById(R.id.iv_book_ico), list.getFileUrl());
        ((TextView) v.findViewById(R.id.tv_book_name)).setText(list.getName());
        ((TextView) v.findViewById(R.id.tv_book_des)).setText(list.getContent());
        ((TextView) v.findViewById(R.id.tv_msg)).setText(list.getBooksNo() + "本 · " + list.getRecommendUnit());
        // Head holders are pooled under their own view type, so they never carry a list row's
        // click listener.
        if (type == TYPE_LIST) {
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, BookListDetailsActivity.class);
                    // The list id travels under the extra key "ID_LONG"; books use "bookId".
                    intent.putExtra("ID_LONG", list.getId());
                    activity.startActivity(intent);
                }
            });
        }
    }
}
