/*
 * Progress dialog centered on screen, with a themed layout and one hint text that setMessage can
 * change after construction.
 */
package krt.com.zhyc.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import krt.com.zhyc.R;

/**
 * 自定义进度条
 */

public class MyProgressDialog extends Dialog
{
	private String msg = "";
	private TextView tv;
	public MyProgressDialog(Context context) {
		this(context, R.style.CustomProgressDialog);
	}

	public MyProgressDialog(Context context, int theme) {
		super(context, theme);
		setContentView(R.layout.my_progressdialog);
		getWindow().getAttributes().gravity = Gravity.CENTER;
		tv=(TextView)this.findViewById(R.id.hint_tv_myprobar);
		// The text is the initial msg value, until setMessage replaces it.
		tv.setText(msg);
	}

	public void setMessage(String messageString) {
		this.msg = messageString;
		// The message is stored even when the text view is missing.
		if (tv != null)
		{
			tv.setText(messageString);
		}

	}
}
