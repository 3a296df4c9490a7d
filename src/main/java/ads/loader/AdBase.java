/*
 * Abstract load callback that AdLoader.load takes, adding nothing to BaseLoadCallback.
 */
package ads.loader;

import adsdk.BaseLoadCallback;

public abstract class AdBase extends BaseLoadCallback {
}
