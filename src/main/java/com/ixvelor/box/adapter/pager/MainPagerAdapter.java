/*
 * Builds the main screen's bottom pages, whose number and order depend on two status flags in
 * Constant. getCount reads both flags to choose 3, 4 or 5 pages, and getItem reads them again to
 * decide which fragment sits at each position. Each fragment type is created at most once and kept
 * in a field, so a type that appears at different positions under different flag values is still
 * one object.
 */
package com.ixvelor.box.adapter.pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixvelor.box.tools.Constant;
import com.ixvelor.box.ui.fragment.HomeGameFragment;
import com.ixvelor.box.ui.fragment.HomeMallFragment;
import com.ixvelor.box.ui.fragment.HomeMyFragment;
import com.ixvelor.box.ui.fragment.HomeSealFragment;
import com.ixvelor.box.ui.fragment.HomeVideoFragment;

public class MainPagerAdapter extends FragmentPagerAdapter {
    private HomeGameFragment homeGameFragment;
    private HomeVideoFragment homeVideoFragment;
    private HomeMallFragment homeMallFragment;
    private HomeSealFragment homeSealFragment;
    private HomeMyFragment homeMyFragment;

    public MainPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    /**
     * Both flags equal to 1 gives 5 pages, both equal to 0 gives 3, and any other mix, including
     * values other than 0 or 1, gives 4. The flags are read on every call, so the count reflects
     * their current values.
     */
    @Override
    public int getCount() {
        if (Constant.MAIN_SEAL_STATUS == 1 && Constant.MAIN_VIDEO_STATUS == 1) {
            return 5;

        } else if (Constant.MAIN_SEAL_STATUS == 0 && Constant.MAIN_VIDEO_STATUS == 0) {
            return 3;

        } else {
            return 4;
        }
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Traced orders: both flags 1 gives game, seal, video, mall, my; seal 1 and video 0 gives
        // game, seal, mall, my; seal 0 and video 1 gives game, video, mall, my; both 0 gives game,
        // mall, my.
        switch (position) {
            case 0:
                if (homeGameFragment == null) {
                    homeGameFragment = new HomeGameFragment();
                }
                return homeGameFragment;

            case 1:
                // Seal is checked before video, so when both are 1 the seal page takes position 1
                // and the video page moves to position 2.
                if (Constant.MAIN_SEAL_STATUS == 1) {
                    if (homeSealFragment == null) {
                        homeSealFragment = new HomeSealFragment();
                    }
                    return homeSealFragment;

                } else if (Constant.MAIN_VIDEO_STATUS == 1) {
                    if (homeVideoFragment == null) {
                        homeVideoFragment = new HomeVideoFragment();
                    }
                    return homeVideoFragment;

                } else {
                    if (homeMallFragment == null) {
                        homeMallFragment = new HomeMallFragment();
                    }
                    return homeMallFragment;

                }

            case 2:
                // Position 2 is the last page only when both flags are 0, which is why it then
                // holds the my page.
                if (Constant.MAIN_VIDEO_STATUS == 1 && Constant.MAIN_SEAL_STATUS == 1) {
                    if (homeVideoFragment == null) {
                        homeVideoFragment = new HomeVideoFragment();
                    }
                    return homeVideoFragment;
                } else if (Constant.MAIN_VIDEO_STATUS == 0 && Constant.MAIN_SEAL_STATUS == 0) {
                    if (homeMyFragment == null) {
                        homeMyFragment = new HomeMyFragment();
                    }
                    return homeMyFragment;

                } else {
                    if (homeMallFragment == null) {
                        homeMallFragment = new HomeMallFragment();
                    }
                    return homeMallFragment;
                }

            case 3:
                // With fewer than five pages, position 3 is the last one, and both remaining
                // branches give the my page.
                if (Constant.MAIN_VIDEO_STATUS == 1 && Constant.MAIN_SEAL_STATUS == 1) {
                    if (homeMallFragment == null) {
                        homeMallFragment = new HomeMallFragment();
                    }
                    return homeMallFragment;
                } else if (Constant.MAIN_VIDEO_STATUS != 1 && Constant.MAIN_SEAL_STATUS != 1) {
                    if (homeMyFragment == null) {
                        homeMyFragment = new HomeMyFragment();
                    }
                    return homeMyFragment;

                } else {
                    if (homeMyFragment == null) {
                        homeMyFragment = new HomeMyFragment();
                    }
                    return homeMyFragment;
                }
            case 4:
                if (homeMyFragment == null) {
                    homeMyFragment = new HomeMyFragment();
                }
                return homeMyFragment;

            default:
                return null;
        }

    }

}
