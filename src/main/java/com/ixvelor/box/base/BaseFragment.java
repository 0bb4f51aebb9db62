package com.ixvelor.box.base;

/**
 * The lazy-loading fragment base of the screens' tabs: lazyLoad runs at most once per view lifetime, and only after
 * the view exists and the fragment is visible. BaseBackFragment holds that logic.
 */
public abstract class BaseFragment extends BaseBackFragment {
}
