// Stand-in for a web page load listener.
package web;

public interface PageLoadListener {
    void onPageFinished(int code, String url, String data, boolean success);
}
