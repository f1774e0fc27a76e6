/*
 * Lets the user pick who can see a post and returns the choice to the calling screen through
 * setResult. The incoming "visibleRange_Type" extra decides which row is checked; each
 * VisibleRangeTypeEnum value becomes one ReportTypeItem drawn by ReportTypeAdapter. A tap on any
 * row finishes at once with RESULT_OK, carrying the chosen number and the "idLists_key" string
 * copied unchanged from the starting intent, so the caller can match the reply to what it sent.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readingcircles;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.VisibleRangeTypeEnum;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.readingcircles.adapter.ReportTypeAdapter;
import com.dorreza.primarylibrary.commentlibrary.ui.readingcircles.adapter.ReportTypeItem;
import com.dorreza.primarylibrary.commentlibrary.util.TitleBarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Chooses who sees a post (VisibleRangeTypeEnum); hands back visibleRange_Type, with idLists_key
 * as it came in.
 */
public class RCPostVisibleRangeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rc_more_list);
        new TitleBarHelper(this).setTitle("可见范围");
        // With no extra the current value is OPEN's number, so a new post opens with the OPEN row
        // checked.
        int current = getIntent().getIntExtra("visibleRange_Type", VisibleRangeTypeEnum.OPEN.getNo());
        final List<ReportTypeItem> items = new ArrayList<>();
        for (VisibleRangeTypeEnum range : VisibleRangeTypeEnum.values()) {
            ReportTypeItem item = new ReportTypeItem();
            item.no = range.getNo();
            item.name = range.getName();
            // Only the row whose number equals current is checked; if current matches no enum
            // value, no row is checked.
            item.selected = item.no == current;
            items.add(item);
        }
        ReportTypeAdapter adapter = new ReportTypeAdapter(this);
        adapter.setData(items);
        ListView listView = (ListView) findViewById(R.id.rcMoreListId);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                // items was built in enum order and given to the adapter as is, so the tapped
                // position indexes the same item here; tapping the already-checked row still
                // returns it.
                data.putExtra("visibleRange_Type", items.get(position).no);
                data.putExtra("idLists_key", getIntent().getStringExtra("idLists_key"));
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });
    }
}
