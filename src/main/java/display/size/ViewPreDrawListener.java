/*
 * Abstract pre-draw listener that declares nothing and leaves onPreDraw to subclasses.
 */
package display.size;

import android.view.ViewTreeObserver;

public abstract class ViewPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

}
