/*
 * Base class for list header builders: the constructor keeps the activity and its inflater, and
 * fillView rejects null or empty-list data, stores the rest in mEntity, then lets the subclass
 * build and attach the header.
 */
package krt.com.zhyc.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.ListView;

import java.util.List;

/**
 * headerview
 */
abstract public class HeaderViewInterface<T>
{
    protected Activity mActivity;
    protected LayoutInflater mInflate;
    protected T mEntity;

    public HeaderViewInterface(Activity activity)
    {
        this.mActivity=activity;
        mInflate=LayoutInflater.from(mActivity);
    }

    /**
     * 填充header
     */
    public boolean fillView(T t, ListView listView)
    {
        if(t == null)
        {
            return false;
        }
        // Only List values get the size check; any other non-null value passes.
        if(t instanceof List
                && ((List)t).size()== 0)
        {
            return false;
        }
        // Stored before getView so the subclass can read it; true means the header was built.
        this.mEntity=t;
        getView(t,listView);
        return true;
    }

    /**
     * 添加数据
     * @param t
     * @param listView
     */
    abstract protected void getView(T t, ListView listView);

}
