/*
 * Shows one single-choice assessment question with lettered options, its number and the total
 * count, and moves on by itself shortly after an option is picked. The parent RaiQuestionFragment
 * creates it and calls setTopic before the view exists; onCreateView then builds the view once and
 * fills it from the topic. A tap marks the chosen option on the shared option objects. A Runnable
 * and a Handler, linked by the advancePending flag, then wait 200 ms and ask the parent fragment
 * to advance.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.rat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.AssessOptionVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.AssessTopicVo;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragment;
import com.dorreza.primarylibrary.commentlibrary.util.AssessProgress;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.BaseListAdapter;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页单选题，显示问题
 */
public class RaiQuestionChooseFragment extends BaseFragment implements View.OnClickListener {
    private TextView titleText;
    private TextView currentNumText;
    private TextView totalNumText;
    private ListView chooseList;
    private BaseListAdapter<AssessOptionVo> answerAdapter;
    private AssessTopicVo topic;
    /**
     * Holds the topic's option objects once refreshView has run; selection flags are written
     * straight onto these objects.
     */
    List<AssessOptionVo> options = new ArrayList<>();
    boolean advancePending;//是否在自动翻页

    /**
     * Does nothing until setTopic has supplied a topic. It runs once from bindViews, so a later
     * setTopic does not update a view that is already built. The total comes from the shared
     * AssessProgress instance.
     */
    private void refreshView() {
        if (topic != null) {
            options = topic.getAssessOptionVoArr();
            answerAdapter.setItems(options);
            titleText.setText(topic.getContent());
            currentNumText.setText(topic.Index + "");
            totalNumText.setText(AssessProgress.getInstance().totalCount + "");
        }
    }

    private void bindViews(View v) {
        titleText = (TextView) v.findViewById(R.id.test_title_txt);
        currentNumText = (TextView) v.findViewById(R.id.test_current_num);
        totalNumText = (TextView) v.findViewById(R.id.test_total_num);
        chooseList = (ListView) v.findViewById(R.id.test_chooses_list);
        answerAdapter = new BaseListAdapter<AssessOptionVo>(getActivity(), options, R.layout.lv_item_rai_answer) {
            @Override
            protected void convert(ViewHolder holder, AssessOptionVo obj) {

            }

            @Override
            protected void convert(ViewHolder holder, AssessOptionVo obj, int position) {
                TextView contentText = (TextView) holder.getView(R.id.rai_a_text);
                TextView indexBtn = (TextView) holder.getView(R.id.rai_a_index);
                // Letter from position: 65 is 'A', so positions 0, 1 and 2 show A, B and C.
                indexBtn.setText((char) (65 + position) + "");
                contentText.setText(obj.getContent());
                // The chosen option gets the filled circle with white text; the others get the
                // outlined circle with blue text.
                if (obj.isChoose) {
                    indexBtn.setBackgroundResource(R.drawable.btn_blue_circle1);
                    indexBtn.setTextColor(getResources().getColor(R.color.white));
                } else {
                    indexBtn.setBackgroundResource(R.drawable.btn_blue_circle2);
                    indexBtn.setTextColor(getResources().getColor(R.color.bule_2));
                }
            }
        };
        chooseList.setAdapter(answerAdapter);
        chooseList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the question answered, clears every option's flag, then sets only the
                // tapped one, so exactly one option ends up chosen.
                topic.isChoose = true;
                for (int i = 0; i < options.size(); i++) {
                    options.get(i).isChoose = false;
                }
                options.get(position).isChoose = true;
                answerAdapter.setItems(options);
                // The flag means repeated taps within the 200 ms wait schedule only one advance.
                if (!advancePending) {
                    advanceHandler.postDelayed(advanceRunnable, 200);
                    advancePending = true;
                }
            }
        });
        refreshView();
    }

    public void setTopic(AssessTopicVo topic) {
        this.topic = topic;
    }

    @Override
    protected String getPageName() {
        return getClass().getSimpleName();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is built once and reused. If it is still attached to an old parent, that
        // parent is emptied so the view can be returned again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_rai_question_choose, null);
            bindViews(rootView);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Drops any pending advance, so the parent is not asked to move after this fragment is
        // destroyed.
        advanceHandler.removeCallbacksAndMessages(null);
        advancePending = false;
        super.onDestroy();
    }

    private Runnable advanceRunnable = new Runnable() {
        @Override
        public void run() {
            // Posts a message to the handler, which performs the advance; the handler does not
            // check which message it receives.
            advanceHandler.sendEmptyMessage(1);
        }
    };

    /**
     * Binds to the looper of the thread that creates the fragment. The flag is cleared before
     * advancing, so the next question can schedule its own advance. The parent fragment is cast to
     * RaiQuestionFragment, so this fragment must be hosted there.
     */
    Handler advanceHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            advancePending = false;
            ((RaiQuestionFragment) getParentFragment()).advanceQuestion();
        }
    };
}
