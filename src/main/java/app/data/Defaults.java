/*
 * Keeps one shared CaloryUtils instance, built with the arguments 19 and 0.
 */
package app.data;

import app.calory.util.CaloryUtils;

public abstract class Defaults {

    public static final CaloryUtils defaultSettings = new CaloryUtils(19, 0);
}
