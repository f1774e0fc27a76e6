/*
 * Reuses RCMoreTopicActivity's screen and changes three hooks: the title, type 3 for the detail
 * screen, and a compilationList request whose result goes to the shared show or showFailed.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readingcircles;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.BasePageReq;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.CompilationListResponseVo;

/**
 * All compilations: the whole list; a tap opens it in RCInfoDetailActivity (TYPE 3).
 */
public class RCMoreCollectionActivity extends RCMoreTopicActivity {

    @Override
    protected String title() {
        return "更多合集";
    }

    @Override
    protected int type() {
        return 3;
    }

    @Override
    protected void load() {
        CommonAppModel.compilationList(new BasePageReq(), new HttpResultListener<CompilationListResponseVo>() {
            @Override
            public void onSuccess(CompilationListResponseVo response) {
                // An unsuccessful response leaves the list and the tip as they were; only a failed
                // request shows the failure text.
                if (response.isSuccess()) {
                    show(response.getCompilationVoArr());
                }
            }

            @Override
            public void onFailed(Exception e, String msg) {
                showFailed();
            }
        });
    }
}
