/*
 * Feeds a pager of up to six HomeModPagerFragment pages, one instance per position, each given its
 * own numeric type. The page count comes from the title list passed in, while only positions 0 to
 * 5 have a fragment, so the list's size sets how many of those six appear.
 */
package com.ixvelor.box.adapter.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixvelor.box.ui.fragment.HomeModPagerFragment;

import java.util.ArrayList;

public class HomeModPagerAdapter extends FragmentPagerAdapter {
    private HomeModPagerFragment homeModPagerFragment;
    private HomeModPagerFragment homeModPagerFragment1;
    private HomeModPagerFragment homeModPagerFragment2;
    private HomeModPagerFragment homeModPagerFragment3;
    private HomeModPagerFragment homeModPagerFragment4;
    private HomeModPagerFragment homeModPagerFragment5;
    /**
     * Only its size is used here; it decides how many positions the pager offers.
     */
    private ArrayList<String> titleArr;

    public HomeModPagerAdapter(FragmentManager fragmentManager, ArrayList<String> titleArr) {
        super(fragmentManager);
        this.titleArr = titleArr;
    }

    /**
     * The type numbers per position are 30, 29, 32, 33, 31 and 23 for positions 0 to 5. A title
     * list longer than six makes later positions return null.
     */
    @Override
    public Fragment getItem(int position) {

        if (position == 0) {
            if (homeModPagerFragment == null) {
                homeModPagerFragment = new HomeModPagerFragment();
            }
            // setType runs on every call, not just at creation, so the type is reapplied whenever
            // this position is requested again.
            homeModPagerFragment.setType(30);
            return homeModPagerFragment;

        } else if (position == 1) {

            if (homeModPagerFragment1 == null) {
                homeModPagerFragment1 = new HomeModPagerFragment();
            }
            homeModPagerFragment1.setType(29);
            return homeModPagerFragment1;

        } else if (position == 2) {

            if (homeModPagerFragment2 == null) {
                homeModPagerFragment2 = new HomeModPagerFragment();
            }
            homeModPagerFragment2.setType(32);
            return homeModPagerFragment2;

        } else if (position == 3) {

            if (homeModPagerFragment3 == null) {
                homeModPagerFragment3 = new HomeModPagerFragment();
            }
            homeModPagerFragment3.setType(33);
            return homeModPagerFragment3;

        } else if (position == 4) {

            if (homeModPagerFragment4 == null) {
                homeModPagerFragment4 = new HomeModPagerFragment();
            }
            homeModPagerFragment4.setType(31);
            return homeModPagerFragment4;

        } else if (position == 5) {

            if (homeModPagerFragment5 == null) {
                homeModPagerFragment5 = new HomeModPagerFragment();
            }
            homeModPagerFragment5.setType(23);
            return homeModPagerFragment5;

        } else {
            return null;
        }

    }

    @Override
    public int getCount() {
        return titleArr.size();
    }

}
