/*
 * Checks two session rules without opening any screen: the lifetime of a saved token, and how
 * JsonHandler splits a server envelope into its data or a refusal.
 */
package com.syvonix.onemedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.syvonix.onemedia.utils.JsonHandler;
import com.syvonix.onemedia.utils.JsonHandlerException;
import com.syvonix.onemedia.utils.SharedPrefs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SessionRulesTest extends AppTest {

    /** A saved token counts only while the last login is under 24 hours old. */
    @Test
    public void tokenLastsTwentyFourHours() {
        SharedPrefs prefs = SharedPrefs.getInstance(RuntimeEnvironment.getApplication());
        // login_time holds milliseconds. 24 h plus 1 min ago is just past the limit and gives
        // null; 23 h ago is inside it and gives the token back.
        long hour = 60 * 60 * 1000L;
        prefs.putString2("token", "abc");
        prefs.putLong2("login_time", System.currentTimeMillis() - 24 * hour - 60000);
        assertNull(MainApplication.getInstance().getToken());
        prefs.putLong2("login_time", System.currentTimeMillis() - 23 * hour);
        assertEquals("abc", MainApplication.getInstance().getToken());
    }

    /** Only code 12000 hands out the data; any other code, 18001 included, is a refusal carrying msg. */
    @Test
    public void envelopeRefusalsCarryTheMessage() throws Exception {
        // parseDataString returns the data field as JSON text ("[1,2]"). parseDataObject returns
        // it as an object whose fields can be read (id 7).
        assertEquals("[1,2]", JsonHandler.parseDataString("{\"code\":12000,\"msg\":\"成功\",\"data\":[1,2]}"));
        assertEquals(7, JsonHandler.parseDataObject("{\"code\":12000,\"msg\":\"成功\",\"data\":{\"id\":7}}").getInt("id"));
        assertRefused("{\"code\":12001,\"msg\":\"密码错误\"}", "密码错误");
        assertRefused("{\"code\":18001,\"msg\":\"手机号码未注册\"}", "手机号码未注册");
    }

    /**
     * A refused envelope must fail both the data parse and the bare result check, each with msg as
     * the exception message. fail() throws an AssertionError, which these catch blocks do not
     * catch, so a call that returns normally fails the test.
     */
    private static void assertRefused(String envelope, String msg) throws Exception {
        try {
            JsonHandler.parseDataString(envelope);
            fail();
        } catch (JsonHandlerException e) {
            assertEquals(msg, e.getMessage());
        }
        try {
            JsonHandler.checkResult(envelope);
            fail();
        } catch (JsonHandlerException e) {
            assertEquals(msg, e.getMessage());
        }
    }
}
