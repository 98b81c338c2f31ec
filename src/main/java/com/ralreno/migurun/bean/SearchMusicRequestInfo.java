/*
 * Sends a keyword search with a type and paging. Gson writes the four fields under their own
 * names, with the page values as numbers.
 */
package com.ralreno.migurun.bean;

/**
 * 关键字搜索音乐请求，由 Gson 序列化为请求内容
 */
public class SearchMusicRequestInfo {

    private String keyword;
    private String type;
    private int pageNum;
    private int pageSize;

    public SearchMusicRequestInfo(String keyword, String type, int pageNum, int pageSize) {
        this.keyword = keyword;
        this.type = type;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
