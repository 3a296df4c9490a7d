/*
 * Stand-in for the Facebook SDK's FacebookException (shipped obfuscated as g_2); the SDK is not
 * served.
 */
package com.facebook;

public class g_2 extends RuntimeException {
    public g_2(String message) {
        super(message);
    }
}
