/*
 * Carries a policy payload: an int id plus string fields privUid, privContent, channelId,
 * channelName, channelType, pageUrl and createDate. Each string field starts as an empty string,
 * and each string setter rejects null, so the string getters do not return null. The class holds
 * only getters and setters, with no further logic.
 */
package com.ralmeria.lines.rone.entity;

import kotlin.jvm.internal.Intrinsics;

public final class PolicyInfoObjModel
{
    private int id;
    private String privUid = "";

    private String privContent = "";

    private String channelId = "";

    private String channelName = "";

    private String channelType = "";

    private String pageUrl = "";

    private String createDate = "";

    /**
     * Leaves id at 0 and every string empty.
     */
    public PolicyInfoObjModel()
    {
    }

    public final String getChannelId()
    {
        return this.channelId;
    }

    public final String getChannelName()
    {
        return this.channelName;
    }

    public final String getChannelType()
    {
        return this.channelType;
    }

    public final String getCreateDate()
    {
        return this.createDate;
    }

    public final int getId()
    {
        return this.id;
    }

    public final String getPageUrl()
    {
        return this.pageUrl;
    }

    public final String getPrivContent()
    {
        return this.privContent;
    }

    public final String getPrivUid()
    {
        return this.privUid;
    }

    /**
     * Like every string setter here, this throws on null; to clear a field, pass an empty string
     * instead.
     */
    public final void setChannelId(String channelId)
    {
        Intrinsics.checkNotNullParameter(channelId, "<set-?>");
        this.channelId = channelId;
    }

    public final void setChannelName(String channelName)
    {
        Intrinsics.checkNotNullParameter(channelName, "<set-?>");
        this.channelName = channelName;
    }

    public final void setChannelType(String channelType)
    {
        Intrinsics.checkNotNullParameter(channelType, "<set-?>");
        this.channelType = channelType;
    }

    public final void setCreateDate(String createDate)
    {
        Intrinsics.checkNotNullParameter(createDate, "<set-?>");
        this.createDate = createDate;
    }

    /**
     * Any int is accepted, including 0 and negative values.
     */
    public final void setId(int id)
    {
        this.id = id;
    }

    public final void setPageUrl(String pageUrl)
    {
        Intrinsics.checkNotNullParameter(pageUrl, "<set-?>");
        this.pageUrl = pageUrl;
    }

    public final void setPrivContent(String privContent)
    {
        Intrinsics.checkNotNullParameter(privContent, "<set-?>");
        this.privContent = privContent;
    }

    public final void setPrivUid(String privUid)
    {
        Intrinsics.checkNotNullParameter(privUid, "<set-?>");
        this.privUid = privUid;
    }

    /**
     * Shows only pageUrl in single quotes and leaves out the other fields, so a pageUrl of abc
     * prints as PolicyInfoObjModel(pageUrl='abc').
     */
    public String toString()
    {
        return "PolicyInfoObjModel(pageUrl="+'\'' + this.pageUrl + '\'' + ')';
    }
}
