/*
 * Turns a button into a countdown for resending: start disables it, each tick shows the remaining
 * seconds, and finish restores the default text, re-enables it and calls the optional listener.
 * The listener is read at finish time, so it can be set after construction.
 */
package krt.com.zhyc.util;

import android.os.CountDownTimer;
import android.widget.Button;

public class CountDownButtonHelper {
    private final Button button;
    private final CountDownTimer timer;
    private OnFinishListener listener;

    public CountDownButtonHelper(final Button button, final String defaultText, int maxSec, int intervalSec) {
        this.button = button;
        timer = new CountDownTimer(maxSec * 1000L, intervalSec * 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounding, not truncation, makes the first tick of a 60-second countdown show 60
                // instead of 59, since about 59998 ms is left at that point.
                button.setText(Math.round(millisUntilFinished / 1000.0) + "秒后重新发送");
            }

            @Override
            public void onFinish() {
                button.setEnabled(true);
                button.setText(defaultText);
                if (listener != null) listener.finish();
            }
        };
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.listener = listener;
    }

    public void start() {
        // Disabled before the timer starts, so taps during the countdown are ignored.
        button.setEnabled(false);
        timer.start();
    }

    public interface OnFinishListener {
        void finish();
    }
}
