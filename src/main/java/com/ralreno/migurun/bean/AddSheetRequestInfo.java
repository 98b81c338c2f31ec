/*
 * Pairs a sheet name with its first song ids; renaming a field changes the JSON key that is sent.
 */
package com.ralreno.migurun.bean;

/**
 * 新增个人歌单请求，由 Gson 序列化为请求内容
 */
public class AddSheetRequestInfo {

    private String[] musicIds;
    private String sheetName;

    public AddSheetRequestInfo(String[] musicIds, String sheetName) {
        this.musicIds = musicIds;
        this.sheetName = sheetName;
    }
}
