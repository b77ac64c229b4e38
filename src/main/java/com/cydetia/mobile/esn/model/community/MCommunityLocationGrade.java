/*
 * An id and name pair fixed at construction; CommunityOurCategoryAdapter shows the name and
 * compares the id to mark the selected one.
 */
package com.cydetia.mobile.esn.model.community;

import java.io.Serializable;

/** A community location category. */
public class MCommunityLocationGrade implements Serializable {

	private String id;
	private String name;

	public MCommunityLocationGrade(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
