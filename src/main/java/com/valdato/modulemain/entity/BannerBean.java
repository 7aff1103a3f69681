/*
 * Holds one carousel image record, with every value, even id and add_time, kept as a String and no
 * logic of its own.
 */
package com.valdato.modulemain.entity;

/**
 * 广告
 */
public class BannerBean {


    /**
     * add_time : 1556349554
     * author_id : 0
     * carousel_image : /zhcx/mall/shop/20190427/15563495475859700.jpg
     * for_display : 1
     * id : 2
     */

    public String add_time;
    public String author_id;
    /**
     * In the sample this is a path beginning with a slash, not a full address.
     */
    public String carousel_image;
    /**
     * for_display is a String ("1" in the sample), so test it as text rather than as a number or
     * boolean.
     */
    public String for_display;
    public String id;

    public String getAdd_time() {
        return add_time;
    }

    public String getAuthor_id() {
        return author_id;
    }

    public String getCarousel_image() {
        return carousel_image;
    }

    public String getFor_display() {
        return for_display;
    }

    public String getId() {
        return id;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setAuthor_id(String author_id) {
        this.author_id = author_id;
    }

    public void setCarousel_image(String carousel_image) {
        this.carousel_image = carousel_image;
    }

    public void setFor_display(String for_display) {
        this.for_display = for_display;
    }

    public void setId(String id) {
        this.id = id;
    }
}
