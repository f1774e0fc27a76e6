/*
 * Shows an answer sheet for the paper held in the AssessProgress singleton, then either submits
 * that paper or sends the user back to a chosen question. initViews splits the topics of every
 * article into two grids by article type, and bindIndexItem draws each cell as a numbered circle
 * coloured by whether the topic is chosen. Tapping a cell returns result 10 with the topic's
 * article and topic indexes. The submit button asks for confirmation when answers are missing,
 * posts the paper, and on success returns result 20, finishes, and opens RaiResultActivity.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.rat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.AssessArticleVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.AssessPaperVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.AssessTopicVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.AssessArticleTypeEnum;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.RaiResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.SubmitBookTestResponseVo;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseActivity;
import com.dorreza.primarylibrary.commentlibrary.util.TitleBar2;
import com.dorreza.primarylibrary.commentlibrary.util.AssessProgress;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.BaseListAdapter;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.ViewHolder;
import com.dorreza.primarylibrary.commentlibrary.widget.MeasureGridView;
import com.dorreza.primarylibrary.commentlibrary.widget.ConfirmCallback;
import com.dorreza.primarylibrary.commentlibrary.widget.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own listener, so one onClick serves the submit button and one onItemClick
 * serves both grids.
 */
public class RaiSubmitActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private TitleBar2 titleBar;
    private Button submitButton;
    private BaseListAdapter<AssessTopicVo> articleAdapter;
    private BaseListAdapter<AssessTopicVo> nonArticleAdapter;
    private MeasureGridView nonArticleGrid;
    private MeasureGridView articleGrid;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_rai_submit);
        initViews();
    }

    /**
     * Binds one answer-sheet cell. Adding "" to Index makes it a String, so the text overload of
     * setText is used and the number is not read as a resource id. Both branches set a background,
     * so the cell's look depends only on isChoose and not on what the view showed before.
     */
    private void bindIndexItem(ViewHolder viewHolder, AssessTopicVo topicVo) {
        TextView indexView = (TextView) viewHolder.getView(R.id.rai_a_index);
        indexView.setText(topicVo.Index+"");
        if(topicVo.isChoose){
            indexView.setBackgroundResource(R.drawable.btn_blue_circle1);
        }else{
            indexView.setBackgroundResource(R.drawable.btn_grey_circle1);
        }

    }

    private void initViews() {
        titleBar = new TitleBar2(this);
        titleBar.setTitle("答题卡");

        submitButton = (Button) findViewById(R.id.rai_submit);
        submitButton.setOnClickListener(this);

        nonArticleGrid = (MeasureGridView) findViewById(R.id.single_lists);
        articleGrid = (MeasureGridView) findViewById(R.id.content_lists);

        // addAll copies references, so both grids hold the same AssessTopicVo objects as the
        // paper, and isChoose values set while answering show up here.
        List<AssessTopicVo> nonArticleTopic = new ArrayList<>();
        List<AssessTopicVo> articleTopic = new ArrayList<>();

        AssessPaperVo paperVo = AssessProgress.getInstance().getPaper();
        // Articles are taken in paper order, and topics keep their order within each article. An
        // article whose type equals HAS_NON_ARTICLE's number feeds the first grid, and any other
        // type feeds the second. A paper with no articles leaves both grids empty.
        for (int i = 0; i < paperVo.getAssessArticleVoArr().size(); i++) {
            AssessArticleVo articleVo = paperVo.getAssessArticleVoArr().get(i);
            if (articleVo.getAssessArticleType() == AssessArticleTypeEnum.HAS_NON_ARTICLE.getNo()) {
                nonArticleTopic.addAll(articleVo.getAssessTopicVoArr());
            } else {
                articleTopic.addAll(articleVo.getAssessTopicVoArr());
            }
        }

        // Both adapters use the same cell layout and binding; only their topic lists differ.
        nonArticleAdapter = new BaseListAdapter<AssessTopicVo>(this, nonArticleTopic, R.layout.lv_item_rai_result) {
            @Override
            protected void convert(ViewHolder viewHolder, AssessTopicVo topicVo) {
                bindIndexItem(viewHolder,topicVo);
            }
        };

        articleAdapter = new BaseListAdapter<AssessTopicVo>(this, articleTopic, R.layout.lv_item_rai_result) {
            @Override
            protected void convert(ViewHolder viewHolder, AssessTopicVo topicVo) {
                bindIndexItem(viewHolder,topicVo);
            }
        };

        nonArticleGrid.setAdapter(nonArticleAdapter);
        articleGrid.setAdapter(articleAdapter);
        // Both grids share one item listener; onItemClick reads the topic from whichever
        // AdapterView was tapped, so it never needs to know which grid it was.
        nonArticleGrid.setOnItemClickListener(this);
        articleGrid.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rai_submit) {
            // With any answer missing, submission waits for the dialog, and a false result leaves
            // the user on the sheet. With everything answered, it submits at once.
            if (!AssessProgress.getInstance().isAllAnswered()) {
                ConfirmDialog dialog = new ConfirmDialog(this, "您还有题目未完成，确定交卷吗？", "");
                dialog.setConfirmCallback(new ConfirmCallback() {
                    @Override
                    public void onConfirm(Boolean result) {
                        if (result){
                            submitAnswers();
                        }
                    }
                });
                dialog.show();
            }else{
                submitAnswers();
            }
        }
    }

    /**
     * Picks the endpoint from AssessProgress.bookId: null sends the paper with submitFirstTest,
     * anything else with submitBookTest. Both calls send the paper id and user id read from
     * AssessProgress. A reply whose isSuccess is false changes nothing, and the sheet stays open.
     */
    private void submitAnswers() {
        AssessPaperVo paperVo = AssessProgress.getInstance().getPaper();
        if(AssessProgress.getInstance().bookId==null) {
            CommonAppModel.submitFirstTest(this, paperVo.getId(), AssessProgress.getInstance().getUserId(), new HttpResultListener<RaiResponseVo>() {
                @Override
                public void onFailed(Exception e, String message) {

                }

                @Override
                public void onSuccess(RaiResponseVo data) {
                    if (data.isSuccess()) {
                        // Result 20 is set before finish so the test screen that opened this sheet
                        // also closes. The result screen is then started from this activity with
                        // the reply's RaiVo.
                        Intent i = getIntent();
                        setResult(20, i);
                        finish();
                        Intent intent = new Intent(RaiSubmitActivity.this, RaiResultActivity.class);
                        intent.putExtra("RaiVo", data.getRaiVo());
                        startActivity(intent);
                    }
                }
            });
        }else{
            CommonAppModel.submitBookTest(this, paperVo.getId(), AssessProgress.getInstance().getUserId(), new HttpResultListener<SubmitBookTestResponseVo>() {
                @Override
                public void onFailed(Exception e, String message) {
                }

                @Override
                public void onSuccess(SubmitBookTestResponseVo data) {
                    if (data.isSuccess()) {
                        Intent i = getIntent();
                        setResult(20, i);
                        finish();
                        Intent intent = new Intent(RaiSubmitActivity.this, RaiResultActivity.class);
                        // The reply is stamped with the bookId from AssessProgress before it is
                        // put in the intent, so the result screen receives it together with the
                        // reply's own data.
                        data.bookId = AssessProgress.getInstance().bookId;
                        intent.putExtra("SubmitBookTestResponseVo", data);
                        startActivity(intent);
                    }
                }
            });
        }
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The tapped topic comes from the grid's adapter. Its ArticleIndex and TopicIndex go back
        // as "index" and "subIndex"; the test screen uses index as its pager position and fragment
        // list index, and subIndex as the question within that page.
        AssessTopicVo topicVo = (AssessTopicVo) adapterView.getItemAtPosition(i);
        Intent intent = getIntent();

        intent.putExtra("index", topicVo.ArticleIndex);
        intent.putExtra("subIndex", topicVo.TopicIndex);

        // Result 10 tells the caller to jump to the chosen question rather than close.
        setResult(10, intent);
        finish();
    }
}
