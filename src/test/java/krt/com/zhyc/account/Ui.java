package krt.com.zhyc.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;


import krt.com.zhyc.MainActivity;
import krt.com.zhyc.R;
import krt.com.zhyc.TestSupport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Taps, typing and hand-overs between the real screens for the account tests. */
class Ui {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(Activity a, int id) {
        TestSupport.tap(a.findViewById(id));
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    interface Submit {
        void run() throws Exception;
    }

    static void checks(Activity a, int button, Object... steps) throws Exception {
        checks(a, () -> tap(a, button), steps);
    }

    /** Steps: an expected toast (submit, compare), or a field id followed by the text to type. */
    static void checks(Activity a, Submit submit, Object... steps) throws Exception {
        for (int i = 0; i < steps.length; i++) {
            if (steps[i] instanceof Integer) {
                type(a, (Integer) steps[i], (String) steps[++i]);
            } else {
                submit.run();
                assertEquals(steps[i], toast());
            }
        }
    }

    /** Builds the activity the app just started from {@code from}, with the app's own Intent. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        return Robolectric.buildActivity(cls, started(from, cls)).setup().get();
    }

    static <T extends Activity> T open(Activity from, int id, Class<T> cls) {
        tap(from, id);
        return next(from, cls);
    }

    static Intent started(Activity from, Class<?> cls) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }

    /** The launcher's main screen, on the "me" tab. */
    static ActivityController<MainActivity> meTab() {
        TestSupport.server();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.tap(((ViewGroup) c.get().findViewById(R.id.fxd_view)).getChildAt(3));
        return c;
    }

    static AlertDialog dialog(String message) throws Exception {
        TestSupport.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && message.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void confirm(String message) throws Exception {
        dialog(message).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Types the number into the code field after the app asked the backend stand-in to send it. */
    static void readCode(Activity a, String phone, int field) throws Exception {
        TestSupport.waitUntil(() -> TestSupport.server().codeFor(phone) != null);
        type(a, field, TestSupport.server().codeFor(phone));
    }
}
