package com.solvanix.fancytext_lite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

/**
 * The app's start, not a test: mvn -q test -Dtest=RunApp [-Dtext="..."]. Starts MainActivity as
 * the manifest declares it, types the text if one is given, prints each row on screen and writes
 * the window to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

	@Test
	public void run() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		String text = System.getProperty("text");
		if (text != null) {
			((EditText) activity.findViewById(R.id.editText)).setText(text);
		}
		// Runs the posted work so the typed text and ad state show before printing.
		ShadowLooper.idleMainLooper();
		ListView list = (ListView) activity.findViewById(R.id.listView);
		// getChildCount counts only the rows laid out on screen, not every style.
		for (int i = 0; i < list.getChildCount(); i++) {
			System.out.println(((TextView) list.getChildAt(i).findViewById(R.id.text)).getText());
		}
		View window = activity.getWindow().getDecorView();
		// createBitmap throws if the window was not laid out to a nonzero size.
		Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(),
				Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(bitmap));
		// The path is relative to the working directory, and writing fails if target/ is missing;
		// a Maven run creates it.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			// PNG is lossless, so the quality of 100 is ignored.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
