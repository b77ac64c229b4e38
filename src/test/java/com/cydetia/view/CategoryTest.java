/*
 * Checks that CommunityOurCategoryActivity lays categories out two to a row with the intent's
 * "locationID" marked, and that it shows the hint in place of an empty list.
 */
package com.cydetia.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cydetia.mobile.esn.model.community.MCommunityLocationGrade;
import com.cydetia.view.contact.ui.CommunityOurCategoryActivity;
import com.cydetia.view.edangjian.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

public class CategoryTest extends AppTest {

	private static CommunityOurCategoryActivity open(ArrayList<MCommunityLocationGrade> locations) {
		Intent intent = new Intent().putExtra("locations", locations).putExtra("locationID", "l3");
		return Robolectric.buildActivity(CommunityOurCategoryActivity.class, intent).setup().get();
	}

	@Test
	public void categoriesShowTwoARowWithTheChosenMarked() {
		ArrayList<MCommunityLocationGrade> locations = new ArrayList<MCommunityLocationGrade>();
		for (int i = 1; i <= 5; i++) {
			locations.add(new MCommunityLocationGrade("l" + i, "Category " + i));
		}
		CommunityOurCategoryActivity screen = open(locations);
		// A right swipe from the left edge must not close this screen.
		swipeRight(screen);
		assertFalse(screen.isFinishing());
		ListView list = (ListView) screen.findViewById(R.id.category_lv);
		ListAdapter rows = list.getAdapter();
		// One header plus ceil(5/2) = 3 rows of two categories.
		assertEquals(1 + 3, rows.getCount());
		View second = rows.getView(2, null, list);
		TextView marked = (TextView) second.findViewById(R.id.left_tv);
		// Position 2 is the second row, categories 3 and 4; the left one, l3, is the chosen one.
		assertEquals("Category 3", marked.getText());
		assertTrue(marked.isSelected() && !second.findViewById(R.id.right_tv).isSelected());
		// The last row holds category 5 alone, so its right cell is invisible but keeps its space.
		assertEquals(View.INVISIBLE, rows.getView(3, null, list).findViewById(R.id.right_tv).getVisibility());

		CommunityOurCategoryActivity empty = open(new ArrayList<MCommunityLocationGrade>());
		assertEquals(View.GONE, empty.findViewById(R.id.category_lv).getVisibility());
		// With no categories the list is gone and the hint shows its no-content text.
		assertEquals("暂无内容", ((TextView) empty.findViewById(R.id.hint_view)).getText());
	}
}
