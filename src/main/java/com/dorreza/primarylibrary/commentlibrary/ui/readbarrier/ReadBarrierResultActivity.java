/*
 * Shows the result of a single barrier attempt, parsed from a JSON string in the intent extra
 * JS_RESULT. onCreate binds the views and loads three sounds before showResult reads the inner
 * resultVo object with Gson. From the result status it picks the title and status images, sets
 * isPassed, and decides which of the repeat, next and PK buttons to show. The optional
 * nextStageStatus key then decides whether the next button appears. It also decides whether, 500
 * ms later, to play the plain win or fail sound, or the all-ok sound together with a
 * BarrierPassDialog. Each navigation button opens its target from barrierResult and finishes this
 * activity.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readbarrier;

import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.FFApplication;
import com.dorreza.primarylibrary.commentlibrary.commentbean.BarrierResultVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.NextStageStatusEnum;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.ResultStatusEnum;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity;
import com.dorreza.primarylibrary.commentlibrary.util.ActivityNav;
import com.dorreza.primarylibrary.commentlibrary.util.StatusBarUtil2;
import com.dorreza.primarylibrary.commentlibrary.widget.BarrierPassDialog;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import org.json.JSONObject;

public class ReadBarrierResultActivity extends BaseFragmentActivity implements View.OnClickListener {
    @Override
    protected String getPageName() {
        return getClass().getSimpleName();
    }
    private ImageView backButton;
    private ImageView backgroundImage;
    private ImageView tipsStatusImage;
    private ImageView tipsStatusView;

    /**
     * Null until parsing succeeds; onClick ignores every button except back while it is null.
     */
    private BarrierResultVo barrierResult;

    private TextView timeText;
    private TextView scoreText;

    private Button repeatButton;
    private Button nextButton;
    private Button pkButton;
    /**
     * Defaults to false, so a status other than WIN, FAIL or OUT leaves the images unchanged and
     * is treated as a failure.
     */
    private boolean isPassed = false;

    private SoundPool soundPool;
    private int failSoundId;
    private int successSoundId;
    private int allOkSoundId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        setContentView(R.layout.activity_read_barrier_result);
        initViews();
        initSounds();
        Intent intent = getIntent();
        String resultVoStr = intent.getStringExtra("JS_RESULT");

        showResult(resultVoStr);
    }


    private void showResult(String jsonResult) {

        // A missing or empty extra leaves the screen at its layout defaults with no sound.
        if (TextUtils.isEmpty(jsonResult)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonResult);
            if (jsonObject.has("resultVo")) {
                String resultVoStr = jsonObject.optString("resultVo");
                barrierResult = new Gson().fromJson(resultVoStr, BarrierResultVo.class);
                // Gson gives null when resultVo holds empty or null JSON; then nothing is drawn
                // and no sound plays.
                if (barrierResult == null) {
                    return;
                }
                Picasso.with(FFApplication.instance).load(barrierResult.getBackgroundUrl())
                        .into(backgroundImage);
                if (barrierResult.getResultStatus().equals(ResultStatusEnum.WIN.getNo())) {
                    tipsStatusImage.setImageResource(R.drawable.img_barrier_pass_title);
                    tipsStatusView.setImageResource(R.drawable.barrier_succeed_img);
                    isPassed = true;
                } else if (barrierResult.getResultStatus().equals(ResultStatusEnum.FAIL.getNo())) {
                    tipsStatusImage.setImageResource(R.drawable.img_barrier_fail_title);
                    tipsStatusView.setImageResource( R.drawable.barrier_fail_img);
                    isPassed = false;
                }else if (barrierResult.getResultStatus().equals(ResultStatusEnum.OUT.getNo())) {
                    // A timeout shows only the repeat button, replaces the time with the timeout
                    // text, sets the score to 0, and plays the fail sound. It then returns before
                    // the nextStageStatus check, so the all-ok dialog can never follow a timeout.
                    repeatButton.setVisibility(View.VISIBLE);
                    nextButton.setVisibility(View.GONE);
                    pkButton.setVisibility(View.GONE);
                    tipsStatusImage.setImageResource( R.drawable.img_barrier_fail_title);
                    tipsStatusView.setImageResource(R.drawable.barrier_fail_img);
                    timeText.setText("闯关超时");
                    isPassed = false;
                    timeText.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (soundPool != null) {
                                soundPool.play(failSoundId, 1, 1, 0, 0, 1);
                            }
                        }
                    }, 500);
                    scoreText.setText("0");
                    return;
                }

                // A failure shows repeat and hides PK; a pass does the opposite.
                repeatButton.setVisibility(isPassed ? View.GONE : View.VISIBLE);
                pkButton.setVisibility(isPassed ? View.VISIBLE : View.GONE);

                timeText.setText(barrierResult.getTime());
                // Appending the empty string converts the score to text.
                scoreText.setText(barrierResult.getScore() + "");


                // Without this key the next button keeps its layout visibility and only the plain
                // result sound plays.
                if (jsonObject.has("nextStageStatus")) {
                    // BEAT hides the next button whatever the outcome; a pass then gets the all-ok
                    // sound and the dialog, and a failure gets the fail sound.
                    if (jsonObject.optInt("nextStageStatus") == NextStageStatusEnum.BEAT.getNo()) {
                        nextButton.setVisibility(View.GONE);

                        if (isPassed) {
                            timeText.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // After onDestroy has nulled the pool, this returns before
                                    // both the sound and the dialog, so no dialog is shown for a
                                    // destroyed activity.
                                    if (soundPool == null) {
                                        return;
                                    }
                                    soundPool.play(allOkSoundId, 1, 1, 0, 0, 1);
                                    new BarrierPassDialog(ReadBarrierResultActivity.this).show();
                                }
                            }, 500);

                        } else {
                            timeText.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    playResultSound(isPassed);
                                }
                            }, 500);
                        }

                    } else {
                        timeText.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                playResultSound(isPassed);
                            }
                        }, 500);
                        // For any other stage status, next is shown only on a pass, leading to the
                        // result's next id.
                        nextButton.setVisibility(isPassed ? View.VISIBLE : View.GONE);
                    }
                } else {
                    timeText.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            playResultSound(isPassed);
                        }
                    }, 500);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays nothing once the pool has been released in onDestroy.
     */
    private void playResultSound(boolean isSuccess) {

        if (soundPool == null) {
            return;
        }
        if (isSuccess) {
            soundPool.play(successSoundId, 1, 1, 0, 0, 1);
        } else {
            soundPool.play(failSoundId, 1, 1, 0, 0, 1);
        }
    }


    private void initViews() {

        StatusBarUtil2.fitTitleBar(this.getApplicationContext(),findViewById(R.id.title_bar_layout));
        backButton = (ImageView) findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);

        tipsStatusImage = (ImageView) findViewById(R.id.tipsStatusImgId);
        backgroundImage = (ImageView) findViewById(R.id.resultBgImgId);
        tipsStatusView = (ImageView) findViewById(R.id.tipsStatusViewId);
        timeText = (TextView) findViewById(R.id.barrierTimeId);
        scoreText = (TextView) findViewById(R.id.scoreTxtId);

        repeatButton = (Button) findViewById(R.id.repeatBtnId);
        nextButton = (Button) findViewById(R.id.nextBtnId);
        pkButton = (Button) findViewById(R.id.pkBtnId);

        repeatButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        pkButton.setOnClickListener(this);
    }

    private void initSounds() {

        // At most 3 sounds play at once on the music stream; the three IDs returned by load are
        // what play uses, and loading runs asynchronously.
        soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);

        failSoundId = soundPool.load(this, R.raw.barrier_fail, 1);
        successSoundId = soundPool.load(this, R.raw.barrier_success, 1);
        allOkSoundId = soundPool.load(this, R.raw.barrier_all_ok, 1);
    }

    @Override
    public void onClick(View v) {

        // Back is checked before the null test, so it works even when parsing failed.
        int viewId = v.getId();
        if (viewId == R.id.btn_back) {
            onBackPressed();
        } else if (barrierResult == null) {
            return;
        } else if (viewId == R.id.repeatBtnId) {
            // Repeat reopens the same barrier id, and next opens getNextId; both finish this
            // screen so Back skips it.
            ActivityNav.openBarrier(this, barrierResult.getId());
            finish();
        } else if (viewId == R.id.nextBtnId) {
            ActivityNav.openBarrier(this, barrierResult.getNextId());
            finish();
        } else if (viewId == R.id.pkBtnId) {
            Intent intent = new Intent(getApplicationContext(), BarrierPKListSwitchActivity.class);
            // The PK list receives the barrier id under ID_LONG.
            intent.putExtra("ID_LONG", barrierResult.getId());
            startActivity(intent);
            finish();
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Nulling the field makes the delayed sound and dialog runnables return without acting.
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }

}
