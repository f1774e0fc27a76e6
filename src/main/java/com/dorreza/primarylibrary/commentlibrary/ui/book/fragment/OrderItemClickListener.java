/*
 * Opens BookDetailsActivity for the tapped row of OrderFragment, passing the book id as the
 * "bookId" extra. The position indexes borrowList directly, so it only matches when the adapter
 * shows that same list with no extra rows.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dorreza.primarylibrary.commentlibrary.commentbean.BorrowVo;
import com.dorreza.primarylibrary.commentlibrary.ui.book.BookDetailsActivity;

class OrderItemClickListener implements AdapterView.OnItemClickListener{

        final OrderFragment fragment;

        OrderItemClickListener(OrderFragment fragement){
            this.fragment = fragement;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            BorrowVo book = fragment.borrowList.get(position);
            Intent intent = new Intent(fragment.getActivity(), BookDetailsActivity.class);
            intent.putExtra("bookId", book.getId());
            fragment.startActivity(intent);
        }
    }
