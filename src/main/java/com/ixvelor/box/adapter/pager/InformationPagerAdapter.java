/*
 * Supplies the four tabs of an information pager, activity, announcement, news and guide
 * fragments, in that order. Each is built on its first request and held in a field so the same
 * instance comes back on later requests.
 */
package com.ixvelor.box.adapter.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixvelor.box.ui.fragment.homen_information.IfmGongGaoFragment;
import com.ixvelor.box.ui.fragment.homen_information.IfmGongLveFragment;
import com.ixvelor.box.ui.fragment.homen_information.IfmHuoDongFragment;
import com.ixvelor.box.ui.fragment.homen_information.IfmZiXunFragment;

public class InformationPagerAdapter extends FragmentPagerAdapter {
    private IfmHuoDongFragment huodongFarment;
    private IfmGongGaoFragment gonggaoFragment;
    private IfmZiXunFragment zixunFragment;
    private IfmGongLveFragment gonglveFragment;

    public InformationPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public int getCount() {
        return 4;
    }

    /**
     * Positions 0 to 3 each return their lazily created fragment; getCount fixes the pager at 4
     * pages.
     */
    public Fragment getItem(int position) {
        if (position == 0) {
            if (huodongFarment == null) {
                huodongFarment = new IfmHuoDongFragment();
            }
            return huodongFarment;

        } else if (position == 1) {

            if (gonggaoFragment == null) {
                gonggaoFragment = new IfmGongGaoFragment();
            }

            return gonggaoFragment;

        } else if (position == 2) {

            if (zixunFragment == null) {
                zixunFragment = new IfmZiXunFragment();
            }

            return zixunFragment;

        } else if (position == 3) {

            if (gonglveFragment == null) {
                gonglveFragment = new IfmGongLveFragment();
            }

            return gonglveFragment;

        } else {
            // Positions outside 0 to 3 return null.
            return null;
        }
    }
}
