/*
 * Shows one assessment article, with its text above a pager that holds one single-choice question
 * page per topic. setArticle must be called before the view is created. onCreateView then builds
 * the view once, wires the pager and adapter, and creates a RaiQuestionChooseFragment for each
 * topic. currentPage follows the pager. advanceQuestion is called by a question page after a
 * choice; it moves to the next question, or after the last one asks the host RaiTestActivity for
 * its next page.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.rat;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.AssessArticleVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.AssessArticleTypeEnum;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class RaiQuestionFragment extends BaseFragment {
    private TextView contentText;
    private RelativeLayout contentContainer;
    private RelativeLayout slideHandle;
    private ViewPager chooserPager;
    private AssessArticleVo article;
    /**
     * One question page per topic, in topic order; the adapter takes its pages and its count
     * straight from this list.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    FragmentPagerAdapter pagerAdapter;
    /**
     * Index of the shown question, kept in step with swipes, advanceQuestion and setCurrentPage.
     */
    int currentPage;

    private void initViews(View v) {
        contentText = (TextView) v.findViewById(R.id.rai_content_txt);
        contentContainer = (RelativeLayout) v.findViewById(R.id.rai_content);
        slideHandle = (RelativeLayout) v.findViewById(R.id.slide_handle);
        chooserPager = (ViewPager) v.findViewById(R.id.test_chooses_pager);
        chooserPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                currentPage = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Uses the child fragment manager because the question pages are nested inside this
        // fragment.
        pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public int getItemPosition(Object object) {
                // 数据刷新时重新创建所有页面
                return -2;
            }
        };
        chooserPager.setAdapter(pagerAdapter);
        populatePages();
    }

    /**
     * Does nothing without an article. Articles of the no-article type hide the text area; others
     * render their content as HTML. Pages are appended to the list, then the adapter is told to
     * rebuild.
     */
    private void populatePages() {
        if(article != null) {
            if (article.getAssessArticleType() == AssessArticleTypeEnum.HAS_NON_ARTICLE.getNo().intValue()) {
                contentContainer.setVisibility(View.GONE);
            } else {
                contentContainer.setVisibility(View.VISIBLE);
                contentText.setText(Html.fromHtml(article.getContent()));
            }
            for (int i = 0; i < article.getAssessTopicVoArr().size(); i++) {
                RaiQuestionChooseFragment fragment = new RaiQuestionChooseFragment();
                fragment.setTopic(article.getAssessTopicVoArr().get(i));
                fragments.add(fragment);
            }
            pagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Example with three questions: from index 1 the pager animates to index 2. From index 2,
     * currentPage becomes 3, which is not below 3, so the host activity shows its next page
     * instead. The cast means the host must be a RaiTestActivity.
     */
    public void advanceQuestion() {
        currentPage++;
        if(currentPage < fragments.size()) {
            chooserPager.setCurrentItem(currentPage, true);
        } else {
            ((RaiTestActivity)getActivity()).showNextPage();
        }
    }

    /**
     * Jumps without animation. It works only after the view exists, since chooserPager is set in
     * initViews.
     */
    public void setCurrentPage(int index) {
        currentPage = index;
        chooserPager.setCurrentItem(index, false);
    }

    public void setArticle(AssessArticleVo article) {
        this.article = article;
    }

    @Override
    protected String getPageName() {
        return getClass().getSimpleName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // As in the question page, the root view is built once, and on reuse it is detached from
        // its old parent before being returned.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_rai_question, null);
            initViews(rootView);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
        }
        return rootView;
    }
}
