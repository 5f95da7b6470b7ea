package vn.pelnovia.team.cocamen.adapter;

import android.support.v4.b.p;
import android.support.v4.b.t;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds fragments and titles in two parallel lists; addFragment keeps them the same length, so
 * index i of one matches index i of the other.
 */
public class TabFragmentAdapter extends t {
	private final List<Fragment> fragments = new ArrayList<Fragment>();
	private final List<String> titles = new ArrayList<String>();

	public TabFragmentAdapter(p fm) {
		super(fm);
	}

	/**
	 * Order of calls sets tab order; duplicates are kept as separate tabs.
	 */
	public void addFragment(Fragment fragment, String title) {
		fragments.add(fragment);
		titles.add(title);
	}

	// Fragment shown at the given position
	@Override
	public Fragment getItem(int position) {
		// Throws IndexOutOfBoundsException for a position outside 0..size-1.
		return fragments.get(position);
	}

	// Number of fragments
	@Override
	public int getCount() {
		return fragments.size();
	}

	// Title of the tab at the given position
	@Override
	public CharSequence getPageTitle(int position) {
		return titles.get(position);
	}
}
