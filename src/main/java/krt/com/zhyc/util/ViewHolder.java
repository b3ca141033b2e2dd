/*
 * Holds one public TextView reference and nothing else.
 */
package krt.com.zhyc.util;

import android.widget.TextView;

/**
 * 描述：viewholder
 */
public class ViewHolder {
    public TextView textView;

}
