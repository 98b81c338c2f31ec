/*
 * Adds a sheet's songs to the result codes. JsonParse.parseQuerySheetMusic writes only the codes
 * and returns the songs as a separate list, so musicInfos keeps its empty list unless a caller
 * sets it.
 */
package com.ralreno.migurun.bean;

import java.util.ArrayList;

/**
 * 精选歌单下的歌曲列表
 */
public class QuerySheetMusicInfo extends Result {

    private ArrayList<MusicInfo> musicInfos = new ArrayList<MusicInfo>();

    public QuerySheetMusicInfo() {
    }

    public ArrayList<MusicInfo> getMusicInfos() {
        return musicInfos;
    }

    public void setMusicInfos(ArrayList<MusicInfo> musicInfos) {
        this.musicInfos = musicInfos;
    }

    @Override
    public String toString() {
        return "QuerySheetMusicInfo{" +
                "resCode='" + resCode + '\'' +
                ", resMsg='" + resMsg + '\'' +
                ", musicInfos=" + musicInfos +
                '}';
    }
}
