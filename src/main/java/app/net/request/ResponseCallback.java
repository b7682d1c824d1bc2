/*
 * Outcome callback for requests; implementers cast the untyped success result to the type they
 * expect.
 */
package app.net.request;

public interface ResponseCallback {

    void onSuccess(Object result);

    void onFailure(String code, String msg, String err);

}
