/*
 * Holds one selectable entry and keeps its stored IsChecked value apart from a local changedState,
 * so isChanged can report whether the local choice differs from the stored one.
 */
package com.selrolor.tflower.app.employeemanage.bean;

public class HomeDisplayListBean {
    /**
     * Id : 1
     * Name : string
     * IsChecked : 1
     */

    private Integer Id;
    private String Name;
    /**
     * -1 marks an entry whose checked value was never set; while it holds, setChangeState ignores
     * every call.
     */
    private Integer IsChecked = -1;

    private boolean changedState;
    private boolean isChanged;

    public Integer getId() {
        return Id;
    }

    public void setId(Integer id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public Integer getIsChecked() {
        return IsChecked;
    }

    public void setIsChecked(Integer isChecked) {
        IsChecked = isChecked;
        // Resets the local state to match the stored value; the argument is unboxed here, so null
        // throws NullPointerException.
        changedState = isChecked == 1;
    }

    public boolean isChangeState() {
        return changedState;
    }

    public void setChangeState(boolean checked) {
        if (getIsChecked() != -1)
            this.changedState = checked;
    }

    /**
     * Recomputed on each call: IsChecked 1 with changedState later set false gives true, while the
     * default -1 with changedState false gives false.
     */
    public boolean isChanged() {
        isChanged = isChangeState() != (getIsChecked() == 1);
        return isChanged;
    }

    /**
     * The next isChanged call overwrites this value.
     */
    public void setChanged(boolean changed) {
        isChanged = changed;
    }
}
