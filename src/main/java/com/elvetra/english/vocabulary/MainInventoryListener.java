/*
 * Receives the result of MainActivity's inventory query, records a verified premium purchase in
 * PrefsStore and then shows the activity's progress dialog.
 */
package com.elvetra.english.vocabulary;

import app.billing.iab.util.core.IabResult;
import app.billing.iab.util.core.Inventory;
import app.billing.iab.util.core.Purchase;
import app.billing.iab.util.core.QueryInventoryFinishedListener;

import com.elvetra.english.vocabulary.prefs.PrefsStore;
import com.elvetra.libs.dialog.Logs;

class MainInventoryListener implements QueryInventoryFinishedListener{
		
		final MainActivity activity;
		
		MainInventoryListener(MainActivity activity){
			this.activity = activity;
		}

        @Override
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            Logs.logEvent("Purchase", "Query inventory finished.");

            // Quit if there is no billing helper.
            if (activity.billingHelper == null) return;

            // Is it a failure?
            if (result.isFailure()) {
                // A failed query stops here, so neither the purchase flag nor the progress dialog
                // is touched.
                activity.showMessage("Failed to query inventory: " + result);
                return;
            }

            Logs.logEvent("Purchase", "Query inventory was successful.");

            // Do we have the premium upgrade?
            Purchase premiumPurchase = inventory.getPurchase("premium");
            // Owning the purchase is not enough: checkPremium must also accept it, so a null
            // purchase or one that fails the check leaves isPremium false.
            boolean isPremium = premiumPurchase != null
                    && activity.checkPremium(premiumPurchase);
            Logs.logEvent("Purchase", "User is " + (isPremium ? "PREMIUM" : "NOT PREMIUM"));
            if(isPremium){
            	PrefsStore.setPurchased(activity);
            }
            // Runs after every successful query, premium or not; only the null-helper and failure
            // exits skip it.
            activity.showProgressDialog();
            Logs.logEvent("Purchase", "Initial inventory query finished; enabling main UI.");
        }
    }
