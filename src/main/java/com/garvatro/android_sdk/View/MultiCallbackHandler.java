/*
 * Bundles unrelated callbacks into one class. Each instance pairs a target with an action code
 * fixed by whichever constructor built it. Most interface methods switch on that code and cast
 * target to the type their branch expects; onNavigationItemSelected and handle cast target without
 * checking action. Branches cover bottom navigation, tab titles, Crashlytics native component
 * wiring and report results, event-store jobs, metadata grouping, payment results, back keys and
 * the CCT transport HTTP upload. Calling a method whose branch expects a different target type
 * fails with a ClassCastException from the cast.
 */
package com.garvatro.android_sdk.View;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.garvatro.android_sdk.Utils.BackNavigationHandler;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.makane.nabakrash.R;
import com.elnevik.storefrontapp.paymentSDKs.OnlinePaymentActivity;
import com.elnevik.storefrontapp.ui.AppActivity;

import address.AddressFormFragment;
import address.CitySelectListener;

import cct.CctTransportBackend;

import checkout.CheckoutPaymentFragment;

import crashlytics.CrashlyticsLogger;
import crashlytics.NativeComponent;
import crashlytics.NativeComponentProxy;

import encoders.EncodingException;

import entries.Entry;

import extensions.PaymentExtensions;

import guard.Guard;

import inject.Deferred;
import inject.Provider;

import json.JsonEncoder;

import logging.Logging;

import model.LogResponse;
import model.LogResponseValue;

import pager.PagerScreen;

import payment.PaymentFragment;

import persistence.EventStore;
import persistence.StoreAction;
import persistence.StoreHelper;
import persistence.StoreJob;

