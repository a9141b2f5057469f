/*
 * Describes one style choice: a title, an int image value and a style string.
 */
package com.zenlano.pictureshop.bean;

public class ToCartoonBean {

    public String title;
    /**
     * An int, unlike the string image references in PicStyleBean.
     */
    public int image;
    public String image_style;

    public int getImage() {
        return image;
    }

    public String getImage_style() {
        return image_style;
    }

    public String getTitle() {
        return title;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void setImage_style(String image_style) {
        this.image_style = image_style;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
