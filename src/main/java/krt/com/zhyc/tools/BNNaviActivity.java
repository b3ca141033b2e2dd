package krt.com.zhyc.tools;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

// Turn-by-turn guidance is an outside service; this screen only receives the planned node.
public class BNNaviActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object node = getIntent().getSerializableExtra("routePlanNode");
        TextView tv = new TextView(this);
        tv.setGravity(Gravity.CENTER);
        tv.setText(node == null ? "未获取到导航路线" : "导航中");
        setContentView(tv);
    }
}
