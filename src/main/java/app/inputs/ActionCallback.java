/*
 * Callback with three argument-less hooks, onFirst, onSecond and onThird, one for each of three
 * separate choices.
 */
package app.inputs;

public interface ActionCallback {
    void onFirst();

    void onSecond();

    void onThird();
}
