package com.garvatro.android_sdk.View;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.garvatro.android_sdk.Utils.BackNavigationHandler;
import com.makane.nabakrash.R;
import com.payment.paymentsdk.checkout.ui.PaymentSession;

/**
 * The online payment's card form: card fields, pay, and a billing button that opens the billing
 * form in its place.
 */
public final class CardDetailsView extends LinearLayout {
    final PaymentSession paymentSession;
    final BillingDetailsView billingDetailsView;
    private final BackNavigationHandler backNavigationHandler = new BackNavigationHandler(new MultiCallbackHandler(this));

    public CardDetailsView(Context context, PaymentSession paymentSession) {
        super(context);
        this.paymentSession = paymentSession;
        setOrientation(VERTICAL);
        inflate(context, R.layout.card_details_view, this);
        findViewById(R.id.pay).setOnClickListener(new CardDetailsClickListener(this, 0));
        findViewById(R.id.billing).setOnClickListener(new CardDetailsClickListener(this, 1));
        // Made once with the card form, so its kept details outlast each time it is opened.
        billingDetailsView = new BillingDetailsView(context, this);
    }

    /**
     * Pays with the card fields and the billing details that done kept.
     */
    static void onPayClicked(CardDetailsView cardDetailsView, View view) {
        PaymentSession session = cardDetailsView.paymentSession;
        // Card fields go in first and billing fields after; a name found in both forms keeps the
        // billing value.
        session.putDetails(BillingDetailsView.details(cardDetailsView));
        session.putDetails(cardDetailsView.billingDetailsView.kept);
        session.start();
    }

    static void onBillingClicked(CardDetailsView cardDetailsView, View view) {
        show(cardDetailsView.billingDetailsView, cardDetailsView);
    }

    /**
     * The back key on the card form leaves the payment: its activity finishes with no result.
     */
    static void onBackKey(CardDetailsView cardDetailsView, KeyEvent keyEvent, View view) {
        // Only key up acts, so one press finishes the activity once.
        if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
            ((Activity) cardDetailsView.getContext()).finish();
        }
    }

    /**
     * The back key goes to the back handler, whichever field has the focus.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return backNavigationHandler.onKey(this, event.getKeyCode(), event) || super.dispatchKeyEvent(event);
    }

    /**
     * Shows one form in the place of the other.
     */
    static void show(View shown, View hidden) {
        // hidden must be attached to a parent; the shown view is added at the end of that parent's
        // children.
        ViewGroup parent = (ViewGroup) hidden.getParent();
        parent.removeView(hidden);
        parent.addView(shown);
        // Focus moves to the new form so that key events, the back key among them, reach it.
        shown.requestFocus();
    }
}
