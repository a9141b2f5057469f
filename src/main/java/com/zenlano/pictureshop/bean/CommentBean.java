/*
 * Mutable holder: the setters store each value as given and the getters return it unchanged, with
 * no validation, so a null name or content passes straight through.
 */
package com.zenlano.pictureshop.bean;

/**
 * User review on the VIP page. icon is a drawable resource id.
 */
public class CommentBean {
    public int icon;
    public String name;
    public String content;

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
