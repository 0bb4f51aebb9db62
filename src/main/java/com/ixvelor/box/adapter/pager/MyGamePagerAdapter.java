/*
 * Supplies a two-page pager of downloaded and collected games, and lets its owner ask either page
 * whether it currently has data. Each fragment is created the first time its position is requested
 * and kept in a field, and the two query methods forward to those same instances.
 */
package com.ixvelor.box.adapter.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixvelor.box.ui.fragment.MyGameCollectFragment;
import com.ixvelor.box.ui.fragment.MyGameDownFragment;

public class MyGamePagerAdapter extends FragmentPagerAdapter {
    private MyGameDownFragment gameDownFragment;
    private MyGameCollectFragment gameCollectFragment;

    public MyGamePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public int getCount() {
        return 2;
    }

    public Fragment getItem(int position) {
        if (position == 0) {
            if (gameDownFragment == null) {
                gameDownFragment = new MyGameDownFragment();
            }

            return gameDownFragment;
        } else if (position == 1) {
            if (gameCollectFragment == null) {
                gameCollectFragment = new MyGameCollectFragment();
            }

            return gameCollectFragment;
        } else {
            return null;
        }
    }

    /**
     * Returns false until position 0 has been requested; after that it forwards to the download
     * fragment's own downHaveData.
     */
    public boolean downHaveData() {
        if (gameDownFragment != null) {
            return gameDownFragment.downHaveData();
        }

        return false;
    }

    /**
     * false until position 1 exists. Otherwise it calls collectHaveData() on the collect fragment.
     */
    public boolean collectHaveData() {
        if (gameCollectFragment != null) {
            return gameCollectFragment.collectHaveData();
        }

        return false;
    }

}
