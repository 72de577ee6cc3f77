/*
 * Receives either an HttpResponse through onResponse or, through onError, a failure signal with no
 * details.
 */
package unnamed;

public interface ResponseListener {

  void onResponse(HttpResponse response);

  void onError();
}
