package com.cydetia.view.setting.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cydetia.android.base.util.StringUtil;
import com.cydetia.view.edangjian.R;
import com.cydetia.view.main.base.BaseTopActivity;
import com.cydetia.view.main.util.Configuration;
import com.cydetia.view.other.component.webview.ui.WebActivity;
import com.cydetia.view.other.util.IntentUtil;
import com.cydetia.view.other.util.PhoneUtil;

public class AboutActivity extends BaseTopActivity {

	private TextView app_name;
	private TextView community_name;
	private TextView email;
	private TextView contact_me;
	private TextView business_cooperation;
	// 版权
	private TextView copyRight;
	// 服务协议
	private TextView tv_agreement;
	private TextView tv_disclaimer;
	private View center_line;

	@Override
	protected void loadLayout() {
		setContentView(R.layout.activity_about);
		topbarView.setLeftImage(R.drawable.button_back);
		topbarView.setTitle(R.string.title_about);
	}

	@Override
	protected void findView() {
		center_line = findViewById(R.id.center_line);
		tv_agreement = (TextView) findViewById(R.id.tv_agreement);
		tv_disclaimer = (TextView) findViewById(R.id.tv_disclaimer);
		app_name = (TextView) findViewById(R.id.app_name);
		email = (TextView) findViewById(R.id.email);
		contact_me = (TextView) findViewById(R.id.contact_me);
		community_name = (TextView) findViewById(R.id.community_name);
		business_cooperation = (TextView) findViewById(R.id.business_cooperation);
		copyRight = (TextView) findViewById(R.id.copyRight);
		// When the about_switch customization is off, the email, contact, community and business
		// rows are hidden; otherwise they keep the visibility set in the layout.
		if (!Configuration.isCustomizationSupport(mContext, R.string.about_switch)) {
			// 邮箱
			email.setVisibility(View.GONE);
			// 我想说
			contact_me.setVisibility(View.GONE);
			// 小区名称
			community_name.setVisibility(View.GONE);
			// 商务合作
			business_cooperation.setVisibility(View.GONE);
		}

		// These two are hidden whatever the switches say, so the disclaimer listener set below has
		// no visible row to receive clicks.
		center_line.setVisibility(View.GONE);
		tv_disclaimer.setVisibility(View.GONE);
	}

	@Override
	protected void setListener() {
		// contact_me, community_name and business_cooperation get no listener, so they only
		// display text.
		email.setOnClickListener(this);
		tv_agreement.setOnClickListener(this);
		tv_disclaimer.setOnClickListener(this);
		topbarView.setLeftClickListener(this);
	}

	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.email:
			IntentUtil.mailToSomeOne(mContext, getResources().getString(R.string.btn_email_choose), getString(R.string.company_email), getResources().getString(R.string.btn_advice_feedback), "");
			break;
		case R.id.tv_agreement:
			Intent agreement = new Intent(mContext, WebActivity.class);
			// WebActivity is handed category 15, a title and web_url, and the URL comes from
			// Configuration joined with a path resource.
			agreement.putExtra("category", 15);
			agreement.putExtra("title", mContext.getResources().getString(R.string.btn_services_agreement));
			agreement.putExtra("web_url", Configuration.getWebUrl(mContext, R.string.services_agreement_path));
			startActivity(agreement);
			break;

		case R.id.tv_disclaimer:
			Intent disclaimer = new Intent(mContext, WebActivity.class);
			disclaimer.putExtra("category", 15);
			disclaimer.putExtra("title", mContext.getResources().getString(R.string.btn_disclaimer));
			disclaimer.putExtra("web_url", Configuration.getWebUrl(mContext, R.string.disclaimer_path));
			startActivity(disclaimer);
			break;

		case R.id.topbar_left:
			this.finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void processLogic() {
		if (Configuration.isCustomization(mContext)) {
			// 定制版不显示
			copyRight.setVisibility(View.INVISIBLE);
		}

		// The version is appended straight after the name with no separator, so name "App" and
		// version "2.1" give "App2.1". An empty version leaves only the name.
		if (!StringUtil.isEmpty(PhoneUtil.getCurrentVersion(mContext))) {
			String nameInfo = getResources().getString(R.string.app_name) 
					+ PhoneUtil.getCurrentVersion(mContext);

			app_name.setText(nameInfo);

		} else {
			app_name.setText(getResources().getString(R.string.app_name));
		}
	}

	@Override
	public String getPageID() {
		return "About";
	}

}
