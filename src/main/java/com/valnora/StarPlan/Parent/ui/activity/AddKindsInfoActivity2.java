package com.valnora.StarPlan.Parent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.dorreza.primarylibrary.commentlibrary.commentbean.GenericListVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.StudentActivateVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.ActivateStudentReq;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.ActivateStudentResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.GetMyInterestTagResp;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.HeadUploadResponseVo;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseActivity;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseWorkFragmentActivity;
import com.dorreza.primarylibrary.commentlibrary.lib.multi_image_selector.MultiImageSelectorActivity;
import com.dorreza.primarylibrary.commentlibrary.util.CustomerServiceUtil;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader2;
import com.dorreza.primarylibrary.commentlibrary.util.PictureUploader;
import com.dorreza.primarylibrary.commentlibrary.util.ParentRoleUtil;
import com.dorreza.primarylibrary.commentlibrary.util.SessionManager;
import com.dorreza.primarylibrary.commentlibrary.util.TitleBar2;
import com.dorreza.primarylibrary.commentlibrary.util.ToastUtil;
import com.dorreza.primarylibrary.commentlibrary.widget.InterestSelectListener;
import com.dorreza.primarylibrary.commentlibrary.widget.InterestTagDialog;
import com.valnora.StarPlan.Parent.ui.widget.StudentInfoDialog;
import com.nornerio.StarPlan.Parent.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the form state in activateReq, which is filled by fillData and then changed by the radio,
 * spinner, upload and submit steps before being sent.
 */
public class AddKindsInfoActivity2 extends BaseWorkFragmentActivity implements View.OnClickListener {
    private CircleImageView headImage;
    private TextView schoolText;
    private TextView classText;
    private EditText nameInput;
    private RadioButton boyRadio;
    private RadioButton girlRadio;
    private TextView helpText;
    private RadioGroup sexGroup;
    private Button commitButton;
    private Spinner relationSpinner;
    private TextView relationText;

    private StudentActivateVo studentInfo;
    /**
     * Shared request object. Listeners registered in initViews and fillData write into it, so it
     * must exist before either method runs.
     */
    private ActivateStudentReq activateReq;
    private PictureUploader imageUploader;
    private List<GenericListVo> interestTags;
    /**
     * Comes from the IS_SHOW_CHECKDIALOG extra and is false when absent.
     */
    private boolean showCheckDialog = false;

