/*
 * Caches the cover, name and difficulty views of one BookListAdapter row so the lookups happen
 * once per inflated view, then fills them from a BookListVo in bind.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorreza.primarylibrary.ResourceIds;
import com.dorreza.primarylibrary.commentlibrary.commentbean.BookListVo;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader;

/**
 * Desc  荐书信息
 */

class ViewHolder {

    //书本封面
    public ImageView coverView;
    //书名
    public TextView nameView;
    //书籍难易度
    public TextView scoreView;
    //条目 view
    public View itemView;

    final BookListAdapter outerAdapter;

    public ViewHolder(BookListAdapter outerAdapter, View itemView) {
        this.outerAdapter = outerAdapter;
        this.itemView = itemView;

        coverView = (ImageView) itemView.findViewById(ResourceIds.iv_book1);
        nameView = (TextView) itemView.findViewById(ResourceIds.tv_pro_title1);
        scoreView = (TextView) itemView.findViewById(ResourceIds.tv_tv_score);
    }

    public void bind(BookListVo vo) {
        ImageLoader.loadImage(coverView, vo.coverUrl);

        nameView.setText(vo.getName());

        // Shows the difficulty index after a multiplication sign, e.g. a difficultyIndex of 3
        // displays " × 3".
        scoreView.setText(" × " + vo.difficultyIndex);
    }

}
