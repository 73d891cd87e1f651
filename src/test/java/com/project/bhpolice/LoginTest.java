/*
 * Tests the login screen. A right password starts MainActivity, saves the userId and finishes the
 * login screen. A wrong password shows the server's message and starts nothing. An empty field is
 * refused with a local message.
 */
package com.project.bhpolice;

import android.content.Intent;

import com.project.bhpolice.ui.LoginActivity;
import com.project.bhpolice.ui.MainActivity;
import com.project.bhpolice.utils.SharedPreUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class LoginTest extends AppTest {

    @Test
    public void rightPasswordOpensTheMainWindowAndSavesTheUser() {
        LoginActivity activity = loginWith("123456", "123456");
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("123456", SharedPreUtils.getInstance().getString("userId", ""));
        // After a successful login, passwordEtValue is still empty in the saved preferences.
        assertEquals("", SharedPreUtils.getInstance().getString("passwordEtValue", ""));
        assertEquals(true, activity.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        loginWith("123456", "wrong");
        assertEquals("警号或密码错误", toast());
        // A failed login starts no screen and leaves userId unsaved.
        assertNull(nextStarted());
        assertEquals("", SharedPreUtils.getInstance().getString("userId", ""));
    }

    @Test
    public void emptyFieldIsRefusedBeforeAnyRequest() {
        loginWith("123456", "");
        assertEquals("警号和密码不能为空", toast());
        assertNull(nextStarted());
    }
}
