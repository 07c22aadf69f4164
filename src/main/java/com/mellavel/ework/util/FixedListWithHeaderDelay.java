/*
 * Ends a non-touch (fling) nested scroll once the AppBarLayout has reached either end, taking the
 * behavior, scroll delta dy, bar and scrolling target.
 */
package com.mellavel.ework.util;

import android.view.View;

import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

public class FixedListWithHeaderDelay {

    public static void fixed(AppBarLayout.Behavior behaviorSelf,
                             int dy, AppBarLayout child, View target, int type) {
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            int currOffset = behaviorSelf.getTopAndBottomOffset();
            // Offset 0 is fully expanded and -totalScrollRange fully collapsed; range 200, offset
            // -200, dy 10 stops the fling.
            if ((dy < 0 && currOffset == 0)
                    || (dy > 0 && currOffset == -child.getTotalScrollRange())) {

                ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
            }
        }
    }

}
