/*
 * A tap on the top bar's right label sends the field's text and the cached community ID to the
 * community service's getAllUsers. The answer becomes id and name pairs for a PersonListAdapter,
 * and a failure is shown as a toast. The left image closes the screen.
 */
package com.cydetia.view.app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.cydetia.android.base.exception.AppException;
import com.cydetia.mobile.android.framework.handler.DataCallbackHandler;
import com.cydetia.mobile.android.tools.ToastUtil;
import com.cydetia.mobile.esn.model.personInfo.MContactPerson;
import com.cydetia.view.contact.adapter.PersonListAdapter;
import com.cydetia.view.edangjian.R;
import com.cydetia.view.main.base.BaseTopActivity;
import com.cydetia.view.main.service.ServiceFactory;
import com.cydetia.view.other.cache.DJCacheUtil;
import com.cydetia.view.other.model.KeyValue;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the community's people by the text of the search field and lists those found.
 */
public class ContactOnlineSearchActivity extends BaseTopActivity {

	private EditText search_et;
	private ListView search_lv;

	@Override
	protected void loadLayout() {
		setContentView(R.layout.activity_contact_search);
		topbarView.setLeftImage(R.drawable.button_back);
		topbarView.setTitle(R.string.title_search);
		setRightTV(getString(R.string.title_search));
	}

	@Override
	protected void findView() {
		search_et = (EditText) findViewById(R.id.search_et);
		search_lv = (ListView) findViewById(R.id.search_lv);
	}

	@Override
	protected void setListener() {
		// Both taps land in onClickEvent through BaseTopActivity.onClick and are told apart by
		// view id.
		topbarView.setLeftClickListener(this);
		setRightClickListener(this);
	}

	@Override
	protected void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.topbar_left:
			finish();
			break;
		case R.id.topbar_right:
			// The community ID is read from the cache at tap time. An empty field is still sent,
			// as an empty keyword, because post leaves out only null values.
			ServiceFactory.getCommunityService(mContext).getAllUsers(DJCacheUtil.readCommunityID(),
					search_et.getText().toString(), new DataCallbackHandler<Void, Void, List<MContactPerson>>() {
						@Override
						public void onSuccess(List<MContactPerson> users) {
							List<KeyValue<String, String>> people = new ArrayList<KeyValue<String, String>>();
							for (MContactPerson user : users) {
								people.add(new KeyValue<String, String>(user.getpID(), user.getpName()));
							}
							// Each successful search sets a new adapter, which also gets the token
							// and community ID as they are cached now.
							search_lv.setAdapter(new PersonListAdapter(mContext, DJCacheUtil.readToken(),
									DJCacheUtil.readCommunityID(), people));
						}

						@Override
						public void onError(AppException e) {
							// The message is the server's answer body or the IOException text, as
							// HttpClientFactory builds it.
							ToastUtil.showMessage(mContext, e.getMessage());
						}
					});
			break;
		}
	}

	@Override
	public String getPageID() {
		return "ContactSearch";
	}
}
