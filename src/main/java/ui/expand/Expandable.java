/*
 * Marks a view type that can report whether it is currently expanded.
 */
package ui.expand;

public interface Expandable {
    public boolean isExpanded();
}
