// Stand-in for the shizhefei LazyFragment (com.shizhefei.fragment): builds its content only once the fragment is visible to the user.
package com.shizhefei.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class LazyFragment extends Fragment {
    protected LayoutInflater inflater;
    private FrameLayout layout;
    private Bundle savedState;
    private boolean isInit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        layout = new FrameLayout(inflater.getContext());
        savedState = savedInstanceState;
        if (getUserVisibleHint()) {
            isInit = true;
            onCreateViewLazy(savedInstanceState);
        }
        return layout;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !isInit && layout != null) {
            isInit = true;
            onCreateViewLazy(savedState);
        }
    }

    protected void onCreateViewLazy(Bundle savedInstanceState) {
    }

    protected void onDestroyViewLazy() {
    }

    public void setContentView(View view) {
        layout.removeAllViews();
        layout.addView(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (isInit) onDestroyViewLazy();
        isInit = false;
        layout = null;
    }
}
