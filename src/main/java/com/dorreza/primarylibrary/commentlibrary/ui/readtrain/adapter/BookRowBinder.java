/*
 * Fills one item_ac_book row for book selection with the cover, name, author and a check box, and
 * hooks the box to a CheckedChangeListener. The caller supplies whether the box starts checked.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readtrain.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ActivityBookListVo;
import com.dorreza.primarylibrary.commentlibrary.listener.CheckedChangeListener;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader2;

/**
 * 训练营选书列表的一行（item_ac_book）：封面、书名、作者和勾选框；勾选框与整行的 tag 都是该书
 */
class BookRowBinder {

    static void bind(View row, final ActivityBookListVo book, boolean checked, final CheckedChangeListener listener) {
        // The cover is loaded from the book's cover URL through ImageLoader2.
        ImageLoader2.loadImage((ImageView) row.findViewById(R.id.bookCoverImgId), book.getCoverUrl());
        ((TextView) row.findViewById(R.id.bookNameTxtId)).setText(book.getName());
        ((TextView) row.findViewById(R.id.bookAuthorTxtId)).setText(book.getAuthor());
        final CheckBox check = (CheckBox) row.findViewById(R.id.bookCheckId);
        // The checked state is set on every bind, so a recycled row shows this book's state, not
        // the last one's.
        check.setChecked(checked);
        check.setTag(book);
        // Both the row and the box carry the book as their tag, so handlers of either view can get
        // the book back.
        row.setTag(book);
        // Only clicks on the box itself are reported; clicks on the rest of the row are not.
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click has already toggled the box, so isChecked is the new state; with no
                // listener the box still toggles but nothing is told.
                if (listener != null) listener.onCheckedChanged(check, check.isChecked());
            }
        });
    }
}
