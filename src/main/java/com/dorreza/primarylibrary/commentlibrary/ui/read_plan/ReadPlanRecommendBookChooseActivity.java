/*
 * Reads the theme book list passed under "DATA", titles the screen with it and fetches that list's
 * books by `getGradeBookListId`. The count label reads the shared `PlanSelection` state whenever
 * the adapter reports a change and whenever the screen resumes. Tapping the sure button sends
 * `PlanSelection.getSelectedBooks()` through `CommonAppModel.addToPlan`, and the screen finishes
 * once the server confirms. `themeBook` must be set before `initViews` and `loadBookInfo` run,
 * because both dereference it.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.read_plan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.RPBookListVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ThemeBookListVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.InterestBookListInfoResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.ReadPlanResponseVo;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.book.BookDetailsActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.read_plan.adapter.BookChooseAdapter;
import com.dorreza.primarylibrary.commentlibrary.util.TitleBar2;
import com.dorreza.primarylibrary.commentlibrary.util.ToastUtil;

/**
 * Lets the user pick books from one theme book list and submit them to the reading plan. The
 * selection is kept in PlanSelection and cleared when this screen is destroyed.
 */
public class ReadPlanRecommendBookChooseActivity extends BaseActivity implements View.OnClickListener, BookChooseAdapter.OnSelectionChangeListener {

    private ListView listView;
    private TextView chooseNumText;
    private Button sureButton;
    private LinearLayout sureLayout;
    private LinearLayout rootLayout;

    ThemeBookListVo themeBook;

    BookChooseAdapter adapter;

    private void initViews()
    {
        TitleBar2 titleBar = new TitleBar2(this);
        titleBar.setTitle(themeBook.getTitle());

        listView = (ListView) findViewById(R.id.lv_list);
        chooseNumText = (TextView) findViewById(R.id.rp_choose_num);
        sureButton = (Button) findViewById(R.id.rp_btn_sure);
        sureLayout = (LinearLayout) findViewById(R.id.layout_sure);
        rootLayout = (LinearLayout) findViewById(R.id.activity_read_plan_recommend_book_choose);

        sureButton.setOnClickListener(this);

        adapter = new BookChooseAdapter(this);
        adapter.type = 13;
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
            {
                // Tapping a row opens book details by id rather than toggling selection; selection
                // changes come back through the `updateCountText` callback.
                RPBookListVo vo = adapter.getBook(i);
                Intent intent_detail = new Intent(ReadPlanRecommendBookChooseActivity.this, BookDetailsActivity.class);
                intent_detail.putExtra("bookId", vo.getId());
                startActivity(intent_detail);
            }
        });
    }

    private void loadBookInfo()
    {
        CommonAppModel.interestBookListInfo(themeBook.getGradeBookListId(), new HttpResultListener<InterestBookListInfoResponseVo>()
        {
            @Override
            public void onSuccess(InterestBookListInfoResponseVo responseVo)
            {
                // The adapter is filled only on a successful response. An unsuccessful response or
                // a failed request leaves the list as it was, with no message to the user.
                if (responseVo.isSuccess())
                {
                    adapter.setData(responseVo.getBookListVoArr());
                }
            }

            @Override
            public void onFailed(Exception exception, String failed)
            {
            }
        });
    }
    /**
     * Called by the adapter when the selection changes, and also from `onResume` so the label
     * catches up with the shared selection when the user returns to this screen. With 3 books
     * selected the label reads "3本".
     */
    @Override
    public void updateCountText()
    {
        chooseNumText.setText(PlanSelection.count() + "本");
    }

    @Override
    public void onClick(View view)
    {
        // Only the sure button is registered with this listener here; any other view routed to it
        // closes the screen.
        if (view.getId() == R.id.rp_btn_sure)
        {
            // With nothing selected no request is sent and the user is asked to choose first.
            if (PlanSelection.count() > 0)
            {
                CommonAppModel.addToPlan(this, PlanSelection.getSelectedBooks(), new HttpResultListener<ReadPlanResponseVo>(){
                    @Override
                    public void onSuccess(ReadPlanResponseVo responseVo)
                    {
                        // The screen closes only when the server confirms success; otherwise it
                        // stays open and the selection is kept.
                        if (responseVo.isSuccess())
                        {
                            ToastUtil.show("提交成功");
                            finish();
                        }
                    }

                    @Override
                    public void onFailed(Exception exception, String failed)
                    {
                    }
                });
            }
            else
            {
                ToastUtil.show("请选择后再提交");
            }
        }
        else
        {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_plan_recommend_book_choose);
        // Must run before `initViews`, which uses `themeBook` for the title.
        themeBook = (ThemeBookListVo) getIntent().getSerializableExtra("DATA");
        initViews();
        loadBookInfo();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        // The selection is shared beyond this activity, so it is cleared on every destroy,
        // including right after a successful submit calls `finish`.
        PlanSelection.clear2();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        updateCountText();
    }
}
