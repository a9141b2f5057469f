/*
 * Carries one int, vip_state, and is Serializable so it can be passed whole between components.
 */
package com.zenlano.pictureshop.bean;

import java.io.Serializable;

public class VersionControlBean implements Serializable {
    public int vip_state;

    public int getVip_state() {
        return vip_state;
    }

    public void setVip_state(int vip_state) {
        this.vip_state = vip_state;
    }
}
