// Stand-in for MVdWPlaceholderAPI's be.maximvdw.placeholderapi.PlaceholderReplacer.
package be.maximvdw.placeholderapi;

public interface PlaceholderReplacer {
    String onPlaceholderReplace(PlaceholderReplaceEvent event);
}
