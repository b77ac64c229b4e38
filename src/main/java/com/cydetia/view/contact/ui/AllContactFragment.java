/*
 * Shows a community's contacts as a pull-to-refresh list with a search header, loading them
 * through CommunityService and replacing the list contents on each successful response. The base
 * fragment's hooks drive setup: findView builds the list and its header, setListener wires refresh
 * and click handling, and processLogic sets the title, creates the adapter over mCardList and
 * starts the first load. mCardList is shared by reference between the load callbacks and the
 * adapter, so each update clears and refills that same list and then notifies the adapter.
 * onForceRefresh reloads every contact of the community in one unpaged request.
 */
package com.cydetia.view.contact.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydetia.android.base.exception.AppException;
import com.cydetia.android.base.util.StringUtil;
import com.cydetia.mobile.android.framework.component.imageloader.ImageLoader;
import com.cydetia.mobile.android.framework.handler.DataCallbackHandler;
import com.cydetia.mobile.android.framework.handler.def.DefaultDataCallbackHandler;
import com.cydetia.mobile.android.tools.log.MLogger;
import com.cydetia.mobile.esn.model.common.MPageObject;
import com.cydetia.mobile.esn.model.personInfo.MContactPerson;
import com.cydetia.view.app.ui.ContactOnlineSearchActivity;
import com.cydetia.view.contact.service.CommunityService;
import com.cydetia.view.edangjian.R;
import com.cydetia.view.main.adapter.MBaseAdapter;
import com.cydetia.view.main.base.BaseFragment;
import com.cydetia.view.main.service.ServiceFactory;
import com.cydetia.view.me.ui.PersonActivity;
import com.cydetia.view.other.cache.DJCacheUtil;
import com.cydetia.view.other.component.net.UrlUtil;
import com.cydetia.view.other.util.LetterUtil;
import com.cydetia.view.other.widget.MListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AllContactFragment extends BaseFragment implements AdapterView.OnItemClickListener
{

	/**
	 * Backing list shared by reference with contactAdapter; callbacks clear and refill it in place
	 * instead of replacing it, so the adapter keeps reading the same object.
	 */
	private List<MContactPerson> mCardList;

	private MListAdapter contactAdapter;

	private RelativeLayout			searchRL;

	private MListView				contact_lv;

	/**
	 * First visible position saved before opening search and restored when the search activity
	 * returns with request code 4097.
	 */
	private int curSelection;

	/**
	 * Page passed to listAllContacts; onLoadMore pre-increments it, while onRefresh reuses the
	 * current value.
	 */
	private int page = 1;

	/**
	 * Contact count read from the hosting activity's "contactNum" extra in processLogic, 0 when
	 * absent or when there is no activity.
	 */
	private int myContactNum;
	
	protected int getContentView()
	{
		return R.layout.fragment_all_contact;
	}

	protected void initData(Bundle savedInstanceState)
	{

	}

	protected void findView()
	{
		setLeftImage(R.drawable.button_back);
		contact_lv = (MListView) findViewById(R.id.contact_lv);
		// Pull-up paging is switched off, so loads come from the first call in processLogic and
		// from pull-down refresh.
		contact_lv.setPullLoadEnable(false);
		contact_lv.setRefreshTimeVisiable(false);
		initHeader();
	}

	/**
	 * 加载header
	 */
	public void initHeader()
	{
		View headView = View.inflate(mContext, R.layout.header_contact, null);
		this.searchRL = (RelativeLayout) headView.findViewById(R.id.searchRL);
		// Both the whole header and its search row use this fragment as click listener;
		// onClickEvent acts on the searchRL id and the title's right button.
		headView.setOnClickListener(this);
		contact_lv.addHeaderView(headView);

	}

	protected void setListener()
	{
		contact_lv.setOnItemClickListener(this);
		contact_lv.setXListViewListener(new MListView.IXListViewListener()
		{
			@Override
			public void onRefresh()
			{
				MLogger.onEvent(mContext, "PullDown", "Contact");
				// Reloads whatever page is current, 20 items per page.
				loadAllContacts(page, 20);
			}
			@Override
			public void onLoadMore()
			{
				// The field advances before the call, e.g. from 1 to 2, so the request asks for
				// page 2.
				loadAllContacts(++page, 20);
			}
		});
		
		searchRL.setOnClickListener(this);
	}
	
	/**
	 * Ends both the pull-down and pull-up animations; called after success and after error so the
	 * list leaves its loading state either way.
	 */
	private void onLoad()
	{
		contact_lv.stopRefresh();
		contact_lv.stopLoadMore();
	}

	public void onClickEvent(View v)
	{
		switch (v.getId())
		{
			case R.id.searchRL:
				// Remembers the scroll position, then jumps to position 2 before launching search;
				// onActivityResult restores it for request 4097.
				curSelection = contact_lv.getFirstVisiblePosition();
				contact_lv.setSelection(2);
				Intent searchIntent = new Intent(mContext, ContactOnlineSearchActivity.class);
				startActivityForResult(searchIntent, 4097);
				break;
				
			// This is the add text that initTitle puts in the title bar; it opens the same search
			// activity without asking for a result.
			case R.id.topbar_right:
				Intent groupSearchIntent = new Intent(mContext, ContactOnlineSearchActivity.class);
				startActivity(groupSearchIntent);
				break;
		}
	}
	
	protected void processLogic()
	{
		initTitle();
		if (mActivity != null)
		{
			myContactNum = mActivity.getIntent().getIntExtra("contactNum", 0);
		}

		mCardList = new ArrayList<MContactPerson>();
		contactAdapter = new MListAdapter(mContext, mCardList);
		contact_lv.setAdapter(contactAdapter);
		// Shows the refresh indicator before the first request, so onLoad has a running refresh to
		// stop.
		contact_lv.startListViewRefresh();
		loadAllContacts(page, 20);
	}

	

	/**
	 * 加载联系人
	 * 
	 * @param page
	 * @param count
	 */
	private void loadAllContacts(int page, int count)
	{
		CommunityService communityService = ServiceFactory.getCommunityService(mContext);
		// The community ID is read from the cache at call time, so each load targets the currently
		// cached community.
		communityService.listAllContacts(page, count, DJCacheUtil.readCommunityID(), new DataCallbackHandler<Void, Void, MPageObject<MContactPerson>>()
		{
			@Override
			public void onSuccess(MPageObject<MContactPerson> c)
			{
				super.onSuccess(c);
				// A null page leaves the list unchanged; a non-null page replaces it entirely, so
				// after loading page 2 only page 2's items are shown.
				if (c != null)
				{
					mCardList.clear();
					mCardList.addAll(c.getContent());
					
					contactAdapter.notifyDataSetChanged();
				}
				onLoad();
			}

			@Override
			public void onError(AppException ap)
			{
				super.onError(ap);
				onLoad();
			}
		});
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		switch (requestCode)
		{
			case 4097:
				contact_lv.setSelection(curSelection);
				break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// Positions 0 and 1 open nothing; for the rest getItemAtPosition resolves the position
		// through the list's header views to a contact.
		if(position>=2)
		{
			MContactPerson personCard = (MContactPerson) parent.getItemAtPosition(position);
			Intent intent = new Intent(mContext, PersonActivity.class);
			intent.putExtra("personID", personCard.getpID());
			intent.putExtra("pName", personCard.getpName());
			mActivity.startActivity(intent);
		}
	}

	/**
	 * 动态加载，只有为3的时候Title.加号才显示
	 */
	public void initTitle()
	{
		// Per-community setting cached under "ContactSetType_" plus the community ID; the default
		// 3 means the add button shows unless another type was stored.
		int setTyoe = DJCacheUtil.readInt(mContext, "ContactSetType_" + DJCacheUtil.readCommunityID(), 3);
		// 只有为3才显示加
		if (setTyoe == 3)
		{
			mActivity.setRightTV(mContext.getResources().getString(R.string.add_for_friend));
			mActivity.setRightClickListener(this);
		}

	}

	/**
	 * Adapter over the shared mCardList; item IDs are simply the row positions.
	 */
	private class MListAdapter extends MBaseAdapter
	{

		private List<MContactPerson> list;

		public MListAdapter(Context context, List<MContactPerson> list)
		{
			super(context);
			this.list = list;
		}

		public int getCount()
		{
			return list.size();
		}

		public Object getItem(int position)
		{
			return list.get(position);
		}

		public long getItemId(int position)
		{
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent)
		{
			MContactPerson mUser = list.get(position);
			ViewHolder holder = null;
			// Holder reuse: a new row inflates its layout and caches the child views in its tag, a
			// recycled row reads them back.
			if (convertView == null)
			{
				holder = new ViewHolder();
				convertView = View.inflate(mContext, R.layout.adapter_all_contact_user, null);
				holder.adapter_user_name = (TextView) convertView.findViewById(R.id.user_name);
				holder.adapter_user_icon = (ImageView) convertView.findViewById(R.id.user_icon);
				holder.alpha = (TextView) convertView.findViewById(R.id.alpha);
				convertView.setTag(holder);
			}
			else
			{
				holder = (ViewHolder) convertView.getTag();
			}
			// Resets to the default head first so a recycled row does not keep the previous
			// contact's avatar; a remote avatar is requested only for a non-empty pID.
			holder.adapter_user_icon.setImageResource(R.drawable.user_head_def);
			if (!StringUtil.isEmpty(mUser.getpID()))
			{
				ImageLoader.displayImage(UrlUtil.getPersonAvatarUrl(mUser.getpID(), "1"), holder.adapter_user_icon);
			}

			// Section letter is the first pinyin character uppercased; empty or non-letter values
			// become "#", e.g. "zhang" gives "Z" and "3abc" gives "#".
			String hypy = list.get(position).getPy();

			String currentStr = null;
			if (!StringUtil.isEmpty(hypy))
			{
				currentStr = hypy.substring(0, 1).toUpperCase(Locale.getDefault());
			}
			if (currentStr == null || (currentStr != null && !LetterUtil.isLetter(currentStr)))
			{
				currentStr = "#";
			}
			String previewStr = null;
			// The previous row's letter is derived the same way; row 0 gets a placeholder no
			// section letter can equal, so the first row always counts as a new section.
			if (position - 1 >= 0)
			{
				String preHypy = list.get(position - 1).getPy();
				if (!StringUtil.isEmpty(preHypy))
				{
					previewStr = preHypy.substring(0, 1).toUpperCase(Locale.getDefault());
				}
				if (previewStr == null || (previewStr != null && !LetterUtil.isLetter(previewStr)))
				{
					previewStr = "#";
				}
			}
			else
			{
				previewStr = "_______";
			}
			// Both branches hide the letter view; a section change additionally sets its text to
			// the new letter.
			if (!previewStr.equals(currentStr))
			{
				holder.alpha.setVisibility(View.GONE);
				holder.alpha.setText(currentStr);
			}
			else
			{
				holder.alpha.setVisibility(View.GONE);
			}

			if (!StringUtil.isEmpty(mUser.getpName()))
			{
				holder.adapter_user_name.setText(mUser.getpName());
			}
			else
			{
				holder.adapter_user_name.setText("");
			}

			// Department and position are joined with two spaces, e.g. "Sales  Manager", when
			// either is present.
			if (!StringUtil.isEmpty(mUser.getPos()) || !StringUtil.isEmpty(mUser.getDep()))
			{
				StringBuilder sb = new StringBuilder();
				if (!StringUtil.isEmpty(mUser.getDep()))
				{
					sb.append(mUser.getDep());
				}
				if (!StringUtil.isEmpty(mUser.getPos()))
				{
					sb.append("  " + mUser.getPos());
				}
			}

			return convertView;
		}

		private class ViewHolder
		{
			ImageView adapter_user_icon;
			TextView adapter_user_name;
			TextView alpha;
		}

	}

	@Override
	public void onForceRefresh()
	{
		CommunityService cs = ServiceFactory.getCommunityService(mContext);
		// Unpaged request for all users of the cached community, with errorHandler passed to the
		// default handler; success replaces the list contents.
		cs.getAllUsers(DJCacheUtil.readCommunityID(), null, new DefaultDataCallbackHandler<Void, String, List<MContactPerson>>(errorHandler)
		{
			public void onSuccess(List<MContactPerson> list)
			{
				if (list != null)
				{
					mCardList.clear();
					mCardList.addAll(list);
					contactAdapter.notifyDataSetChanged();
				}

				super.onSuccess(list);
			}

			// Stops the refresh indicators from the final callback before the base handling runs.
			public void onHandleFinal()
			{
				onLoad();
				super.onHandleFinal();
			}

			public void onProgressUpdate(String... st)
			{
				super.onProgressUpdate(st);
			}
		});
		super.onForceRefresh();
	}
	
	@Override
	public String getPageID() {
		
		return null;
	}
}
