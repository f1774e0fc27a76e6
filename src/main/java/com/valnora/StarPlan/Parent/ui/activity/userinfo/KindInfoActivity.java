/*
 * Shows a child's profile from the serialized StudentVo passed under "key_student" and lets the
 * parent edit it. onCreate finds the views, copies the student into the public edit fields, fills
 * the views, then requests the school's grade list. Picker dialogs are built on first use and
 * reused, and each reports back through a listener class that holds this activity. A new head
 * picture is chosen through MultiImageSelectorActivity, previewed right away and handed to
 * ImageUploader. saveInfo sends the edit fields, not the StudentVo, to
 * ParentApi.updateStudentInfo, and a handler message with what 11 triggers it.
 */
package com.valnora.StarPlan.Parent.ui.activity.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorreza.primarylibrary.commentlibrary.commentbean.GradeVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.StudentVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.CertificateStatusEnum;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseActivity;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity;
import com.dorreza.primarylibrary.commentlibrary.lib.multi_image_selector.MultiImageSelectorActivity;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader;
import com.dorreza.primarylibrary.commentlibrary.util.ImageUploader;
import com.dorreza.primarylibrary.commentlibrary.util.ParentRoleUtil;
import com.dorreza.primarylibrary.commentlibrary.util.WebPageOpener;
import com.dorreza.primarylibrary.commentlibrary.widget.ConfirmDialog;
import com.dorreza.primarylibrary.commentlibrary.widget.GradeClassPickerDialog;
import com.dorreza.primarylibrary.commentlibrary.widget.ReasonDialog;
import com.dorreza.primarylibrary.commentlibrary.widget.TitleBar;
import com.dorreza.primarylibrary.commentlibrary.widget.WheelDateDialog;
import com.valnora.StarPlan.Parent.engine.net.ParentApi;
import com.nornerio.StarPlan.Parent.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 孩子设置
 *
 */
public class KindInfoActivity extends BaseFragmentActivity  implements View.OnClickListener {


		
	/**
	 * Head picture address sent by saveInfo; bindStudent seeds it from the student.
	 */
	public String headUrl;

	private LinearLayout contentLayout;
	private  ImageView headerImage;
	private ImageView authImage;
	private  TextView levelText;
	private TextView levelNickText;
	private TextView schoolText;
	private TextView snText;
	private  EditText nameEdit;
	private EditText heightEdit;
	private EditText weightEdit;
	private TextView readingText;

	TextView classText;
	TextView sexText;
	TextView birthdayText;
	TextView relationText;
	/**
	 * Editable copies of the student's fields, seeded by bindStudent and sent as-is by saveInfo. A
	 * change that is not written into these fields is not saved, even if the StudentVo changes.
	 */
	public long studentId;
	public long classesId;
	public String studentName;
	public int sexType;
	public String birthday;
	public int relationType;
	public int height;
	public int weight;


	ReasonDialog  sexDialog;
	ReasonDialog  relationDialog;
	WheelDateDialog birthdayDialog;
	GradeClassPickerDialog classDialog;

	ImageUploader imageUploader;
	StudentVo student;


	private ArrayList<String> selectedImages;
	private String[] sexOptions = { "男", "女" };
	private String[] relationOptions = { "爸爸", "妈妈","其他" };
	
	List<GradeVo> classes;
	boolean hasClasses;

	/**
	 * The uploader is built here with this activity, before onCreate has run, so it exists by the
	 * time a picture result comes in.
	 */
	public KindInfoActivity() {
		imageUploader = new ImageUploader(this);
	}

	/**
	 * Reads student.schoolId, so it needs student to be non-null; bindStudent has a null guard,
	 * but this method does not. The grade list response goes to KindInfoGradeListener.
	 */
	private void loadClasses(){

		ParentApi.getGradeList(student.schoolId, requestTag,
			new KindInfoGradeListener(this));
	}
	
