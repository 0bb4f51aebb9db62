/*
 * Routes a back press down the fragment tree. The newest visible child that implements
 * HandleBackInterface gets the first chance, and after that the manager's back stack is popped.
 */
package com.ixvelor.box.tools;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ixvelor.box.interfaces.HandleBackInterface;

import java.util.List;

/**
 * 返回键分发：先交给可见的、实现了 HandleBackInterface 的子 Fragment，返回 true 表示已处理。
 */
public class HandleBackUtil {

    public static boolean handleBackPress(FragmentActivity activity) {
        return handleBackPress(activity.getSupportFragmentManager());
    }

    public static boolean handleBackPress(Fragment fragment) {
        return handleBackPress(fragment.getChildFragmentManager());
    }

    private static boolean handleBackPress(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        // Scans the fragment list from the end backwards and stops at the first fragment that
        // reports it handled the press.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment child = fragments.get(i);
            if (child instanceof HandleBackInterface && child.isVisible() && child.getUserVisibleHint()
                    && ((HandleBackInterface) child).onBackPressed()) {
                return true;
            }
        }
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            return true;
        }
        // False means nothing consumed the press, which leaves the caller to run its default back
        // handling.
        return false;
    }
}
