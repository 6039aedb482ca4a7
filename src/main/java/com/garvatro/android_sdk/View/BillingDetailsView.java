package com.garvatro.android_sdk.View;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The online payment's billing form, opened from the card form.
 */
public final class BillingDetailsView extends LinearLayout {
    final CardDetailsView cardDetailsView;

    public BillingDetailsView(Context context, CardDetailsView cardDetailsView) {
        super(context);
        this.cardDetailsView = cardDetailsView;
    }

    /**
     * Returns to the card form.
     */
    static void onBackClicked(BillingDetailsView billingDetailsView, View view) {
        CardDetailsView.show(billingDetailsView.cardDetailsView, billingDetailsView);
    }

    /**
     * The back key does what the back button does.
     */
    static void onBackKey(BillingDetailsView billingDetailsView, KeyEvent keyEvent, View view) {
        if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
            onBackClicked(billingDetailsView, view);
        }
    }
}