import reports.ReportCoordinator;
import reports.SessionReport;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class MultiCallbackHandler
        implements BackNavigationHandler.BackNavigationListener, Guard.Section, EventStore.Producer, EventStore.Function,
                   Deferred.DeferredHandler, Continuation, ActivityResultCallback,
                   NavigationBarView.OnItemSelectedListener, TabLayoutMediator.TabConfigurationStrategy {

    // Selects which callback this instance serves and how target is interpreted.
    public final int action;
    /**
     * Never reassigned. Its runtime type must match the branch that action selects, for example a
     * List for action 18 in onConfigureTab.
     */
    public final Object target;

    public MultiCallbackHandler(PagerScreen pagerScreen) {
        action = 16;
        target = pagerScreen;
    }

    public MultiCallbackHandler(AppActivity appActivity) {
        action = 15;
        target = appActivity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        AppActivity activity = (AppActivity) target;

        int itemId = menuItem.getItemId();

        NavController navController = NavHostFragment.findNavController(activity.getNavHostFragment());
        NavDestination currentDestination = navController.getCurrentDestination();

        // Reselecting the item for the screen already shown does nothing. A null destination
        // counts as not current, so the item is acted on.
        boolean isCurrent = currentDestination != null && itemId == currentDestination.getId();
        if (!isCurrent) {
            // The home item pops an existing back stack entry instead of navigating. With
            // inclusive false, the screen popped to stays on the stack.
            if (itemId == R.id.fashionHomeFragment) {
                // Pop back to the product list, or to the home screen if the list isn't on the back stack.
                if (!navController.popBackStack(R.id.allProductsFragment, false)) {
                    navController.popBackStack(R.id.fashionHomeFragment, false);
                }
            } else {
                // Any other item id is used directly as the navigation id, with no arguments or
                // options.
                navController.navigate(itemId, null, null);
            }
        }
        // Returning true in every branch tells the bar to show the item as selected, even when no
        // navigation happened.
        return true;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // Action 16 names the tab with the pager screen's title for the position. Any other action
        // treats target as the list of titles.
        switch (action) {
            case 16:
                tab.setText(((PagerScreen) target).getPageTitle(position));
                break;
            default:
                tab.setText(String.valueOf(((List) target).get(position)));
        }
    }

    @Override
    public final void handle(Provider provider) {
        // Ignores action and treats target as a NativeComponentProxy. The provider's value is
        // stored in the proxy's component holder whether or not the log line is printed.
        NativeComponentProxy proxy = (NativeComponentProxy) target;
        // The message appears only when debug logging is enabled for this tag.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.");
        }
        proxy.component.set((NativeComponent) provider.get());
    }

    @Override
    public final Object execute() {
        // Actions 3 and 5 return the run result of their target. Action 4 resets the form store,
        // action 7 opens the store's database and action 8 begins a transaction on it. Any other
        // action treats target as a CitySelectListener.
        switch (action) {
            case 3:
                // Cases 3 and 5 hand the run result back unchanged. An unchecked exception from
                // run propagates, since execute has no catch.
                return ((StoreAction) target).run();
            case 4:
                ((AddressFormFragment) target).store.reset();
                return null;
            case 5:
                return ((StoreJob) target).run();
            case 7:
                // Returns the database object itself, unlike actions 4 and 8, which return null.
                return ((StoreHelper) target).getWritableDatabase();
            case 8:
                ((SQLiteDatabase) target).beginTransaction();
                return null;
            default:
                CitySelectListener citySelectListener = (CitySelectListener) target;
                // Each loaded entry is scheduled with the value 1, in the order loadAll returns
                // them. An empty result schedules nothing.
                for (Entry entry : citySelectListener.source.loadAll()) {
                    citySelectListener.scheduler.schedule(entry, 1);
                }
                return null;
        }
    }

    @Override
    public final void onActivityResult(Object object) {
        // Result codes are compared as raw integers, and any code a branch doesn't list is ignored
        // without feedback.
        switch (action) {
            case 13: {
                CheckoutPaymentFragment checkoutPaymentFragment = (CheckoutPaymentFragment) target;
                ActivityResult activityResult = (ActivityResult) object;

                int resultCode = activityResult.getResultCode();
                // Example: 12 navigates to the checkout-complete screen, 13 shows the payment
                // failed message, and 0 or any other code does nothing.
                if (resultCode != 12) {
                    if (resultCode == 13) {
                        checkoutPaymentFragment.showMessage(R.string.payment_failed, false);
                    }
                } else {
                    // The NavController comes from the grandparent fragment, so this fragment must
                    // sit two levels below a fragment in the navigation graph. If either ancestor
                    // is missing, no navigation happens.
                    Fragment parentFragment = checkoutPaymentFragment.getParentFragment();
                    if (parentFragment != null) {
                        Fragment grandparentFragment = parentFragment.getParentFragment();
                        if (grandparentFragment != null) {
                            NavController navController = NavHostFragment.findNavController(grandparentFragment);
                            navController.navigate(R.id.action_fashionCheckoutFragment_to_fashionCheckoutCompleteFragment, new Bundle(), null);
                        }
                    }
                }
                return;
            }
            case 14: {
                OnlinePaymentActivity onlinePaymentActivity = (OnlinePaymentActivity) target;
                ActivityResult activityResult = (ActivityResult) object;
                int resultCode = activityResult.getResultCode();
                // Example: 100 restarts payment on the activity's session, 101 finishes with
                // result 14, 102 finishes with result 13, and other codes leave the activity open.
                if (resultCode != 100) {
                    if (resultCode != 101) {
                        if (resultCode == 102) {
                            // setResult comes before finish so the code is delivered to the
                            // activity's caller.
                            onlinePaymentActivity.setResult(13);
                            onlinePaymentActivity.finish();
                        }
                    } else {
                        onlinePaymentActivity.setResult(14);
                        onlinePaymentActivity.finish();
                    }
                } else {
                    PaymentExtensions.retryPayment(onlinePaymentActivity.getPaymentSession(), null, null, 3);
                }
                return;
            }
            default: {
                // Covers action 17. It uses the same 12 and 13 codes as the checkout branch, but
                // on success it shows a message and closes its own screen instead of navigating.
                PaymentFragment paymentFragment = (PaymentFragment) target;
                ActivityResult activityResult = (ActivityResult) object;
                int resultCode = activityResult.getResultCode();
                if (resultCode != 12) {
                    if (resultCode == 13) {
                        paymentFragment.showMessage(R.string.payment_failed, false);
                    }
                } else {
                    paymentFragment.showMessage(R.string.checkout_success, true);
                    paymentFragment.closeScreen();
                }
                return;
            }
        }
    }

    @Override
    public final Object then(Task task) {
        switch (action) {
            case 11: {
                // Action 11 yields true once the report is enqueued, even if its file can't be
                // deleted. A failed task is only logged, yields false and leaves the file alone.
                if (task.isSuccessful()) {
                    SessionReport sessionReport = (SessionReport) task.getResult();
                    CrashlyticsLogger logger = CrashlyticsLogger.LOGGER;
                    logger.debug("Crashlytics report successfully enqueued to DataTransport: " + sessionReport.getSessionId());
                    File file = sessionReport.getReportFile();
                    if (file.delete()) {
                        logger.debug("Deleted report file: " + file.getPath());
                    } else {
                        logger.warn("Crashlytics could not delete report file: " + file.getPath());
                    }
                    return true;
                } else {
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
                    return false;
                }
            }
            // Covers action 12. It releases one waiter on the latch whatever the task's outcome
            // and returns null as the continuation's result.
            default:
                ((CountDownLatch) target).countDown();
                return null;
        }
    }

    public MultiCallbackHandler(ReportCoordinator reportCoordinator) {
        action = 11;
        target = reportCoordinator;
    }

    @Override
    public final void onBackEventDetected(KeyEvent keyEvent, View view) {
        // Any action other than 0 casts target to CardDetailsView.
        switch (action) {
            case 0:
                BillingDetailsView.onBackKey((BillingDetailsView) target, keyEvent, view);
                break;
            default:
                CardDetailsView.onBackKey((CardDetailsView) target, keyEvent, view);
        }
    }

    public MultiCallbackHandler(BillingDetailsView billingDetailsView) {
        action = 0;
        target = billingDetailsView;
    }

    public MultiCallbackHandler(CardDetailsView cardDetailsView) {
        action = 1;
        target = cardDetailsView;
    }

    public MultiCallbackHandler(CctTransportBackend cctTransportBackend) {
        action = 2;
        target = cctTransportBackend;
    }

    @Override
    public Object apply(Object object) {
        // The whole body is wrapped so that checked exceptions not mapped to a status below are
        // rethrown unchanged through sneakyThrow, as apply declares no throws clause.
        try {
            switch (action) {
                case 2: {
                    // Action 2 performs one gzip-compressed JSON POST. It turns the outcome into
                    // an HttpResponse of status, redirect URL and next wait in milliseconds.
                    CctTransportBackend.HttpRequest httpRequest = (CctTransportBackend.HttpRequest) object;
                    CctTransportBackend backend = (CctTransportBackend) target;
                    Logging.debug("CctTransportBackend", "Making request to: %s", httpRequest.url);
                    HttpURLConnection httpURLConnection = (HttpURLConnection) httpRequest.url.openConnection();
                    // The connect timeout is fixed at 30000 ms, or 30 s; the read timeout comes
                    // from the backend.
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(backend.readTimeout);
                    httpURLConnection.setDoOutput(true);
                    // Redirects aren't followed automatically, so a 301, 302 or 307 reaches the
                    // status check below and is reported with its Location URL.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.2"));
                    // The body is gzip-compressed on write to match this header. Accept-Encoding
                    // lets the server gzip its reply, which is unpacked when reading.
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = httpRequest.apiKey;
                    if (apiKey != null) {
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // Resources close in reverse order, so the gzip stream writes its trailer
                    // before the connection's output stream closes.
                    try (OutputStream outputStream = httpURLConnection.getOutputStream();
                         OutputStream gzipOutputStream = new GZIPOutputStream(outputStream)) {
                        BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gzipOutputStream));
                        ((JsonEncoder) backend.dataEncoder).encode(httpRequest.requestBody, bufferedWriter);
                    } catch (ConnectException | UnknownHostException e) {
                        // Connection failures map to a synthetic 500 and other write or encoding
                        // failures to 400, and no response is read. ConnectException is caught
                        // first because it is also an IOException.
                        Logging.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new CctTransportBackend.HttpResponse(500, null, 0L);
                    } catch (EncodingException | IOException e) {
                        Logging.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return new CctTransportBackend.HttpResponse(400, null, 0L);
                    }
                    // An IOException from reading the status isn't mapped to a code; it escapes
                    // through the outer catch.
                    int responseCode = httpURLConnection.getResponseCode();
                    Logging.info("CctTransportBackend", "Status Code: " + responseCode);
                    Logging.info("CctTransportBackend", "Content-Type: " + httpURLConnection.getHeaderField("Content-Type"));
                    Logging.info("CctTransportBackend", "Content-Encoding: " + httpURLConnection.getHeaderField("Content-Encoding"));
                    // Example: 307 yields 307 with the Location URL, and 404 yields 404 with no
                    // URL and zero wait. Only 200 reads the body.
                    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                        if (responseCode != 200) {
                            return new CctTransportBackend.HttpResponse(responseCode, null, 0L);
                        }
                        // The reply is decompressed only when the server labelled it gzip;
                        // otherwise it is read as is.
                        try (InputStream inputStream = httpURLConnection.getInputStream();
                             InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))
                                     ? new GZIPInputStream(inputStream)
                                     : inputStream) {
                            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(responseStream));
                            // Only nextRequestWaitMillis is kept from the parsed reply. Any
                            // exception from parsing is rethrown by the outer catch.
                            long nextRequestWaitMillis = ((LogResponseValue) LogResponse.fromJson(bufferedReader)).nextRequestWaitMillis;
                            return new CctTransportBackend.HttpResponse(responseCode, null, nextRequestWaitMillis);
                        }
                    }
                    // The header value is turned into a URL as it stands, without resolving it
                    // against the request URL.
                    String location = httpURLConnection.getHeaderField("Location");
                    return new CctTransportBackend.HttpResponse(responseCode, new URL(location), 0L);
                }
                default: {
                    // Covers action 9. It groups cursor rows by the id in column 0 into sets of
                    // metadata built from columns 1 and 2, adding to sets already in the map.
                    Map map = (Map) target;
                    Cursor cursor = (Cursor) object;
                    while (cursor.moveToNext()) {
                        // The id is boxed to a Long for both get and put, so the map's keys must
                        // be Long for lookups to match.
                        long id = cursor.getLong(0);
                        Set set = (Set) map.get(id);
                        if (set == null) {
                            set = new HashSet();
                            map.put(id, set);
                        }
                        // Example: rows (7, a, b) and (7, c, d) leave key 7 with a set holding two
                        // metadata objects.
                        set.add(new EventStore.Metadata(cursor.getString(1), cursor.getString(2), null));
                    }
                    return null;
                }
            }
        } catch (Throwable thrown) {
            // The call never returns; writing throw lets the compiler treat this path as ending.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Action 9 is served only through the default branch of apply.
     */
    public MultiCallbackHandler(Map map) {
        action = 9;
        target = map;
    }

    public MultiCallbackHandler(SQLiteDatabase database) {
        action = 8;
        target = database;
    }

    public MultiCallbackHandler(CountDownLatch countDownLatch) {
        action = 12;
        target = countDownLatch;
    }

    public MultiCallbackHandler(AddressFormFragment addressFormFragment) {
        action = 4;
        target = addressFormFragment;
    }

    public MultiCallbackHandler(StoreJob storeJob) {
        action = 5;
        target = storeJob;
    }

    public MultiCallbackHandler(StoreAction storeAction) {
        action = 3;
        target = storeAction;
    }

    public MultiCallbackHandler(CitySelectListener citySelectListener) {
        action = 6;
        target = citySelectListener;
    }

    public MultiCallbackHandler(StoreHelper storeHelper) {
        action = 7;
        target = storeHelper;
    }

    /**
     * No branch tests for 10; handle uses target without checking action.
     */
    public MultiCallbackHandler(NativeComponentProxy nativeComponentProxy) {
        action = 10;
        target = nativeComponentProxy;
    }

    public MultiCallbackHandler(CheckoutPaymentFragment checkoutPaymentFragment) {
        action = 13;
        target = checkoutPaymentFragment;
    }

    public MultiCallbackHandler(OnlinePaymentActivity onlinePaymentActivity) {
        action = 14;
        target = onlinePaymentActivity;
    }

    public MultiCallbackHandler(PaymentFragment paymentFragment) {
        action = 17;
        target = paymentFragment;
    }

    /**
     * Action 18 goes to onConfigureTab's default branch, which takes each tab's title from this
     * list by position.
     */
    public MultiCallbackHandler(List list) {
        action = 18;
        target = list;
    }

    // Rethrows a checked exception from a method that does not declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable is thrown as is. At the call
        // site T is inferred as RuntimeException, so the compiler asks for no throws clause.
        throw (T) thrown;
    }
}
