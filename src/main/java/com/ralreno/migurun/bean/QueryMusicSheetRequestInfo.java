/*
 * Asks for a page of sheets for a user and a type. Unlike the other paged requests, it sends no
 * pageSize.
 */
package com.ralreno.migurun.bean;

/**
 * 精选歌单查询请求，由 Gson 序列化为请求内容
 */
public class QueryMusicSheetRequestInfo {

    private int pageNum;
    private String userId;
    private String type;

    public QueryMusicSheetRequestInfo(int pageNum, String userId, String type) {
        this.pageNum = pageNum;
        this.userId = userId;
        this.type = type;
    }
}
