package app.listener;

/**
 * Marker for the click listeners that an adapter hands to its holders; each holder checks for the
 * listener type it reports to.
 */
public interface ItemListener {
}
