/*
 * Callers build the helper with an activity, optionally set a callback, then call addBook. The
 * callback field is read only when the response arrives, so setting or clearing it after addBook
 * still takes effect. Only a response whose isSuccess() is true reaches the callback, cast to
 * CreateAcBookResponseVo.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book.helper;

import android.app.Activity;

import com.dorreza.primarylibrary.commentlibrary.commentbean.CreateAcBookResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.util.ToastUtil;

/**
 * Adds a book to the child's daily reading (天天悦读) and tells the callback once the server has
 * created the record; a refusal or a failed request only shows its message.
 */
public class AddBookHelper {

    public interface AddBookCallback {
        void onBookAdded(CreateAcBookResponseVo vo);
    }

    private final Activity activity;
    /**
     * Optional. When null, a successful add only shows the toast.
     */
    private AddBookCallback callback;

    public AddBookHelper(Activity activity) {
        this.activity = activity;
    }

    public void setCallback(AddBookCallback callback) {
        this.callback = callback;
    }

    public void addBook(Long bookId, String name, Integer addBookChannel) {
        // bookId, name and addBookChannel are passed on unchanged; nothing is checked here.
        CommonAppModel.createAcBook(bookId, name, addBookChannel, new HttpResultListener() {
            @Override
            public void onSuccess(BaseResponseVo vo) {
                if (vo.isSuccess()) {
                    ToastUtil.showToast("已加入天天悦读");
                    if (callback != null) {
                        // Relies on the success response for this request being a
                        // CreateAcBookResponseVo; any other type would throw ClassCastException
                        // here.
                        callback.onBookAdded((CreateAcBookResponseVo) vo);
                    }
                } else {
                    // A refusal from the server shows its status message and skips the callback.
                    ToastUtil.showToast(vo.getStatusMsg());
                }
            }

            @Override
            public void onFailed(Exception e, String msg) {
                // A failed request shows msg only, and the callback is not called.
                ToastUtil.showToast(msg);
            }
        });
    }
}
