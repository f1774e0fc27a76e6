/*
 * Lets the user choose interest subjects from grouped tags supplied by the server and send the
 * choice back. loadTags fetches the groups, passing an empty string to getLibraryTag, and marks as
 * selected any tag whose id matches an entry of rTags. It then gives the groups to
 * BookLabelSortAdapter, which tracks further selection. The title bar's right button calls
 * submitTags, which sends the adapter's selected ids. On success it returns RESULT_OK and closes,
 * while retry and every refresh reload the full tag list.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.BookLabelSortVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.BookLabelVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.GenericListVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CustomException;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.GetTagResp;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.UpdateInterestTagResp;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.book.adapter.BookLabelSortAdapter;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtil;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtilCallback;
import com.dorreza.primarylibrary.commentlibrary.util.LoadingDialogUtil;
import com.dorreza.primarylibrary.commentlibrary.util.StatusBarUtil;
import com.dorreza.primarylibrary.commentlibrary.util.TitleBar2;
import com.dorreza.primarylibrary.commentlibrary.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：选择评论感兴趣的科目
 */

public class RecomandTagsPickerActivity extends BaseFragmentActivity {
    private ListView tagListView;
    private BookLabelSortAdapter tagAdapter;
    private List<BookLabelSortVo> sortedTags;
    private List<GenericListVo> rTags = new ArrayList<>();
    private Dialog loadingDialog;
    private TitleBar2 titleBar;
    private LoadUtil loadUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        StatusBarUtil.setStatusBarColor(this, Color.WHITE, true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recomand_interest_select);
        initView();
    }

    private void initView(){
        titleBar = new TitleBar2(this);
        titleBar.setBackgroundColor(getResources().getColor(R.color.white));
        titleBar.setTitleColor(getResources().getColor(R.color.gray_3));
        titleBar.setTitle("选择感兴趣的科目");
        // The right title button is the only way to send the selection; leaving the screen any
        // other way sends nothing.
        titleBar.setRightButton("确定",  new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitTags();
            }
        });

        loadingDialog = LoadingDialogUtil.createLoadingDialog(this, "正在发送…");
        // Being cancelable, the dialog can be dismissed with back while the request runs; the
        // callbacks still run and may finish the activity.
        loadingDialog.setCancelable(true);

        tagListView = (ListView)findViewById(R.id.lvs);
        tagAdapter = new BookLabelSortAdapter(this);
        tagListView.setAdapter(tagAdapter);

        loadUtil = new LoadUtil(this, new LoadUtilCallback() {
            @Override
            public void onRetry() {
                loadTags();
            }
            @Override
            public void onRefresh(LoadUtil.LoadUtilRefreshLayoutDirection loadUtilRefreshLayoutDirection) {
                loadTags();
            }
        });
        loadTags();
    }

    private void loadTags(){
        CommonAppModel.getLibraryTag("",  new HttpResultListener<GetTagResp>() {
            @Override
            public void onSuccess(GetTagResp response) {
                // The content view is shown before success is checked, so a non-success response
                // leaves whatever the adapter already held, with no error view.
                loadUtil.showContent();
                if (response.isSuccess()) {
                    sortedTags = response.bookLabelSortVoArr;

                    // For each entry of rTags, every tag in every group is scanned, and matching
                    // ids get isSelect set so the adapter shows them as chosen. The cost is the
                    // rTags size times the total number of tags.
                    for(int i=0;i<rTags.size();i++){
                        GenericListVo r = rTags.get(i);
                        for (int j = 0; j<sortedTags.size() ; j++){
                            BookLabelSortVo sortVo = sortedTags.get(j);
                            List<BookLabelVo> tagVos = sortVo.getBookLabelVoArr();
                            for (int k =0;k <  tagVos.size() ;k++){
                                BookLabelVo tagVo = tagVos.get(k);
                                if (tagVo.getId() == r.getId()){
                                    tagVo.isSelect = true;
                                }
                            }
                        }
                    }

                    // A null or empty group list shows the no-data error view instead of an empty
                    // list.
                    if (sortedTags != null && sortedTags.size() > 0) {
                        tagAdapter.setData(sortedTags);
                    } else {
                        CustomException customException = new CustomException();
                        customException.setExceptionType(CustomException.NO_DATA);
                        customException.setExceptionTips("兴趣科目无内容");
                        loadUtil.showError(customException);
                    }
                }
            }
            @Override
            public void onFailed(Exception error, String result) {
                loadUtil.showError(error);
            }
        });
    }

    public void submitTags(){
        loadingDialog.show();
        // The selected ids are taken from the adapter at click time, so they include every change
        // the user made after loading.
        CommonAppModel.updateMyInterestTag(this, tagAdapter.getSelectedIds(), new HttpResultListener<UpdateInterestTagResp>() {
            @Override
            public void onSuccess(UpdateInterestTagResp response) {
                // The dialog is dismissed only while the activity is not finishing, so no dismiss
                // is attempted on a window that is being torn down.
                if(null != loadingDialog && !isFinishing()){
                    loadingDialog.dismiss();
                }
                // A response that reports no success only closes the dialog: the screen stays open
                // with no toast.
                if (response.isSuccess()){
                    // RESULT_OK tells a caller that started this screen for a result that the
                    // interest tags were saved.
                    setResult(RESULT_OK);
                    finish();
                }
            }
            @Override
            public void onFailed(Exception error, String result) {
                if(null != loadingDialog && !isFinishing()){
                    loadingDialog.dismiss();
                }
                ToastUtil.showToast("发送失败！");
            }
        });
    }
}
