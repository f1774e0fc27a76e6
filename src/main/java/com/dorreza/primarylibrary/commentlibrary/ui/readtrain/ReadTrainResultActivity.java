/*
 * Shows whether today's reading target was met, using the "targetStatus" intent extra, which
 * defaults to not met. The status selects the message, the animation and the first button's label.
 * The first button's action then depends on that label: when the target was met it opens the
 * barrier list, otherwise it simply closes. The second button opens the note record for the
 * "activityBookId" extra, and every button action finishes this screen.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readtrain;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.ClickStatisticsTypeEnum;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.TargetStatusEnum;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.readbarrier.ReadBarrierListActivity;
import com.dorreza.primarylibrary.commentlibrary.util.TitleBar2;
import com.dorreza.primarylibrary.commentlibrary.util.StatusBarUtil2;

import pl.droidsonroids.gif.GifImageView;

public class ReadTrainResultActivity extends BaseFragmentActivity implements View.OnClickListener{

    private TitleBar2 titleBar;
    //文本信息
    private TextView statusTipsTxt;
    //提示动画
    private GifImageView statusImg;
    //第一个按钮
    private TextView firstBtn;
    //第二个按钮
    private TextView secondBtn;
    /**
     * Compared only against STANDARD in showResult; any other value counts as not met.
     */
    private int targetStatus = 0;
    //当前阅读活动bookid
    private long activityBookId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_train_result);
        targetStatus = getIntent().getIntExtra("targetStatus",TargetStatusEnum.UN_STANDARD.getNo());
        // Becomes 0 when the extra is absent and is forwarded unchanged to the note screen.
        activityBookId = getIntent().getLongExtra("activityBookId",0l);
        initViews();
        showResult();
    }

    private void initViews() {
        StatusBarUtil2.fitTitleBar(getApplicationContext(), findViewById(R.id.title_bar_layout));
        // The title bar is left without a title and its back button shows a close icon.
        this.titleBar = new TitleBar2(this);
        this.titleBar.setTitle("");
        this.titleBar.backButton.setImageResource(R.drawable.read_record_btn_close);
        this.titleBar.setBackgroundColor(getResources().getColor(R.color.status_titlebar_background));

        statusTipsTxt = (TextView) findViewById(R.id.statusTipsTxtId);
        statusImg = (GifImageView) findViewById(R.id.statusImgViewId);
        firstBtn = (TextView) findViewById(R.id.firstBtnId);
        firstBtn.setOnClickListener(this);
        secondBtn = (TextView) findViewById(R.id.secondBtnId);
        secondBtn.setOnClickListener(this);


    }

    private void showResult(){
        // Only STANDARD counts as met; every other value, including unknown numbers, takes the
        // not-met branch.
        if (targetStatus == TargetStatusEnum.STANDARD.getNo())
        {
            statusTipsTxt.setText("今天的阅读小目标完成了，棒棒哒！");
            firstBtn.setText("阅读闯关");
            secondBtn.setText("阅读笔记");

            //显示动画
            statusImg.setImageResource(R.drawable.img_submit_anim);
        } else {
            statusTipsTxt.setText("今天的阅读小目标没完成，要继续努力哦！");
            firstBtn.setText("继续阅读");
            secondBtn.setText("阅读笔记");
            //显示动画
            statusImg.setImageResource(R.drawable.img_fighting_anim);
        }

    }
    @Override
    protected String getPageName() {
        return getClass().getSimpleName();
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        if(id == R.id.firstBtnId){
            // The action is chosen by comparing the button's displayed text with the label set in
            // showResult, so the two strings must stay identical.
            if (firstBtn.getText().toString().equals("阅读闯关"))
            {
                Intent barrierIntent = new Intent(getApplicationContext(), ReadBarrierListActivity.class);
                startActivity(barrierIntent);
                finish();
                // The statistics call runs after finish(), which does not stop the rest of this
                // method.
                CommonAppModel.clickStatistics(ClickStatisticsTypeEnum.SIGN_RESULT_TO_BARRIER.getNo());
            }else
            {
                finish();
            }
        } else if(id == R.id.secondBtnId){
            // The book id is passed as "ID_LONG"; this screen then closes so back navigation skips
            // the result.
            Intent intent = new Intent(getApplicationContext(), ReadNoteRecordActivity.class);
            intent.putExtra("ID_LONG", activityBookId);
            startActivity(intent);
            finish();
        }
    }
}
