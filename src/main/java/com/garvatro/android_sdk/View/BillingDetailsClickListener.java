/*
 * Routes a click on a billing details view's button to that view's static handler. The action code
 * given to the constructor picks back, clear or done.
 */
package com.garvatro.android_sdk.View;

import android.view.View;

public final class BillingDetailsClickListener implements View.OnClickListener {

    public final BillingDetailsView billingDetailsView;
    public final int action;

    public BillingDetailsClickListener(BillingDetailsView billingDetailsView, int action) {
        this.action = action;
        this.billingDetailsView = billingDetailsView;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 goes back and 1 clears. Any other value, not only 2, is treated as done.
        switch (action) {
            case 0:
                BillingDetailsView.onBackClicked(billingDetailsView, view);
                break;
            case 1:
                BillingDetailsView.onClearClicked(billingDetailsView, view);
                break;
            default:
                BillingDetailsView.onDoneClicked(billingDetailsView, view);
                break;
        }
    }
}
