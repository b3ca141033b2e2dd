/*
 * Base fragment that inflates the subclass layout, binds it with ButterKnife, and calls loadData
 * lazily. Two flags, viewReady and loaded, let tryLoad run loadData only when the view exists, the
 * page is visible and no load has run since the page was last shown.
 */
package krt.com.zhyc.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import krt.com.zhyc.tools.ToolSP;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    protected ToolSP spc;
    protected BaseActivity ba;
    protected Unbinder unbinder;
    private boolean viewReady;
    private boolean loaded;

    protected abstract int bindLayout();

    protected abstract void loadData();

    protected abstract void viewClick(View v);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        spc = ToolSP.getInstance();
        // ba stays null when the host activity is not a BaseActivity.
        if (context instanceof BaseActivity) ba = (BaseActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(bindLayout(), container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    // Runs after the subclass's onViewCreated; loads once each time the page is shown.
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewReady = true;
        tryLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hiding the page clears loaded, so the next show reloads; e.g. swiping away and back
        // calls loadData again.
        if (!isVisibleToUser) loaded = false;
        tryLoad();
    }

    private void tryLoad() {
        if (viewReady && getUserVisibleHint() && !loaded) {
            loaded = true;
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset so a recreated view waits for onActivityCreated before loading again.
        viewReady = false;
        loaded = false;
    }

    @Override
    public void onClick(View v) {
        // viewClick runs only when LToolClick.isClick() returns false.
        if (!LToolClick.isClick()) {
            viewClick(v);
        }
    }
}
