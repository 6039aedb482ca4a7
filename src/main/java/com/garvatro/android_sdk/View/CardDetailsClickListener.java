/*
 * Forwards a click to CardDetailsView's static pay or billing handler, chosen by the action code
 * given at construction.
 */
package com.garvatro.android_sdk.View;

import android.view.View;

public final class CardDetailsClickListener implements View.OnClickListener {
    public final CardDetailsView cardDetailsView;
    public final int action;

    public CardDetailsClickListener(CardDetailsView cardDetailsView, int action) {
        this.action = action;
        this.cardDetailsView = cardDetailsView;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 means pay; every other value opens billing.
        switch (action) {
            case 0:
                CardDetailsView.onPayClicked(cardDetailsView, view);
                break;
            default:
                CardDetailsView.onBillingClicked(cardDetailsView, view);
                break;
        }
    }
}