	/**
	 * 绑定数据
	 */
	final void bindStudent() {
		// With no student extra, nothing is bound and no watchers or layout listener are attached,
		// so the views keep their layout defaults.
		if(student != null){


			this.studentId = student.getId();
			this.classesId = student.getClassesId();
			this.studentName = student.getName();
			this.sexType = student.getSexType();
			this.birthday = student.getBirthday();
			// The Integer is unboxed only after the null check. Unboxing a null directly would
			// throw.
			this.relationType = student.relationType == null ? 100 : student.relationType;
			this.height = student.getHeight();
			this.weight = student.getWeight();
			this.headUrl = student.getHeadUrl();

			ImageLoader.loadImage(headerImage,
				student.headUrl);
			nameEdit.setText(student.name);
			// The verified badge shows only when the status equals the HAS_CERTIFICATE number; any
			// other value hides it.
			if(student.certificateStatus.equals(CertificateStatusEnum.HAS_CERTIFICATE.getNo())){
				authImage.setVisibility(View.VISIBLE);
			}else{
				authImage.setVisibility(View.GONE);
			}
			readingText.setText("阅读能力");
			// Appending "" turns the number into text. TextView.setText(int) would treat the
			// number as a resource id instead.
			levelText.setText(student.score+"");
			levelNickText.setText(student.studentLevel);
			snText.setText(student.shinySn);
			schoolText.setText(student.schoolName);
			classText.setText(student.getClassesName());
			sexText.setText(ParentRoleUtil.formatGender(student.sexType));
			birthdayText.setText(student.birthday);
			heightEdit.setText(student.height+"");
			weightEdit.setText(student.weight+"");

			// A null relationType is shown with role code 100, as the int copy taken above holds it.
			relationText.setText(
				ParentRoleUtil.formatParentRole(student.relationType == null ? 100
					: student.relationType));

			// The watchers are added after the setText calls above, so filling in the initial
			// values does not fire them.
			heightEdit.addTextChangedListener(new HeightWatcher(this));
			nameEdit.addTextChangedListener(new NameWatcher(this));

			weightEdit.addTextChangedListener(new WeightWatcher(this));

			// A global layout listener on the root view lets KeyboardVisibilityListener react to
			// layout changes, such as the soft keyboard opening.
			final View rootView = this.findViewById(R.id.my_content_view);
			rootView.getViewTreeObserver().addOnGlobalLayoutListener(
					new KeyboardVisibilityListener(this, rootView));
		}
	}
	
	/**
	 * 初始化控件
	 */
	private void initViews() {
		((TitleBar) findViewById(R.id.tb)).setOnLeftNavClickListener(new KindInfoBackClickListener(this));
		findViewById(R.id.btn_score).setOnClickListener(this);
		findViewById(R.id.btn_setting_default).setOnClickListener(this);
		findViewById(R.id.iv_header).setOnClickListener(this);
		headerImage= (ImageView) findViewById(R.id.iv_header);
		nameEdit = (EditText) findViewById(R.id.tv_name);
		levelText = (TextView) findViewById(R.id.tv_level);
		levelNickText= (TextView) findViewById(R.id.tv_level_nick);
		snText = (TextView) findViewById(R.id.tv_cc_card_value);
		schoolText = (TextView) findViewById(R.id.tv_school_value);
		classText = (TextView) findViewById(R.id.tv_class_value);
		sexText = (TextView) findViewById(R.id.tv_sex_value);
		birthdayText = (TextView) findViewById(R.id.tv_birthday_value);
		heightEdit = (EditText) findViewById(R.id.et_height_value);
		weightEdit = (EditText) findViewById(R.id.et_weight_value);
		relationText = (TextView) findViewById(R.id.tv_relation_value);
		authImage = (ImageView) findViewById(R.id.me_auth);
		readingText =(TextView) this.findViewById(R.id.tv_test);
		contentLayout = (LinearLayout) this.findViewById(R.id.ll_content);
		headerImage.setOnClickListener(this);
		classText.setOnClickListener(this);
		sexText.setOnClickListener(this);
		birthdayText.setOnClickListener(this);
		relationText.setOnClickListener(this);
	}
	@Override
	public void handleMessage(Message msg){
		super.handleMessage(msg);

		// Only message code 11 is handled here; all other codes go only to the base handler.
		if(msg.what == 11){
			saveInfo();
		}
	}

