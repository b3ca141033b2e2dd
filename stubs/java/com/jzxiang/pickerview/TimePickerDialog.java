// Stand-in for the jzxiang TimePickerDialog library (com.jzxiang.pickerview): a dialog around android's DatePicker.
package com.jzxiang.pickerview;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {
    private Builder b = new Builder();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(b.current);
        final DatePickerDialog d = new DatePickerDialog(getActivity(), null,
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        DatePicker p = d.getDatePicker();
        if (b.min != 0) p.setMinDate(b.min);
        if (b.max != 0) p.setMaxDate(b.max);
        if (b.title != null && b.title.length() > 0) d.setTitle(b.title);
        d.setButton(DialogInterface.BUTTON_POSITIVE, "确定", (dialog, which) -> {
            DatePicker dp = d.getDatePicker();
            Calendar r = Calendar.getInstance();
            r.clear();
            r.set(dp.getYear(), dp.getMonth(), dp.getDayOfMonth());
            if (b.callBack != null) b.callBack.onDateSet(this, r.getTimeInMillis());
        });
        d.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", (dialog, which) -> dialog.dismiss());
        if (b.themeColor != 0) d.setOnShowListener(di -> {
            d.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(b.themeColor);
            d.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(b.themeColor);
        });
        return d;
    }

    public static class Builder {
        private OnDateSetListener callBack;
        private String title;
        private long min, max, current = System.currentTimeMillis();
        private int themeColor;

        /**
         * The type is ignored, so the dialog always picks a year, month and day, while the library
         * shows the wheels that match the type.
         */
        public Builder setType(Type type) {
            return this;
        }

        public Builder setCallBack(OnDateSetListener listener) {
            callBack = listener;
            return this;
        }

        /**
         * Ignored here, unlike the library, which sizes its wheel text with it.
         */
        public Builder setWheelItemTextSize(int size) {
            return this;
        }

        public Builder setTitleStringId(String title) {
            this.title = title;
            return this;
        }

        public Builder setMinMillseconds(long millis) {
            min = millis;
            return this;
        }

        public Builder setMaxMillseconds(long millis) {
            max = millis;
            return this;
        }

        public Builder setThemeColor(int color) {
            themeColor = color;
            return this;
        }

        public Builder setCurrentMillseconds(long millis) {
            current = millis;
            return this;
        }

        public TimePickerDialog build() {
            TimePickerDialog d = new TimePickerDialog();
            d.b = this;
            return d;
        }
    }
}
