/*
 * Pairs a GIF with its downloaded file and a volatile finished flag.
 */
package app.gif;

import io.beldato.xiconchanger.model.gif.bean.GifBean;

import java.io.File;

public final class GifDownloadState {
    public GifBean gif;
    public volatile boolean loadFinished;
    public volatile File file;

}
