/*
 * Base for the app's fragments: onCreateView inflates the layout into mRootView, runs onInitView
 * then onInitData, and then lets lazyLoad fire once the view exists and the visible hint is true.
 * The two flags make lazyLoad run at most once per view, and onDestroyView resets them so a
 * rebuilt view loads again.
 */
package com.lantalin.emma_common;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * 所有 Fragment 的基类：加载布局后依次调用 onInitView、onInitData，
 * 第一次对用户可见时调用 lazyLoad。
 */
public abstract class BaseFragment extends Fragment {
    protected View mRootView;
    protected Context mContext;
    private boolean isViewCreated;
    private boolean isLoaded;

    protected abstract int getLayoutResource();

    protected abstract void onInitView(Bundle savedInstanceState);

    protected abstract void onInitData();

    protected abstract void lazyLoad();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutResource(), container, false);
        // getView() is still null here, so subclasses find their views through mRootView.
        onInitView(savedInstanceState);
        onInitData();
        isViewCreated = true;
        tryLazyLoad();
        return mRootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // If this comes before onCreateView, isViewCreated is false and the load waits;
        // onCreateView then retries it.
        tryLazyLoad();
    }

    private void tryLazyLoad() {
        if (isViewCreated && getUserVisibleHint() && !isLoaded) {
            isLoaded = true;
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        isLoaded = false;
    }

    public void showToast(String msg) {
        // getContext() is null once detached, so call this only while attached.
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
