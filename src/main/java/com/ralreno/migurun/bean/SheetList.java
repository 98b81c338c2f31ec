/*
 * Holds the user's own sheets. The list starts empty, and JsonParse.parseQuerySheet replaces it
 * only when the answer carries a sheetInfos array, so an answer without that array leaves an empty
 * list rather than null.
 */
package com.ralreno.migurun.bean;

import java.util.ArrayList;

/**
 * 个人歌单列表
 */
public class SheetList extends Result {

    private ArrayList<MusicSheetInfo> sheetInfos = new ArrayList<MusicSheetInfo>();

    public SheetList() {
    }

    public ArrayList<MusicSheetInfo> getSheetInfos() {
        return sheetInfos;
    }

    public void setSheetInfos(ArrayList<MusicSheetInfo> sheetInfos) {
        this.sheetInfos = sheetInfos;
    }

    @Override
    public String toString() {
        return "SheetList{" +
                "resCode='" + resCode + '\'' +
                ", resMsg='" + resMsg + '\'' +
                ", sheetInfos=" + sheetInfos +
                '}';
    }
}
