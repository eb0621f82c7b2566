/*
 * Delivers an Object result tagged with an Integer group and a success signal naming a groupType,
 * plus feedback.
 */
package app.contract;

public interface ResponseView {
    void showResponse(Object data, Integer group);


    void showProgress();

    void showMessage(String s);

    void getError(String error);

    void onSuccess(String groupType);
}
