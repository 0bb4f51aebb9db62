package com.ixvelor.box.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Lazy loading, as BaseBackFragment without the back handling: lazyLoad runs at most once per
 * view lifetime, and only after the view exists and the fragment is visible.
 */
public abstract class BaseFragment extends Fragment {
    protected boolean isInit = false;
    protected boolean isLoad = false;
    protected final String TAG = "LazyLoadFragment";

    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(setContentView(), container, false);
        isInit = true;
        /**初始化控件后判断是否加载数据**/
        initView(view);
        isCanLoadData();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isCanLoadData();
    }

    private void isCanLoadData() {
        if (!isInit) {
            return;
        }
        if (getUserVisibleHint() && !isLoad) {
            lazyLoad();
            isLoad = true;
        } else if (isLoad) {
            stopLoad();
        }
    }

    protected void stopLoad() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isInit = false;
        isLoad = false;
    }

    /**
     * 获取fragment自身的布局
     */
    protected View getContentView() {
        return view;
    }

    /**
     * 设置fragment自身的布局
     *
     * @return 布局layout的id
     */
    protected abstract int setContentView();

    /**
     * 寻找控件
     */
    protected abstract void initView(View rootView);

    /**
     * 加载数据
     */
    protected abstract void lazyLoad();
}
