/*
 * A spinner that fills itself from a list of strings, showing each entry with the platform's
 * simple spinner item and dropdown layouts.
 */
package krt.com.zhyc.util;

import android.content.Context;
import android.support.v7.widget.AppCompatSpinner;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

public class CustomerSpinner extends AppCompatSpinner {
    public CustomerSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call builds and sets a new adapter, so the items from any earlier call are replaced.
     */
    public void setList(ArrayList<String> list) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(adapter);
    }
}
