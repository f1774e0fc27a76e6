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

import com.dorreza.primarylibrary.AppResources;
import com.dorreza.primarylibrary.commentlibrary.commentbean.BookListVo;
import com.dorreza.primarylibrary.commentlibrary.ui.book.BookDetailsActivity;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader2;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.BaseListAdapter;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.ViewHolder;
import com.flyco.banner.widget.Banner.BaseIndicatorBanner;

import java.util.List;

/**
 * A banner whose pages each hold one list of books, shown as a grid of cover images; tapping a
 * cover opens that book's details.
 */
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
    public View a(final int position) {
        // A fresh page view and adapter are built on every call, so the gridView and adapter
        // fields only ever point at the most recently built page.
        View inflate = View.inflate(b, AppResources.Layout.adapter_book_banner, null);
        gridView= (GridView) inflate.findViewById(AppResources.Id.grid);
        // Each banner position maps to one inner list; the grid shows exactly that list and an
        // empty list gives an empty page.
        final List<BookListVo> items=e_3.get(position);
        adapter=new BaseListAdapter<BookListVo>(b,items, AppResources.Layout.gv_item_select_books2) {
            @Override
            protected void convert(ViewHolder holder, BookListVo item) {
                ImageView view = (ImageView) holder.getView(AppResources.Id.iv_book_ico);
                ImageLoader2.display(view,item.coverUrl);
            }
        };
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position indexes the same list the adapter was built from, so grid
                // cell and book always match.
                BookListVo model = items.get(position);
                Intent intent = new Intent(b, BookDetailsActivity.class);
                intent.putExtra("bookId", model.getId());
                b.startActivity(intent);
            }
        });

        return inflate;
    }
    /**
     * Left empty so this banner shows no title text.
     */
    @Override
    public void a(TextView title, int position) {
    }

}
