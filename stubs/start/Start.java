// Start host: runs the app on Robolectric (its host) from a plain main. Starts the stand-in servers, creates the
// application and the launcher activity named in the manifest, grants the permissions the manifest asks for, lets
// the text-to-speech engine come up, prints the texts the screen shows as they change, sends each stdin line as a
// question through the input field, and at the end writes a PNG of the screen and prints its path.
package start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

public class Start {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(Host.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Host {
        /** The text each shown TextView had when last looked at (views compare by identity). */
        private Map<TextView, String> shown = new LinkedHashMap<>();
        private String lastToast;

        /** Before the application is created, so that every address it takes up reaches the stand-ins. */
        @BeforeClass
        public static void startServers() throws Exception {
            localserver.LocalServer.start();
        }

        @Test
        public void run() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            String[] permissions = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            shadowOf(app).grantPermissions(permissions);
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            @SuppressWarnings("unchecked")
            Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            pump(activity, 500);
            TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
            if (tts != null) {
                // Robolectric's text-to-speech shadow never calls the init listener by itself,
                // unlike Android, where the engine calls it once ready, so success is reported
                // here by hand.
                shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
            }
            pump(activity, 1000);
            TextView input = activity.findViewById(app.getResources().getIdentifier("et_input", "id", app.getPackageName()));
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            for (String line; (line = in.readLine()) != null; ) {
                if (line.trim().isEmpty()) {
                    continue;
                }
                if (input.getVisibility() != View.VISIBLE) {
                    activity.findViewById(app.getResources().getIdentifier("voice_or_keyboard", "id", app.getPackageName())).performClick();
                }
                input.setText(line);
                input.onEditorAction(EditorInfo.IME_ACTION_SEND);
                pump(activity, 5000);
            }
            View root = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File(System.getProperty("start.png", "target/start-screen.png")).getAbsoluteFile();
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen: " + png);
        }

        /** Runs the main looper for up to maxMillis (less once the screen has been still for a second), printing new texts. */
        private void pump(Activity activity, long maxMillis) throws InterruptedException {
            long end = System.currentTimeMillis() + maxMillis;
            long still = System.currentTimeMillis();
            while (System.currentTimeMillis() < end && System.currentTimeMillis() - still < 1000) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
                if (printChanges(activity)) {
                    still = System.currentTimeMillis();
                }
                Thread.sleep(50);
            }
        }

        private boolean printChanges(Activity activity) {
            Map<TextView, String> texts = new LinkedHashMap<>();
            collect(activity.getWindow().getDecorView(), texts);
            boolean changed = false;
            for (Map.Entry<TextView, String> text : texts.entrySet()) {
                if (!text.getValue().equals(shown.get(text.getKey()))) {
                    System.out.println(text.getValue());
                    changed = true;
                }
            }
            shown = texts;
            String toast = ShadowToast.getTextOfLatestToast();
            if (toast != null && !toast.equals(lastToast)) {
                System.out.println("[toast] " + toast);
                lastToast = toast;
                changed = true;
            }
            return changed;
        }

        private static void collect(View view, Map<TextView, String> texts) {
            if (!view.isShown()) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.put((TextView) view, ((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    collect(((ViewGroup) view).getChildAt(i), texts);
                }
            }
        }
    }
}
