/*
 * Adds the new sheet's id to the common result codes. JsonParse.parseAddSheet reads it with
 * optString, so an answer without sheetId leaves an empty string rather than null.
 */
package com.ralreno.migurun.bean;

/**
 * 新增歌单的结果，sheetId 为新歌单的ID
 */
public class AddSheetInfo extends Result {

    private String sheetId;

    public AddSheetInfo() {
    }

    public String getSheetId() {
        return sheetId;
    }

    public void setSheetId(String sheetId) {
        this.sheetId = sheetId;
    }

    @Override
    public String toString() {
        return "AddSheetInfo{" +
                "resCode='" + resCode + '\'' +
                ", resMsg='" + resMsg + '\'' +
                ", sheetId='" + sheetId + '\'' +
                '}';
    }
}
