/*
 * Asks for one page of the songs in one sheet; the field names are the JSON keys sent.
 */
package com.ralreno.migurun.bean;

/**
 * 精选歌单歌曲查询请求，由 Gson 序列化为请求内容
 */
public class QuerySheetMusicRequestInfo {

    private String musicSheetId;
    private int pageNum;
    private int pageSize;

    public QuerySheetMusicRequestInfo(String musicSheetId, int pageNum, int pageSize) {
        this.musicSheetId = musicSheetId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
