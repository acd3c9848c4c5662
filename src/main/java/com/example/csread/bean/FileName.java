/*
 * Holds a single name string, readable through getName only.
 */
package com.example.csread.bean;

public class FileName {
    private String name;

    public String getName() {
        return name;
    }
}
