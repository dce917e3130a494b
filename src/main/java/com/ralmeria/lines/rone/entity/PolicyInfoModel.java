/*
 * Holds a policy response as a numeric code, a message and a PolicyInfoObjModel payload. The
 * message and payload start non-null, and their setters reject null.
 */
package com.ralmeria.lines.rone.entity;

import kotlin.jvm.internal.Intrinsics;

public final class PolicyInfoModel {
    private int code;
    private String msg = "";
    /**
     * Starts as an empty payload, so getObj does not return null.
     */
    private PolicyInfoObjModel obj = new PolicyInfoObjModel();

    public final int getCode(){
        return this.code;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final PolicyInfoObjModel getObj() {
        return this.obj;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setMsg(String msg) {
        Intrinsics.checkNotNullParameter(msg, "<set-?>");
        this.msg = msg;
    }

    public final void setObj(PolicyInfoObjModel policyInfoObjModel) {
        Intrinsics.checkNotNullParameter(policyInfoObjModel, "<set-?>");
        this.obj = policyInfoObjModel;
    }

    /**
     * Prints the payload through PolicyInfoObjModel.toString, which shows only its pageUrl.
     */
    public String toString() {

        return "PolicyInfoModel(code=" + this.code + ", msg='" + this.msg + "', obj=" + this.obj + ')';
    }
}
