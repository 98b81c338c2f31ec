/*
 * Base of every answer bean. JsonParse.parse writes resCode and resMsg and uses empty strings for
 * absent keys. The fields are protected so subclasses can print them in their own toString, and
 * both are null before parsing.
 */
package com.ralreno.migurun.bean;

import java.io.Serializable;

/**
 * 接口返回结果：resCode 为 "000000" 时表示成功
 */
public class Result implements Serializable {

    protected String resCode;
    protected String resMsg;

    public Result() {
    }

    public String getResCode() {
        return resCode;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public String getResMsg() {
        return resMsg;
    }

    public void setResMsg(String resMsg) {
        this.resMsg = resMsg;
    }

    @Override
    public String toString() {
        return "Result{" +
                "resCode='" + resCode + '\'' +
                ", resMsg='" + resMsg + '\'' +
                '}';
    }
}
