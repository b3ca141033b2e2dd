/*
 * Static values read by GuideFragment when it builds its view, so set them before that.
 */
package com.viewpagerindicator;

public class GFConstant {
    public static int[] PIC_LIST;
    public static int F_COLOR;
    public static int S_COLOR;
    public static int BT_PIC;
}
