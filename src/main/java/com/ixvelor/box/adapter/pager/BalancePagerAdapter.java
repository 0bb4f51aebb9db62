/*
 * Supplies the two pages of a balance-record pager, building each record fragment the first time
 * its position is requested and keeping it in a field for later requests.
 */
package com.ixvelor.box.adapter.pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixvelor.box.ui.fragment.BalanceBindBFragment;
import com.ixvelor.box.ui.fragment.BalancePTBFragment;

public class BalancePagerAdapter extends FragmentPagerAdapter {
    private BalancePTBFragment ptbFragment;//平台币记录
    private BalanceBindBFragment bindBFragment;//绑定币记录

    public BalancePagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    public int getCount() {
        return 2;
    }

    /**
     * Each position's fragment is created lazily and stored, so repeated calls for the same
     * position return the same instance. Any position other than 0 or 1 yields null, which the
     * fixed count of 2 keeps out of normal paging.
     */
    public Fragment getItem(int position) {
        if (position == 0) {
            if (ptbFragment == null) {
                ptbFragment = new BalancePTBFragment();
            }

            return ptbFragment;

        } else if (position == 1) {

            if (bindBFragment == null) {
                bindBFragment = new BalanceBindBFragment();
            }

            return bindBFragment;

        } else {
            return null;
        }
    }
}
