package com.lorbedor.data.model.net.task;

/**
 * A new option typed into an options field, as an upload value.
 */
public class NewUploadControlOptionValue {
    public String color;
    public String value;

    public NewUploadControlOptionValue(String color, String value) {
        this.color = color;
        this.value = value;
    }
}
