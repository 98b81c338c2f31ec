/*
 * Asks for one page of a user's collected songs; pageNum and pageSize go out as JSON numbers.
 */
package com.ralreno.migurun.bean;

/**
 * 收藏列表查询请求，由 Gson 序列化为请求内容
 */
public class QueryCollection {

    private int pageNum;
    private int pageSize;
    private String userId;

    public QueryCollection(int pageNum, int pageSize, String userId) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.userId = userId;
    }
}
