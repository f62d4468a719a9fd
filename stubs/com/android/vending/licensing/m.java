// Stand-in for the licence library's error code type; the stand-in checker never reports an error.
package com.android.vending.licensing;

/**
 * Why a licence check could not be made.
 */
public enum m {
}
