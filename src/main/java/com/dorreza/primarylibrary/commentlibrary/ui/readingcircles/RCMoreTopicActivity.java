/*
 * onCreate builds the title bar, the list and its adapter, then calls load(). Subclasses change
 * the screen by overriding title(), type(), load() and open(). Their load() must end in show() or
 * showFailed() to update the list and the shared tip view. A row tap reads the item from the
 * adapter and passes it to open(), which by default starts the detail screen with type() as TYPE.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readingcircles;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.BasePageReq;
import com.dorreza.primarylibrary.commentlibrary.commentbean.PostsCommonVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.TopicListSearchResponseVo;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.readingcircles.adapter.CompilationAdapter;
import com.dorreza.primarylibrary.commentlibrary.util.TitleBarHelper;

/**
 * All topics: the whole list; a tap opens it in RCInfoDetailActivity (TYPE 2). The list of all
 * compilations (RCMoreCollectionActivity) is the same screen with its own title, type and request,
 * and AddTopicActivity is this list handing the tapped topic back.
 */
public class RCMoreTopicActivity extends BaseActivity {

    /**
     * Protected so a subclass can add buttons after super.onCreate, which is when it is set.
     */
    protected TitleBarHelper titleBar;
    private CompilationAdapter adapter;
    private TextView tipsText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rc_more_list);
        titleBar = new TitleBarHelper(this);
        // title() is called inside onCreate, so an override must not depend on fields that a
        // subclass sets later in its own onCreate.
        titleBar.setTitle(title());
        tipsText = (TextView) findViewById(R.id.noDataTips);
        ListView listView = (ListView) findViewById(R.id.rcMoreListId);
        adapter = new CompilationAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                open(adapter.getItemAt(position));
            }
        });
        // load() runs last, after the adapter and the tip view exist, since show and showFailed
        // use both.
        load();
    }

    /** A tapped row opens in RCInfoDetailActivity. */
    protected void open(PostsCommonVo item) {
        Intent intent = new Intent(this, RCInfoDetailActivity.class);
        // type() decides which kind RCInfoDetailActivity shows: 2 here, 3 for compilations.
        intent.putExtra("TYPE", type());
        intent.putExtra("DATA", item);
        startActivity(intent);
    }

    protected String title() {
        return "更多话题";
    }

    protected int type() {
        return 2;
    }

    protected void load() {
        CommonAppModel.topicList(new BasePageReq(), new HttpResultListener<TopicListSearchResponseVo>() {
            @Override
            public void onSuccess(TopicListSearchResponseVo response) {
                // An unsuccessful response leaves the screen unchanged.
                if (response.isSuccess()) {
                    show(response.getTopicVoArr());
                }
            }

            @Override
            public void onFailed(Exception e, String msg) {
                showFailed();
            }
        });
    }

    /**
     * The shared success path for every load(); the no-data tip shows only when the adapter ends
     * up with no items.
     */
    protected void show(List<PostsCommonVo> items) {
        adapter.setData(items);
        tipsText.setText(R.string.page_no_data);
        tipsText.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * The shared failure path; it shows the tip even if earlier items are still in the list.
     */
    protected void showFailed() {
        tipsText.setText(R.string.loading_data_fail);
        tipsText.setVisibility(View.VISIBLE);
    }
}
