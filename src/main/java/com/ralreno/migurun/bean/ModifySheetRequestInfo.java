/*
 * Sends a sheet id with its new name; the field names become the JSON keys.
 */
package com.ralreno.migurun.bean;

/**
 * 修改个人歌单名称请求，由 Gson 序列化为请求内容
 */
public class ModifySheetRequestInfo {

    private String sheetId;
    private String sheetName;

    public ModifySheetRequestInfo(String sheetId, String sheetName) {
        this.sheetId = sheetId;
        this.sheetName = sheetName;
    }
}
