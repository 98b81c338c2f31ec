/*
 * Asks for one page of songs under one tag id; Gson sends the page values as numbers.
 */
package com.ralreno.migurun.bean;

/**
 * 根据标签ID查询歌曲请求，由 Gson 序列化为请求内容
 */
public class QueryTagMusicRequestInfo {

    private String tagId;
    private int pageNum;
    private int pageSize;

    public QueryTagMusicRequestInfo(String tagId, int pageNum, int pageSize) {
        this.tagId = tagId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
