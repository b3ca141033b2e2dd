/*
 * Confirmation dialog that builds its own views in code. The layout is a header row (optional icon
 * plus title), a content text, and a bar with cancel and confirm buttons of equal width. The
 * content and the listener are fixed in the constructor, and the title and icon come from chained
 * setters. Either button reports which one was pressed and then dismisses.
 */
package krt.com.zhyc.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CommomDialog extends Dialog {
    private final String content;
    private final OnCloseListener listener;
    private String title;
    private int leftImage;

    public CommomDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
    }

    /**
     * This overload stores the text for the custom header, not the window title. onCreate reads it
     * on the first show, so call it before show(). Changes made after that are not applied. The
     * same holds for setLeftTitleImage.
     */
    public CommomDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommomDialog setLeftTitleImage(int resId) {
        leftImage = resId;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context c = getContext();
        // Density is truncated to a whole number and used to scale all sizes, so 280 * dp is the
        // minimum width.
        int dp = (int) c.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setMinimumWidth(280 * dp);
        LinearLayout head = new LinearLayout(c);
        head.setGravity(Gravity.CENTER);
        head.setPadding(0, 16 * dp, 0, 0);
        // 0 means no icon. Any other value is used as an image resource id at 24x24.
        if (leftImage != 0) {
            ImageView iv = new ImageView(c);
            iv.setImageResource(leftImage);
            head.addView(iv, new LinearLayout.LayoutParams(24 * dp, 24 * dp));
        }
        // A null title falls back to the default "提示".
        head.addView(text(title == null ? "提示" : title, 18, 0xFF333333));
        root.addView(head);
        TextView tvContent = text(content, 15, 0xFF666666);
        tvContent.setPadding(16 * dp, 16 * dp, 16 * dp, 16 * dp);
        root.addView(tvContent);
        LinearLayout bar = new LinearLayout(c);
        // Zero width with weight 1 on both buttons splits the bar evenly, each button 48 units
        // tall.
        bar.addView(button("取消", true), new LinearLayout.LayoutParams(0, 48 * dp, 1));
        bar.addView(button("确定", false), new LinearLayout.LayoutParams(0, 48 * dp, 1));
        root.addView(bar);
        setContentView(root);
    }

    private TextView text(String s, int sp, int color) {
        TextView tv = new TextView(getContext());
        tv.setText(s);
        tv.setTextSize(sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private Button button(String s, final boolean cancel) {
        Button b = new Button(getContext());
        b.setText(s);
        b.setTextColor(cancel ? 0xFF666666 : 0xFF1B9EF6);
        b.setBackgroundColor(Color.WHITE);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss and gets true for the cancel button and false
                // for confirm. Without a listener, a press only dismisses.
                if (listener != null) listener.onClick(CommomDialog.this, cancel);
                dismiss();
            }
        });
        return b;
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean cancel);
    }
}
