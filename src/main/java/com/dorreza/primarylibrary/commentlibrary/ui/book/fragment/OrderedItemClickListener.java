/*
 * Opens BookDetailsActivity with the "bookId" extra for the tapped row of OrderedFragment. The
 * position indexes cachedItems, which BorrowedListListener also hands to the adapter, so positions
 * match only while both refer to the same list.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dorreza.primarylibrary.commentlibrary.commentbean.BorrowVo;
import com.dorreza.primarylibrary.commentlibrary.ui.book.BookDetailsActivity;

class OrderedItemClickListener implements AdapterView.OnItemClickListener{

    final OrderedFragment fragment;

    OrderedItemClickListener(OrderedFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        BorrowVo book = fragment.cachedItems.get(position);
        Intent intent = new Intent(fragment.getActivity(), BookDetailsActivity.class);
        intent.putExtra("bookId", book.getId());
        fragment.startActivity(intent);
    }
}
