/*
 * Runs an assessment test: it fetches a paper, shows each of its articles as one
 * RaiQuestionFragment page, and hands off to RaiSubmitActivity for the answer sheet. onCreate
 * reads the "bookId" extra, where 0 selects loadPreparePaper and anything else loadBookPaper.
 * Either loader stores the paper in the AssessProgress singleton, which the answer sheet and
 * submit calls read back, and onDestroy clears it. A prepared paper replaces the submit button
 * with a confirm button; confirming submits it and rebuilds the pager with the reply's first
 * paper. Answer-sheet results either jump to a question (10) or close this screen (20).
 */
package com.dorreza.primarylibrary.commentlibrary.ui.rat;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.AssessPaperVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.BookAssessResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.PrepareResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.SubmitPrepareResponseVo;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseActivity;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragment;
import com.dorreza.primarylibrary.commentlibrary.util.TitleBar2;
import com.dorreza.primarylibrary.commentlibrary.util.AssessProgress;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader2;
import com.dorreza.primarylibrary.commentlibrary.widget.ConfirmCallback;
import com.dorreza.primarylibrary.commentlibrary.widget.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

public class RaiTestActivity extends BaseActivity implements View.OnClickListener{
    private TitleBar2 titleBar;
    private ViewPager viewPager;
    private FloatingActionButton  submitFab;
    private Button confirmButton;
    /**
     * Pages come straight from fragments, so any change to that list must be followed by
     * notifyDataSetChanged on this adapter.
     */
    FragmentPagerAdapter pagerAdapter;
    private List<BaseFragment> fragments = new ArrayList<>();
    private AssessPaperVo paper;
    /**
     * 0 means the prepare/first-paper path; any other value loads the paper for that book.
     */
    public Long bookId;
    /**
     * True while the loaded paper is a prepared one. While it is set, openSubmitPage does nothing,
     * so neither the floating button nor paging past the end opens the answer sheet.
     */
    private boolean prepared;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_rai_test);
        // getLongExtra returns 0 when the extra is absent, so a launch without it takes the
        // prepare path. The value is boxed into the Long field and unboxed again for the
        // comparison in loadPaper.
        bookId = getIntent().getLongExtra("bookId",0);

        // Views and the pager must exist before loadPaper, because its callbacks change button
        // visibility and notify pagerAdapter.
        initViews();

        initPager();

        loadPaper();
    }

    private void loadPaper() {
        if(bookId==0) {
            loadPreparePaper();
        }else{
            loadBookPaper();
        }
    }

    private void initPager() {
        viewPager = (ViewPager) findViewById(R.id.test_pager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps currentPage in step with swipes, so showNextPage advances from the page
                // actually on screen.
                currentPage = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            // Forces the pager to rebuild its pages whenever the paper is reloaded
            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        };
        viewPager.setAdapter(pagerAdapter);
    }

    private void openSubmitPage(){
        if(!prepared) {
            // onActivityResult checks only resultCode, not this request code.
            startActivityForResult(new Intent(this, RaiSubmitActivity.class), 1);
        }
    }

    private void initViews() {
        titleBar = new TitleBar2(this);
        titleBar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        submitFab = (FloatingActionButton) findViewById(R.id.rai_submit);
        submitFab.setOnClickListener(this);
        confirmButton = (Button) findViewById(R.id.rai_btn_sure);
        confirmButton.setOnClickListener(this);
    }

    private void loadPreparePaper() {
        // On a successful reply, getPrepare decides which button shows. The first paper is used
        // when present, otherwise the prepare paper. This path never sets AssessProgress.bookId.
        CommonAppModel.prepare(new HttpResultListener<PrepareResponseVo>() {
            @Override
            public void onFailed(Exception e, String message) {

            }

            @Override
            public void onSuccess(PrepareResponseVo data) {
                if(data.isSuccess()){
                    if(data.getPrepare()){
                        prepared=true;
                        submitFab.setVisibility(View.GONE);
                        confirmButton.setVisibility(View.VISIBLE);
                    }else{
                        submitFab.setVisibility(View.VISIBLE);
                        confirmButton.setVisibility(View.GONE);
                    }
                    if(data.getFirstPaper()==null){
                        paper = data.getPreparePaper();
                    }else{
                        paper = data.getFirstPaper();
                    }
                    AssessProgress.getInstance().setPaper(paper);
                    showPaper();
                }

            }
        });
    }
    private void loadBookPaper() {
        CommonAppModel.bookTest(bookId, new HttpResultListener<BookAssessResponseVo>() {
            @Override
            public void onFailed(Exception e, String message) {

            }

            @Override
            public void onSuccess(BookAssessResponseVo data) {
                if(data.isSuccess()){
                    if(data.getPrepare()){
                        prepared=true;
                        submitFab.setVisibility(View.GONE);
                        confirmButton.setVisibility(View.VISIBLE);
                    }else{
                        submitFab.setVisibility(View.VISIBLE);
                        confirmButton.setVisibility(View.GONE);
                    }
                    // The prepare paper wins, then the first paper, then the book paper. Only the
                    // book-paper case stores bookId in AssessProgress, and that is what makes the
                    // answer sheet call submitBookTest instead of submitFirstTest.
                    if(data.getPreparePaper()!=null){
                        paper = data.getPreparePaper();
                    }else if(data.getFirstPaper() != null){
                        paper = data.getFirstPaper();
                    }else{
                        AssessProgress.getInstance().bookId= bookId;
                        paper = data.getBookPaper();
                    }
                    AssessProgress.getInstance().setPaper(paper);
                    showPaper();
                }

            }
        });
    }

    /**
     * Appends one fragment per article in paper order, so page i shows article i. fragments must
     * be empty beforehand or new pages follow the old ones; the confirm path clears it first.
     * TextUtils.isEmpty is true for null or "", and either case gives the fixed fallback title.
     */
    private void showPaper() {

        titleBar.setTitle(android.text.TextUtils.isEmpty(paper.name)?"阅读能力测评":paper.name);
        for (int i = 0; i < paper.getAssessArticleVoArr().size(); i++) {
            RaiQuestionFragment fragment = new RaiQuestionFragment();
            fragment.setArticle(paper.getAssessArticleVoArr().get(i));
            fragments.add(fragment);
        }

        pagerAdapter.notifyDataSetChanged();
    }

    int currentPage = 0;
    int currentSubIndex=0;
    /**
     * Example with 3 articles: on page 2, currentPage becomes 3, which is not below 3. The pager
     * stays put, and the answer sheet opens unless prepared is set.
     */
    public void showNextPage() {
        currentPage++;
        if(currentPage<fragments.size()){
            viewPager.setCurrentItem(currentPage,true);
        }else{
            openSubmitPage();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10: a question was picked on the answer sheet, 20: the paper was submitted
        if(resultCode==10) {
            // index becomes both the pager position and the index into fragments. A missing extra
            // defaults to 0, the first page.
            currentPage = data.getIntExtra("index", 0);
            currentSubIndex = data.getIntExtra("subIndex",0);
            viewPager.setCurrentItem(currentPage, false);
            RaiQuestionFragment fragment = (RaiQuestionFragment)(fragments.get(currentPage));
            // The pager switches without animation first, then the fragment is told which question
            // inside the article to show.
            fragment.setCurrentPage(currentSubIndex);
        }else if(resultCode == 20){
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Both the system back key and the title-bar back button lead here. Only a true result
        // closes the test.
        ConfirmDialog dialog = new ConfirmDialog(this, "是否退出？", "");
        dialog.setConfirmCallback(new ConfirmCallback() {
            @Override
            public void onConfirm(Boolean result) {
                if (result){
                    finish();
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rai_submit) {
            openSubmitPage();
        }else if(id == R.id.rai_btn_sure) {
            // Submits the prepared paper using the id and user id stored in AssessProgress. On
            // success, state goes back to page 0 with the submit button shown, and the reply's
            // first paper replaces the paper both here and in AssessProgress.
            CommonAppModel.submitPrepare(this, AssessProgress.getInstance().getPaper().getId(), AssessProgress.getInstance().getUserId(), new HttpResultListener<SubmitPrepareResponseVo>() {
                @Override
                public void onFailed(Exception e, String message) {

                }

                @Override
                public void onSuccess(SubmitPrepareResponseVo data) {
                    if(data.isSuccess()){
                        currentPage=0;
                        prepared=false;
                        submitFab.setVisibility(View.VISIBLE);
                        confirmButton.setVisibility(View.GONE);
                        paper = data.getFirstPaper();
                        AssessProgress.getInstance().setPaper(paper);
                        // The old fragments are removed in one transaction, and
                        // executePendingTransactions applies it immediately. This ensures the
                        // manager has dropped them before the list is cleared and the adapter,
                        // whose getItemPosition returns POSITION_NONE, rebuilds every page.
                        FragmentManager manager = getSupportFragmentManager();
                        if(fragments.size()>0){
                            FragmentTransaction transaction = manager.beginTransaction();
                            for(Fragment f:fragments){
                                transaction.remove(f);
                            }
                            transaction.commit();
                            manager.executePendingTransactions();
                        }
                        fragments.clear();
                        pagerAdapter.notifyDataSetChanged();

                        showPaper();
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared AssessProgress singleton, which the answer sheet and submit calls
        // read, when this screen is destroyed.
        AssessProgress.getInstance().clear();
    }
}
