package com.elvetra.english.vocabulary;

import app.billing.iab.util.core.IabResult;
import app.billing.iab.util.core.OnIabSetupFinishedListener;

import com.elvetra.libs.dialog.Logs;

/**
 * First billing step. A failed setup shows a message and stops; a successful one queries the
 * inventory with purchaseListener.
 */
class MainSetupFinishedListener implements OnIabSetupFinishedListener{
		
		final MainActivity activity;
		
		MainSetupFinishedListener(MainActivity activity){
			this.activity = activity;
		}

        @Override
        public void onIabSetupFinished(IabResult result) {
            Logs.logEvent("Purchase", "Setup finished.");

            if (!result.isSuccess()) {
                // Oh noes, there was a problem.
                activity.showMessage("Problem setting up in-app billing: " + result);
                return;
            }

            // Quit if there is no billing helper.
            if (activity.billingHelper == null) return;

            // IAB is fully set up. Now, let's get an inventory of stuff we own.
            Logs.logEvent("Purchase", "Setup successful. Querying inventory.");
            // Runs only after a successful setup while billingHelper is still non-null.
            activity.billingHelper.queryInventory(activity.purchaseListener);
        }
    }
