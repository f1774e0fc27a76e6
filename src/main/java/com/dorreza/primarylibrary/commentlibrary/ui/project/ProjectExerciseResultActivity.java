/*
 * Shows the result of a finished exercise, parsed with Gson from the DATA intent extra into
 * ExerciseResultModel. The page shows the student name, exercise title, right and wrong counts, a
 * percentage drawn in both progress circles, and the time spent as a row of digit tiles. The
 * submit image captures the result panel as a white-padded bitmap on an IO thread and saves it.
 * Back on the main thread, it posts a finishing RefreshEvent and passes the file path and task id
 * to ProjectSubmitActivity. The repeat image and the back key instead post a refreshing
 * RefreshEvent and close the page.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.project;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.event.RefreshEvent;
import com.dorreza.primarylibrary.commentlibrary.event.RxBus;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseActivity;
import com.dorreza.primarylibrary.commentlibrary.util.BitmapUtil;
import com.dorreza.primarylibrary.commentlibrary.util.DensityUtil;
import com.dorreza.primarylibrary.commentlibrary.util.SessionManager;
import com.dorreza.primarylibrary.commentlibrary.util.StatusBarUtil2;
import com.dorreza.primarylibrary.commentlibrary.util.TimeUtils;
import com.dorreza.primarylibrary.commentlibrary.util.TitleBar2;
import com.dorreza.primarylibrary.commentlibrary.widget.CircleProgressView;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;

public class ProjectExerciseResultActivity extends BaseActivity implements View.OnClickListener{


    private TitleBar2 titleBar;
    private LinearLayout timeLayout;
    private TextView studentNameView;
    private TextView exerciseTitleView ;
    private CircleProgressView hitRateProgress;
    private CircleProgressView exerciseProgress;
    private LinearLayout dataLayout;

    private ImageView submitImage;
    private ImageView repeatImage;

    private Gson gson;

    /**
     * Replaced in onCreate by the parsed extra. Gson returns null for a null DATA string, so the
     * result can be null and is checked before use.
     */
    private ExerciseResultModel exerciseResult = new ExerciseResultModel();


    private  ExerciseResultModel parseResult(String datas){
        return  gson.fromJson(datas,ExerciseResultModel.class);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_exercise_result);

        String datas=getIntent().getStringExtra("DATA");
        // gson must exist before parseResult runs on the next line.
        gson = new Gson();
        exerciseResult = parseResult(datas);
        initView();

    }

    private void initView() {

        StatusBarUtil2.fitTitleBar(getApplicationContext(), findViewById(R.id.title_bar_layout));
        titleBar = new TitleBar2(this);
        titleBar.setBackgroundColor(getResources().getColor(R.color.status_titlebar_background));
        titleBar.setTitle("");

        this.studentNameView = (TextView) findViewById(R.id.studentNameTxtId);
        this.exerciseTitleView = (TextView) findViewById(R.id.exerciseTitleTxtId);

        String name= SessionManager.getInstance().getUser().getName();
        this.studentNameView.setText("— " + name + "同学，完成答题 —");

        this.timeLayout = (LinearLayout) findViewById(R.id.timeResultViewId);
        this.hitRateProgress = (CircleProgressView) findViewById(R.id.hitRateProgressId);
        this.exerciseProgress = (CircleProgressView) findViewById(R.id.exerciseProgressId);

        this.dataLayout = (LinearLayout) findViewById(R.id.dataViewId);

        this.submitImage = (ImageView) findViewById(R.id.sumbitImgId);
        this.submitImage.setOnClickListener(this);

        this.repeatImage = (ImageView) findViewById(R.id.repeatImgId);
        this.repeatImage.setOnClickListener(this);

        // A null result leaves the labels and progress circles unset and the time row empty.
        if(exerciseResult!=null){
            exerciseTitleView.setText(""+exerciseResult.title);
            exerciseProgress.setmTxtHint1("答对 "+exerciseResult.rightnum+"题");
            exerciseProgress.setmTxtHint2("答错 "+exerciseResult.wrongnum+"题");

            // The rate is an integer percentage truncated by integer division: 7 right and 2 wrong
            // give 700/9 = 77. With no answers the division is skipped and both circles keep their
            // default progress.
            int sum = exerciseResult.rightnum+exerciseResult.wrongnum;
            if(sum>0){
                int rate = exerciseResult.rightnum*100/sum;
                exerciseProgress.setProgress(rate);
                hitRateProgress.setProgress(rate);
            }

            showTimeDigits();

        }

    }




    private void showTimeDigits(){

        // time is multiplied by 1000, so it is treated as seconds and passed to formatDuration as
        // milliseconds, with the product computed in int.
        String tTimeStr = TimeUtils.formatDuration(exerciseResult.time*1000);

        char[] chars = tTimeStr.toCharArray();

        // Each character of the formatted text becomes its own TextView, all 25dp high with a 2dp
        // left margin. A colon gets a 6dp-wide slot with no background, and every other character
        // gets a 16dp gray tile.
        for(char tChar : chars){

            TextView txtItem = createTimeView();
            String tDigitStr = String.valueOf(tChar);
            txtItem.setText(""+tDigitStr);

            if(!TextUtils.isEmpty(tDigitStr) && ":".equals(tDigitStr)){
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DensityUtil.dp2px(6), DensityUtil.dp2px(25));
                lp.leftMargin = DensityUtil.dp2px(2);
                txtItem.setLayoutParams(lp);
            }else {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DensityUtil.dp2px(16), DensityUtil.dp2px(25));
                lp.leftMargin = DensityUtil.dp2px(2);
                txtItem.setLayoutParams(lp);
                txtItem.setBackgroundResource(R.drawable.radiu_gray5_bg);
            }

            timeLayout.addView(txtItem);
        }

    }


    private TextView createTimeView(){
        TextView txtView = new TextView(this);
        txtView.setTextColor(getResources().getColor(R.color.bule_2));
        // Size 21 is in sp, the unit setTextSize(float) uses. Turning off font padding keeps the
        // glyph centred in the fixed-height tile.
        txtView.setTextSize(21);
        txtView.setIncludeFontPadding(false);
        txtView.setGravity(Gravity.CENTER);
        return txtView;
    }


    private void submitResult(){

        Observable.create(new ObservableOnSubscribe<String>() {

            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {


                // Capture, padding and saving run on the IO scheduler, and only the resulting path
                // reaches the main thread.
                Bitmap tBitmap = BitmapUtil.captureView(dataLayout, Color.WHITE);

                // The padded canvas is 40dp taller than the panel and 3:2 wide. For example, a
                // 400px panel plus 40dp at 120px gives 520px high and 780px wide.
                int height = dataLayout.getHeight() + DensityUtil.dp2px(40);

                tBitmap = BitmapUtil.createFilledBitmap(tBitmap, height*3/2, height,Color.WHITE);

                String filePath = BitmapUtil.saveBitmap(ProjectExerciseResultActivity.this,tBitmap, BitmapUtil.ScannerType.MEDIA,"starplan");

                // An empty path emits nothing, so onImageSaved is not called and the page stays
                // open.
                if(!TextUtils.isEmpty(filePath)){
                    emitter.onNext(filePath);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String captureResult) {

                onImageSaved(captureResult);
            }
        });
    }

    private void onImageSaved(String filePath){

        RefreshEvent event = new RefreshEvent();
        // This event carries the finish flag, while onBackPressed posts one with the refresh flag,
        // so a subscriber can tell the two apart.
        event.setFinish(true);
        RxBus.getInstance().post(event);

        Intent shareIntent = new Intent(this,ProjectSubmitActivity.class) ;
        shareIntent.putExtra("exercise_FilePath",filePath);
        try {
            // taskId is a String. If it does not parse as a long, the exception is printed and the
            // submit page opens without ID_LONG.
            shareIntent.putExtra("ID_LONG",Long.valueOf(exerciseResult.taskId));
        }catch (Exception e)
        {e.printStackTrace();}


        startActivity(shareIntent);
        finish();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        RefreshEvent event = new RefreshEvent();
        event.setRefresh(true);
        RxBus.getInstance().post(event);
        finish();
    }

    @Override
    public void onClick(View v) {
        int viewId =v.getId();

        // Submitting needs a parsed result, because onImageSaved reads its taskId.
        if(viewId== R.id.sumbitImgId){
            if(exerciseResult!=null)
                submitResult();

        }else if (viewId==R.id.repeatImgId){
            // Repeat goes through onBackPressed, so it posts the same refresh event as the back
            // key.
            onBackPressed();
        }

    }


    /**
     * Gson fills these public fields by matching JSON keys to the field names.
     */
    public class ExerciseResultModel implements Serializable {

      public String taskId;
      public String title;
      public int time;
      public int rightnum;
      public int wrongnum;


    }

}
