/*
 * The same label-and-flag choice as WordNumBeean, kept as its own type for the state filter list.
 */
package com.example.csread.bean;

/**
 * 状态筛选项，和字数筛选项一样
 */
public class LoadStateBeean extends WordNumBeean {
    public LoadStateBeean(String context, boolean isChoice) {
        super(context, isChoice);
    }
}
