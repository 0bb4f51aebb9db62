/*
 * Supplies the three server-list pages of a child pager, today, after and already, in that fixed
 * order. Each fragment is created the first time its position is requested and kept in its field,
 * so later requests return the same instance.
 */
package com.ixvelor.box.adapter.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixvelor.box.ui.fragment.HomeServerAfterFragment;
import com.ixvelor.box.ui.fragment.HomeServerAlreadyFragment;
import com.ixvelor.box.ui.fragment.HomeServerTodayFragment;

public class HomeServerChildPagerAdapter extends FragmentPagerAdapter {
    private HomeServerTodayFragment todayFragment;
    private HomeServerAfterFragment afterFragment;
    private HomeServerAlreadyFragment alreadyFragment;

    public HomeServerChildPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public int getCount() {
        return 3;
    }

    /**
     * Positions 0, 1 and 2 map to the today, after and already fragments; any other position
     * returns null, outside the count of 3 reported by getCount.
     */
    public Fragment getItem(int position) {
        if (position == 0) {
            if (todayFragment == null) {
                todayFragment = new HomeServerTodayFragment();
            }

            return todayFragment;

        } else if (position == 1) {

            if (afterFragment == null) {
                afterFragment = new HomeServerAfterFragment();
            }

            return afterFragment;

        } else if (position == 2) {

            if (alreadyFragment == null) {
                alreadyFragment = new HomeServerAlreadyFragment();
            }

            return alreadyFragment;

        } else {
            return null;
        }
    }
}
