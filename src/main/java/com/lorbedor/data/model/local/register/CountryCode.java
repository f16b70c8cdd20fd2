package com.lorbedor.data.model.local.register;

/**
 * A country or area and its calling code.
 */
public class CountryCode {
    public int code;
    public String en;
    public String zh;
}
