/*
 * Holds a single flag reporting whether submitted feedback was saved.
 */
package com.zenlano.pictureshop.bean;

public class FeedBackBean {
    public boolean save_result;

    public boolean isSave_result() {
        return save_result;
    }

    public void setSave_result(boolean save_result) {
        this.save_result = save_result;
    }
}
