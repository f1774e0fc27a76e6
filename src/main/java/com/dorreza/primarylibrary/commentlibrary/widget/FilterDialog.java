/*
 * Interest-tag picker backed by three network calls through CommonAppModel. The constructor chains
 * getMyInterestTag and then getLibraryTag, so the user's tag ids are known before the full list is
 * shown and ticked. labels and the list rows share indexes, and getCheckedTags relies on this to
 * map ticks back to labels. Confirm sends the ticked ids with updateMyInterestTag, and the dialog
 * closes and reports only once the server answers with success.
 */
package com.dorreza.primarylibrary.commentlibrary.widget;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.BookLabelSortVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.BookLabelVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.GenericListVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.GetMyInterestTagResp;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.GetTagResp;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.UpdateInterestTagResp;
import com.dorreza.primarylibrary.commentlibrary.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 兴趣筛选：列出全部标签，勾上用户已有的兴趣；确定后把勾选的标签存到服务器，成功后关闭并通知监听者。
 */
public class FilterDialog extends Dialog implements View.OnClickListener {

    public interface OnFilterConfirmListener {
        void onFilterConfirm(List<GenericListVo> list);
    }

    private final ListView tagList;
    private final ArrayAdapter<String> tagAdapter;
    private final List<BookLabelVo> labels = new ArrayList<>();
    /**
     * Ids of the user's existing interests, used only to set the first ticks.
     */
    private final HashSet<Long> myTagIds = new HashSet<>();
    private final Activity activity;
    private OnFilterConfirmListener listener;

    public FilterDialog(Activity context) {
        super(context, R.style.customDialog);
        activity = context;
        setContentView(R.layout.dialog_rp_filter);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        // The window is 85% of the screen width and 70% of its height; e.g. 1080x1920 gives
        // 918x1344.
        wl.width = (int) (dm.widthPixels * 0.85);
        wl.height = (int) (dm.heightPixels * 0.7);
        getWindow().setAttributes(wl);

        tagList = (ListView) findViewById(R.id.lv_filter);
        tagAdapter = new ArrayAdapter<>(context, R.layout.lv_item_rp_filter);
        tagList.setAdapter(tagAdapter);
        findViewById(R.id.btn_filter_cancel).setOnClickListener(this);
        findViewById(R.id.btn_filter_sure).setOnClickListener(this);
        setCancelable(true);
        // Loading starts as soon as the dialog is built, before show is called.
        loadTags();
    }

    public void setOnFilterConfirmListener(OnFilterConfirmListener listener) {
        this.listener = listener;
    }

    /** 先取用户已有的兴趣，再取全部标签；已有的兴趣失败时全部不勾 */
    private void loadTags() {
        CommonAppModel.getMyInterestTag(activity, new HttpResultListener<GetMyInterestTagResp>() {
            @Override
            public void onSuccess(GetMyInterestTagResp resp) {
                // An unsuccessful response or a missing array leaves nothing ticked, but the full
                // list is still loaded.
                if (resp.isSuccess() && resp.bookLabelVoArr != null) {
                    for (GenericListVo vo : resp.bookLabelVoArr) {
                        myTagIds.add(vo.getId());
                    }
                }
                loadAllTags();
            }

            @Override
            public void onFailed(Exception e, String msg) {
                loadAllTags();
            }
        });
    }

    private void loadAllTags() {
        CommonAppModel.getLibraryTag(activity, new HttpResultListener<GetTagResp>() {
            @Override
            public void onSuccess(GetTagResp resp) {
                // On an unsuccessful response the list stays empty and no message is shown.
                if (!resp.isSuccess() || resp.bookLabelSortVoArr == null) {
                    return;
                }
                for (BookLabelSortVo sort : resp.bookLabelSortVoArr) {
                    if (sort.getBookLabelVoArr() != null) {
                        // Labels of every group are appended in group order into one flat list, so
                        // a label that is in two groups appears twice.
                        labels.addAll(sort.getBookLabelVoArr());
                    }
                }
                for (BookLabelVo label : labels) {
                    tagAdapter.add(label.getName());
                }
                // Ticks are applied after all names are added, so every index i already has a row
                // for labels.get(i).
                for (int i = 0; i < labels.size(); i++) {
                    tagList.setItemChecked(i, myTagIds.contains(labels.get(i).getId()));
                }
            }

            @Override
            public void onFailed(Exception e, String msg) {
                // A failed request shows msg and leaves the list empty.
                ToastUtil.show(msg);
            }
        });
    }

    /** 勾选的标签，按列表顺序 */
    List<GenericListVo> getCheckedTags() {
        List<GenericListVo> checked = new ArrayList<>();
        for (int i = 0; i < labels.size(); i++) {
            if (tagList.isItemChecked(i)) {
                // Builds new GenericListVo objects that carry only the id and name, the same type
                // in which getMyInterestTag returns the user's tags.
                GenericListVo vo = new GenericListVo();
                vo.setId(labels.get(i).getId());
                vo.setName(labels.get(i).getName());
                checked.add(vo);
            }
        }
        return checked;
    }

    @Override
    public void onClick(View v) {
        // Every click other than the confirm button just closes the dialog.
        if (v.getId() != R.id.btn_filter_sure) {
            dismiss();
            return;
        }
        // Ticks are read before the request, so the listener gets the selection as it was when
        // confirm was tapped; an empty selection sends an empty id list.
        final List<GenericListVo> checked = getCheckedTags();
        ArrayList<Long> ids = new ArrayList<>();
        for (GenericListVo vo : checked) {
            ids.add(vo.getId());
        }
        CommonAppModel.updateMyInterestTag(activity, ids, new HttpResultListener<UpdateInterestTagResp>() {
            @Override
            public void onSuccess(UpdateInterestTagResp resp) {
                // When the server rejects the update, its status message is shown and the dialog
                // stays open for another try.
                if (!resp.isSuccess()) {
                    ToastUtil.show(resp.getStatusMsg());
                    return;
                }
                dismiss();
                if (listener != null) {
                    listener.onFilterConfirm(checked);
                }
            }

            @Override
            public void onFailed(Exception e, String msg) {
                // A network failure also keeps the dialog open.
                ToastUtil.show(msg);
            }
        });
    }
}
