/*
 * Reports a play count for one song within one sheet; Gson sends the three fields under their own
 * names, with count as a number.
 */
package com.ralreno.migurun.bean;

/**
 * 歌单内歌曲播放次数上报请求，由 Gson 序列化为请求内容
 */
public class PostMusicSheetCountInfo {

    private String musicId;
    private String musicSheetId;
    private int count;

    public PostMusicSheetCountInfo(String musicId, String musicSheetId, int count) {
        this.musicId = musicId;
        this.musicSheetId = musicSheetId;
        this.count = count;
    }
}
