package com.welsalia.base.widget.tab;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view whose icon is its start compound drawable, so {@code getCompoundDrawables()[0]} is
 * the icon. Written in Java so Kotlin callers can use both {@code icon = x} and {@code setIcon(x)}.
 */
public class SimpleMenuItem extends AppCompatTextView {

    public SimpleMenuItem(Context context) {
        super(context);
    }

    public SimpleMenuItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleMenuItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Nullable
    public Drawable getIcon() {
        return getCompoundDrawables()[0];
    }

    /**
     * The icon is mutated first, so tinting it leaves other users of the same resource untouched.
     */
    public void setIcon(@Nullable Drawable icon) {
        setCompoundDrawablesWithIntrinsicBounds(icon == null ? null : icon.mutate(), null, null, null);
    }
}
