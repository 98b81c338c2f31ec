/*
 * Sends one sheet id under the JSON key sheetId.
 */
package com.ralreno.migurun.bean;

/**
 * 删除个人歌单请求，由 Gson 序列化为请求内容
 */
public class DelSheetRequestInfo {

    private String sheetId;

    public DelSheetRequestInfo(String sheetId) {
        this.sheetId = sheetId;
    }
}
