/*
 * Debounces clicks across the whole app through one static timestamp, which starts at 0, so the
 * first call is accepted.
 */
package krt.com.zhyc.base;

public class LToolClick {
	private static long lastClickTime;  
	   
    public synchronized static boolean isClick() {  
        long time = System.currentTimeMillis();    
        // A call within 500 ms returns true and leaves the stored time unchanged, so only accepted
        // clicks restart the window.
        if ( time - lastClickTime < 500 ) {  
            return true;    
        }    
        lastClickTime = time;    
        return false;    
    }  
}
