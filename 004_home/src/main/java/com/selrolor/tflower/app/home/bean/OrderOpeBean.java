/*
 * Serializable pair of an order operation's display text and its target string; this class reads
 * neither one.
 */
package com.selrolor.tflower.app.home.bean;

import java.io.Serializable;

public class OrderOpeBean implements Serializable {

    private String OperationText;
    private String OperationTarget;

    public String getOperationText() {
        return OperationText;
    }

    public void setOperationText(String operationText) {
        OperationText = operationText;
    }

    public String getOperationTarget() {
        return OperationTarget;
    }

    public void setOperationTarget(String operationTarget) {
        OperationTarget = operationTarget;
    }
}
