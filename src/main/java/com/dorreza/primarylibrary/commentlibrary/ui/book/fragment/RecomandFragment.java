/*
 * Shows a grid of the user's interest tags above a grid of recommended books. onCreateView builds
 * the views once and starts both loads, and later calls reuse the cached root view.
 * RecomandBookListener and RecomandInterestTagListener write their results back into the
 * package-visible books, tags and adapters. The interest dialog's listener does the same with the
 * picked tags before reloading books. LoadUtil's retry and refresh both call refreshAll.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.ResourceIds;
import com.dorreza.primarylibrary.commentlibrary.FFApplication;
import com.dorreza.primarylibrary.commentlibrary.commentbean.BookListVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.GenericListVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragment;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtil;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.BaseListAdapter;
import com.dorreza.primarylibrary.commentlibrary.widget.InterestTagDialog;

import java.util.ArrayList;
import java.util.List;

public class RecomandFragment extends BaseFragment implements View.OnClickListener
{

  @Override
  protected String getPageName() {
    return this.getClass().getSimpleName();
  }

  private GridView interestGrid;

  /**
   * Adapter for interestGrid. Both tag listeners push new tag lists into it.
   */
  BaseListAdapter<GenericListVo> tagAdapter;
  private GridView recomandGrid;
  com.dorreza.primarylibrary.commentlibrary.ui.book.adapter.RecommendBookAdapter bookAdapter;



  /**
   * Requests books and tags together. It runs on first creation and from RecomandRefreshListener.
   */
  final void refreshAll(){
    loadRecomandBooks();
    loadInterestTags();
  }

  /**
   * The dialog is built once with the tag list current at that moment and is reused on later taps.
   */
  private void showInterestDialog(){
    if (interestDialog == null){
      interestDialog = new InterestTagDialog(getActivity(),tags);
      interestDialog.setListener(new InterestDialogListener(this));
    }
    interestDialog.show();
  }
  private TextView editView;
  LoadUtil loadUtil;
  RelativeLayout reminderLayout;
  InterestTagDialog interestDialog;
  /**
   * Starts empty so the tag adapter has a list before the first response arrives.
   */
  List<GenericListVo> tags = new ArrayList<GenericListVo>();

  private void initViews(View view){
    interestGrid = ((GridView) view.findViewById(ResourceIds.gv_interst));
    this.recomandGrid= ((GridView) view.findViewById(ResourceIds.grid_recomend));
    editView = ((TextView) view.findViewById(ResourceIds.tv_edit));
    reminderLayout = ((RelativeLayout) view.findViewById(ResourceIds.relayout_reminder));

    tagAdapter = new InterestTagAdapter(this, FFApplication.instance.getApplicationContext(),tags, R.layout.gv_item_recomand_interst);

    bookAdapter = new com.dorreza.primarylibrary.commentlibrary.ui.book.adapter.RecommendBookAdapter(getActivity());
    interestGrid.setAdapter(tagAdapter);
    recomandGrid.setAdapter(bookAdapter);
    recomandGrid.setOnItemClickListener(new RecomandBookClickListener(this));
    this.editView.setOnClickListener(this);

    // Created after the views exist. Its callbacks lead to refreshAll.
    loadUtil = new LoadUtil(getActivity(),view, new RecomandRefreshListener(this));
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The view is inflated and loaded only once per fragment instance. On later calls the cached
    // view is first detached from its old parent so it can be attached again.
    if(rootView == null){
      rootView = inflater.inflate(R.layout.fragment_library_recomand, null);
      initViews(rootView);
      refreshAll();
    }else{
      ViewGroup parent = (ViewGroup)rootView.getParent();
      if (parent != null) {
        parent.removeAllViews();
      }
    }

    return rootView;
  }

  public List<BookListVo> books = new ArrayList<>();

  public void loadRecomandBooks() {
   CommonAppModel.getRecomandBooks(requestTag, new RecomandBookListener(this));
  }

  public void loadInterestTags() {
    CommonAppModel.getMyInterestTag(requestTag, new RecomandInterestTagListener(this));
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    if(id == ResourceIds.tv_edit){
      showInterestDialog();

    }
  }
}
