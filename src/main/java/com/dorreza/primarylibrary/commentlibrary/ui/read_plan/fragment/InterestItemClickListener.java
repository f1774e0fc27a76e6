/*
 * Opens BookDetailsActivity for a tapped row of the interest list, passing that book's id as the
 * "bookId" extra.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.read_plan.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dorreza.primarylibrary.commentlibrary.commentbean.RPBookListVo;
import com.dorreza.primarylibrary.commentlibrary.ui.book.BookDetailsActivity;

// 兴趣中的列表项目点击的监听
class InterestItemClickListener implements AdapterView.OnItemClickListener {
    final InterestFragment interestFragment;

    InterestItemClickListener(InterestFragment interestFragment) {
        this.interestFragment = interestFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is resolved against the fragment's books list, which InterestSearchListener
        // hands to the adapter after every change.
        RPBookListVo vo = interestFragment.books.get(position);
        Intent intent = new Intent(interestFragment.getActivity(), BookDetailsActivity.class);
        intent.putExtra("bookId", vo.getId());
        interestFragment.startActivity(intent);
    }
}
