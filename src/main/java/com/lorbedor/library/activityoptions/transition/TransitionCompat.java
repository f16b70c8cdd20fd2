/*
 * Runs a screen's enter transition by laying a blank full-size view over the activity's layout,
 * giving each registered listener one setup call with that layout, then driving a 0-to-1 animator
 * whose start, per-frame progress, cancel and end are passed to every listener. The listener list
 * and duration are static, so they are shared by every transition in the process, and listeners
 * must be added before startTransition to get the setup call. The end callback hands over both the
 * blank view and the layout, so listeners can finish the swap.
 */
package com.lorbedor.library.activityoptions.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays a screen's enter transition: a cover standing for the screen it came from gives way to the
 * new layout, and the listeners follow each step.
 */
public class TransitionCompat {
    /**
     * Shared by all screens, so a listener that is never removed keeps receiving every later
     * transition.
     */
    private static final List<ViewAnimationListener> sListeners = new ArrayList<>();
    /**
     * In milliseconds; a change applies only to transitions started afterwards.
     */
    private static long sDuration = 300;

    public interface ViewAnimationListener {
        void onInitAnimationViews(View view, int id);

        void onViewAnimationStart(View view, Animator animator);

        void onViewAnimationUpdate(View view, ValueAnimator valueAnimator, float progress);

        void onViewAnimationEnd(View fromView, View toView, Animator animator);

        void onViewAnimationCancel(View view, Animator animator);
    }

    public static void setViewAnimDuration(long duration) {
        sDuration = duration;
    }

    public static void addViewAnimListener(ViewAnimationListener listener) {
        sListeners.add(listener);
    }

    public static void removeViewAnimationListener(ViewAnimationListener listener) {
        sListeners.remove(listener);
    }

    public static void startTransition(Activity activity, int layoutId) {
        // The content frame holds the layout set by setContentView, so its first child is the new
        // screen; the layout must be set before this call.
        final ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        final View toView = content.getChildAt(0);
        final View fromView = new View(activity);
        // Added as the last child, so it is drawn above the layout and covers it until listeners
        // change it.
        content.addView(fromView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Iterating over a copy lets a listener add or remove itself during the callback without a
        // ConcurrentModificationException.
        for (ViewAnimationListener listener : new ArrayList<>(sListeners)) {
            listener.onInitAnimationViews(toView, layoutId);
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1).setDuration(sDuration);
        animator.addUpdateListener(a -> {
            for (ViewAnimationListener listener : new ArrayList<>(sListeners)) {
                listener.onViewAnimationUpdate(toView, a, a.getAnimatedFraction());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                for (ViewAnimationListener listener : new ArrayList<>(sListeners)) {
                    listener.onViewAnimationStart(toView, animation);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                for (ViewAnimationListener listener : new ArrayList<>(sListeners)) {
                    listener.onViewAnimationCancel(toView, animation);
                }
            }

            // On cancel the animator also calls onAnimationEnd, so listeners then get both the
            // cancel and the end callback.
            @Override
            public void onAnimationEnd(Animator animation) {
                for (ViewAnimationListener listener : new ArrayList<>(sListeners)) {
                    listener.onViewAnimationEnd(fromView, toView, animation);
                }
            }
        });
        animator.start();
    }
}
