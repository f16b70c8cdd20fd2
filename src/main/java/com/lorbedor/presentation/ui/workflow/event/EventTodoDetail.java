/*
 * Holds a to-do change as a class, an untyped payload and an id, stored as given without checks.
 */
package com.lorbedor.presentation.ui.workflow.event;

/**
 * A to-do item changed.
 */
public class EventTodoDetail {
    public Class mClass;
    public Object mData;
    public String mId;

    public EventTodoDetail(Class clazz, Object data, String id) {
        mClass = clazz;
        mData = data;
        mId = id;
    }
}
