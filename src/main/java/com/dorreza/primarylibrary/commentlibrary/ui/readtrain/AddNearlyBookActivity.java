/*
 * Book-adding hub for a reading task. When BookCounter holds no picks it shows a search box, hot
 * search tags and saved history; otherwise it lists the picked books. Tapping the box, a tag or a
 * history row opens AcBookSearchActivity, whose ticks land in BookCounter. onResume re-reads that
 * counter to choose which panel to show. The count label adds BookCounter and AddedBookManager
 * together. The confirm button hands submission to BookAddController. When the add completes, a
 * CloseEvent is posted on RxBus and the screen moves on to a target chosen by the CURTASK_TO_ADD
 * extra.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readtrain;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.listener.CheckedChangeListener;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ActivityBookListVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.AddBookChannelEnum;
import com.dorreza.primarylibrary.commentlibrary.db.SearchHistoryManager;
import com.dorreza.primarylibrary.commentlibrary.db.SearchHistoryModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.HotSearchResponseVo;
import com.dorreza.primarylibrary.commentlibrary.event.CloseEvent;
import com.dorreza.primarylibrary.commentlibrary.event.RxBus;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.book.BookCustomDetailsActivity2;
import com.dorreza.primarylibrary.commentlibrary.ui.book.BookDetailsActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.book.BookScanActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.readtrain.adapter.SearchBookAdapter;
import com.dorreza.primarylibrary.commentlibrary.ui.readtrain.manager.AddedBookManager;
import com.dorreza.primarylibrary.commentlibrary.ui.readtrain.manager.BookAddController;
import com.dorreza.primarylibrary.commentlibrary.ui.readtrain.manager.BookCounter;
import com.dorreza.primarylibrary.commentlibrary.util.AnimationSettings;
import com.dorreza.primarylibrary.commentlibrary.util.StatusBarUtil;
import com.dorreza.primarylibrary.commentlibrary.util.TitleBar2;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.BaseListAdapter;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.ViewHolder;
import com.dorreza.primarylibrary.commentlibrary.widget.MeasureListView;

import java.util.ArrayList;
import java.util.List;

import me.next.tagview.TagCloudView;

public class AddNearlyBookActivity extends BaseActivity implements View.OnClickListener {
    private TitleBar2 titleBar;
    private ScrollView searchScrollView;
    private ImageView scanImageView;
    private TextView searchEditView;
    private TagCloudView hotTagsView;
    private MeasureListView historyListView;
    private LinearLayout historyLayout;
    private TextView clearHistoryTextView;
    private ListView resultListView;
    private SearchBookAdapter bookAdapter;
    /**
     * Read from the CURTASK_TO_ADD extra, defaulting to 0. onAddComplete has routes for 0, 2 and 3
     * and treats any other value as a plain finish.
     */
    private int fromType = 0; // 来自于哪里

    private BaseListAdapter<SearchHistoryModel> historyAdapter;
    /**
     * Local copy of the stored history. showSearchHistory replaces it, and the clear and delete
     * clicks edit it in place before updating the store.
     */
    private ArrayList<SearchHistoryModel> historyList = new ArrayList<>();
    private TextView choiceNumTextView;
    private TextView limitNumTextView;
    private Button okButton;
    /**
     * Text for the limit label, taken from the limitNum extra. When it is null or empty the
     * layout's own text stays.
     */
    private String limitNum;

    /**
     * Created in onCreate before initViews, which registers the completion listener on it. Set to
     * null in onDestroy.
     */
    private BookAddController selectionController;
    /**
     * Tags from the last successful hot search, indexed by tag click position. Null until the
     * first reply arrives.
     */
    private List<String> hotWords;

    private void initViews() {
        titleBar = new TitleBar2(this);
        titleBar.setTitle("搜索图书");
        searchScrollView = (ScrollView) findViewById(R.id.rp_layout_search);
        resultListView = (ListView) findViewById(R.id.lv_pull);

        scanImageView = (ImageView) findViewById(R.id.iv_code);
        scanImageView.setOnClickListener(this);
        searchEditView = (TextView) findViewById(R.id.rp_edit_search);
        hotTagsView = (TagCloudView) findViewById(R.id.search_tags);
        historyListView = (MeasureListView) findViewById(R.id.list_histroy);
        clearHistoryTextView = (TextView) findViewById(R.id.clear_search);
        historyLayout = (LinearLayout) findViewById(R.id.layout_history);
        choiceNumTextView = (TextView) findViewById(R.id.choiceNumTxtId);
        okButton = (Button) findViewById(R.id.okBtnId);
        okButton.setOnClickListener(this);
        limitNumTextView = (TextView) findViewById(R.id.limitNumTxtId);
        if (!TextUtils.isEmpty(limitNum)) {
            limitNumTextView.setText(limitNum);
        }
        // Reads the singleton counters, so picks carried over from earlier screens are counted as
        // soon as the view opens.
        updateCount();
        selectionController.setOnAddCompleteListener(new BookAddController.OnAddCompleteListener() {
            @Override
            public void onAddComplete() {
                // The CloseEvent is posted before the branches below, so every fromType value
                // sends it.
                CloseEvent event = new CloseEvent();
                event.setClosed(true);
                RxBus.getInstance().post(event);
                // 跳转页面
                if (fromType == 0) {
                    ReadAddBookActivity.isFromCurTask = false;
                    Intent intent = new Intent(getApplicationContext(), ReadAlarmSettingActivity.class);
                    intent.putExtra("SKIP_TYPE", 0);
                    startActivity(intent);
                    finish();
                } else if (fromType == 2) {
                    ReadAddBookActivity.isFromCurTask = true;
                    Intent intent = new Intent(getApplicationContext(), ReadCurTaskActivity.class);
                    startActivity(intent);
                    finish();
                } else if(fromType==3){
                    Intent intent = new Intent(getApplicationContext(), ReadCurTaskActivity.class);
                    intent.putExtra("FROM_TIMER_SWITCH",3);
                    startActivity(intent);
                    finish();
                }
                else {
                    ReadAddBookActivity.isFromCurTask = true;
                    finish();
                }
            }
        });
        hotTagsView.setOnTagClickListener(new TagCloudView.OnTagClickListener() {
            @Override
            public void onTagClick(int position) {
                // The position indexes hotWords, which holds the same list passed to setTags on
                // the last successful reply.
                String name = hotWords.get(position);
                Intent intent = new Intent(AddNearlyBookActivity.this, AcBookSearchActivity.class);
                intent.putExtra("name", name);
                AddNearlyBookActivity.this.startActivity(intent);
            }
        });
        // Created with no items; showSearchHistory fills it. Each row's delete view is tagged with
        // its entry and routed to onClick, which removes that entry by its tag.
        historyAdapter = new BaseListAdapter<SearchHistoryModel>(this, null, R.layout.iv_item_searchtxt_style) {
            @Override
            protected void convert(ViewHolder holder, SearchHistoryModel data) {
                holder.getView(R.id.tv_delete).setTag(data);
                holder.getView(R.id.tv_delete).setOnClickListener(AddNearlyBookActivity.this);
                ((TextView) holder.getView(R.id.tv_search_name)).setText(data.content);
            }

            protected void onItemClick(ViewHolder holder, SearchHistoryModel data, int position) {

            }
        };
        historyListView.setAdapter(historyAdapter);
        // A row tap opens the search screen prefilled with the entry's text, which starts a search
        // there at once.
        historyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SearchHistoryModel history = (SearchHistoryModel) historyAdapter.getItem(position);
                Intent intent = new Intent(AddNearlyBookActivity.this, AcBookSearchActivity.class);
                intent.putExtra("name", history.content);
                AddNearlyBookActivity.this.startActivity(intent);
            }
        });
        searchEditView.setOnClickListener(this);
        clearHistoryTextView.setOnClickListener(this);

        bookAdapter = new SearchBookAdapter(this);
        // Unlike the search screen, ticks here go straight into the shared BookCounter, and the
        // total is refreshed after each one.
        bookAdapter.setOnCheckedChangeListener(new CheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                ActivityBookListVo book = (ActivityBookListVo) compoundButton.getTag();
                String id = "" + book.getId();
                if (b) {
                    BookCounter.getInstance().addBook(id, book);
                } else {
                    BookCounter.getInstance().removeBook(id);
                }
                updateCount();
            }
        });
        resultListView.setAdapter(bookAdapter);

        bookAdapter.setOnBookClickListener(new SearchBookAdapter.BookItemClickListener() {
            @Override
            public void onItemClick(View v) {
                Object object = v.getTag();
                if (object != null && object instanceof ActivityBookListVo) {
                    ActivityBookListVo vo = (ActivityBookListVo) object;

                    // Books are routed to a detail screen by add channel, the same way as on the
                    // search screen.
                    if (vo.getAddBookChannel().equals(AddBookChannelEnum.ACTIVITY_ADD_AROUND_BOOK.getNo())) {
                        Intent intent = new Intent(getApplicationContext(), BookCustomDetailsActivity2.class);
                        intent.putExtra("book_id", vo.getId());
                        intent.putExtra("book_Channel", vo.getAddBookChannel());
                        intent.putExtra("is_ShowShare", true);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(AddNearlyBookActivity.this, BookDetailsActivity.class);
                        intent.putExtra("bookId", vo.getId());
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * 更新计数
     */
    private void updateCount() {
        // Books picked in this flow plus books AddedBookManager already holds. For example, 2
        // picked and 3 held shows "5本".
        int count = BookCounter.getInstance().getCount() + AddedBookManager.getInstance().getCount();
        choiceNumTextView.setText(count + "本");
    }

    private void showSelectedBooks() { // 显示选中的图书
        searchScrollView.setVisibility(View.GONE);
        resultListView.setVisibility(View.VISIBLE);

        // Lists every book BookCounter holds, including ticks made on the search screen and handed
        // over on its back press.
        List<ActivityBookListVo> selectedBooks = BookCounter.getInstance().getBooks();
        bookAdapter.setData(selectedBooks);
    }

    private void showSearchHistory() { // 显示搜索历史
        searchScrollView.setVisibility(View.VISIBLE);
        resultListView.setVisibility(View.GONE);
        // History is re-read from the store each time this panel is shown. With nothing stored,
        // the whole history block is hidden.
        historyList = SearchHistoryManager.querryAllHistory();
        if (historyList != null && historyList.size() > 0) {
            historyLayout.setVisibility(View.VISIBLE);
            historyAdapter.setItems(historyList);
        } else {
            historyLayout.setVisibility(View.GONE);
        }
        // Hot words are fetched again on every showing of this panel. A failure is ignored, and
        // the previous tags stay.
        loadHotSearch(); // 热搜列表
    }

    private void loadHotSearch() { // 加载热搜词
        CommonAppModel.hotSearch(new HttpResultListener<HotSearchResponseVo>() {
            @Override
            public void onSuccess(HotSearchResponseVo data) {
                // On an unsuccessful result both hotWords and the tags keep their previous values.
                if (data.isSuccess()) {
                    hotWords = data.hotWordArr;
                    hotTagsView.setTags(data.hotWordArr);
                }
            }

            @Override
            public void onFailed(Exception e, String msg) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rp_edit_search) {
            startActivity(new Intent(AddNearlyBookActivity.this, AcBookSearchActivity.class));

        } else if (id == R.id.clear_search) {
            // The local list and view are cleared first, then the stored history is wiped.
            historyList.clear();
            historyAdapter.notifyDataSetChanged();
            SearchHistoryManager.clearHistory();

        } else if (id == R.id.tv_delete) {
            // The tag set in convert identifies which entry to remove from both the list and the
            // store.
            SearchHistoryModel entity = (SearchHistoryModel) v.getTag();
            historyList.remove(entity);
            historyAdapter.notifyDataSetChanged();
            SearchHistoryManager.deleteHistory(entity);

        } else if (id == R.id.iv_code) { // 扫一扫
            Intent intent = new Intent(AddNearlyBookActivity.this, BookScanActivity.class);
            intent.putExtra(BookScanActivity.EXTRA_SCAN_TYPE, BookScanActivity.SCAN_TYPE_ADD_BOOK);
            startActivity(intent);

        } else if (id == R.id.okBtnId) { // 提交书籍(确定)
            // submit runs only when AnimationSettings.canClick allows the tap.
            if (AnimationSettings.canClick()) {
                selectionController.submit();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        StatusBarUtil.setStatusBarColor(this, Color.WHITE, true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_add_nearly_book);
        limitNum = getIntent().getStringExtra("limitNum");
        // Defaults to 0, the alarm-setting route, when the extra is absent.
        fromType = getIntent().getIntExtra("CURTASK_TO_ADD", 0);
        // Must exist before initViews, which registers its completion listener.
        selectionController = new BookAddController(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        selectionController = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so returning from the search screen with new picks switches
        // from the history panel to the picked list.
        if (BookCounter.getInstance().getBooks().size() > 0) {
            showSelectedBooks();
        } else {
            showSearchHistory();
        }
    }
}
