/*
 * Lazy-loading fragment base. onCreateView inflates the layout id returned by setContentView,
 * calls initView with the root view, then checks whether to load. The check runs again on each
 * setUserVisibleHint call. lazyLoad runs at most once per view lifetime, and only while the
 * fragment is both created and user-visible. onDestroyView clears both flags so a recreated view
 * loads again.
 */
package com.ixvelor.box.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ixvelor.box.interfaces.HandleBackInterface;
import com.ixvelor.box.tools.HandleBackUtil;

public abstract class BaseBackFragment  extends Fragment implements HandleBackInterface {
    /**
     * True only between onCreateView and onDestroyView; visibility changes arriving outside that
     * window are ignored.
     */
    protected boolean isInit = false;
    /**
     * Set right after lazyLoad returns and cleared only in onDestroyView, which stops repeat loads
     * on each visibility toggle.
     */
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
        // This can be called before the view exists; the isInit guard makes that a no-op, and
        // onCreateView repeats the check later.
        isCanLoadData();
    }


    private void isCanLoadData() {
        if (!isInit) {
            return;
        }

        // Once isLoad is true, every later check goes to the stopLoad branch, whether the hint is
        // true or false.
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
        isInit=false;
        isLoad=false;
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

    @Override
    public boolean onBackPressed() {
        // Returns true when HandleBackUtil consumed the press, so the host can skip its own back
        // handling.
        return HandleBackUtil.handleBackPress(this);
    }
}
