// Stand-in for the licence library's callback type; the library itself is not part of this project.
package com.android.vending.licensing;

/**
 * Receives the answer of a licence check.
 */
public interface l {
	/** The user may use the app. */
	void a();

	/** The check could not be made. */
	void a(m reason);

	/** The user may not use the app. */
	void b();
}
