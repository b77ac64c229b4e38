/*
 * Loads the intent's "web_url" into the web view and closes on the top bar's back image. finish is
 * overridden, so every way out, the back image or the system back, sets the result code for a
 * bind-phone page before the activity ends.
 */
package com.cydetia.view.other.component.webview.ui;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cydetia.view.edangjian.R;
import com.cydetia.view.main.base.BaseTopActivity;

/**
 * Shows the web page of "web_url" under the title of "title". Closed, a bind-phone page ("category" 18)
 * returns result code 4112.
 */
public class WebActivity extends BaseTopActivity {

	@Override
	protected void loadLayout() {
		setContentView(R.layout.activity_web);
		topbarView.setLeftImage(R.drawable.button_back);
		topbarView.setTitle(getIntent().getStringExtra("title"));
	}

	@Override
	protected void setListener() {
		topbarView.setLeftClickListener(this);
	}

	@Override
	protected void processLogic() {
		WebView web_view = (WebView) findViewById(R.id.web_view);
		// Keeps followed links inside this web view instead of handing them to another app.
		web_view.setWebViewClient(new WebViewClient());
		web_view.loadUrl(getIntent().getStringExtra("web_url"));
	}

	@Override
	protected void onClickEvent(View v) {
		finish();
	}

	@Override
	public void finish() {
		if (getIntent().getIntExtra("category", 0) == 18) {
			setResult(4112);
		}
		super.finish();
	}

	@Override
	public String getPageID() {
		return "Web";
	}
}
