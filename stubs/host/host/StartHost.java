package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yx.CreditMate.TestBackend;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Stand-in for the Android host (the phone that would run the app), for the README's start command:
 * mvn -B test -Dtest=StartHost -Dsurefire.failIfNoSpecifiedTests=false
 * With the back-end stand-in running, Robolectric creates the application named in the manifest, then
 * this host launches the launcher activity and follows each activity the app starts next; for each screen
 * it writes a PNG to target/screens/ and prints the texts it shows. It plays the host, nothing more.
 * The PNGs are drawn with Robolectric's native graphics (pom.xml's start-screenshots profile, Linux x86_64 only).
 */
@RunWith(RobolectricTestRunner.class)
public class StartHost {

	/** How long the host waits on one screen for the app to start the next (real time). */
	private static final long WAIT_MILLIS = 8000;

	@Test
	public void start() throws Exception {
		TestBackend.start();
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		File dir = new File("target/screens");
		dir.mkdirs();
		for (int n = 1; intent != null && n <= 10; n++) {
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			Activity activity = Robolectric.buildActivity(type, intent).setup().get();
			Intent next = null;
			for (long end = System.currentTimeMillis() + WAIT_MILLIS; next == null && System.currentTimeMillis() < end;) {
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
				Thread.sleep(20);
				next = shadowOf(app).getNextStartedActivity();
			}
			show(activity, new File(dir, n + "-" + type.getSimpleName() + ".png"));
			intent = next != null && next.getComponent() != null ? next : null;
		}
	}

	private static void show(Activity activity, File png) throws Exception {
		View root = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		StringBuilder texts = new StringBuilder();
		collectTexts(root, texts);
		System.out.println("[screen] " + activity.getClass().getName() + " -> " + png + texts);
	}

	private static void collectTexts(View view, StringBuilder texts) {
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			texts.append("\n  ").append(((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				collectTexts(((ViewGroup) view).getChildAt(i), texts);
	}
}
