/*
 * Starts cancelling a reservation when a row's cancel button is clicked. The tag's position picks
 * the ReserveVo from reserveList, and CommonAppModel.unReserve is called with its reserve id. The
 * result goes to a new CancelReserveListener, which reaches the fragment through this object's
 * field.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book.fragment;

import android.view.View;

import com.dorreza.primarylibrary.ResourceIds;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ReserveVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;

class ReserveCancelClickListener implements View.OnClickListener{

    final OrderingFragment fragment;

    ReserveCancelClickListener(OrderingFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == ResourceIds.btn_ordering_cancel){
            // The tag must be the Integer set by ReserveAdapter; it is unboxed when used as a list
            // index.
            Integer position = (Integer)v.getTag();
            ReserveVo book = fragment.reserveList.get(position);
            CommonAppModel.unReserve(fragment.getActivity(),book.getReserveId(),new CancelReserveListener(this));
        }
    }
}
