/*
 * Maps a workflow step's id, name and type from JSON. Because it is Serializable, it can be passed
 * whole in a Bundle or Intent extra.
 */
package com.lorbedor.data.model.net.workflow;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A step of a workflow process.
 */
public class WorkflowFlowNodeEntity implements Serializable {
    @SerializedName("id")
    public String mId;
    @SerializedName("name")
    public String mName;
    @SerializedName("type")
    public int mType;
}
