/*
 * Prints, rather than asserts, what each AppUtils and AnimationUtils2 helper returns on a plain
 * Robolectric activity, using the same scenarios as the tests. Output goes to standard out, so the
 * method passes as long as no call throws.
 */
package app.translator.util;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.translator.portuguesespanish.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Example, not a test: calls each helper on a plain Activity under Robolectric and prints what
 * comes back. Run it with: mvn -q test -Dtest=UtilsExample
 */
@RunWith(RobolectricTestRunner.class)
public class UtilsExample {

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // Upper-case "EN" and the codes "**" and "xx" show how the lookup treats case and codes it
        // may not know; the tests expect "" for "xx".
        for (String code : new String[]{"pt", "es", "EN", "**", "xx"}) {
            System.out.println("getLanguageName(" + code + ") = \"" + AppUtils.getLanguageName(activity, code) + "\"");
        }
        String[][] pairs = AppUtils.getLanguagePairs(activity);
        System.out.println("getLanguagePairs = " + pairs[0][0] + " (" + pairs[0][1] + ") -> "
                + pairs[1][0] + " (" + pairs[1][1] + ")");
        System.out.println("isNetworkConnected = " + AppUtils.isNetworkConnected(activity));

        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.signed";
        // Signature(String) parses hex text, so these are the same five bytes {1, 2, 3, 4, 5} used
        // in AppUtilsTest, and the printed hash should match the string asserted there.
        info.signatures = new Signature[]{new Signature("0102030405")};
        shadowOf(activity.getPackageManager()).installPackage(info);
        System.out.println("getPackageSignatureHash(com.example.signed) = "
                + AppUtils.getPackageSignatureHash(activity.getPackageManager(), "com.example.signed"));
        // The missing package prints "null", the value getPackageSignatureHash returns when no
        // package is found.
        System.out.println("getPackageSignatureHash(com.example.missing) = "
                + AppUtils.getPackageSignatureHash(activity.getPackageManager(), "com.example.missing"));

        AppUtils.showToast(activity.getLayoutInflater().inflate(R.layout.toast, null), "Tradução copiada", activity);
        Toast toast = ShadowToast.getLatestToast();
        System.out.println("showToast: text \"" + ((TextView) toast.getView().findViewById(R.id.tv_toast)).getText()
                + "\", gravity " + toast.getGravity() + ", y offset " + toast.getYOffset());

        // Both views share one LinearLayout set as the content, so they are attached together and
        // their animations run side by side.
        LinearLayout layout = new LinearLayout(activity);
        View faded = new View(activity);
        View slid = new View(activity);
        slid.setVisibility(View.GONE);
        layout.addView(faded);
        layout.addView(slid);
        activity.setContentView(layout);
        AnimationUtils2.fadeOut(faded);
        AnimationUtils2.slideUpAndFadeIn(slid);
        // One 600 ms advance covers both animations, since the tests show the slide finishing
        // within 300 ms and the fade within 600 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        System.out.println("fadeOut: alpha " + faded.getAlpha());
        System.out.println("slideUpAndFadeIn: visible " + (slid.getVisibility() == View.VISIBLE)
                + ", alpha " + slid.getAlpha() + ", translationY " + slid.getTranslationY());
    }
}
