/*
 * Pairs a full-size and a tiny GIF; toString always prints isLoadFinished as a fixed false.
 */
package app.gif;

import io.beldato.xiconchanger.model.gif.bean.GifBean;

public final class TenorBean {

    public GifBean gif;
    public GifBean tinyGif;

    @Override
    public String toString() {
        return "TenorBean{" +
                "gif=" + gif +
                ", tinyGif=" + tinyGif +
                ", isLoadFinished=false" +
                '}';
    }
}
