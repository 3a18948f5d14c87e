/*
 * Wraps a single int switch type, set by the constructor and changeable through its setter.
 */
package com.ellezo.myapplication.data;

public class SwitchUserRoleBody {


    private int switchType;

    public int getSwitchType() {
        return switchType;
    }

    public void setSwitchType(int switchType) {
        this.switchType = switchType;
    }

    public SwitchUserRoleBody(int switchType) {
        this.switchType = switchType;
    }
}
