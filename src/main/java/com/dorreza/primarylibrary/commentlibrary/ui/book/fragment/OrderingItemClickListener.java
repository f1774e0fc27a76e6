/*
 * Opens BookDetailsActivity for a tapped reservation of OrderingFragment, passing the ReserveVo's
 * id as "bookId". The position indexes reserveList, which the listeners here rebind to the adapter
 * after each load or cancellation.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dorreza.primarylibrary.commentlibrary.commentbean.ReserveVo;
import com.dorreza.primarylibrary.commentlibrary.ui.book.BookDetailsActivity;

class OrderingItemClickListener implements AdapterView.OnItemClickListener{

    final OrderingFragment fragment;

    OrderingItemClickListener(OrderingFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ReserveVo book = fragment.reserveList.get(position);
        Intent intent = new Intent(fragment.getActivity(), BookDetailsActivity.class);
        intent.putExtra("bookId", book.getId());
        fragment.startActivity(intent);
    }
}
