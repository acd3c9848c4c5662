/*
 * Holds an int event type and an untyped payload as public, mutable fields.
 */
package com.example.csread.rxbus;

/**
 * Rx事件传送实体对象：事件类型和数据对象
 */

public class RxDataEvent {

    public int type;

    public Object data;

    public RxDataEvent(int type, Object data){
        this.type = type;
        this.data = data;
    }




    public RxDataEvent(){
    }
}
