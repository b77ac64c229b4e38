/*
 * Fills a one-item list with the profile fetched for the person named in the intent. The adapter
 * and the callback share the infos list. On success the callback appends the fetched profile and
 * notifies the adapter. On failure it only shows the message as a toast.
 */
package com.cydetia.view.me.ui;

import android.view.View;
import android.widget.ListView;

import com.cydetia.android.base.exception.AppException;
import com.cydetia.mobile.android.framework.handler.DataCallbackHandler;
import com.cydetia.mobile.android.tools.ToastUtil;
import com.cydetia.mobile.esn.model.personInfo.MPersonComplete;
import com.cydetia.view.contact.adapter.PersonInfoAdapter;
import com.cydetia.view.edangjian.R;
import com.cydetia.view.main.base.BaseTopActivity;
import com.cydetia.view.main.service.ServiceFactory;
import com.cydetia.view.other.cache.DJCacheUtil;

import java.util.ArrayList;

/**
 * The profile of "personID", titled "pName"; the logged-in person's own page also shows what is empty.
 */
public class PersonActivity extends BaseTopActivity {

	private ArrayList<MPersonComplete> infos = new ArrayList<MPersonComplete>();

	private PersonInfoAdapter adapter;

	@Override
	protected void loadLayout() {
		setContentView(R.layout.activity_person);
		topbarView.setLeftImage(R.drawable.button_back);
		topbarView.setTitle(getIntent().getStringExtra("pName"));
	}

	@Override
	protected void setListener() {
		topbarView.setLeftClickListener(this);
	}

	@Override
	protected void processLogic() {
		String personID = getIntent().getStringExtra("personID");
		// The intent must carry "personID", or equals throws; the last argument is true only when
		// it matches the cached personID of the logged-in user.
		adapter = new PersonInfoAdapter(mContext, DJCacheUtil.readToken(), DJCacheUtil.readCommunityID(), infos,
				personID.equals(DJCacheUtil.read("personID")));
		((ListView) findViewById(R.id.person_lv)).setAdapter(adapter);
		ServiceFactory.getPersonService(mContext).getPersonInfo(personID,
				new DataCallbackHandler<Void, Void, MPersonComplete>() {
					@Override
					public void onSuccess(MPersonComplete info) {
						// The adapter was built on this same list, so appending and then notifying
						// is enough to show the profile.
						infos.add(info);
						adapter.notifyDataSetChanged();
					}

					@Override
					public void onError(AppException e) {
						ToastUtil.showMessage(mContext, e.getMessage());
					}
				});
	}

	@Override
	protected void onClickEvent(View v) {
		// Only the top bar's left image is registered, so any click closes the screen.
		finish();
	}

	@Override
	public String getPageID() {
		return "Person";
	}
}
