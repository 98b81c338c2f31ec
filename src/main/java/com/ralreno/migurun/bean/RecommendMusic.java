/*
 * Adds a total count and a song list to the result codes. JsonParse.parseRecommendMusic reads
 * count with optInt, so a missing or non-numeric count becomes 0. The songs are returned
 * separately, and musicInfos keeps its empty list.
 */
package com.ralreno.migurun.bean;

import java.util.ArrayList;

/**
 * 推荐歌曲列表，count 为总数
 */
public class RecommendMusic extends Result {

    private int count;
    private ArrayList<MusicInfo> musicInfos = new ArrayList<MusicInfo>();

    public RecommendMusic() {
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public ArrayList<MusicInfo> getMusicInfos() {
        return musicInfos;
    }

    public void setMusicInfos(ArrayList<MusicInfo> musicInfos) {
        this.musicInfos = musicInfos;
    }

    @Override
    public String toString() {
        return "RecommendMusic{" +
                "resCode='" + resCode + '\'' +
                ", resMsg='" + resMsg + '\'' +
                ", count=" + count +
                ", musicInfos=" + musicInfos +
                '}';
    }
}
