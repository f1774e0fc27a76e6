/*
 * Sets up a FlowTagLayout with a TagAdapter, then requests the recommended labels once, in
 * onCreate, and puts them in the adapter. The shared tip view shows either the no-data text or the
 * failure text. A tap reads the label at that position from the adapter and passes the item itself
 * as DATA.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readingcircles;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.BasePageReq;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.LabelListResponseVo;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.readingcircles.adapter.TagAdapter;
import com.dorreza.primarylibrary.commentlibrary.util.TitleBarHelper;
import com.dorreza.primarylibrary.commentlibrary.widget.library.FlowTagLayout;
import com.dorreza.primarylibrary.commentlibrary.widget.library.OnTagClickListener;

/**
 * All recommended tags; a tap opens the tag in RCInfoDetailActivity (TYPE 1).
 */
public class RCMoreTagsActivity extends BaseActivity {

    private TagAdapter adapter;
    private TextView tipsText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rc_more_tags);
        new TitleBarHelper(this).setTitle("更多标签");
        tipsText = (TextView) findViewById(R.id.noDataTips);
        FlowTagLayout tagLayout = (FlowTagLayout) findViewById(R.id.gv_tags);
        adapter = new TagAdapter(this);
        tagLayout.setAdapter(adapter);
        tagLayout.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onTagClick(FlowTagLayout parent, View view, int position) {
                Intent intent = new Intent(RCMoreTagsActivity.this, RCInfoDetailActivity.class);
                intent.putExtra("TYPE", 1);
                intent.putExtra("DATA", adapter.getItemAt(position));
                startActivity(intent);
            }
        });
        CommonAppModel.recommendLabelList(new BasePageReq(), new HttpResultListener<LabelListResponseVo>() {
            @Override
            public void onSuccess(LabelListResponseVo response) {
                // An unsuccessful response changes nothing on screen.
                if (response.isSuccess()) {
                    adapter.setData(response.getLabelVoArr());
                    // The text is set before the visibility because the same view also shows the
                    // failure message; it is shown only when the adapter holds no labels.
                    tipsText.setText(R.string.page_no_data);
                    tipsText.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onFailed(Exception e, String msg) {
                // A failed request always shows the tip, with the failure text.
                tipsText.setText(R.string.loading_data_fail);
                tipsText.setVisibility(View.VISIBLE);
            }
        });
    }
}
