package com.lorbedor.data.model.net.workflow;

import java.io.Serializable;

/**
 * What a workflow node allows on one field.
 */
public class WorkflowFormProperties implements Serializable {
    public String controlId;
    public int property;
}
