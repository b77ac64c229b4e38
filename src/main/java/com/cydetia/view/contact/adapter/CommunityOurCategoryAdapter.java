/*
 * Each row is a CommunityCategoryView pair. It is drawn into a recycled or newly inflated
 * adapter_community_category view, and the same bind step fills both its left and right text
 * views.
 */
package com.cydetia.view.contact.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydetia.mobile.esn.model.community.MCommunityLocationGrade;
import com.cydetia.view.contact.model.CommunityCategoryView;
import com.cydetia.view.edangjian.R;
import com.cydetia.view.main.adapter.MBaseAdapter;

import java.util.List;

/**
 * Rows of two categories by name; the one whose ID is locationID is marked.
 */
public class CommunityOurCategoryAdapter extends MBaseAdapter {

	private List<CommunityCategoryView> list;
	private String locationID;

	public CommunityOurCategoryAdapter(Context context, List<CommunityCategoryView> list, String locationID) {
		super(context);
		this.list = list;
		this.locationID = locationID;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A view is inflated only when none is given to recycle; binding runs every time, so a
			// reused row always gets fresh visibility, and each non-null slot gets fresh text and
			// selection.
			convertView = View.inflate(mContext, R.layout.adapter_community_category, null);
		}
		bind((TextView) convertView.findViewById(R.id.left_tv), list.get(position).getxLeftView());
		bind((TextView) convertView.findViewById(R.id.right_tv), list.get(position).getxRightView());
		return convertView;
	}

	private void bind(TextView view, MCommunityLocationGrade category) {
		// A null slot, such as the right half of the last row of an odd list, is INVISIBLE rather
		// than GONE, so it still takes its space in the row.
		view.setVisibility(category == null ? View.INVISIBLE : View.VISIBLE);
		if (category != null) {
			view.setText(category.getName());
			// Marking compares with equals on the category ID, so a null locationID marks nothing;
			// the category ID itself must be non-null.
			view.setSelected(category.getId().equals(locationID));
		}
	}
}
