/*
 * Shows recommended books in a grid under an advert pager that is hosted as a child fragment. The
 * first onCreateView builds the views and then calls refreshData, which sends three independent
 * requests: recommended books, the user's interest tags and header adverts. Each result is handled
 * by its own listener object that is given this fragment, and the fields such as bookList, tagList
 * and adverts are where that data is kept. The interest-tag dialog is created lazily from tagList
 * and then reused.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.ResourceIds;
import com.dorreza.primarylibrary.commentlibrary.commentbean.AdvertVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.BookListVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.GenericListVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.AdvertTypeEnum;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.AdverReq;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragment;
import com.dorreza.primarylibrary.commentlibrary.ui.book.adapter.RecommendBookAdapter;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtil;
import com.dorreza.primarylibrary.commentlibrary.widget.AdverPager;
import com.dorreza.primarylibrary.commentlibrary.widget.InterestTagDialog;

import java.util.ArrayList;
import java.util.List;

public class Recomand2Fragment extends BaseFragment implements View.OnClickListener {


    private GridView gridView;
    RecommendBookAdapter recommendAdapter;
    /**
     * Public, so code outside this fragment can read and replace the recommended books.
     */
    public List<BookListVo> bookList = new ArrayList<>();


    AdverPager advertPager;
    LoadUtil loadUtil;
    List<AdvertVo> adverts;

    private void initAdvert() {
        advertPager = new AdverPager();

        // Places the AdverPager into the layout_ad container under the tag "ad_fragment". replace
        // swaps out any fragment already in that container.
        getChildFragmentManager().beginTransaction().replace(ResourceIds.layout_ad,advertPager,"ad_fragment").commit();

        // The click listener is attached after the transaction is committed. commit only schedules
        // the transaction, so it has not necessarily run yet.
        advertPager.setListener(new AdvertClickListener(this));

        loadAdvert();
    }

    private void loadAdvert() {
        AdverReq req = new AdverReq();
        // Asks only for adverts of the BOOK_HEADER_ADVERT type.
        req.advertType = AdvertTypeEnum.BOOK_HEADER_ADVERT.getNo();

        CommonAppModel.advert(req, new AdvertListener(this));

    }


    /**
     * Sends the three loads one after another without waiting. Their listeners may therefore
     * finish in any order.
     */
    final void refreshData() {
        loadRecommendBooks();
        loadInterestTags();
        loadAdvert();
    }

    private void initViews(View rootView) {

        gridView = (GridView) rootView.findViewById(ResourceIds.grid_recomend);
        recommendAdapter = new RecommendBookAdapter(getActivity());
        gridView.setAdapter(recommendAdapter);
        gridView.setOnItemClickListener(new Recomand2BookClickListener(this));

        // The pull-to-refresh callback goes to Recomand2RefreshListener, which is given this
        // fragment.
        loadUtil = new LoadUtil(getActivity(), rootView, new Recomand2RefreshListener(this));

        // Runs last, so the grid and loadUtil already exist when the advert request starts.
        initAdvert();
    }

    InterestTagDialog interestDialog;
    List<GenericListVo> tagList = new ArrayList<>();


    public void loadInterestTags(){
        // Sends requestTag with the request, and Recomand2InterestTagListener receives the result.
        CommonAppModel.getMyInterestTag(requestTag,new Recomand2InterestTagListener(this));
    }

    public void loadRecommendBooks(){
        CommonAppModel.getRecomandBooks(requestTag,new Recomand2BookListener(this));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Views and the first data load happen only once. Returning to the fragment reuses the
        // cached view without fetching again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_library_recomend2, null);

            initViews(rootView);

            refreshData();

        } else {

            // The reused rootView is removed from its old parent before being returned, since a
            // View cannot have two parents.
            ViewGroup parent = (ViewGroup) rootView.getParent();

            if (parent != null) {
                parent.removeAllViews();
            }

        }


        return rootView;
    }


    @Override
    protected String getPageName() {
        return this.getClass().getSimpleName();
    }


    /**
     * The dialog is built on the first call, with tagList and a Recomand2InterestListener. Later
     * calls show that same instance again.
     */
    public void showInterestDialog(){


        if(interestDialog == null){
            interestDialog = new InterestTagDialog(getActivity(),tagList);

            interestDialog.setListener(new Recomand2InterestListener(this));
        }

        interestDialog.show();
    }


    @Override
    public void onClick(View v) {

        if(v.getId() == ResourceIds.tv_edit){
        }

    }
}
