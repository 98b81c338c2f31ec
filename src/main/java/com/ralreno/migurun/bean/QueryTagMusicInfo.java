/*
 * Adds a tag's songs to the result codes. JsonParse.parseQueryMusicByTag writes only the codes and
 * returns the songs separately, so musicInfos stays empty unless a caller sets it.
 */
package com.ralreno.migurun.bean;

import java.util.ArrayList;

/**
 * 标签下的歌曲列表
 */
public class QueryTagMusicInfo extends Result {

    private ArrayList<MusicInfo> musicInfos = new ArrayList<MusicInfo>();

    public QueryTagMusicInfo() {
    }

    public ArrayList<MusicInfo> getMusicInfos() {
        return musicInfos;
    }

    public void setMusicInfos(ArrayList<MusicInfo> musicInfos) {
        this.musicInfos = musicInfos;
    }

    @Override
    public String toString() {
        return "QueryTagMusicInfo{" +
                "resCode='" + resCode + '\'' +
                ", resMsg='" + resMsg + '\'' +
                ", musicInfos=" + musicInfos +
                '}';
    }
}
