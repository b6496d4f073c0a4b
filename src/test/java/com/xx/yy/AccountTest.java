/*
 * Drives the register, login and settings screens through AppTestBase against the stub server.
 * Each result is checked through the latest toast, the login record DbHelp stores, and whether a
 * screen is finishing. Screens the app starts are brought up with launchStarted, because
 * Robolectric only records the started intent.
 */
package com.xx.yy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.xx.bottombar.BottomBarLayout;
import com.xx.yy.db.DbHelp;
import com.xx.yy.http.UserLoginInfo;
import com.xx.yy.m.login.LoginActivity;
import com.xx.yy.m.main.MainActivity;
import com.xx.yy.m.main.me.set.SetActivity;
import com.xx.yy.m.register.RegisterActivity;

import org.junit.Test;

/** Register, log in and log out. */
public class AccountTest extends AppTestBase {

    @Test
    public void registerFromTheLoginScreenThenLogInAndTheNextLoginHasTheNameButNotThePassword() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.goto_register);
        RegisterActivity reg = launchStarted(RegisterActivity.class);
        // The suffix keeps this name apart from users registered earlier on the same stub server,
        // which stays up across tests.
        String name = "reg" + System.nanoTime() % 1000000;
        type(reg, R.id.register_username, name);
        type(reg, R.id.ed_pass, "pw1");
        type(reg, R.id.ed_sure_pass, "pw1");
        type(reg, R.id.ed_phone, "13900000000");
        click(reg, R.id.to_register);
        // Registration answers after a server round trip, so the test waits for the screen to
        // finish instead of reading the toast at once.
        waitFor("the registration", reg::isFinishing);
        assertEquals("注册成功", toast());

        // The first login screen is still alive under the finished register screen, so the new
        // name is typed there.
        type(login, R.id.login_username, name);
        type(login, R.id.login_psw, "pw1");
        click(login, R.id.to_login);
        waitFor("the login", () -> DbHelp.getIntance().getLogin() != null);
        UserLoginInfo info = DbHelp.getIntance().getLogin();
        assertEquals(name, info.getUserName());
        // The stored login keeps the name and a non-empty random id but no password.
        assertNull(info.getUserPass());
        assertFalse(info.getRandUserId().isEmpty());
        assertTrue(login.isFinishing());

        // A fresh login screen fills in the name from the stored login and leaves the password
        // field empty.
        LoginActivity again = launch(LoginActivity.class);
        assertEquals(name, ((EditText) again.findViewById(R.id.login_username)).getText().toString());
        assertEquals("", ((EditText) again.findViewById(R.id.login_psw)).getText().toString());
    }

    @Test
    public void loginRefusesEmptyFieldsAndAWrongPasswordThenTakesTheRightOne() throws Exception {
        String name = newUser();
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.login_psw, "pw123");
        click(login, R.id.to_login);
        // These empty-field checks run locally, before any request, so the toast can be read
        // straight after the click. The name is checked before the password.
        assertEquals("账号不能为空", toast());
        type(login, R.id.login_username, name);
        type(login, R.id.login_psw, "");
        click(login, R.id.to_login);
        assertEquals("密码不能为空", toast());
        assertFalse(login.isFinishing());

        type(login, R.id.login_psw, "wrong");
        click(login, R.id.to_login);
        // A wrong password is only rejected by the server reply, so the toast is polled. No login
        // is stored and the screen stays open.
        waitFor("the reply", () -> "用户名或密码错误".equals(toast()));
        assertNull(DbHelp.getIntance().getLogin());
        assertFalse(login.isFinishing());
        type(login, R.id.login_psw, "pw123");
        click(login, R.id.to_login);
        waitFor("the login", login::isFinishing);
    }

    @Test
    public void registerChecksItsFieldsInOrderAndATakenNameFails() throws Exception {
        String taken = newUser();
        RegisterActivity reg = launch(RegisterActivity.class);
        // Each row holds the four field values in the order of ids, followed by the toast
        // expected. Every row fills one more field, so each toast shows the next check in order.
        // The last row passes all emptiness checks and fails on the mismatched passwords.
        String[][] steps = {
                {"", "", "", "", "请输入用户名"},
                {taken, "", "", "", "请输入密码"},
                {taken, "a", "", "", "请确认密码"},
                {taken, "a", "b", "", "请输入手机号"},
                {taken, "a", "b", "139", "两次输入密码不一致"}};
        int[] ids = {R.id.register_username, R.id.ed_pass, R.id.ed_sure_pass, R.id.ed_phone};
        for (String[] s : steps) {
            for (int i = 0; i < ids.length; i++) {
                type(reg, ids[i], s[i]);
            }
            click(reg, R.id.to_register);
            assertEquals(s[4], toast());
        }
        // With the confirmation matching "a", the local checks pass and the request reaches the
        // server. The server refuses the name newUser already registered.
        type(reg, R.id.ed_sure_pass, "a");
        click(reg, R.id.to_register);
        waitFor("the reply", () -> "注册失败".equals(toast()));
        assertFalse(reg.isFinishing());
    }

    @Test
    public void logOutFromSettingsShowsPleaseLogIn() throws Exception {
        String name = login();
        MainActivity main = enterMain();
        // The fourth bottom-bar item shows the page holding user_name and to_set.
        click(((BottomBarLayout) main.findViewById(R.id.bbl)).getChildAt(3));
        TextView userName = main.findViewById(R.id.user_name);
        assertEquals(name, userName.getText().toString());
        click(main, R.id.to_set);
        SetActivity set = launchStarted(SetActivity.class);
        click(set, R.id.out_login);
        // The logout confirmation is a dialog button found by its text. The userName view fetched
        // earlier must switch its text to the login prompt without a reload.
        click(findText(set, "退出"));
        assertTrue(set.isFinishing());
        assertEquals("请登录", userName.getText().toString());
        assertNull(DbHelp.getIntance().getLogin());
    }
}
