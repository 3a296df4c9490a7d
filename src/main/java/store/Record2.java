/*
 * Mutable holder pairing a title string with a map of items.
 */
package store;

import java.util.Map;

public final class Record2 {
    public Map items;
    public String title;
}
