/*
 * Exercises AppUtils against a Robolectric activity. Language names and pairs come from the app's
 * string resources. Connectivity comes from the shadowed ConnectivityManager, and signature hashes
 * from packages installed into the shadow PackageManager. Toasts are read back through
 * ShadowToast. Each test builds its own fixtures from the activity created in setUp.
 */
package app.translator.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.translator.portuguesespanish.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void getLanguageNameReadsStringsIgnoringCase() {
        // "pt" and "EN" both resolve, so the code lookup ignores case. An unknown code and null
        // each give an empty string, not null or an exception.
        assertEquals("Portuguese", AppUtils.getLanguageName(activity, "pt"));
        assertEquals("English", AppUtils.getLanguageName(activity, "EN"));
        assertEquals("", AppUtils.getLanguageName(activity, "xx"));
        assertEquals("", AppUtils.getLanguageName(activity, null));
    }

    @Test
    public void getLanguagePairsGivesFromThenToRow() {
        String[][] pairs = AppUtils.getLanguagePairs(activity);
        // Row 0 is the source language and row 1 the target. Each row holds a code, a display
        // name, a locale tag and a fourth field, here "1" for both.
        assertArrayEquals(new String[]{"pt", "Portuguese", "pt_BR", "1"}, pairs[0]);
        assertArrayEquals(new String[]{"es", "Spanish", "es_ES", "1"}, pairs[1]);
    }

    @Test
    public void isNetworkConnectedFollowsActiveNetwork() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric's default active network counts as connected, so the true case needs no
        // setup.
        assertTrue(AppUtils.isNetworkConnected(activity));

        // A non-null network whose state is DISCONNECTED must give false, so the check reads the
        // state and not only whether an active network exists.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(AppUtils.isNetworkConnected(activity));

        // With no active network at all the result is also false, not a null-pointer failure.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(AppUtils.isNetworkConnected(activity));
    }

    @Test
    public void getPackageSignatureHashGivesBase64Sha1OfFirstSignature() {
        PackageInfo signed = new PackageInfo();
        signed.packageName = "com.example.signed";
        signed.signatures = new Signature[]{new Signature(new byte[]{1, 2, 3, 4, 5})};
        shadowOf(activity.getPackageManager()).installPackage(signed);

        // The expected value is fixed for these five signature bytes, so any change to how the
        // hash is computed or encoded fails here.
        assertEquals("EZZqucCZ+Pq++sVMCNW+K9jJA68=",
                AppUtils.getPackageSignatureHash(activity.getPackageManager(), "com.example.signed"));
    }

    @Test
    public void getPackageSignatureHashIsNullWithoutPackageOrSignature() {
        PackageInfo unsigned = new PackageInfo();
        unsigned.packageName = "com.example.unsigned";
        shadowOf(activity.getPackageManager()).installPackage(unsigned);

        // A package name the PackageManager does not know and a package installed with null
        // signatures both yield null.
        assertNull(AppUtils.getPackageSignatureHash(activity.getPackageManager(), "com.example.missing"));
        assertNull(AppUtils.getPackageSignatureHash(activity.getPackageManager(), "com.example.unsigned"));
    }

    @Test
    public void showToastShowsTextInToastLayoutAtBottom() {
        // Inflating the toast layout with no parent gives a detached view, which showToast fills
        // in and uses as the toast's content.
        View toastView = activity.getLayoutInflater().inflate(R.layout.toast, null);
        AppUtils.showToast(toastView, "Olá", activity);

        Toast toast = ShadowToast.getLatestToast();
        assertEquals("Olá", ((TextView) toast.getView().findViewById(R.id.tv_toast)).getText().toString());
        assertEquals(Gravity.BOTTOM, toast.getGravity());
        // Gravity, y offset and duration are all set by showToast itself, since none of them is
        // passed in.
        assertEquals(185, toast.getYOffset());
        assertEquals(Toast.LENGTH_SHORT, toast.getDuration());
    }
}
