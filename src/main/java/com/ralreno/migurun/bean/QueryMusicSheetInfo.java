/*
 * Adds the sheet list to the result codes. The list has no initializer, and
 * JsonParse.parseQueryMusicSheet replaces it only when the answer holds a musicSheetInfos array,
 * so it stays null whenever that array is absent.
 */
package com.ralreno.migurun.bean;

import java.util.ArrayList;

/**
 * 精选歌单列表；请求失败时 musicSheetInfos 为 null
 */
public class QueryMusicSheetInfo extends Result {

    private ArrayList<MusicSheetInfo> musicSheetInfos;

    public QueryMusicSheetInfo() {
    }

    public ArrayList<MusicSheetInfo> getMusicSheetInfos() {
        return musicSheetInfos;
    }

    public void setMusicSheetInfos(ArrayList<MusicSheetInfo> musicSheetInfos) {
        this.musicSheetInfos = musicSheetInfos;
    }

    @Override
    public String toString() {
        return "QueryMusicSheetInfo{" +
                "resCode='" + resCode + '\'' +
                ", resMsg='" + resMsg + '\'' +
                ", musicSheetInfos=" + musicSheetInfos +
                '}';
    }
}
