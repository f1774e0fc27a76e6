/*
 * Shows the outcome of a PK match between the current student and an opponent, parsed from a JSON
 * string in the intent extra JS_RESULT. onCreate binds the views and loads the sounds before
 * calling showResult, because rendering uses both. showResult reads the inner resultVo object with
 * Gson, sets isWin from its result status, and calls renderResult. renderResult schedules the win
 * or fail sound, then fills the two player panels as mirror images of each other. The fields
 * resultVo and isWin are shared by parsing, rendering and the click handler. The ranking and
 * continue buttons act only once resultVo is set. onDestroy releases the SoundPool and sets it to
 * null, and the playback method checks for that.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.FFApplication;
import com.dorreza.primarylibrary.commentlibrary.commentbean.BarrierResultVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.ResultStatusEnum;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader2;
import com.dorreza.primarylibrary.commentlibrary.util.StatusBarUtil2;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONObject;

/**
 * PK结果
 * <br/>
 * 支持双方结果
 */
public class ReadBarrierPKResultActivity extends BaseFragmentActivity implements View.OnClickListener {

    @Override
    protected String getPageName() {
        return getClass().getSimpleName();
    }

    private ImageView backButton;
    private ImageView backgroundImage;
    private ImageView pkTipsImage;
    private TextView pkStatusText;

    /**
     * Stays null until showResult parses the extra; onClick checks it before navigating.
     */
    private BarrierResultVo resultVo;

    /**
     * Loaded in initSounds; the two int fields hold the sound IDs that load returned, which play
     * needs.
     */
    private SoundPool soundPool;
    private int failSoundId;
    private int successSoundId;

    private RelativeLayout leftWinLayout;
    private RelativeLayout leftFailLayout;
    private CircleImageView curUserWinHead;
    private CircleImageView curUserFailHead;
    private TextView curUserName;
    private TextView curUserLevel;
    private TextView curUserTime;

    private RelativeLayout rightWinLayout;
    private RelativeLayout rightFailLayout;
    private CircleImageView pkUserWinHead;
    private CircleImageView pkUserFailHead;
    private TextView pkUserName;
    private TextView pkUserLevel;
    private TextView pkUserTime;

    private RelativeLayout battleLayout;
    private TextView integralValue;
    private TextView battleValue;

    private Button rankButton;
    private Button continueButton;
    private Button shareButton;
    /**
     * Defaults to false, so any status other than WIN, or a missing resultVo key, counts as a
     * loss.
     */
    private boolean isWin = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        setContentView(R.layout.activity_read_barrier_pk_result);
        initViews();
        initSounds();
        Intent intent = getIntent();
        // If the extra is missing or empty, showResult returns at once: nothing is rendered and no
        // sound plays.
        String resultVoStr = intent.getStringExtra("JS_RESULT");

