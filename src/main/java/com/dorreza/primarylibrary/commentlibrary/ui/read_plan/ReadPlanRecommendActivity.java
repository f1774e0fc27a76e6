/*
 * Shows a list of recommended theme book lists fetched from the server and opens the chooser
 * screen for the entry the user taps. `onCreate` sets the layout, and `initViews` builds the title
 * bar, the list adapter and a `LoadUtil` whose callbacks both lead back to `loadBookList`.
 * `loadBookList` is the single fetch path, shared by the first load, pull-to-refresh, retry and
 * confirming the interest filter. Each successful response replaces `bookList` and the adapter
 * data, then `LoadUtil` shows either the content or a no-data error.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.read_plan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.GenericListVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ThemeBookListVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CustomException;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.InterestBookListResponseVo;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.read_plan.adapter.ReadPlanRecommendAdapter;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtil;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtilCallback;
import com.dorreza.primarylibrary.commentlibrary.util.TitleBar2;
import com.dorreza.primarylibrary.commentlibrary.widget.FilterDialog;

import java.util.ArrayList;
import java.util.List;

public class ReadPlanRecommendActivity extends BaseActivity {

    /**
     * Last list received from the server. It is replaced only when a response reports success, so
     * a later unsuccessful response leaves the previous list in place, and it may become null if
     * the response carries no array.
     */
    List<ThemeBookListVo> bookList = new ArrayList<>();
    ReadPlanRecommendAdapter adapter;
    LoadUtil loadUtil;

    private ListView listView;

    private void initViews()
    {
        TitleBar2 titleBar = new TitleBar2(this);
        titleBar.setTitle("推荐书单");
        // Confirming the interest filter only triggers a reload; the selected items passed to the
        // listener are not read here.
        titleBar.setRightButton("兴趣", new View.OnClickListener(){
            public void onClick(View view)
            {
                FilterDialog dialog = new FilterDialog(ReadPlanRecommendActivity.this);
                dialog.setOnFilterConfirmListener(new FilterDialog.OnFilterConfirmListener(){
                    @Override
                    public void onFilterConfirm(List<GenericListVo> list) {
                        loadBookList();
                    }
                });
                dialog.show();
            }
        });

        adapter = new ReadPlanRecommendAdapter(this);
        listView = (ListView) findViewById(R.id.lv_pull);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
            {
                Intent intent = new Intent(ReadPlanRecommendActivity.this, ReadPlanRecommendBookChooseActivity.class);
                // The chosen `ThemeBookListVo` travels under the key "DATA", and the chooser
                // screen reads it back with `getSerializableExtra`, so the two keys must match.
                intent.putExtra("DATA", adapter.getThemeBook(i));
                startActivity(intent);
            }
        });

        // Refresh and retry share the same fetch, so pull-to-refresh and the error screen's retry
        // button behave identically.
        loadUtil = new LoadUtil(this, new LoadUtilCallback()
        {

            @Override
            public void onRefresh(LoadUtil.LoadUtilRefreshLayoutDirection direction)
            {
                loadBookList();
            }

            @Override
            public void onRetry()
            {
                loadBookList();
            }
        });

        loadUtil.refresh(LoadUtil.LoadUtilRefreshLayoutDirection.TOP);
    }

    private void loadBookList()
    {
        CommonAppModel.interestBookList(new HttpResultListener<InterestBookListResponseVo>()
        {
            @Override
            public void onSuccess(InterestBookListResponseVo responseVo)
            {
                if (responseVo.isSuccess())
                {
                    bookList = responseVo.getInterestBookArr();
                    adapter.setData(bookList);
                }

                // Runs whether or not the response reported success. If an earlier call had loaded
                // 5 books and this response fails its success flag, `bookList` still has 5 items
                // and the old content stays visible. A null or empty list shows a NO_DATA error
                // instead.
                if (bookList == null || bookList.size() == 0)
                {
                    CustomException e = new CustomException();
                    e.setExceptionType(CustomException.NO_DATA);
                    e.setExceptionTips("推荐书单无内容");
                    loadUtil.showError(e);
                }
                else
                {
                    loadUtil.showContent();
                }
            }

            @Override
            public void onFailed(Exception exception, String failed)
            {
                // Network failures pass the exception straight to `LoadUtil`, which then shows its
                // error view.
                loadUtil.showError(exception);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_plan_recommend);
        initViews();
        loadBookList();
    }
}
