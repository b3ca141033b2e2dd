// Stand-in for the youth Banner library (com.youth.banner): click on a banner image, position counted from 1.
package com.youth.banner.listener;

public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
