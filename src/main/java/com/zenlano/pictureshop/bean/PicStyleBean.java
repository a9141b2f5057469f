/*
 * Describes one picture style with a title, small and large image references, a content type and a
 * completion flag, all public fields with plain accessors.
 */
package com.zenlano.pictureshop.bean;

public class PicStyleBean {
    /**
     * 默认前台跳转至动态后台标题
     */
    public String styleTitle;

    /**
     * 小图
     */
    public String smallPic;

    /**
     * 大图
     */
    public String bigPic;

    /**
     * 风格化内容
     */
    public String contentType;

    /**
     * 是否完成
     */
    public boolean isComplete;

    public String getBigPic() {
        return bigPic;
    }

    public String getContentType() {
        return contentType;
    }

    public String getSmallPic() {
        return smallPic;
    }

    public String getStyleTitle() {
        return styleTitle;
    }

    /**
     * The getter and the setter drop the field's "is" prefix. Bean-property tools therefore see a
     * property named "complete", while direct field access uses isComplete.
     */
    public boolean isComplete() {
        return isComplete;
    }

    public void setBigPic(String bigPic) {
        this.bigPic = bigPic;
    }

    public void setComplete(boolean complete) {
        isComplete = complete;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setSmallPic(String smallPic) {
        this.smallPic = smallPic;
    }

    public void setStyleTitle(String styleTitle) {
        this.styleTitle = styleTitle;
    }
}
