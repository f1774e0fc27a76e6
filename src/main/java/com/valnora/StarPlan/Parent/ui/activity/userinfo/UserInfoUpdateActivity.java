/*
 * Lets the parent edit their own profile and saves each change as soon as it is made. The account
 * arrives as key_userinfo and is copied into the public fields, and refreshInfo shows them. The
 * sex and birthday pickers, the head upload and the keyboard-closing listener each change one
 * field and then call saveUserInfo, which sends all four. UserInfoUpdateListener hides the upload
 * progress and redraws from the fields when the save succeeds.
 */
package com.valnora.StarPlan.Parent.ui.activity.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorreza.primarylibrary.commentlibrary.commentbean.AccountVo;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseActivity;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity;
import com.dorreza.primarylibrary.commentlibrary.lib.multi_image_selector.MultiImageSelectorActivity;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader;
import com.dorreza.primarylibrary.commentlibrary.util.ImageUploader;
import com.dorreza.primarylibrary.commentlibrary.util.ParentRoleUtil;
import com.dorreza.primarylibrary.commentlibrary.widget.ReasonDialog;
import com.dorreza.primarylibrary.commentlibrary.widget.TitleBar;
import com.dorreza.primarylibrary.commentlibrary.widget.WheelDateDialog;
import com.valnora.StarPlan.Parent.engine.net.ParentApi;
import com.nornerio.StarPlan.Parent.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class UserInfoUpdateActivity extends BaseFragmentActivity implements View.OnClickListener {

    private CircleImageView headImage;
    private EditText nickEdit;
    TextView sexText;
    TextView birthdayText;
    private ArrayList<String> selectedImages;

    /**
     * Labels offered by the sex picker; the chosen label becomes sexType through
     * ParentRoleUtil.parseGender.
     */
    private String[] sexOptions = new String[]{"男","女"};

    public String nickname;
    public String headUrl;
    public int sexType;
    public String birthday;
    /**
     * UserInfoUpdateListener also uses it to hide the progress after a save.
     */
    ImageUploader loadingDialog = new ImageUploader(this);

    WheelDateDialog birthdayDialog;
    ReasonDialog sexPicker;
    // whether the soft keyboard is currently considered open
    boolean keyboardShown = true;

    /**
     * Redraws all four fields from the current values; it runs once in onCreate and again after
     * each successful save.
     */
    final void refreshInfo(){
        ImageLoader.loadImage(headImage, headUrl);
        nickEdit.setText(nickname);
        sexText.setText(ParentRoleUtil.formatGender(sexType));
        birthdayText.setText(birthday);
    }

    private void initViews(){
        headImage = (CircleImageView) findViewById(R.id.iv_header);
        nickEdit = (EditText) findViewById(R.id.et_nick_name);
        sexText = (TextView) findViewById(R.id.tv_sex);
        birthdayText = (TextView) findViewById(R.id.tv_birthday);
        headImage.setOnClickListener(this);
        sexText.setOnClickListener(this);
        birthdayText.setOnClickListener(this);
        ((TitleBar) findViewById(R.id.tb)).setOnLeftNavClickListener(new UpdateBackListener(this));
        nickEdit.addTextChangedListener(new NickNameWatcher(this));

        final View activityRootView = findViewById(R.id.my_content_view);
        // Tracks layout changes of the content root to detect the soft keyboard closing, which
        // triggers a save. Because keyboardShown starts true, the first layout pass with the
        // keyboard closed already saves.
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this, activityRootView));
    }

    /**
     * Opens the image selector with the camera allowed and a single selection; the activity
     * argument serves only as the intent's context.
     */
    public void openImagePicker(BaseActivity activity){
        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("max_select_count", 1);
        intent.putExtra("select_count_mode", MultiImageSelectorActivity.MODE_SINGLE);
        startActivityForResult(intent, 0x0b);
    }

    @Override
    protected String getPageName() {
        return this.getClass().getSimpleName();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 0x0b matches openImagePicker; a cancelled pick or any other request is
        // ignored.
        if(requestCode == 0x0b && resultCode == RESULT_OK){
            selectedImages = data.getStringArrayListExtra("select_result");
            if(selectedImages != null && selectedImages.size() > 0){
                // The local file is shown at once so the new picture appears before the upload
                // ends; headUrl changes only when HeadUploadListener gets a URL back.
                ImageLoader.loadLocalImage(getApplicationContext(), this.headImage, selectedImages.get(0));
                loadingDialog.uploadImages(selectedImages, new HeadUploadListener(this));
            }
        }
    }

    @Override
    public void onBackPressed(){
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_header:
                openImagePicker(this);
                break;
            case R.id.tv_sex:
                showSexPicker();
                break;
            case R.id.tv_birthday:
                showBirthdayPicker();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userinfo_update);
        // The caller must put an AccountVo under key_userinfo. The fields are copied from it
        // before initViews and refreshInfo so there is something to show.
        AccountVo user = (AccountVo) getIntent().getSerializableExtra("key_userinfo");
        headUrl = user.headUrl;
        nickname = user.nickname;
        birthday = user.birthday;
        sexType = user.sexType;
        initViews();
        refreshInfo();
    }

    /**
     * Sends all four fields on every call, so each single edit saves the complete profile; the
     * request carries the inherited requestTag.
     */
    public void saveUserInfo(){
        ParentApi.updateUserInfo(nickname, sexType, birthday, headUrl, requestTag,
                new UserInfoUpdateListener(this));
    }

    public void showSexPicker(){
        // The dialog is built on first use and then reused, keeping its listener.
        if(sexPicker == null){
            sexPicker = new ReasonDialog(this, sexOptions);
            sexPicker.setReasonCallback(new SexSelectListener(this));
        }
        sexPicker.show();
    }

    public void showBirthdayPicker(){
        if(birthdayDialog == null){
            birthdayDialog = new WheelDateDialog(this);
            birthdayDialog.setListener(new BirthdaySelectListener(this));
        }
        birthdayDialog.show();
    }
}
