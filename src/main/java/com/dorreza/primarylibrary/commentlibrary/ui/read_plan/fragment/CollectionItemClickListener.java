/*
 * Opens the book details screen for a tapped row of the collection list. The row position indexes
 * the fragment's books list, and that book's id goes to BookDetailsActivity under the "bookId"
 * extra.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.read_plan.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dorreza.primarylibrary.commentlibrary.commentbean.RPBookListVo;
import com.dorreza.primarylibrary.commentlibrary.ui.book.BookDetailsActivity;

// 收藏书籍的列表项目点击的监听
class CollectionItemClickListener implements AdapterView.OnItemClickListener {
    final CollectionFragment collectionFragment;

    CollectionItemClickListener(CollectionFragment collectionFragment) {
        this.collectionFragment = collectionFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes books directly, so this list must match what the adapter shows;
        // CollectionListListener hands the same list to the adapter after every change.
        RPBookListVo vo = collectionFragment.books.get(position);
        Intent intent = new Intent(collectionFragment.getActivity(), BookDetailsActivity.class);
        intent.putExtra("bookId", vo.getId());
        collectionFragment.startActivity(intent);
    }
}
