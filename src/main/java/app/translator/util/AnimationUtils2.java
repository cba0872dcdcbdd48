/*
 * Animates Android views with ViewPropertyAnimator: a 500 ms fade to transparent, and a 200 ms
 * rise from one view-height below while fading in. fadeOut passes a null callback to
 * fadeOutWithCallback.
 */
package app.translator.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public abstract class AnimationUtils2 {

    public static void fadeOut(final View view) {
        fadeOutWithCallback(view, null);
    }

    public static void fadeOutWithCallback(final View view, final AnimationCallback animationCallback) {

        // Alpha is reset to fully opaque first, so the fade always covers the whole range, even if
        // the view was partly faded.
        view.setAlpha(1F);
        view.animate()
                .setDuration(500)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                   
                    }
                })
                .alpha(0F);
    }

    public static void slideUpAndFadeIn(final View view) {

        view.setVisibility(View.VISIBLE);
        view.setAlpha(0.0f);

        // The view starts one view-height below its place; for example, a 120 px tall view begins
        // 120 px down and rises to 0. Before layout, getHeight is 0, so only the fade shows.
        view.setTranslationY(view.getHeight());

        // Slide the view up from below its place while fading it in.
        view.animate()
                .setDuration(200)
                .translationY(0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                       
                    }
                })
                .alpha(1.0f)
                .start();
    }

    public interface AnimationCallback {
    }
}
