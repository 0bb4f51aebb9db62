/*
 * Supplies the four pages of a game detail pager: introduction, news, open and gift fragments. The
 * introduction text given to the constructor reaches only the position-0 fragment, and every page
 * is built once on first request and then reused from its field.
 */
package com.ixvelor.box.adapter.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixvelor.box.ui.fragment.GameDetGiftFragment;
import com.ixvelor.box.ui.fragment.GameDetIntrodeFragment;
import com.ixvelor.box.ui.fragment.GameDetNewsFragment;
import com.ixvelor.box.ui.fragment.GameDetOpenFragment;

public class GameDetPagerAdapter extends FragmentPagerAdapter {
    private GameDetIntrodeFragment gameDetIntrodeFragment;
    private GameDetNewsFragment gameDetNewsFragment;
    private GameDetOpenFragment gameDetOpenFragment;
    private GameDetGiftFragment gameDetGiftFragment;
    /**
     * Held only so the position-0 fragment can be built later; it is read once, when that fragment
     * is first created.
     */
    private String introduction;

    public GameDetPagerAdapter(FragmentManager fm, String introduction) {
        super(fm);
        this.introduction = introduction;
    }

    public int getCount() {
        return 4;
    }

    /**
     * Positions 0 to 3 each map to one cached fragment; anything outside that range returns null.
     */
    public Fragment getItem(int position) {
        if (position == 0) {
            if (gameDetIntrodeFragment == null) {
                // The introduction is passed in at creation only, so changing it after this point
                // does not reach the existing fragment.
                gameDetIntrodeFragment = new GameDetIntrodeFragment(introduction);
            }

            return gameDetIntrodeFragment;

        } else if (position == 1) {

            if (gameDetNewsFragment == null) {
                gameDetNewsFragment = new GameDetNewsFragment();
            }

            return gameDetNewsFragment;

        } else if (position == 2) {

            if (gameDetOpenFragment == null) {
                gameDetOpenFragment = new GameDetOpenFragment();
            }

            return gameDetOpenFragment;

        } else if (position == 3) {

            if (gameDetGiftFragment == null) {
                gameDetGiftFragment = new GameDetGiftFragment();
            }

            return gameDetGiftFragment;
        } else {
            return null;
        }
    }
}
