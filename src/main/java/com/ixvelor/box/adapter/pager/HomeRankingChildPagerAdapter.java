/*
 * Supplies four ranking pages that all use the same fragment class and differ only in the type
 * number set on them. Each page is created on first request, given its type, and then reused from
 * its field.
 */
package com.ixvelor.box.adapter.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixvelor.box.ui.fragment.HomeRankingChildFragment;

public class HomeRankingChildPagerAdapter extends FragmentPagerAdapter {
    private HomeRankingChildFragment hotFragment, newFragment, recFragment, downFragment;

    public HomeRankingChildPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public int getCount() {
        return 4;
    }

    /**
     * Position maps to type by adding one: position 0 gets type 1, position 3 gets type 4.
     * Positions outside 0 to 3 return null.
     */
    public Fragment getItem(int position) {
        if (position == 0) {
            if (hotFragment == null) {
                hotFragment = new HomeRankingChildFragment();
                // The type is set only once, right after creation, so a reused fragment keeps the
                // type it was first given.
                hotFragment.setType(1);
            }
            return hotFragment;

        } else if (position == 1) {

            if (newFragment == null) {
                newFragment = new HomeRankingChildFragment();
                newFragment.setType(2);
            }

            return newFragment;

        } else if (position == 2) {

            if (recFragment == null) {
                recFragment = new HomeRankingChildFragment();
                recFragment.setType(3);
            }

            return recFragment;

        } else if (position == 3) {

            if (downFragment == null) {
                downFragment = new HomeRankingChildFragment();
                downFragment.setType(4);
            }

            return downFragment;

        } else {
            return null;
        }
    }
}
