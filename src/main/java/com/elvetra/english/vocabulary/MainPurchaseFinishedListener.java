/*
 * Handles the end of a purchase flow for MainActivity: failures and unverified purchases only show
 * a message, while a verified premium purchase is recorded in PrefsStore and the progress dialog
 * is shown.
 */
package com.elvetra.english.vocabulary;

import app.billing.iab.util.core.IabResult;
import app.billing.iab.util.core.OnIabPurchaseFinishedListener;
import app.billing.iab.util.core.Purchase;

import com.elvetra.english.vocabulary.prefs.PrefsStore;
import com.elvetra.libs.dialog.Logs;

class MainPurchaseFinishedListener implements OnIabPurchaseFinishedListener{
		
		final MainActivity activity;
		
		MainPurchaseFinishedListener(MainActivity activity){
			this.activity = activity;
		}
	
        @Override
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            Logs.logEvent("Purchase", "Purchase finished: " + result + ", purchase: " + purchase);

            // Quit if there is no billing helper.
            if (activity.billingHelper == null) return;

            if (result.isFailure()) {
            	// no message for response -1005
                if(result.getResponse() != -1005){
                	activity.showMessage("Error purchasing: " + result);
                }
                return;
            }
            // Checked before the SKU, so an unverified premium purchase is never stored.
            if (!activity.checkPremium(purchase)) {
                activity.showMessage("Error purchasing. Authenticity verification failed.");
                return;
            }

            // A verified purchase with any other SKU falls through with no message or state
            // change.
            if (purchase.getSku().equals("premium")) {
                // bought the premium upgrade!
                activity.showMessage("Thank you for upgrading to premium!");
                PrefsStore.setPurchased(activity);
                activity.showProgressDialog();
            }
        }

    }
