/*
 * Extends ResultView with a text result tagged by an int index.
 */
package app.contract;

public interface IndexedResultView extends ResultView {
    void showResult(String text, int index);
}
