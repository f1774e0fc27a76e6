/*
 * Shows a search field, a scan icon and a list of book label categories. onCreateView inflates the
 * view and loads the labels once per fragment instance, then reuses the cached root view. The
 * labels come back through SortTagResultListener. Tapping the search field opens SearchActivity,
 * and tapping the scan icon opens BookScanActivity.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.ResourceIds;
import com.dorreza.primarylibrary.commentlibrary.commentbean.BookLabelSortVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragment;
import com.dorreza.primarylibrary.commentlibrary.ui.book.BookScanActivity;

import java.util.List;

public class SortFragment extends BaseFragment implements View.OnClickListener {

  @Override
  protected String getPageName() {
    return this.getClass().getSimpleName();
  }

  private TextView searchField;
  private ImageView codeIcon;
  private ListView labelList;
  com.dorreza.primarylibrary.commentlibrary.ui.book.adapter.SortListAdapter labelAdapter;

  List<BookLabelSortVo> labels = null;
  private void initViews(LayoutInflater inflater) {
    // Sets the cached rootView that onCreateView checks, so this runs only once per fragment
    // instance.
    rootView = inflater.inflate(R.layout.fragment_library_sort, null);
    searchField = ((TextView)rootView.findViewById(ResourceIds.et_search));
    codeIcon = ((ImageView)rootView.findViewById(ResourceIds.iv_code));
    rootView.findViewById(ResourceIds.iv_code).setOnClickListener(this);
    labelList = (ListView) rootView.findViewById(ResourceIds.lvs);

     // A tap on the search field opens SearchActivity instead of searching in place.
     searchField.setOnClickListener(this);
     labelAdapter = new com.dorreza.primarylibrary.commentlibrary.ui.book.adapter.SortListAdapter(getActivity());
    labelList.setAdapter(labelAdapter);

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Views and labels load only on the first call. A cached view is first removed from any
    // previous parent, since a view can have only one parent.
    if(rootView == null){
      initViews(inflater);
      loadLabels();
    }else{
      ViewGroup parent = (ViewGroup)rootView.getParent();
      if (parent != null) {
        parent.removeAllViews();
      }
    }

    return rootView;
  }

  public void loadLabels() {

    CommonAppModel.getLibraryTag(requestTag,new SortTagResultListener(this));

  }

  @Override
  public void onClick(View v) {

    // Dispatches on the view id, because this fragment is the click listener for both the scan
    // icon and the search field.
    int id = v.getId();
    if(id == ResourceIds.iv_code){
      startActivity(new Intent(getActivity(), BookScanActivity.class));

    }else if(id == ResourceIds.et_search){
      startActivity(new Intent(getActivity(), SearchActivity.class));

    }
  }
}
