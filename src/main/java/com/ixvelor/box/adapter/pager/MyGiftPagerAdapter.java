/*
 * Supplies a two-page pager for owned and expired gifts, creating each fragment on its first
 * request and reusing it afterwards.
 */
package com.ixvelor.box.adapter.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixvelor.box.ui.fragment.MyGiftExpiredFragment;
import com.ixvelor.box.ui.fragment.MyGiftHavedFragment;

public class MyGiftPagerAdapter extends FragmentPagerAdapter {
    private MyGiftHavedFragment havedFragment;
    private MyGiftExpiredFragment expiredFragment;

    public MyGiftPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public int getCount() {
        return 2;
    }

    /**
     * Position 0 is the owned-gift list and position 1 the expired list; other positions return
     * null.
     */
    public Fragment getItem(int position) {
        if (position == 0) {
            if (havedFragment == null) {
                havedFragment = new MyGiftHavedFragment();
            }

            return havedFragment;

        } else if (position == 1) {

            if (expiredFragment == null) {
                expiredFragment = new MyGiftExpiredFragment();
            }

            return expiredFragment;

        } else {
            return null;
        }

    }
}
