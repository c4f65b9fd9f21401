/*
 * Groups KaoLaBzj rows under a one-entry header list holding only the title, and exposes header
 * plus rows as one position-indexed sequence.
 */
package com.veltavex.extend.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 考拉保证金交易查询
 */

public class KaoLaBzjInfoType {


    private String title;
    private List<KaoLaBzj> mList;
    private List<String> titleString;

    public KaoLaBzjInfoType(String title){
        this.title=title;
        this.mList = new ArrayList<KaoLaBzj>();
        titleString=new ArrayList<String>();
        titleString.add(title);

    }

    @Override
    public String toString() {
        return "KaoLaBzjInfoType{" +
                "title='" + title + '\'' +
                ", mList=" + mList +
                ", titleString=" + titleString +
                '}';
    }

    /**
     * Returns the internal list itself, so rows added through it also change what size and getItem
     * report.
     */
    public List<KaoLaBzj> getmList() {
        return mList;
    }

    //往mList中添加数据
    public void addItem(KaoLaBzj data){
        this.mList.add(data);
    }

    //按位置获取数据，位置0为标题
    public Object getItem(int position){
        if(position==0){
            return titleString;
        }else{
            // With one row, size is 2; position 1 returns that row, and position 2 throws from
            // ArrayList.get.
            return mList.get(position-1);

        }
    }

    //数据个数，含标题
    public int size(){
        return this.mList.size()+1;
    }
}
