/*
 * Holds the app's JPush message permission name as a string constant.
 */
package krt.com.zhyc;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String JPUSH_MESSAGE="krt.com.zhyc.permission.JPUSH_MESSAGE";
    }
}
