/*
 * Pairs an error code and a retry count with a message; all three fields are final and set once in
 * the constructor.
 */
package app.error;

public final class ErrorDetails {

  public final int errorCode;

  public final int retryCount;

  public final String message;
  
  public ErrorDetails(int errorCode, int retryCount, String message) {
    this.errorCode = errorCode;
    this.retryCount = retryCount;
    this.message = message;
  }
}
