/*
 * Lets the user pick Chinese or English and saves the choice. loadLayout reads the cached
 * "language" value, with "zh" as the default, and findView uses it to show the matching check
 * icon. Row clicks change only the in-memory language and the icons. Nothing is stored until the
 * top-right save button writes the value to CacheAppData and sends the app back to its main
 * activity, so leaving with the back button discards the choice.
 */
package com.cydetia.view.setting.ui;

import android.view.View;
import android.widget.RelativeLayout;

import com.cydetia.mobile.android.base.cache.CacheAppData;
import com.cydetia.view.edangjian.R;
import com.cydetia.view.main.base.BaseTopActivity;
import com.cydetia.view.other.component.skin.ThemeEngine;
import com.cydetia.view.other.widget.IconView;

public class LanguageSwitchActivity extends BaseTopActivity {
	/**语言文字**/
	private RelativeLayout rl_zh, rl_en;
	/** 选中状态图标 **/
	private IconView iv_zh, iv_en;
	//语言参数
	private String language;
	@Override
	protected void loadLayout() {
		setContentView(R.layout.activity_language_setting);
		//设置标题
		topbarView.setLeftImage(R.drawable.button_back);
		topbarView.setTitle(R.string.setting_language);
		setRightTV(mContext.getResources().getString(R.string.btn_save));
		// language must be set before findView reads it. Any stored value other than "en" shows
		// the Chinese check.
		if (CacheAppData.read(mContext, "language") == null) {
			language = "zh";
		}else {
			language = (String)CacheAppData.read(mContext, "language");
		}
	}

	@Override
	protected void findView() {
		rl_zh = (RelativeLayout)findViewById(R.id.rl_zh);
		rl_en = (RelativeLayout)findViewById(R.id.rl_en);
		iv_zh = (IconView)findViewById(R.id.iv_zh);
		iv_en = (IconView)findViewById(R.id.iv_en);
		// Only one icon is made visible here; the other keeps the visibility it has in the layout.
		if (language.equals("en")) {
			iv_en.setVisibility(View.VISIBLE);
		}else {
			iv_zh.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void setListener() {
		setRightClickListener(this);
		topbarView.setLeftClickListener(this);
		rl_en.setOnClickListener(this);
		rl_zh.setOnClickListener(this);
	}

	@Override
	protected void processLogic() {
		
	}
	
	@Override
	protected void refreshTheme() {
		super.refreshTheme();
		// Both check icons take the theme's titleColor, with topbar_blue passed as the fallback
		// color.
		iv_zh.setTextColor(ThemeEngine.getInstance().getColor("titleColor", R.color.topbar_blue));
		iv_en.setTextColor(ThemeEngine.getInstance().getColor("titleColor", R.color.topbar_blue));
	}


	@Override
	public String getPageID() {
		return null;
	}

	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
		// 左上角返回按钮
		case R.id.topbar_left:
			finish();
			break;
		case R.id.topbar_right:
			// 保存语言设置
			CacheAppData.keep(mContext, "language", language);
			// The value is stored before exitToMainActivity, so it is already in the cache when
			// the app returns to its main screen.
			mApplication.exitToMainActivity(mContext);
			break;
		case R.id.rl_zh:
			// Clicking the language that is already selected changes nothing.
			if (!language.equals("zh")) {
				language = "zh";
				iv_zh.setVisibility(View.VISIBLE);
				iv_en.setVisibility(View.GONE);
			}
			break;
		case R.id.rl_en:
			if (!language.equals("en")) {
				language = "en";
				iv_zh.setVisibility(View.GONE);
				iv_en.setVisibility(View.VISIBLE);
			}
			break;

		default:
			break;
		}
		
		
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}
