/*
 * Shows the community's location categories two per row, taken from the launching intent, and
 * passes the currently selected location ID to the adapter for display. loadLayout reads the
 * "locations" and "locationID" extras, and processLogic relies on them: with no locations it hides
 * the list and shows a hint view instead. buildCategoryView pairs the locations into row objects
 * for the adapter.
 */
package com.cydetia.view.contact.ui;

import android.content.Intent;
import android.view.View;

import com.cydetia.mobile.esn.model.community.MCommunityLocationGrade;
import com.cydetia.view.contact.adapter.CommunityOurCategoryAdapter;
import com.cydetia.view.contact.model.CommunityCategoryView;
import com.cydetia.view.edangjian.R;
import com.cydetia.view.main.base.BaseTopActivity;
import com.cydetia.view.other.view.HintView;
import com.cydetia.view.other.widget.MUListView;

import java.util.ArrayList;
import java.util.List;

public class CommunityOurCategoryActivity extends BaseTopActivity
{

	private MUListView category_lv;

	private CommunityOurCategoryAdapter adapter;

	private List<CommunityCategoryView> list;

	// 数据模型
	private List<MCommunityLocationGrade> locations;

	// 当前选中的分类的ID
	private String locationID;

	private HintView hint_view;

	protected void loadLayout()
	{
		setContentView(R.layout.activity_community_tag);
		setSwipeBackEnable(false);
		Intent intent = getIntent();
		// Unchecked cast of the serialized extra; it is null when the extra is absent, which
		// processLogic treats like an empty list.
		locations = (List<MCommunityLocationGrade>) intent.getSerializableExtra("locations");
		locationID = intent.getStringExtra("locationID");
		topbarView.setLeftImage(R.drawable.button_back);
		topbarView.setTitle(R.string.title_community_category);
	}

	protected void findView()
	{
		hint_view = (HintView) findViewById(R.id.hint_view);
		category_lv = (MUListView) findViewById(R.id.category_lv);
		category_lv.setPullLoadEnable(false);
	}

	protected void processLogic()
	{
		if (locations == null || locations.size() == 0)
		{
			category_lv.setVisibility(View.GONE);
			hint_view.setVisibility(View.VISIBLE);
			hint_view.setState(1);
		}
		else
		{

			list = buildCategoryView(locations);
			adapter = new CommunityOurCategoryAdapter(mContext, list, locationID);
			category_lv.setAdapter(adapter);
		}

	}

	protected void setListener()
	{
		// Only the back button is wired; onClickEvent closes the screen on it.
		topbarView.setLeftClickListener(this);
	}

	protected void onClickEvent(View v)
	{
		switch (v.getId())
		{
			case R.id.topbar_left:
				finish();
				break;
		}
	}

	protected void addCutomeViews()
	{
		super.addCutomeViews();
	}

	/**
	 * Rows = ceil(n/2): 5 locations give count 3 and rows (0,1), (2,3), (4) with no right item in
	 * the last; null or empty input returns null.
	 */
	private List<CommunityCategoryView> buildCategoryView(List<MCommunityLocationGrade> locations)
	{
		List<CommunityCategoryView> result = null;
		if (locations != null && locations.size() != 0)
		{
			result = new ArrayList<CommunityCategoryView>();

			int count = 0;

			if (locations.size() % 2 == 0)
			{
				count = locations.size() / 2;
			}
			else
			{
				count = locations.size() / 2 + 1;
			}

			for (int i = 0; i < count; i++)
			{
				CommunityCategoryView view = new CommunityCategoryView();
				view.setxLeftView(locations.get(i * 2));

				// i*2+1 equals the size only on the last row of an odd-length list, where no right
				// item exists.
				if (i * 2 + 1 != locations.size())
				{
					view.setxRightView(locations.get(i * 2 + 1));
				}
				result.add(view);
			}

		}

		return result;
	}

	@Override
	public String getPageID() {
		
		return null;
	}

}
