/*
 * Pairs the class name of a screen to open with the PicStyleBean data for it. Both fields are
 * public and have matching accessors.
 */
package com.zenlano.pictureshop.bean;

public class LCHomeFunction {
    /**
     * 跳转界面className
     */
    public String className;

    /**
     * 动态后台返回数据
     */
    public PicStyleBean serverData;

    public String getClassName() {
        return className;
    }

    public PicStyleBean getServerData() {
        return serverData;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setServerData(PicStyleBean serverData) {
        this.serverData = serverData;
    }
}
