/*
 * Answer for the user action upload, whose codes arrive as retCode and retMsg.
 * JsonParse.parseResult1 writes only those two, so the inherited resCode and resMsg stay null on a
 * parsed Result1.
 */
package com.ralreno.migurun.bean;

/**
 * 用户行为上传接口的返回结果：retCode 为 "000000" 时表示成功
 */
public class Result1 extends Result {

    private String retCode;
    private String retMsg;

    public Result1() {
    }

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    @Override
    public String toString() {
        return "Result1{" +
                "retCode='" + retCode + '\'' +
                ", retMsg='" + retMsg + '\'' +
                ", resCode='" + resCode + '\'' +
                ", resMsg='" + resMsg + '\'' +
                '}';
    }
}
