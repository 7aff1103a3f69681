package com.valdato.modulecommon.entity;

import java.io.Serializable;

/**
 * The answer to an avatar upload: image is the stored file name, relative to the media host.
 */
public class ImageFile implements Serializable {

    public String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
