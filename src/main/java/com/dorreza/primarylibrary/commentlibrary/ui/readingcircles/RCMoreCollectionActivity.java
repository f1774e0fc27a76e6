package com.dorreza.primarylibrary.commentlibrary.ui.readingcircles;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.BasePageReq;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.CompilationListResponseVo;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.readingcircles.adapter.CompilationAdapter;
import com.dorreza.primarylibrary.commentlibrary.util.TitleBarHelper;

/**
 * All compilations: the whole list; a tap opens it in RCInfoDetailActivity (TYPE 3).
 */
public class RCMoreCollectionActivity extends BaseActivity {

    private CompilationAdapter adapter;
    private TextView tipsText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rc_more_list);
        new TitleBarHelper(this).setTitle("更多合集");
        tipsText = (TextView) findViewById(R.id.noDataTips);
        ListView listView = (ListView) findViewById(R.id.rcMoreListId);
        adapter = new CompilationAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(RCMoreCollectionActivity.this, RCInfoDetailActivity.class);
                intent.putExtra("TYPE", 3);
                intent.putExtra("DATA", adapter.getItemAt(position));
                startActivity(intent);
            }
        });
        load();
    }

    private void load() {
        CommonAppModel.compilationList(new BasePageReq(), new HttpResultListener<CompilationListResponseVo>() {
            @Override
            public void onSuccess(CompilationListResponseVo response) {
                if (response.isSuccess()) {
                    adapter.setData(response.getCompilationVoArr());
                    tipsText.setText(R.string.page_no_data);
                    tipsText.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onFailed(Exception e, String msg) {
                tipsText.setText(R.string.loading_data_fail);
                tipsText.setVisibility(View.VISIBLE);
            }
        });
    }
}
