/*
 * Shows the result of an assessment, taken from one of two serializable intent extras: a RaiVo, or
 * a SubmitBookTestResponseVo after a book test. onCreate reads both, and initViews fills the
 * score, tips and buttons from the RaiVo when present, otherwise from the submit result. A RaiVo
 * flagged for countdown starts a Timer whose task ticks once a second on the UI thread and locks
 * the read-plan button until stopCountdown unlocks it. The retest button leads to RaiTestActivity
 * and the read-plan button to ReadPlanActivity; each then closes this screen.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.rat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.RaiVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.SubmitBookTestResponseVo;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.read_plan.ReadPlanActivity;
import com.dorreza.primarylibrary.commentlibrary.util.TitleBar2;
import com.dorreza.primarylibrary.commentlibrary.widget.ConfirmCallback;
import com.dorreza.primarylibrary.commentlibrary.widget.ConfirmDialog;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 测评结果
 */
public class RaiResultActivity extends BaseActivity implements View.OnClickListener {
    private ImageView backButton;
    private TextView titleText;
    private Button rightButton;
    private RelativeLayout titleBarLayout;
    private ImageView backgroundImage;
    private TextView scoreText;
    private TextView scoreAddText;
    private RelativeLayout scoreResultLayout;
    private TextView tipsText;
    private Button retestButton;
    private Button readPlanButton;
    /**
     * Set from the "RaiVo" extra. When present, it decides both the layout and the retest flow,
     * ahead of submitResult.
     */
    RaiVo raiResult;
    /**
     * Set from the "SubmitBookTestResponseVo" extra. It is used only when raiResult is null, and
     * supplies the bookId for a direct retest.
     */
    SubmitBookTestResponseVo submitResult;

    private TitleBar2 titleBarHelper;

    private void initViews() {
        titleBarHelper = new TitleBar2(this);
        titleBarHelper.setTitle("测评结果");
        backButton = (ImageView) findViewById(R.id.btn_back);
        titleText = (TextView) findViewById(R.id.txt_title);
        rightButton = (Button) findViewById(R.id.btn_right);
        titleBarLayout = (RelativeLayout) findViewById(R.id.title_bar_layout);
        backgroundImage = (ImageView) findViewById(R.id.rai_bg);
        scoreText = (TextView) findViewById(R.id.rai_score);
        scoreAddText = (TextView) findViewById(R.id.rai_score_add);
        scoreResultLayout = (RelativeLayout) findViewById(R.id.rai_score_result);
        tipsText = (TextView) findViewById(R.id.rai_tips);
        retestButton = (Button) findViewById(R.id.rai_btn_1);
        readPlanButton = (Button) findViewById(R.id.rai_btn_2);

        rightButton.setOnClickListener(this);
        retestButton.setOnClickListener(this);
        readPlanButton.setOnClickListener(this);

        // RaiVo result: shows the score with tips and hides the added-score row.
        if (raiResult != null) {
            scoreText.setText(raiResult.getScore() + "");
            scoreResultLayout.setVisibility(View.GONE);
            tipsText.setVisibility(View.VISIBLE);
            backgroundImage.setImageResource(R.drawable.guide_img_star2);

            // The retest button appears only when the result allows a retest.
            if (raiResult.getRetest()) {
                retestButton.setVisibility(View.VISIBLE);
            } else {
                retestButton.setVisibility(View.GONE);
            }
            // The null check keeps a second timer from being scheduled. The task starts at once
            // and repeats every 1000 ms, counting down from 60.
            if (raiResult.countdown && countdownTimer == null) {
                countdownTimer = new Timer();
                countdownTimer.schedule(new CountdownTask(60), 0, 1000);
            }

        } else if (submitResult != null) {
            // Book-test result: shows the score and the read-plan points, with tips hidden; for
            // example, a readPlanScore of 5 is shown as "+5".
            scoreText.setText(submitResult.getScore() + "");
            tipsText.setVisibility(View.GONE);
            scoreAddText.setText("+" + submitResult.getReadPlanScore());
            backgroundImage.setImageResource(R.drawable.guide_img_star);

            if (submitResult.getRetested()) {
                retestButton.setVisibility(View.VISIBLE);
            } else {
                retestButton.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Timer of the running countdown, or null when none runs; stopCountdown cancels it and clears
     * it.
     */
    private Timer countdownTimer = null;

    /**
     * Each tick runs on the UI thread: it keeps the read-plan button unclickable, counts down and
     * shows the seconds left. Starting from 60, the first tick shows 59s at once. The sixtieth
     * tick, about 59 seconds later, reaches 0 and calls stopCountdown.
     */
    public class CountdownTask extends TimerTask {
        long seconds;

        public CountdownTask(long startTime) {
            seconds = startTime;
        }

        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    readPlanButton.setClickable(false);
                    seconds--;
                    readPlanButton.setText("正在生成阅读计划" + seconds + "s");
                    if (seconds < 1) {
                        stopCountdown();
                    }
                }
            });
        }
    }

    /**
     * Works even when no timer is running; it then only resets the button to clickable with its
     * read-plan label.
     */
    private void stopCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        readPlanButton.setClickable(true);
        readPlanButton.setText("查看阅读计划");
    }

    @Override
    public void onClick(View v) {
        // With a RaiVo, retesting first asks for confirmation using the result's retest message.
        // Only an OK answer opens the test and closes this screen.
        if(v.getId() == R.id.rai_btn_1){//retest
            if(raiResult != null) {
                ConfirmDialog dia = new ConfirmDialog(RaiResultActivity.this, raiResult.getRetestMsg(), "");
                dia.setConfirmCallback(new ConfirmCallback() {
                    @Override
                    public void onConfirm(Boolean isOk) {
                        if (isOk) {
                            Intent intent = new Intent(RaiResultActivity.this, RaiTestActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                });
                dia.show();
            }else {
                // Without a RaiVo, the test opens directly, carrying the book id when a submit
                // result exists.
                Intent intent = new Intent(this, RaiTestActivity.class);
                if(submitResult != null) {
                    intent.putExtra("bookId", submitResult.bookId);
                }
                startActivity(intent);
                finish();
            }
        }else if(v.getId() == R.id.rai_btn_2){//read plan
            // Opens the reading plan and closes this result screen.
            startActivity(new Intent(this, ReadPlanActivity.class));
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rai_result);
        raiResult = (RaiVo) getIntent().getSerializableExtra("RaiVo");
        submitResult = (SubmitBookTestResponseVo) getIntent().getSerializableExtra("SubmitBookTestResponseVo");
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any running countdown timer when the screen is destroyed, and resets the button.
        stopCountdown();
    }
}
