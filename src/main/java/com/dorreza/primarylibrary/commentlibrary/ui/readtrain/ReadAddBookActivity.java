/*
 * Hosts a two-page book picker: a ViewPager with a recommendation fragment and an own-books
 * fragment, kept in step with a RadioGroup, plus a running count of chosen books and a confirm
 * button that hands submission to BookAddController. When the controller reports completion, the
 * "CURTASK_TO_ADD" intent extra (taskType) picks what comes next: the alarm settings page, the
 * current-task page, or just closing. A CloseEvent with isClosed true on RxBus also finishes the
 * page; that subscription is made in onCreate and disposed in onDestroy. The public static
 * isFromCurTask flag is cleared on creation and set by the completion routing, so its value
 * outlives this instance.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readtrain;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.event.CloseEvent;
import com.dorreza.primarylibrary.commentlibrary.event.RxBus;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.readtrain.manager.AddedBookManager;
import com.dorreza.primarylibrary.commentlibrary.ui.readtrain.manager.BookAddController;
import com.dorreza.primarylibrary.commentlibrary.ui.readtrain.manager.BookCounter;
import com.dorreza.primarylibrary.commentlibrary.ui.readtrain.fragment.AddMyBookFragment;
import com.dorreza.primarylibrary.commentlibrary.ui.readtrain.fragment.RecommendFragment;
import com.dorreza.primarylibrary.commentlibrary.util.StatusBarUtil;
import com.dorreza.primarylibrary.commentlibrary.util.TitleBar2;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ReadAddBookActivity extends BaseFragmentActivity implements View.OnClickListener {

    private TitleBar2 titleBar;
    private ViewPager viewPager;
    private RadioGroup radioGroup;
    private TextView choiceNumText;
    private TextView limitNumText;
    private Button okButton;
    private BookAddController bookAddController;
    /**
     * Only 0, 2 and 3 have their own branches in onAddComplete; any other value just sets
     * isFromCurTask and finishes. The value is also forwarded to AddNearlyBookActivity.
     */
    private int taskType = 0; //当前任务类型，默认为0：添加后进入闹钟设置

    /**
     * Static, so it is shared by every instance and survives finish(); it is reset in onCreate and
     * set to true by completion only for taskType 2 and the fallback branch.
     */
    public static boolean isFromCurTask = false; //默认false

    @Override
    protected String getPageName() {
        return getClass().getSimpleName();
    }

    @Override
    public void onClick(View view) {
        // Only the confirm button registers this activity as its click listener.
        if (view.getId() == R.id.okBtnId) {
            bookAddController.submit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The translucent status flag is applied only on API 19 and above, and before
        // setContentView so the window is set up before the layout is inflated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        StatusBarUtil.setStatusBarColor(this, Color.WHITE, true);
        super.onCreate(savedInstanceState);

        // A missing extra gives 0, the path that opens alarm settings after adding.
        taskType = getIntent().getIntExtra("CURTASK_TO_ADD", 0);
        // Cleared on each launch so a true left by an earlier instance does not carry over into
        // this one.
        isFromCurTask = false;

        setContentView(R.layout.activity_read_add_book);

        // The controller must exist before initViews, which registers the completion listener on
        // it.
        bookAddController = new BookAddController(this);

        initViews();

        subscribeFinishEvent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes every subscription registered under this activity, then releases the controller
        // and drops the reference.
        unsubscribeFinishEvent();
        bookAddController.release();
        bookAddController = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both counts come from singletons, so changes made while this page was hidden show up
        // when it returns.
        updateBookCount();
    }

    private void setupViewPager(ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // The page index is used as the RadioGroup child index, so the radio buttons must
                // be the group's first children in page order. Checking one fires
                // onCheckedChanged, which calls setCurrentItem with the page that is already
                // showing.
                RadioButton rbButton = (RadioButton) radioGroup.getChildAt(i);
                rbButton.setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        TitledFragmentAdapter adapter = new TitledFragmentAdapter(getSupportFragmentManager());
        // Insertion order fixes the page indices: 0 is recommendations and 1 is own books,
        // matching rb_recommend and rb_custom.
        adapter.addFragment(RecommendFragment.newInstance(Integer.valueOf(1)), "推荐图书");
        adapter.addFragment(AddMyBookFragment.newInstance(Integer.valueOf(2)), "我家好书");
        viewPager.setAdapter(adapter);
    }

    /**
     * Keeps fragments and titles in two parallel lists so that one position gives both the page
     * and its title.
     */
    static class TitledFragmentAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<Fragment>();
        private final List<String> titles = new ArrayList<String>();

        public TitledFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        // 返回指定位置的Fragment
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * Both lists grow together, keeping their indices aligned.
         */
        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    private void subscribeFinishEvent() {
        // Errors on the bus are swallowed by the empty error consumer.
        Disposable disposable = RxBus.getInstance().subscribe(CloseEvent.class,
                new Consumer<CloseEvent>() {
                    @Override
                    public void accept(CloseEvent t) {
                        if (t.isClosed()) {
                            finish();
                        }
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });
        // Registers the disposable under this activity, which is the key that unsubscribe(this) in
        // onDestroy uses.
        RxBus.getInstance().addSubscription(this, disposable);
    }

    private void unsubscribeFinishEvent() {
        RxBus.getInstance().unsubscribe(this);
    }

    private void initViews() {
        titleBar = new TitleBar2(this);
        titleBar.setTitle("添加图书");
        // The search button opens AddNearlyBookActivity, passing along the displayed limit text
        // and the current taskType.
        titleBar.setRightButton("", getResources().getDrawable(R.drawable.rp_search), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), AddNearlyBookActivity.class);
                intent.putExtra("limitNum",limitNumText.getText().toString());
                intent.putExtra("CURTASK_TO_ADD", taskType);
                startActivity(intent);
            }
        });

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        setupViewPager(viewPager);
        radioGroup = (RadioGroup) findViewById(R.id.rg_table);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.rb_recommend) {
                    viewPager.setCurrentItem(0);
                } else if (i == R.id.rb_custom) {
                    viewPager.setCurrentItem(1);
                }
            }
        });
        choiceNumText = (TextView) findViewById(R.id.choiceNumTxtId);
        okButton = (Button) findViewById(R.id.okBtnId);
        okButton.setOnClickListener(this);
        limitNumText = (TextView) findViewById(R.id.limitNumTxtId);
        // Routing on completion: for example, taskType 2 sets isFromCurTask to true, opens
        // ReadCurTaskActivity without extras and closes this page, while 3 opens the same page
        // with FROM_TIMER_SWITCH 3.
        bookAddController.setOnAddCompleteListener(new BookAddController.OnAddCompleteListener() {
            @Override
            public void onAddComplete() {
                if (taskType == 0) { //进入闹钟设置页面；
                    isFromCurTask = false;
                    Intent intent = new Intent(getApplicationContext(), ReadAlarmSettingActivity.class);
                    intent.putExtra("SKIP_TYPE", 0);
                    startActivity(intent);
                    finish();
                } else if (taskType == 2) { //修改任务图书后，直接进入当前的任务页面；
                    isFromCurTask = true;
                    Intent intent = new Intent(getApplicationContext(), ReadCurTaskActivity.class);
                    startActivity(intent);
                    finish();
                } else if (taskType == 3) { //打开当前任务页面的情况；
                    Intent intent = new Intent(getApplicationContext(), ReadCurTaskActivity.class);
                    intent.putExtra("FROM_TIMER_SWITCH", 3);
                    startActivity(intent);
                    finish();
                } else {
                    isFromCurTask = true;
                    finish();
                }
            }
        });
    }

    /**
     * desc: 设置限制总数；
     */
    public void setLimitNum(String number) {
        // The text set here is read back when the search button builds its intent.
        limitNumText.setText("" + number);
    }

    /**
     * desc: 更新当前选择的图书总数；
     */
    public void updateBookCount() {
        // Two independent counters are summed, for example 3 recommended plus 2 own books shows
        // "5本".
        int totalCount = BookCounter.getInstance().getCount() + AddedBookManager.getInstance().getCount();
        choiceNumText.setText(totalCount + "本");
    }
}
