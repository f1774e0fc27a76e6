/*
 * Renders a paging banner in which each page is a grid of book covers. The banner's data holds one
 * list of books per page, and onCreateItemView inflates a grid for that page's list. It loads each
 * cover image into its cell and opens the book details screen when a cover is tapped. No title
 * text is drawn for pages.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.project;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.BookListVo;
import com.dorreza.primarylibrary.commentlibrary.ui.book.BookDetailsActivity;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader2;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.BaseListAdapter;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.ViewHolder;
import com.flyco.banner.widget.Banner.BaseIndicatorBanner;

import java.util.List;

public class BookImageBanner extends BaseIndicatorBanner<List<BookListVo>, BookImageBanner> {
    private GridView gridView;
    BaseListAdapter<BookListVo> adapter;

    private ColorDrawable placeholder = new ColorDrawable(Color.parseColor("#555555"));


    public BookImageBanner(Context context) {
        this(context, null);
    }

    public BookImageBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BookImageBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public View onCreateItemView(final int position) {
        // Called once per page, and the gridView and adapter fields are reassigned each time, so
        // they refer to the most recently built page only.
        View inflate = View.inflate(mContext, R.layout.adapter_book_banner, null);
        gridView= (GridView) inflate.findViewById(R.id.grid);
        // Here position indexes the banner pages, so items is the whole list shown in this page's
        // grid; it is final so the click listener below can read it.
        final List<BookListVo> items=mDatas.get(position);
        adapter=new BaseListAdapter<BookListVo>(mContext,items, R.layout.gv_item_select_books2) {
            @Override
            protected void convert(ViewHolder holder, BookListVo item) {
                ImageView view = (ImageView) holder.getView(R.id.iv_book_ico);
                ImageLoader2.display(view,item.coverUrl);
            }
        };
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Here position is the tapped cell within this page's grid, which matches the
                // index into items because the adapter was built on the same list.
                BookListVo model = items.get(position);
                Intent intent = new Intent(mContext, BookDetailsActivity.class);
                // The details screen receives the book's id under the "bookId" extra.
                intent.putExtra("bookId", model.getId());
                mContext.startActivity(intent);
            }
        });

        return inflate;
    }
    @Override
    public void onTitleSlect(TextView title, int position) {
    }

}
