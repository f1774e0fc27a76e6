/*
 * Collects a student's school, grade, nickname and sex, checks them and sends a create-student
 * request, then takes the user to the main tab screen. The school comes back from
 * SchoolSelectActivity through onActivityResult under request code 11. The grade is picked in a
 * dialog from a list fetched from the server on the first tap and cached in gradeList for later
 * taps. Each choice is held in a field that submitStudentInfo checks before building the request,
 * and a successful response opens a dialog whose confirm action restarts the app at
 * MainTabActivity in a fresh task.
 */
package com.valnora.StarPlan.Parent.ui.activity.userinfo;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dorreza.primarylibrary.commentlibrary.commentbean.GenericListVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.TreeListVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.CreateStudentReq;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.CreateStudentResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.GradeListResponseVo;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity;
import com.dorreza.primarylibrary.commentlibrary.util.TitleBar2;
import com.dorreza.primarylibrary.commentlibrary.util.ToastUtil;
import com.dorreza.primarylibrary.commentlibrary.util.StatusBarUtil2;
import com.dorreza.primarylibrary.commentlibrary.util.LoadingDialogUtil;
import com.dorreza.primarylibrary.commentlibrary.widget.TreeListSelectDialog;
import com.dorreza.primarylibrary.commentlibrary.widget.GenericListSelectDialog;
import com.valnora.StarPlan.Parent.ui.activity.MainTabActivity;
import com.nornerio.StarPlan.Parent.R;

import java.util.ArrayList;
import java.util.List;

public class AddStudentInfoActivity extends BaseFragmentActivity implements View.OnClickListener {
    private TitleBar2 titleBar;
    private EditText schoolEdit;
    private EditText gradeEdit;
    private EditText nickNameEdit;
    private Button nextButton;
    /**
     * Set only in onActivityResult from the school picker's result; null until a school is chosen.
     */
    private TreeListVo selectedSchool;
    /**
     * Set only by the grade picker's callback; null until a grade is chosen.
     */
    private TreeListVo selectedGrade;
    private RadioGroup sexGroup;
    private RadioButton boyRadio;
    private RadioButton girlRadio;
    /**
     * -1 means not chosen and is what submitStudentInfo rejects; the radio listener sets 1 for boy
     * and 2 for girl.
     */
    private int sexType = -1;//性别
    private Dialog loadingDialog;
    private List<TreeListVo> gradeList;//年级列表 从服务端获取
    /**
     * Built on first use in showSuccessDialog and reused after that.
     */
    GenericListSelectDialog successDialog;
    private List<GenericListVo> dialogItems = new ArrayList(); //为了直接使用GenericListSelectDialog

    private void showGradePicker(List<TreeListVo> grades) {
        // The current selection, possibly null, is passed with the list; choosing an item stores
        // it and writes its name into the grade field.
        TreeListSelectDialog picker = new TreeListSelectDialog(this, grades, selectedGrade);
        picker.setOnItemSelectListener(new TreeListSelectDialog.OnItemSelectListener() {
            @Override
            public void onItemSelect(TreeListVo grade) {
                selectedGrade = grade;
                gradeEdit.setText(grade.getName());
            }
        });
        picker.show();
    }