	/**
	 * Asks for exactly one image in single mode, with the camera allowed. The result comes back to
	 * onActivityResult with request code 12.
	 */
	public void pickImage(BaseActivity context){
		Intent intent = new Intent(context, MultiImageSelectorActivity.class);
		// 是否显示调用相机拍照
		intent.putExtra("show_camera", true);
		// 最大图片选择数量
		intent.putExtra("max_select_count", 1);
		// 设置选择模式
		intent.putExtra("select_count_mode", MultiImageSelectorActivity.MODE_SINGLE);
		startActivityForResult(intent, 12);
	}

	@Override
	protected String getPageName() {
		return this.getClass().getSimpleName();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only results for request 12 that report RESULT_OK are used, so a cancelled pick changes
		// nothing.
		if (requestCode == 12 && resultCode == RESULT_OK) {
			// Get the result list of select image paths
			selectedImages = data.getStringArrayListExtra("select_result");
			// Only the first path is shown. It is previewed locally before the upload finishes,
			// and HeadUploadListener2 gets the upload outcome.
			if(selectedImages != null && selectedImages.size() > 0){
				ImageLoader.loadLocalImage(getApplicationContext(),
						headerImage, selectedImages.get(0));
				imageUploader.upload(selectedImages, new HeadUploadListener2(this));
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_score:
				// The id is passed under "ID_LONG", which KindScoreActivity reads back as a Long.
				startActivity(new Intent(this,KindScoreActivity.class).putExtra("ID_LONG",student.getId()));
			break;
			case R.id.btn_setting_default:{

				// The loading indicator is shown before the request, and the result goes to
				// SettingDefaultStuListener.
				showLoading();
				ParentApi.setDefaultStuInfo(student.id,requestTag,new SettingDefaultStuListener(this));
			}
			break;
			case R.id.iv_header:
				pickImage(this);
				break;
			case R.id.tv_class_value:
				showClassDialog();
				break;
			case R.id.tv_sex_value:
				showSexDialog();
				break;
			case R.id.tv_birthday_value:
				this.showBirthdayDialog();
				break;
			case R.id.tv_relation_value:
				this.showRelationDialog();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_kinds_info);
		student = (StudentVo) getIntent().getSerializableExtra(  "key_student");
		// The order matters. initViews must find the views before bindStudent writes into them,
		// and loadClasses needs the student read on the line above.
		initViews();
		bindStudent();
		loadClasses();
	}

	public void saveInfo(){

		// Sends the field copies, so an edit counts only if a listener has written it into them.
		// The response goes to UpdateStudentInfoListener.
		ParentApi.updateStudentInfo(this.studentId,this.classesId,this.studentName,
				this.sexType,this.birthday,this.relationType,this.height,this.weight,this.headUrl,
				requestTag,new UpdateStudentInfoListener(this));
	}

	public void showRelationDialog(){

		// The dialog is created once per activity and reused, so its callback is attached only
		// once.
		if(relationDialog == null){
			relationDialog = new ReasonDialog(this, relationOptions);
			relationDialog.setReasonCallback(new KindInfoTypeListener(this));
		}
		relationDialog.show();

	}

	public void showClassDialog(){

		// While no class list is held, a notice is shown and the list is requested again, so the
		// user must tap again after it arrives.
		if(this.classes == null){

			new ConfirmDialog(this,"提示","当前没有班级，请重试").show();
			loadClasses();
		}else{
			// The picker is built with the list held at its first opening and is then reused.
			if(classDialog ==null){
				classDialog =new GradeClassPickerDialog(this, classes);
				classDialog.setListener(new GradeSelectListener(this));
			}

			classDialog.show();
		}
	}

	public void showSexDialog(){

		// The dialog is built once with the two sexOptions labels, and the choice goes to
		// KindInfoSexListener.
		if(sexDialog == null){
			sexDialog = new ReasonDialog(this, sexOptions);
			sexDialog.setReasonCallback(new KindInfoSexListener(this));
		}
		sexDialog.show();

	}

	public void showBirthdayDialog(){
		// The date wheel is built on first use, and the picked date goes to
		// KindInfoBirthdayListener.
		if(birthdayDialog ==null){
			birthdayDialog = new WheelDateDialog(this);
			birthdayDialog.setListener(new KindInfoBirthdayListener(this));
		}
		birthdayDialog.show();
	}
}
