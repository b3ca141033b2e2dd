/*
 * Checks LToolClick.isClick's 500 ms guard: after a 600 ms pause it returns false, an immediate
 * second call returns true, and another pause resets it.
 */
package krt.com.zhyc.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LToolClickTest {

    @Test
    public void secondTapWithin500msIsRejected() throws Exception {
        Thread.sleep(600);
        assertFalse(LToolClick.isClick());
        assertTrue(LToolClick.isClick());
        Thread.sleep(600);
        assertFalse(LToolClick.isClick());
    }
}
