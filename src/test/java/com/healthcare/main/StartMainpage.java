package com.healthcare.main;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.healthcare.AppTestCase;
import com.healthcare.constants.HttpUrlHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: Robolectric hosts the app as the device would (AppTestCase: a fresh process, the
 * permissions granted, the Bluetooth service bound). It launches the launcher activity,
 * prints what the screen shows and saves a picture of it in target/mainpage.png.
 * Run with: mvn -q test -Dtest=StartMainpage
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartMainpage extends AppTestCase {

	/**
	 * Walks the view tree depth first and prints only text views with some part on screen, each by
	 * resource entry name, or an empty name if it has no id.
	 */
	private static void print(View view) {
		if (view instanceof TextView && view.getGlobalVisibleRect(new Rect())) {
			String name = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
			System.out.println(name + ": " + ((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}

	@Test
	public void start() throws Exception {
		// the host points the app at the account server stand-in on this machine
		HttpUrlHelper.SERVICE_IP = "127.0.0.1";
		// The port can be set with the system property account.port. Otherwise it keeps the app's
		// own default.
		HttpUrlHelper.SERVICE_PORT = System.getProperty("account.port", HttpUrlHelper.SERVICE_PORT);
		Mainpage page = Robolectric.buildActivity(Mainpage.class).setup().get();
		// Runs the work posted during startup, so the printout and the picture show the settled
		// screen.
		shadowOf(Looper.getMainLooper()).idle();
		View screen = page.getWindow().getDecorView();
		print(screen);
		// The size comes from the layout done by setup. The NATIVE graphics mode is what makes
		// draw produce real pixels.
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		try (FileOutputStream out = new FileOutputStream("target/mainpage.png")) {
			// PNG is lossless, so the quality argument has no effect.
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen saved in target/mainpage.png");
	}
}
