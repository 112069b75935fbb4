/*
 * Listener for Common.dialogFunction: the positive button calls ok_button and the negative button
 * calls cancel_button.
 */
package com.branevan.iqtest.interfaces;

public interface Simpledialoginterface {
    public void ok_button();

    public void cancel_button();
}
