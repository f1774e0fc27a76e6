package com.dorreza.primarylibrary.commentlibrary.ui.readingcircles;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.PostsCommonVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.BasePageReq;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.TopicListSearchResponseVo;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.readingcircles.adapter.CompilationAdapter;
import com.dorreza.primarylibrary.commentlibrary.util.TitleBarHelper;

/**
 * Picks the topic of a new post and hands it back as "data"; "不参与" hands back a topic with no
 * id, which clears it.
 */
public class AddTopicActivity extends BaseActivity {

    private CompilationAdapter adapter;
    private TextView tipsText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rc_more_list);
        TitleBarHelper titleBar = new TitleBarHelper(this);
        titleBar.setTitle("参与话题");
        titleBar.setRightButton("不参与", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(new PostsCommonVo());
            }
        });
        tipsText = (TextView) findViewById(R.id.noDataTips);
        ListView listView = (ListView) findViewById(R.id.rcMoreListId);
        adapter = new CompilationAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choose(adapter.getItemAt(position));
            }
        });
        CommonAppModel.topicList(new BasePageReq(), new HttpResultListener<TopicListSearchResponseVo>() {
            @Override
            public void onSuccess(TopicListSearchResponseVo response) {
                if (response.isSuccess()) {
                    adapter.setData(response.getTopicVoArr());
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

    private void choose(PostsCommonVo topic) {
        setResult(Activity.RESULT_OK, new Intent().putExtra("data", topic));
        finish();
    }
}
