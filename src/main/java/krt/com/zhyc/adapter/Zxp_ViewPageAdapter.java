/*
 * Supplies a two-page pager: page 0 is a hospital fragment and page 1 a news fragment. Both are
 * created once with the adapter, and getItem returns the same instances every time.
 */
package krt.com.zhyc.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import krt.com.zhyc.base.BaseFragment;
import krt.com.zhyc.fragment.Hospital_Fragment;
import krt.com.zhyc.fragment.New_Fragment;

public class Zxp_ViewPageAdapter  extends FragmentPagerAdapter {
    private  Hospital_Fragment hospitalFragment = new Hospital_Fragment();
    private  New_Fragment newsFragment = new New_Fragment();
    public Zxp_ViewPageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment = null;
        // Any position other than 0 or 1 returns null; getCount keeps the pager within 0..1.
        switch (position) {
            case 0:
                fragment = hospitalFragment;
                break;
            case 1:
                fragment = newsFragment;
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
