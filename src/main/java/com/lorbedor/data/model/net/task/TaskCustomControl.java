package com.lorbedor.data.model.net.task;

import java.util.ArrayList;

/**
 * A custom field of a task.
 */
public class TaskCustomControl {
    public String controlName;
    public int type;
    public String hint;
    public String value;
    public ArrayList<TaskProjectOption> options;
}
