/*
 * Helpers shared by the services tests. open starts MainActivity against the test backend, clicks
 * the home grid item whose "title" matches and returns the intent that click started; find walks a
 * view tree depth first; fix hands a GPS location to the shadow LocationManager so screens waiting
 * for a fix receive one.
 */
package krt.com.zhyc.services;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.GridView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import krt.com.zhyc.MainActivity;
import krt.com.zhyc.R;
import krt.com.zhyc.TestSupport;

import static org.robolectric.Shadows.shadowOf;

/** Opens a channel of the home grid as the user does, and sets the device's location fix. */
class Channels {

    static Intent open(String title) {
        // The backend is set up before MainActivity is created and asks it for data; the returned
        // server is not needed here.
        TestSupport.server();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        GridView grid = (GridView) main.findViewById(R.id.channel_grid);
        for (int i = 0; i < grid.getCount(); i++) {
            // Each grid item is a Map with a "title" key; calling equals on the title keeps an
            // item without one from throwing.
            if (title.equals(((java.util.Map<?, ?>) grid.getItemAtPosition(i)).get("title"))) {
                // getChildAt(i) matches item i only while the grid's first visible position is 0;
                // the position doubles as the item id.
                grid.performItemClick(grid.getChildAt(i), i, i);
                return shadowOf(main).getNextStartedActivity();
            }
        }
        throw new AssertionError("no channel " + title);
    }

    /**
     * Pre-order search that returns root itself when it matches, else the first match among its
     * children in order, else null. With a non-null text the node is cast to TextView, so type
     * must be TextView or a subclass such as Button.
     */
    static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || text.equals(((android.widget.TextView) root).getText().toString()))) return type.cast(root);
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                T found = find(g.getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Builds a GPS fix with 10 m accuracy and the current time, enables the GPS provider, then
     * simulateLocation delivers the fix to the listeners registered on it.
     */
    static void fix(double lat, double lng) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setAccuracy(10);
        l.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(l);
    }
}
