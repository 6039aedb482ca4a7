package com.garvatro.android_sdk.Utils;

import android.view.KeyEvent;
import android.view.View;

/**
 * Takes the back key's events from a view and hands them to its listener, instead of letting
 * them close the activity.
 */
public final class BackNavigationHandler implements View.OnKeyListener {
    private final BackNavigationListener listener;

    public BackNavigationHandler(BackNavigationListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Other keys return false, so the view handles them as usual.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        listener.onBackEventDetected(keyEvent, view);
        // Both key down and key up are consumed, so the back key never reaches the activity.
        return true;
    }

    /**
     * Gets every back key event, key down and key up.
     */
    public interface BackNavigationListener {
        void onBackEventDetected(KeyEvent keyEvent, View view);
    }
}
