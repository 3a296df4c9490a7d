// Stand-in for the awesome-app-rating library's dialog button (the library is not served): the text
// of a button and the kind of its click (the rating prompt passes 2 for the library's default).
package ratingbutton;

import java.io.Serializable;

public final class DialogButton implements Serializable {
    public final int textId;
    public final int kind;

    public DialogButton(int textId, int kind) {
        this.textId = textId;
        this.kind = kind;
    }
}
