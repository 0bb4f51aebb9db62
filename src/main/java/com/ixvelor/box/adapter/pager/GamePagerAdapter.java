/*
 * Builds a game pager whose pages follow a caller-supplied list of tab beans. Each position is
 * resolved to its bean's tag, the tag picks one of six fragment types, and each type is created
 * once and kept in a field. The number of pages is simply the list's size.
 */
package com.ixvelor.box.adapter.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixvelor.box.bean.HomeTopLableBean;
import com.ixvelor.box.tools.Constant;
import com.ixvelor.box.ui.fragment.GameClassFragment;
import com.ixvelor.box.ui.fragment.GameDiscountFragment;
import com.ixvelor.box.ui.fragment.GameGiftFragment;
import com.ixvelor.box.ui.fragment.GameRecommendFragment;
import com.ixvelor.box.ui.fragment.HomeRackingFragment;
import com.ixvelor.box.ui.fragment.HomeServerFragment;

import java.util.ArrayList;

public class GamePagerAdapter extends FragmentPagerAdapter {
    /**
     * Stored by reference, not copied, so the page count follows later changes to the caller's
     * list.
     */
    private final ArrayList<HomeTopLableBean> homeTopLableBeans;
    private GameRecommendFragment gameRecommendFragment;
    private GameClassFragment gameClassFragment;
    private GameDiscountFragment gameDiscountFragment;
    private HomeServerFragment gameServerFragment;
    private HomeRackingFragment gameRackingFragment;
    private GameGiftFragment gameGiftFragment;

    public GamePagerAdapter(ArrayList<HomeTopLableBean> homeTopLableBeans, FragmentManager fm) {
        super(fm);
        this.homeTopLableBeans = homeTopLableBeans;
    }

    public int getCount() {
        return homeTopLableBeans.size();
    }

    /**
     * Position is first turned into a tag through the bean list; for example, a list whose second
     * bean carries Constant.TAG_FL makes position 1 the class fragment.
     */
    public Fragment getItem(int position) {
        return getFragment(homeTopLableBeans.get(position).tag);
    }

    /**
     * The tag must be non-null because equals is called on it. One instance exists per tag type,
     * so two beans with the same tag get the same fragment object for both positions.
     */
    private Fragment getFragment(String tag) {
        if (tag.equals(Constant.TAG_TJ)) {
            if (gameRecommendFragment == null) {
                gameRecommendFragment = new GameRecommendFragment();
            }
            return gameRecommendFragment;

        } else if (tag.equals(Constant.TAG_FL)) {
            if (gameClassFragment == null) {
                gameClassFragment = new GameClassFragment();
            }
            return gameClassFragment;

        } else if (tag.equals(Constant.TAG_ZK)) {
            if (gameDiscountFragment == null) {
                gameDiscountFragment = new GameDiscountFragment();
            }
            return gameDiscountFragment;

        } else if (tag.equals(Constant.TAG_QF)) {
            if (gameServerFragment == null) {
                gameServerFragment = new HomeServerFragment();
            }

            return gameServerFragment;

        } else if (tag.equals(Constant.TAG_PH)) {
            if (gameRackingFragment == null) {
                gameRackingFragment = new HomeRackingFragment();
            }

            return gameRackingFragment;
        } else if (tag.equals(Constant.TAG_LB)) {
            if (gameGiftFragment == null) {
                gameGiftFragment = new GameGiftFragment();
            }

            return gameGiftFragment;

        } else {
            // A tag that matches none of the six constants gives null.
            return null;
        }
    }

}
