/*
 * Checks the two view animations by moving Robolectric's main looper forward in time and then
 * reading the view's alpha, visibility and translation.
 */
package app.translator.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AnimationUtils2Test {

    private View view;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new View(activity);
        // The view is set as the activity's content so it is attached to a window, as a view on
        // screen would be.
        activity.setContentView(view);
    }

    @Test
    public void fadeOutStartsFromOpaqueAndEndsTransparent() {
        // A partial alpha shows that fadeOut resets the view to fully opaque before animating, not
        // starting from the current value.
        view.setAlpha(0.3F);
        AnimationUtils2.fadeOut(view);
        assertEquals(1F, view.getAlpha(), 0F);

        // Advancing 600 ms of main-looper time lets the fade run to its end value of zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(0F, view.getAlpha(), 0F);
    }

    @Test
    public void slideUpAndFadeInShowsGoneView() {
        view.setVisibility(View.GONE);
        AnimationUtils2.slideUpAndFadeIn(view);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(1F, view.getAlpha(), 0F);
        assertEquals(0F, view.getTranslationY(), 0F);
    }
}
