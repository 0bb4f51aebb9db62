/*
 * Supplies a two-page video pager, tj and dz fragments, each built on first request and kept, and
 * gives the owner a way to stop the position-0 video.
 */
package com.ixvelor.box.adapter.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixvelor.box.ui.fragment.HomeVideoDZFragment;
import com.ixvelor.box.ui.fragment.HomeVideoTJFragment;

public class VideoPagerAdapter extends FragmentPagerAdapter {
    private HomeVideoTJFragment tjFragment;
    private HomeVideoDZFragment dzFragment;


    public VideoPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public int getCount() {
        return 2;
    }

    public Fragment getItem(int position) {
        if (position == 0) {
            if (tjFragment == null) {
                tjFragment = new HomeVideoTJFragment();
            }
            return tjFragment;

        } else if (position == 1) {
            if (dzFragment == null) {
                dzFragment = new HomeVideoDZFragment();
            }
            return dzFragment;
        } else {
            return null;
        }
    }

    /**
     * Only the position-0 fragment is told to release, with argument 0, and only if it was already
     * created; the dz fragment is left as it is.
     */
    public void vedioStop() {
        if (tjFragment != null) {
            tjFragment.releaseVideo(0);
        }
    }

}
