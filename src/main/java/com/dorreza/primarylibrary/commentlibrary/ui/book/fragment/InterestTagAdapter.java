/*
 * Binds each interest tag to a grid cell of RecomandFragment, showing the tag's name as the cell's
 * text and storing its id as a string tag on the view.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book.fragment;

import android.content.Context;
import android.widget.TextView;

import com.dorreza.primarylibrary.ResourceIds;
import com.dorreza.primarylibrary.commentlibrary.commentbean.GenericListVo;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.BaseListAdapter;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.ViewHolder;

import java.util.List;

class InterestTagAdapter extends BaseListAdapter<GenericListVo> {
  final RecomandFragment fragment;

  InterestTagAdapter(RecomandFragment recomandFragment,Context context,List models, int itemLayoutId) {
    super(context, models, itemLayoutId);
    this.fragment = recomandFragment;
  }
  @Override
  protected void convert(ViewHolder holder, GenericListVo vo) {
    TextView tvTag = (TextView) holder.getView(ResourceIds.tv_tag);
    // Smaller text for long tag names
    if(vo.getName().length() >= 5){

      // A name of 5 or more characters, such as 6, gets size 12. A 4-character name falls to the
      // else branch and gets 15.
      tvTag.setTextSize(12);

    }else{
      tvTag.setTextSize(15);

    }

    tvTag.setText(vo.getName());
    tvTag.setTag(vo.getId()+"");

  }


}
