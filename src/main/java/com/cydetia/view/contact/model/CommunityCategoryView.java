package com.cydetia.view.contact.model;

import com.cydetia.mobile.esn.model.community.MCommunityLocationGrade;

/** A row of two categories; the right one is null in the last row of an odd list. */
public class CommunityCategoryView {

	private MCommunityLocationGrade xLeftView;
	private MCommunityLocationGrade xRightView;

	public MCommunityLocationGrade getxLeftView() {
		return xLeftView;
	}

	/**
	 * A null left category is shown by the adapter as a hidden cell.
	 */
	public void setxLeftView(MCommunityLocationGrade xLeftView) {
		this.xLeftView = xLeftView;
	}

	public MCommunityLocationGrade getxRightView() {
		return xRightView;
	}

	/**
	 * Set null for a row with one category; the adapter hides that side.
	 */
	public void setxRightView(MCommunityLocationGrade xRightView) {
		this.xRightView = xRightView;
	}
}
