/*
 * Drives the registration wizard screen by screen, from name through sex, height and age to the
 * phone step, and then reads the stored user back through the services. next follows each real
 * navigation by clicking, taking the intent that was started and building that activity from it,
 * so the extras and static UtilConstants state (register_height, REGISTER, CURRENT_USER) pass
 * along as they would on a device. printedBy captures standard output during a click so that the
 * test can read the verify code the account server prints. The family-member test presets
 * UtilConstants.REGISTER, so the phone screen stores the user without asking for a code.
 */
package com.healthcare.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.healthcare.AppTestCase;
import com.healthcare.constants.UtilConstants;
import com.healthcare.model.RegisterBean;
import com.healthcare.model.UserInfoBean;
import com.healthcare.service.RegisterService;
import com.healthcare.service.UserService;
import com.healthcare.sms.RegisterPage;
import com.widget.WheelView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WizardTest extends AppTestCase {

	/** the screen the click started, built as the system would */
	private static Activity next(Activity screen, int button) {
		click(screen, button);
		Intent intent = shadowOf(screen).getNextStartedActivity();
		// The intent's own component picks the class, so whichever screen the click chose is the
		// one that gets built.
		return Robolectric.buildActivity(classOf(intent), intent).setup().get();
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends Activity> classOf(Intent intent) {
		try {
			return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			// A wrong class name in the intent fails the test as an assertion error rather than a
			// checked exception.
			throw new AssertionError(e);
		}
	}

	/** clicks and returns what the account server printed meanwhile */
	private static String printedBy(Activity screen, int button) {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush makes every println reach the buffer before the original stream is put back.
		System.setOut(new PrintStream(printed, true));
		try {
			click(screen, button);
		} finally {
			// Restoring in finally keeps a throwing click from leaving System.out redirected for
			// later tests.
			System.setOut(out);
		}
		return printed.toString();
	}

	@Test
	public void aNewUserIsMadeWithAPhoneAccount() throws Exception {
		useAccountServer();
		Activity name = Robolectric.buildActivity(Register_Name.class).setup().get();
		// The surrounding spaces are there on purpose: the saved username is expected without
		// them.
		type(name, R.id.txt_name, " 小明 ");
		Activity sex = next(name, R.id.btn_next);
		click(sex, R.id.frame_female);
		Activity height = next(sex, R.id.btn_next);
		// The height screen starts at 170 before the wheel is moved; wheel item 65 then has to
		// yield the stored height of 165.
		assertEquals(170, UtilConstants.register_height);
		((WheelView) height.findViewById(R.id.mian_wheel_two)).setCurrentItem(65);
		Activity age = next(height, R.id.btn_next);
		((WheelView) age.findViewById(R.id.mian_wheel_one)).setCurrentItem(20);
		Activity phone = next(age, R.id.btn_next);

		type(phone, R.id.et_write_phone, "13800138000");
		Matcher sms = Pattern.compile("verify code (\\d{6})").matcher(printedBy(phone, R.id.btn_verifycode));
		assertTrue(sms.find());
		// A wrong code is chosen that always differs from the printed one: 111111 if the real code
		// happens to be 000000, otherwise 000000.
		type(phone, R.id.et_put_identify, sms.group(1).equals("000000") ? "111111" : "000000");
		click(phone, R.id.btn_submit);
		assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
		type(phone, R.id.et_put_identify, sms.group(1));
		click(phone, R.id.btn_submit);

		// After a good code, the wizard opens Mainpage, saves the account under the mobile and
		// makes the new user current.
		assertEquals(Mainpage.class.getName(), shadowOf(phone).getNextStartedActivity().getComponent().getClassName());
		RegisterBean account = new RegisterService(UtilConstants.dbHelper.getRegsiterDao()).queryByMobile("13800138000");
		UserInfoBean user = new UserService(UtilConstants.dbHelper.getUserinfoDao()).queryRegUsers(account.getUcode()).get(0);
		assertEquals(user.getUserno(), UtilConstants.CURRENT_USER.getUserno());
		assertEquals("小明", user.getUsername());
		assertEquals(1, user.getSex());
		assertEquals(165, user.getHeight());
		assertEquals(30, user.getAge());
		// Age wheel item 20 gives age 30, and the birthday is derived as January 1 of the current
		// year minus 30.
		assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 30 + "-01-01", user.getBirthday());
	}

	@Test
	public void aFamilyMemberIsMadeUnderTheAccountWithoutThePhoneStep() throws Exception {
		// With REGISTER already set, RegisterPage adds the member under account U1 and finishes
		// during setup, without any phone or code step.
		RegisterBean account = new RegisterBean();
		account.setUcode("U1");
		UtilConstants.REGISTER = account;
		UtilConstants.register_name = "小红";
		UtilConstants.register_birthday = "1990-01-01";
		RegisterPage page = Robolectric.buildActivity(RegisterPage.class).setup().get();
		assertTrue(page.isFinishing());
		assertEquals("小红", new UserService(UtilConstants.dbHelper.getUserinfoDao()).queryRegUsers("U1").get(0).getUsername());
		assertEquals("小红", UtilConstants.CURRENT_USER.getUsername());
	}

	@Test
	public void eachStepChecksItsInput() {
		Activity name = Robolectric.buildActivity(Register_Name.class).setup().get();
		type(name, R.id.txt_name, "  ");
		click(name, R.id.btn_next);
		assertEquals("名字不能为空", ShadowToast.getTextOfLatestToast());
		// A blank name shows a toast and starts no next screen.
		assertEquals(null, shadowOf(name).getNextStartedActivity());

		Activity phone = Robolectric.buildActivity(RegisterPage.class).setup().get();
		click(phone, R.id.btn_verifycode);
		assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
		// Ten digits are refused as badly formed; the eleven-digit number gets past that check and
		// then fails on the empty code.
		type(phone, R.id.et_write_phone, "2380013800");
		click(phone, R.id.btn_submit);
		assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
		type(phone, R.id.et_write_phone, "13800138000");
		click(phone, R.id.btn_submit);
		assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
	}
}