    private void initViews() {
        StatusBarUtil2.fitTitleBar(getApplicationContext(), findViewById(R.id.title_bar_layout));
        titleBar = new TitleBar2(this);
        titleBar.setBackgroundColor(getResources().getColor(R.color.login_bg));
        titleBar.setTitle("学生信息");
        titleBar.setBackgroundColor(getResources().getColor(R.color.common_title_background));
        schoolEdit = (EditText) findViewById(R.id.schoolEditId);
        schoolEdit.setOnClickListener(this);
        gradeEdit = (EditText) findViewById(R.id.gradeEditId);
        gradeEdit.setOnClickListener(this);
        nickNameEdit = (EditText) findViewById(R.id.nickNameEditId);
        nextButton = (Button) findViewById(R.id.nextBtnId);
        nextButton.setOnClickListener(this);
        // Created once here and shown and dismissed around each submit; setCancelable(true) lets
        // the user close it with Back while a request is still running.
        loadingDialog = LoadingDialogUtil.createLoadingDialog(this, "正在提交...");
        loadingDialog.setCancelable(true);

        boyRadio = (RadioButton) findViewById(R.id.rb_boy);
        girlRadio = (RadioButton) findViewById(R.id.rb_girl);
        sexGroup = (RadioGroup) findViewById(R.id.rg_sex);
        sexGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Other ids leave sexType unchanged, so it only moves off -1 once one of the two
                // radio buttons is checked.
                switch (checkedId) {
                    case R.id.rb_boy:
                        sexType = 1;
                        break;
                    case R.id.rb_girl:
                        sexType = 2;
                        break;
                }
            }
        });
    }

    /**
     * Checks run in a fixed order (school, grade, nickname, sex), and the first one missing shows
     * its toast and returns without sending anything; for example, with a school chosen but no
     * grade the user sees only the grade prompt. The nickname is trimmed first, so a name of only
     * spaces is rejected.
     */
    private void submitStudentInfo() {
        if (selectedSchool == null) {
            ToastUtil.show("请选择学校");
            return;
        }

        if (selectedGrade == null) {
            ToastUtil.show("请选择年级");
            return;
        }

        String nickName = nickNameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(nickName)) {
            ToastUtil.show("请填写昵称");
            return;
        }

        if (sexType == -1) {
            ToastUtil.show("请选择性别");
            return;
        }

        CreateStudentReq request = new CreateStudentReq();
        request.schoolId = selectedSchool.getId();
        request.gradeId = selectedGrade.getId();
        request.nickname = nickName;
        request.sexType = sexType;
        // The loading dialog is dismissed in both onFailed and onStudentCreated, so each finished
        // request closes it.
        loadingDialog.show();
        CommonAppModel.createStudent(request, new HttpResultListener() {
            @Override
            public void onSuccess(BaseResponseVo baseResponseVo) {
                onStudentCreated((CreateStudentResponseVo) baseResponseVo);
            }

            @Override
            public void onFailed(Exception e, String s) {
                loadingDialog.dismiss();
            }

            public void onStudentCreated(CreateStudentResponseVo response) {
                loadingDialog.dismiss();
                // When the server reports failure the loading dialog closes and the user stays on
                // this form with the entered values intact.
                if (response.isSuccess()) {
                    response.getStudentId();
                    showSuccessDialog();
                }
            }
        });
    }

    private void loadGradeList() {
        // On success with a non-empty list the grades are cached and the picker opens right away,
        // so the tap that started the fetch still ends in a picker. If the request fails or
        // returns no grades, gradeList stays null or empty and the next tap on the grade field
        // fetches again.
        CommonAppModel.gradeList(new HttpResultListener() {
            @Override
            public void onSuccess(BaseResponseVo baseResponseVo) {
                onGradeListLoaded((GradeListResponseVo) baseResponseVo);
            }

            @Override
            public void onFailed(Exception e, String s) {

            }

            public void onGradeListLoaded(GradeListResponseVo response) {
                if (response.isSuccess()) {
                    gradeList = response.getGradeList();
                    if (gradeList != null && gradeList.size() > 0) {
                        showGradePicker(gradeList);
                    }
                }
            }
        });
    }

    public void showSuccessDialog() {
        if (successDialog == null) {
            // dialogItems is the empty list made when the field was declared, so the dialog is
            // given no items and only its confirm action is used here.
            successDialog = new GenericListSelectDialog(this, dialogItems);
            successDialog.setOnConfirmListener(new GenericListSelectDialog.OnConfirmListener() {

                @Override
                public void onConfirm(List<GenericListVo> serviceList) {
                    //跳转到首页
                    Intent intent = new Intent(AddStudentInfoActivity.this, MainTabActivity.class);
                    // NEW_TASK with CLEAR_TASK starts MainTabActivity as the root of a new task
                    // and removes the activities of the old one, so Back from the main screen
                    // cannot return to this form.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                }
            });
        }
        successDialog.show();
    }

    @Override
    protected String getPageName() {
        // Returns the simple class name, "AddStudentInfoActivity", as this page's name for the
        // base activity.
        return this.getClass().getSimpleName();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 11 matches the request code used when the school field opens SchoolSelectActivity; other
        // codes and cancelled results leave the current school unchanged.
        if (requestCode == 11 && resultCode == RESULT_OK) {
            selectedSchool = (TreeListVo) data.getSerializableExtra("SELECT_SCHOOL_VO");
            // If the extra is missing, selectedSchool becomes null while the field keeps its old
            // text, so submit asks for a school again.
            if (selectedSchool != null) {
                schoolEdit.setText(selectedSchool.getName());
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.schoolEditId:
                Intent intent = new Intent(getApplicationContext(), SchoolSelectActivity.class);
                startActivityForResult(intent, 11);
                break;
            case R.id.gradeEditId:
                // Reuses the cached grades when there are any and only goes to the server
                // otherwise.
                if (gradeList != null && gradeList.size() > 0) {
                    showGradePicker(gradeList);
                } else {
                    loadGradeList();
                }
                break;
            case R.id.nextBtnId:
                submitStudentInfo();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The translucent status bar flag exists from API 19 and is added before super.onCreate
        // and setContentView so the window has it from the start; initViews then fits the title
        // bar layout with StatusBarUtil2.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_student_info);
        initViews();
    }
}
