/*
 * Serializable name and image URL pair, so lists of them can travel in intent extras; only the URL
 * is read back.
 */
package vn.pelnovia.team.cocamen.model;

import java.io.Serializable;

public class ImageItem implements Serializable {
    private String name;
    private String url;

    public ImageItem(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getUrl() {
        return url;
    }


}
