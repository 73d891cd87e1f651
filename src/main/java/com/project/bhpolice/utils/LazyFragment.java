/*
 * Wraps onCreateView so that subclasses build their view through setContentView and receive resume
 * calls only once a view exists.
 */
package com.project.bhpolice.utils;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 子类在 onCreateViewLazy 里 setContentView 并绑定视图；onResumeLazy 在视图建好后的每次 onResume 调用。
 */
public class LazyFragment extends Fragment {

    private LayoutInflater mInflater;
    private ViewGroup mContainer;
    private View mRootView;

    public LazyFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mInflater = inflater;
        mContainer = container;
        // Reset on every view creation, so a subclass that skips setContentView returns no view
        // and never gets onResumeLazy.
        mRootView = null;
        onCreateViewLazy(savedInstanceState);
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mRootView != null) {
            onResumeLazy();
        }
    }

    protected void onCreateViewLazy(Bundle savedInstanceState) {
    }

    protected void onResumeLazy() {
    }

    protected void setContentView(int layoutResID) {
        // Only valid inside onCreateViewLazy, because the inflater and container are the ones
        // handed to the latest onCreateView; attachToRoot is false because the fragment manager
        // adds the returned view.
        mRootView = mInflater.inflate(layoutResID, mContainer, false);
    }

    protected View getRootView() {
        return mRootView;
    }
}
