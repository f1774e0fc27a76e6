/*
 * Settings screen that shows the app version and sends taps to account management, the agreement
 * page, the password change screen and logout. onCreate must run initViews before showVersion,
 * because showVersion writes into versionText, which initViews finds. The password change opens
 * RegisterActivity with extra_type 2 for request code 11. Logout calls
 * CommonAppModel.userLoginOut, and LogoutListener receives the outcome.
 */
package com.valnora.StarPlan.Parent.ui.activity.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.WebActivity;
import com.dorreza.primarylibrary.commentlibrary.util.VersionUtil;
import com.dorreza.primarylibrary.commentlibrary.widget.TitleBar;
import com.valnora.StarPlan.Parent.ui.activity.AccountManagerActivity;
import com.valnora.StarPlan.Parent.ui.activity.RegisterActivity;
import com.nornerio.StarPlan.Parent.R;

/**
 * 设置
 *
 */
public class SettingActivity extends BaseFragmentActivity implements View.OnClickListener {
	
	private TextView versionText;
	/**
	 * 显示版本信息
	 */
	private void showVersion() {
		// Uses the application context to read the version name.
		versionText.setText(VersionUtil.getVersionName(getApplicationContext()));
	}

	/**
	 * 初始化View
	 */
	private void initViews() {
		((TitleBar) findViewById(R.id.tb)).setOnLeftNavClickListener(new SettingBackListener(this));
		versionText = (TextView) findViewById(R.id.tv_current_version_val);
		findViewById(R.id.tv_account_manager).setOnClickListener(this);
		findViewById(R.id.tv_protocol).setOnClickListener(this);
		findViewById(R.id.tv_update_pwd).setOnClickListener(this);
		findViewById(R.id.btn_exit_login).setOnClickListener(this);
	}
	@Override
	protected String getPageName() {
		return this.getClass().getSimpleName();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_userinfo_setting);
		initViews();
		showVersion();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.tv_account_manager:
			startActivity(new Intent(this, AccountManagerActivity.class));
			break;
		case R.id.tv_protocol:
			Intent intent = new Intent(this, WebActivity.class);
			// WebActivity reads the page address from the "URL" extra.
			intent.putExtra("URL","http://docs.example/agreement/agreement.html");
			startActivity(intent);
			break;
		case R.id.tv_update_pwd:
			Intent intent1 = new Intent(this, RegisterActivity.class);
			// Passes extra_type 2 to RegisterActivity unchanged, and starts it for a result with
			// code 11.
			intent1.putExtra("extra_type", 2);
			startActivityForResult(intent1, 11);
			break;
		case R.id.btn_exit_login:
			// No local state is cleared here; the logout result goes to LogoutListener.
			CommonAppModel.userLoginOut(new LogoutListener(this));
			break;
		}
	}
	/**
	 * The body is empty, so a result returned for request 11 changes nothing on this screen.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
