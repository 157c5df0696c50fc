/*
 * Tests the register, retrieve-password and change-password screens against the local account
 * server, which each test starts in its Before. Each submission types up to three fields, clicks
 * confirm and returns the latest toast. The tests check the order of the input checks, the
 * server's answers, the account stored in the local register table and whether the screen closes.
 */
package com.healthcare.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import com.healthcare.AppTestCase;
import com.healthcare.constants.UtilConstants;
import com.healthcare.service.RegisterService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class AccountScreensTest extends AppTestCase {

	@Before
	public void server() throws Exception {
		useAccountServer();
	}

	private static String submit(Activity screen, String... fields) {
		// ChangePassword's three fields are current, new and confirm password. The other screens
		// start with the account field, and Retrieve uses only that first one.
		int[] ids = screen instanceof ChangePassword ? new int[] { R.id.passwd1, R.id.passwd2, R.id.passwd3 }
				: new int[] { R.id.account, R.id.passwd1, R.id.passwd2 };
		// Ids beyond the given fields are left untouched.
		for (int i = 0; i < fields.length; i++) {
			type(screen, ids[i], fields[i]);
		}
		click(screen, R.id.confirm);
		// ShadowToast returns the newest toast, so a submit that shows none would return an
		// earlier message.
		return ShadowToast.getTextOfLatestToast();
	}

	private static Register register(String email, String password) {
		Register screen = Robolectric.buildActivity(Register.class).setup().get();
		submit(screen, email, password, password);
		return screen;
	}

	@Test
	public void anEmailAccountRegistersOnceAndIsStored() throws Exception {
		Register screen = register("li@mail.cn", "pw1");
		assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
		assertTrue(screen.isFinishing());
		// The new account's ucode is 32 characters long and keys the stored register row.
		assertEquals(32, UtilConstants.REGISTER.getUcode().length());
		assertEquals("li@mail.cn", new RegisterService(UtilConstants.dbHelper.getRegsiterDao())
				.queryById(UtilConstants.REGISTER.getUcode()).getEmail());

		// Registering the same email again is refused, and the screen stays open.
		assertFalse(register("li@mail.cn", "pw2").isFinishing());
		assertEquals("该账号已注册", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void registrationChecksItsInputFirst() {
		Register screen = Robolectric.buildActivity(Register.class).setup().get();
		// The messages show the order of checks: blank email (spaces count as blank), then email
		// format, empty password, mismatched passwords and finally the network. Each message shows
		// that the checks before it passed.
		assertEquals("邮箱不能为空", submit(screen, " ", "a", "a"));
		assertEquals("邮箱格式不正确", submit(screen, "li@", "a", "a"));
		assertEquals("密码不能为空", submit(screen, "li@mail.cn", "", "a"));
		assertEquals("两次输入的密码不一致", submit(screen, "li@mail.cn", "a", "b"));
		// With no active network the submission is stopped, and REGISTER stays null.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		assertEquals("网络不可用，请检查网络连接", submit(screen, "li@mail.cn", "a", "a"));
		assertEquals(null, UtilConstants.REGISTER);
	}

	@Test
	public void aPasswordMailGoesOnlyToAKnownEmail() {
		register("li@mail.cn", "pw1");
		Retrieve screen = Robolectric.buildActivity(Retrieve.class).setup().get();
		// Only the email registered just before gets the mail. Any other address is reported as
		// not registered.
		assertEquals("密码已发送到您的邮箱", submit(screen, "li@mail.cn"));
		assertEquals("该邮箱未注册", submit(screen, "wang@mail.cn"));
		assertEquals("邮箱不能为空", submit(screen, ""));
		assertEquals("邮箱格式不正确", submit(screen, "wang"));
		click(screen, R.id.back);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void thePasswordChangesAndTheOldOneNoLongerWorks() throws Exception {
		register("li@mail.cn", "old");
		ChangePassword screen = Robolectric.buildActivity(ChangePassword.class).setup().get();
		// Each field is checked for emptiness in turn, then the current password, then whether new
		// and confirm match.
		assertEquals("当前密码不能为空", submit(screen, "", "new", "new"));
		assertEquals("新密码不能为空", submit(screen, "old", "", "new"));
		assertEquals("确认密码不能为空", submit(screen, "old", "new", ""));
		assertEquals("当前密码不正确", submit(screen, "bad", "new", "new"));
		assertEquals("新密码与确认密码不一致", submit(screen, "old", "new", "neu"));

		assertEquals("密码修改成功", submit(screen, "old", "new", "new"));
		assertTrue(screen.isFinishing());
		// The new password is also saved in the local register table.
		assertEquals("new", new RegisterService(UtilConstants.dbHelper.getRegsiterDao()).queryAll().get(0).getPass());

		// With the in-memory account's password put back to "old", the answer differs from the
		// earlier wrong-password message. The account now refuses "old", and the screen stays
		// open.
		UtilConstants.REGISTER.setPass("old");
		ChangePassword again = Robolectric.buildActivity(ChangePassword.class).setup().get();
		assertEquals("原密码错误", submit(again, "old", "newer", "newer"));
		assertFalse(again.isFinishing());
	}
}
