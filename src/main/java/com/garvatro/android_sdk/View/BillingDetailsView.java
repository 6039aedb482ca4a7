package com.garvatro.android_sdk.View;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.garvatro.android_sdk.Utils.BackNavigationHandler;
import com.makane.nabakrash.R;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The online payment's billing form, opened from the card form: done keeps its fields for the
 * payment, back returns to the card form with the fields as last kept, clear empties them.
 */
public final class BillingDetailsView extends LinearLayout {
    final CardDetailsView cardDetailsView;
    /**
     * Empty until done is first pressed; back before then empties every field.
     */
    Map<String, String> kept = Collections.emptyMap();
    private final BackNavigationHandler backNavigationHandler = new BackNavigationHandler(new MultiCallbackHandler(this));

    public BillingDetailsView(Context context, CardDetailsView cardDetailsView) {
        super(context);
        this.cardDetailsView = cardDetailsView;
        setOrientation(VERTICAL);
        inflate(context, R.layout.billing_details_view, this);
        findViewById(R.id.billingBack).setOnClickListener(new BillingDetailsClickListener(this, 0));
        findViewById(R.id.billingClear).setOnClickListener(new BillingDetailsClickListener(this, 1));
        findViewById(R.id.billingDone).setOnClickListener(new BillingDetailsClickListener(this, 2));
    }

    static void onBackClicked(BillingDetailsView billingDetailsView, View view) {
        // Undoes the edits made since the last done, so back discards them.
        fill(billingDetailsView, billingDetailsView.kept);
        CardDetailsView.show(billingDetailsView.cardDetailsView, billingDetailsView);
    }

    static void onClearClicked(BillingDetailsView billingDetailsView, View view) {
        // Clears only the fields on screen; the kept details stay until done.
        fill(billingDetailsView, Collections.emptyMap());
    }

    static void onDoneClicked(BillingDetailsView billingDetailsView, View view) {
        // Done replaces the kept map as a whole, so a field emptied here is kept as empty.
        billingDetailsView.kept = details(billingDetailsView);
        CardDetailsView.show(billingDetailsView.cardDetailsView, billingDetailsView);
    }

    /**
     * The back key does what the back button does.
     */
    static void onBackKey(BillingDetailsView billingDetailsView, KeyEvent keyEvent, View view) {
        // Only key up acts, so one press swaps the form once and not twice.
        if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
            onBackClicked(billingDetailsView, view);
        }
    }

    /**
     * The back key goes to the back handler, whichever field has the focus.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The back key is consumed here before any child sees it; other keys go on as usual.
        return backNavigationHandler.onKey(this, event.getKeyCode(), event) || super.dispatchKeyEvent(event);
    }

    /**
     * A form's fields by their id's name.
     */
    static Map<String, String> details(ViewGroup form) {
        Map<String, String> details = new LinkedHashMap<>();
        // Field text is copied now, so later edits do not change the map.
        fields(form).forEach((name, field) -> details.put(name, field.getText().toString()));
        return details;
    }

    /**
     * Sets a form's fields from the values by their id's name; a field without a value is emptied.
     */
    private static void fill(ViewGroup form, Map<String, String> values) {
        // A field with no entry gets an empty string, so an empty map empties every field.
        fields(form).forEach((name, field) -> field.setText(values.getOrDefault(name, "")));
    }

    private static Map<String, EditText> fields(ViewGroup form) {
        Map<String, EditText> fields = new LinkedHashMap<>();
        // Only direct children are read; fields nested inside another layout are not found.
        for (int i = 0; i < form.getChildCount(); i++) {
            View child = form.getChildAt(i);
            if (child instanceof EditText) {
                // Every direct EditText needs an id, since its key is the id's resource entry
                // name.
                fields.put(form.getResources().getResourceEntryName(child.getId()), (EditText) child);
            }
        }
        return fields;
    }
}
