// Stand-in for the shizhefei indicator library (com.shizhefei.view.indicator): a row of tabs built from an adapter.
package com.shizhefei.view.indicator;

import android.view.View;
import android.view.ViewGroup;

public interface Indicator {
    void setAdapter(IndicatorAdapter adapter);

    void setOnItemSelectListener(OnItemSelectedListener listener);

    void setCurrentItem(int item);

    void onPageScrolled(int position, float positionOffset);

    interface OnItemSelectedListener {
        void onItemSelected(View selectItemView, int select, int preSelect);
    }

    interface OnTransitionListener {
        void onTransition(View view, int position, float selectPercent);
    }

    abstract class IndicatorAdapter {
        public abstract int getCount();

        public abstract View getView(int position, View convertView, ViewGroup parent);
    }
}
