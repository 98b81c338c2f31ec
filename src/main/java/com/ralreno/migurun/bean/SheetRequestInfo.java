/*
 * Sends only paging values, page number and page size, as JSON numbers.
 */
package com.ralreno.migurun.bean;

/**
 * 分页查询歌单请求，由 Gson 序列化为请求内容
 */
public class SheetRequestInfo {

    private int pageNum;
    private int pageSize;

    public SheetRequestInfo(int pageNum, int pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