    /**
     * Null until the image picker returns. submit uploads these paths only when the list is
     * non-empty.
     */
    private ArrayList<String> headPaths;
    private int skipType;
    /**
     * Created lazily on the first openMainTab call and reused on later calls.
     */
    private InterestTagDialog interestDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_kinds_info2);
        skipType = getIntent().getIntExtra("skip_type_key", 0);
        studentInfo = (StudentActivateVo) getIntent().getSerializableExtra("DATA");
        showCheckDialog = getIntent().getBooleanExtra("IS_SHOW_CHECKDIALOG", false);
        imageUploader = new PictureUploader(this);
        interestTags = new ArrayList<GenericListVo>();

        activateReq = new ActivateStudentReq();
        initViews();
        fillData();
    }

    private void initViews() {
        TitleBar2 titleBar2 = new TitleBar2(this);
        titleBar2.setTitle("孩子信息");

        headImage = (CircleImageView) findViewById(R.id.iv_header);
        schoolText = (TextView) findViewById(R.id.tv_school_value);
        classText = (TextView) findViewById(R.id.tv_class);
        nameInput = (EditText) findViewById(R.id.et_name);
        boyRadio = (RadioButton) findViewById(R.id.rb_boy);
        girlRadio = (RadioButton) findViewById(R.id.rb_girl);
        sexGroup = (RadioGroup) findViewById(R.id.rg_sex);
        helpText = (TextView) findViewById(R.id.helpTxtId);
        commitButton = (Button) findViewById(R.id.btn_commit);
        relationSpinner = (Spinner) findViewById(R.id.spinnerId);
        relationText = (TextView) findViewById(R.id.spinnerTxtId);

        helpText.setOnClickListener(this);
        commitButton.setOnClickListener(this);
        headImage.setOnClickListener(this);

        // Boy maps to sexType 1 and girl to 2. Until one is checked, sexType keeps the -1 set in
        // fillData, which submit rejects.
        sexGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_boy:
                        activateReq.sexType = 1;
                        break;
                    case R.id.rb_girl:
                        activateReq.sexType = 2;
                        break;
                }
            }
        });
    }

    private void fillData() {
        if (studentInfo != null) {
            //show error dialog;
            if (showCheckDialog && SessionManager.getInstance().shouldShowCheck(studentInfo.activationCode)) {
                StudentInfoDialog errorDialog = new StudentInfoDialog(this, studentInfo);
                errorDialog.setErrorClickListener(new StudentInfoDialog.ErrorClickListener() {
                    @Override
                    public void onClick(View errorBtn) {
                        // Only the error button is handled here. It opens the error screen with
                        // the same record so that screen can display the code, and this activity
                        // stays on the stack.
                        if (errorBtn.getId() == R.id.infoErroBtnId) {
                            Intent intent = new Intent(AddKindsInfoActivity2.this, ActiveCodeEorrorActivity.class);
                            intent.putExtra("DATA", studentInfo);
                            startActivity(intent);
                        }
                    }
                });
                // Not cancelable, so the user has to leave the dialog through one of its buttons.
                errorDialog.setCancelable(false);
                errorDialog.show();
            }

            String hintText = "*如果你发现学生信息不符合，请及时与<font color=\"#22b2e1\">在线客服</font>或学校老师联系。";
            helpText.setText(Html.fromHtml(hintText));
            List<String> datas = new ArrayList<String>();
            datas.add("爸爸");
            datas.add("妈妈");
            datas.add("其他");
            // Labels are added in the order father, mother, other, which matches the indexes 0, 1
            // and 2 chosen by the relation switch below.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.item_simple_spinner, R.id.itemTxtId, datas);
            relationSpinner.setAdapter(adapter);
            relationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    String selected = parent.getItemAtPosition(position).toString();
                    // Each selection replaces relationType with the value ParentRoleUtil parses
                    // from the chosen label, and mirrors the label in relationText.
                    activateReq.relationType = ParentRoleUtil.parseParentRole(selected);
                    relationText.setText(selected);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            activateReq.name = studentInfo.getName();
            activateReq.relationType = studentInfo.getRelationType();
            activateReq.activationCode = studentInfo.activationCode;
            // -1 marks that no sex has been chosen yet. Any sex in the returned record is not
            // used, so the user must pick one before submitting.
            activateReq.sexType = -1;
            // The existing head URL is the default, so submitting without picking a new image
            // keeps it.
            activateReq.headPicture = studentInfo.getHeadUrl();
            ImageLoader2.display(headImage, studentInfo.getHeadUrl());
            this.schoolText.setText(studentInfo.getSchoolName());
            this.classText.setText(studentInfo.getClassesName());
            this.nameInput.setText(studentInfo.getName());
            // Relation type 1 selects index 0 and 2 selects index 1. Any other value, for example
            // 3 or 0, falls to index 2.
            switch (studentInfo.getRelationType()) {
                case 1:
                    relationSpinner.setSelection(0);
                    break;
                case 2:
                    relationSpinner.setSelection(1);
                    break;
                default:
                    relationSpinner.setSelection(2);
                    break;
            }
        }
    }

    private void submit() {
        String name = nameInput.getText().toString().trim();
        // The name is trimmed before checking, so an input of only spaces is rejected.
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
            return;
        }


        if (activateReq.sexType == -1) {
            ToastUtil.show("请选择性别");
            return;
        }


        // The trimmed name replaces the prefilled one only after both checks pass.
        activateReq.name = name;
        // With no picked image, activation is sent at once with the current headPicture. Otherwise
        // the image is uploaded first and activation waits for that result.
        if (headPaths == null || headPaths.size() == 0) {
            activateStudent();

        } else {
            imageUploader.upload(headPaths, new HttpResultListener() {
                @Override
                public void onSuccess(BaseResponseVo responseVo) {
                    onUploadResponse((HeadUploadResponseVo) responseVo);
                }

                @Override
                public void onFailed(Exception ex, String msg) {
                    ToastUtil.show(TextUtils.isEmpty(msg) ? "头像上传失败" : msg);
                }

                public void onUploadResponse(HeadUploadResponseVo responseVo) {
                    if (responseVo.isSuccess()) {
                        List<String> urls = responseVo.pictureUrlArr;
                        if (urls != null && urls.size() > 0) {
                            // Only the first URL is used; the picker below allows a single image.
                            activateReq.headPicture = urls.get(0);
                            activateStudent();
                        }
                    }
                }
            });
        }
    }

    private void activateStudent() {
        // With skipType 1, the request also carries the student id held by SessionManager.
        if (skipType == 1) {
            activateReq.id = SessionManager.getInstance().getStudentId();
        }

        CommonAppModel.activateStudent(this, activateReq, new HttpResultListener() {
            @Override
            public void onSuccess(BaseResponseVo responseVo) {
                onActivateResponse((ActivateStudentResponseVo) responseVo);
            }

            @Override
            public void onFailed(Exception ex, String msg) {
                imageUploader.dismissDialog();
            }

            public void onActivateResponse(ActivateStudentResponseVo response) {
                // The uploader's dialog is dismissed on both the success and the failure path of
                // activation.
                imageUploader.dismissDialog();
                if (response.isSuccess()) {
                    // skipType 1 fetches the interest tags before opening the dialog. Any other
                    // skipType opens it with the list built in onCreate, which starts empty.
                    if (skipType == 1) {
                        loadInterestTags();
                    } else {
                        openMainTab();
                    }
                }
            }
        });
    }

    /**
     * Opens the picker in single-select mode with camera capture allowed. The result comes back to
     * onActivityResult under request code 2.
     */
    public void pickHeadImage(BaseActivity context) {

        Intent intent = new Intent(context, MultiImageSelectorActivity.class);

        // 是否显示调用相机拍照
        intent.putExtra("show_camera", true);

        // 最大图片选择数量
        intent.putExtra("max_select_count", 1);

        // 选择模式
        intent.putExtra("select_count_mode", MultiImageSelectorActivity.MODE_SINGLE);

        intent.putExtra("is_head_edit", true);

        this.startActivityForResult(intent, 2);
    }

    @Override
    protected String getPageName() {
        return this.getClass().getSimpleName();
    }

    public void openMainTab() {
        // The dialog is built once, from interestTags as they are at that moment. Later calls only
        // show it again.
        if (interestDialog == null) {
            interestDialog = new InterestTagDialog(this, interestTags);
            interestDialog.setListener(new InterestSelectListener() {
                @Override
                public void onTagsSelected(List<GenericListVo> selectedTags) {
                    Intent intent = new Intent(AddKindsInfoActivity2.this, MainTabActivity.class);
                    // NEW_TASK together with CLEAR_TASK empties the back stack, so pressing back
                    // from the main tab cannot return to these activation screens.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    AddKindsInfoActivity2.this.startActivity(intent);
                    AddKindsInfoActivity2.this.finish();
                }
            });
        }
        interestDialog.show();
    }

    public void loadInterestTags() {
        CommonAppModel.getMyInterestTag(requestTag, new HttpResultListener() {
            @Override
            public void onSuccess(BaseResponseVo responseVo) {
                onInterestTagResponse((GetMyInterestTagResp) responseVo);
            }

            @Override
            public void onFailed(Exception ex, String msg) {

            }

            public void onInterestTagResponse(GetMyInterestTagResp response) {
                if (response.isSuccess()) {
                    // interestTags is replaced before openMainTab runs, so a dialog created in
                    // that call is built with the tags from the server.
                    interestTags = response.bookLabelVoArr;
                    openMainTab();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 with RESULT_OK is handled; a cancelled pick leaves headPaths as it
        // was.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            headPaths = data.getStringArrayListExtra("select_result");
            if (headPaths != null && headPaths.size() > 0) {
                // Shows the chosen local file in the header right away, before any upload; the
                // upload happens only on submit.
                ImageLoader2.displayLocal(this.getApplicationContext(), headImage, headPaths.get(0));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_commit:
                submit();
                break;
            case R.id.iv_header:
                pickHeadImage(this);
                break;
            case R.id.helpTxtId:
                CustomerServiceUtil.open(this);
                break;
        }
    }
}