        showResult(resultVoStr);
    }

    private void showResult(String jsonResult) {

        if (TextUtils.isEmpty(jsonResult)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonResult);
            // Without a resultVo key, isWin is false and renderResult still runs, so the fail
            // sound plays and rendering stops at its null check.
            if (jsonObject.has("resultVo")) {
                String resultVoStr = jsonObject.optString("resultVo");
                resultVo = new Gson().fromJson(resultVoStr, BarrierResultVo.class);
                // The status is compared with each enum's number: WIN sets true, FAIL and OUT set
                // false, and any other value leaves isWin as it was.
                if (resultVo.getResultStatus().equals(ResultStatusEnum.WIN.getNo())) {
                    isWin = true;
                } else if (resultVo.getResultStatus().equals(ResultStatusEnum.FAIL.getNo())) {
                    isWin = false;
                } else if (resultVo.getResultStatus().equals(ResultStatusEnum.OUT.getNo())) {
                    isWin = false;
                }
            } else {
                isWin = false;
            }

            renderResult();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays nothing once onDestroy has released and nulled the pool.
     */
    private void playResultSound(boolean isSuccess) {
        if (soundPool == null) {
            return;
        }

        if (isSuccess) {
            // SoundPool.play arguments: left and right volume 1, priority 0, loop 0 (play once),
            // rate 1 (normal speed).
            soundPool.play(successSoundId, 1, 1, 0, 0, 1);
        } else {
            soundPool.play(failSoundId, 1, 1, 0, 0, 1);
        }
    }


    private void initViews() {

        StatusBarUtil2.fitTitleBar(this.getApplicationContext(), findViewById(R.id.title_bar_layout));
        backButton = (ImageView) findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);
        rankButton = (Button) findViewById(R.id.rankBtnId);
        rankButton.setOnClickListener(this);

        backgroundImage = (ImageView) findViewById(R.id.resultBgImgId);
        pkTipsImage = (ImageView) findViewById(R.id.pkTipsImgId);
        pkStatusText = (TextView) findViewById(R.id.pkStatusTipsTxtId);

        leftWinLayout = (RelativeLayout) findViewById(R.id.leftWinParentId);
        leftFailLayout = (RelativeLayout) findViewById(R.id.leftFailParentId);
        curUserWinHead = (CircleImageView) findViewById(R.id.curUserWinHeadId);
        curUserFailHead = (CircleImageView) findViewById(R.id.curUserFailHeadId);
        curUserName = (TextView) findViewById(R.id.curUserNameId);
        curUserLevel = (TextView) findViewById(R.id.curUserLevelId);
        curUserTime = (TextView) findViewById(R.id.curUserTimeId);

        rightWinLayout = (RelativeLayout) findViewById(R.id.rightWinParentId);
        rightFailLayout = (RelativeLayout) findViewById(R.id.rightFailParentId);
        pkUserWinHead = (CircleImageView) findViewById(R.id.pkUserWinHeadId);
        pkUserFailHead = (CircleImageView) findViewById(R.id.pkUserFailHeadId);
        pkUserName = (TextView) findViewById(R.id.pkUserNameId);
        pkUserLevel = (TextView) findViewById(R.id.pkUserLevelId);
        pkUserTime = (TextView) findViewById(R.id.pkUserTimeId);

        battleLayout = (RelativeLayout) findViewById(R.id.batterParentId);
        integralValue = (TextView) findViewById(R.id.integralValueTxtId);
        battleValue = (TextView) findViewById(R.id.battleValueTxtId);

        continueButton = (Button) findViewById(R.id.continueBtnId);
        continueButton.setOnClickListener(this);

        shareButton = (Button) findViewById(R.id.shareBtnId);
        shareButton.setOnClickListener(this);
    }

    private void initSounds() {
        // At most 3 sounds play at once on the music stream; SoundPool loads files asynchronously,
        // and load returns the sound IDs used by play.
        soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);

        failSoundId = soundPool.load(this, R.raw.barrier_fail, 1);
        successSoundId = soundPool.load(this, R.raw.barrier_success, 1);
    }

    private void renderResult() {

        // The sound is posted to the back button's handler, so it runs on the main thread 500 ms
        // later, and it is scheduled before the null check below, so it plays even when the player
        // data is incomplete.
        backButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                playResultSound(isWin);
            }
        }, 500);
        // If the student or the opponent is missing, the background, panels and continue button
        // keep their layout defaults.
        if (resultVo == null || resultVo.getStudent() == null ||
                resultVo.getOpponent() == null) {
            return;
        }

        Picasso.with(FFApplication.instance).load(resultVo.getBackgroundUrl())
                .into(backgroundImage);

        // The continue button is shown only once both players' data is present.
        continueButton.setVisibility(View.VISIBLE);

        // On a win the current user's head appears in the left win panel and the opponent's in the
        // right fail panel, and the points row shows; on a loss the two sides swap and the points
        // row is hidden.
        if (isWin) {
            pkTipsImage.setImageResource(R.drawable.win_img_result);
            pkStatusText.setVisibility(View.GONE);

            leftWinLayout.setVisibility(View.VISIBLE);
            leftFailLayout.setVisibility(View.GONE);
            ImageLoader2.load(curUserWinHead, resultVo.getStudent().getHeadUrl());

            rightWinLayout.setVisibility(View.GONE);
            rightFailLayout.setVisibility(View.VISIBLE);
            ImageLoader2.load(pkUserFailHead, resultVo.getOpponent().getHeadUrl());


            battleLayout.setVisibility(View.VISIBLE);
            // A score of 20, for example, is shown as "+20".
            integralValue.setText("+" + resultVo.getScore());

        } else {
            pkTipsImage.setImageResource(R.drawable.fail_img_result);
            pkStatusText.setVisibility(View.VISIBLE);

            leftWinLayout.setVisibility(View.GONE);
            leftFailLayout.setVisibility(View.VISIBLE);

            ImageLoader2.load(curUserFailHead, resultVo.getStudent().getHeadUrl());

            rightWinLayout.setVisibility(View.VISIBLE);

            rightFailLayout.setVisibility(View.GONE);

            ImageLoader2.load(pkUserWinHead, resultVo.getOpponent().getHeadUrl());


            battleLayout.setVisibility(View.GONE);

        }



        curUserName.setText(resultVo.getStudent().getName());
        curUserLevel.setText("阅读水平：" + resultVo.getStudent().getReadLevel());
        // For an OUT result, the current user's time is replaced by the timeout text; the
        // opponent's time is always shown as received.
        if (resultVo.getResultStatus().equals(ResultStatusEnum.OUT.getNo())) {
            curUserTime.setText("PK超时");
        }else{
            curUserTime.setText(resultVo.getStudent().getTime());
        }

        pkUserName.setText(resultVo.getOpponent().getName());
        pkUserLevel.setText("阅读水平：" + resultVo.getOpponent().getReadLevel());
        pkUserTime.setText(resultVo.getOpponent().getTime());
    }


    @Override
    public void onClick(View v) {

        // The back button always works; the ranking and continue buttons do nothing until resultVo
        // has been parsed.
        int viewId = v.getId();
        if (viewId == R.id.btn_back) {
            onBackPressed();
        } else if (viewId == R.id.rankBtnId) {
            if (resultVo != null) {

                Intent intent = new Intent(getApplicationContext(), BarrierRankingListActivity.class);
                startActivity(intent);
            }
        } else if (viewId == R.id.continueBtnId) {
            if (resultVo != null) {

                // The result's id is passed under ID_LONG, and this screen finishes, so Back from
                // the PK list does not come back here.
                Intent intent = new Intent(getApplicationContext(), BarrierPKListSwitchActivity.class);
                intent.putExtra("ID_LONG", resultVo.getId());
                startActivity(intent);
                finish();
            }
        } else if (viewId == R.id.shareBtnId) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releasing frees the loaded sounds, and nulling the field makes any pending delayed play
        // return early.
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }
}
