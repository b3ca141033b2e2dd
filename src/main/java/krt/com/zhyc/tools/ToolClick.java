/*
 * Returns true when called within 500 ms of the last accepted click. A rejected call does not move
 * the window: with calls at 1000, 1300 and 1600 ms, only the one at 1300 returns true.
 */
package krt.com.zhyc.tools;

public class ToolClick {
    private static long lastClickTime;

    public synchronized static boolean isClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
