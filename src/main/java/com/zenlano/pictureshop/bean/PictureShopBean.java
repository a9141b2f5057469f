/*
 * Represents one picture-conversion task: its input and output URLs, conversion type, task state
 * and error text, plus a selection flag. It is Serializable, and it implements MultiItemEntity so
 * a multi-type adapter from the BaseRecyclerViewAdapterHelper library can show it. RecordBean
 * groups these tasks under a date.
 */
package com.zenlano.pictureshop.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class PictureShopBean implements Serializable, MultiItemEntity {
    public long id;
    /**
     * Plain mutable flag, changed only through setSelect or direct field access, and false by
     * default.
     */
    public boolean isSelect;
    public String error_messages;
    public String task_state;
    public String convert_type;
    public String input_url;
    public String output_url;

    public long getId() {
        return id;
    }

    public String getConvert_type() {
        return convert_type;
    }

    public String getError_messages() {
        return error_messages;
    }

    public String getInput_url() {
        return input_url;
    }

    public String getOutput_url() {
        return output_url;
    }

    public String getTask_state() {
        return task_state;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setConvert_type(String convert_type) {
        this.convert_type = convert_type;
    }

    public void setError_messages(String error_messages) {
        this.error_messages = error_messages;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setInput_url(String input_url) {
        this.input_url = input_url;
    }

    public void setOutput_url(String output_url) {
        this.output_url = output_url;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTask_state(String task_state) {
        this.task_state = task_state;
    }

    /**
     * Always returns 1, so every instance has the same view type in a multi-item adapter. That
     * adapter needs a layout registered for type 1 to show these items.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
