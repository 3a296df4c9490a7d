/*
 * Pairs a text label with an untyped list of items.
 */
package app.state;

import java.util.List;

public final class TextListHolder {
    public String label;
    public List items;
}
