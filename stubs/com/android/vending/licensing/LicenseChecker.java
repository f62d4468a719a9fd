// Stand-in for the licence library's checker and its licence server, which this project cannot
// reach: every check is refused. It takes no key, and no setting or date lets it pass.
package com.android.vending.licensing;

/**
 * Checks the app's licence and answers through an l.
 */
public class LicenseChecker {
	public void checkAccess(l callback) {
		callback.b();
	}

	/** Ends the checker; the stand-in holds nothing to end. */
	public void onDestroy() {
	}
}
