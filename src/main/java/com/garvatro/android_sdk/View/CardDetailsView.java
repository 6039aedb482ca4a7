package com.garvatro.android_sdk.View;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * The online payment's card form.
 */
public final class CardDetailsView extends LinearLayout {
    public CardDetailsView(Context context) {
        super(context);
    }

    /**
     * The back key on the card form leaves the payment: its activity finishes with no result.
     */
    static void onBackKey(CardDetailsView cardDetailsView, KeyEvent keyEvent, View view) {
        if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
            ((Activity) cardDetailsView.getContext()).finish();
        }
    }

    /**
     * Shows one form in the place of the other.
     */
    static void show(View shown, View hidden) {
        ViewGroup parent = (ViewGroup) hidden.getParent();
        parent.removeView(hidden);
        parent.addView(shown);
        shown.requestFocus();
    }
}
