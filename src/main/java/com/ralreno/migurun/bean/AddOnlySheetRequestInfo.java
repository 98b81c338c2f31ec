/*
 * Wraps the sheet ids in one array field, whose name Gson sends as the JSON key.
 */
package com.ralreno.migurun.bean;

/**
 * 收藏/取消收藏精选歌单请求，由 Gson 序列化为请求内容
 */
public class AddOnlySheetRequestInfo {

    private String[] musicSheetIds;

    public AddOnlySheetRequestInfo(String[] musicSheetIds) {
        this.musicSheetIds = musicSheetIds;
    }
}
