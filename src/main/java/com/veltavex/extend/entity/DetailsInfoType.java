/*
 * Groups DetailsInfo rows under a header list of [title, date] and exposes header plus rows as one
 * position-indexed sequence, with getItem returning Object for the caller to cast.
 */
package com.veltavex.extend.entity;

import java.util.ArrayList;
import java.util.List;

public class DetailsInfoType {

    private String title;
    private String date;
    private List<DetailsInfo> mList;
    private List<String> titleString;

    public DetailsInfoType(String title,String date){
        this.title=title;
       this.date=date;
        // The list is created empty here, so addItem and size work before any row is added.
        this.mList = new ArrayList<DetailsInfo>();
        titleString=new ArrayList<String>();
        titleString.add(title);
        titleString.add(date);
    }

    @Override
    public String toString() {
        return "DetailsInfoType{" +
                "title='" + title + '\'' +
                ", date='" + date + '\'' +
                ", mList=" + mList +
                ", titleString=" + titleString +
                '}';
    }

    //往mList中添加数据
    public void addItem(DetailsInfo data){
        this.mList.add(data);
    }

    //按位置获取数据，位置0为标题
    public Object getItem(int position){
        // With two rows added, size is 3: position 1 gives the first row and position 2 the
        // second. Position 3 or a negative position throws from ArrayList.get.
        if(position==0){
            return titleString;
        }else{
            return mList.get(position-1);

        }
    }

    //数据个数，含标题
    public int size(){
        return this.mList.size()+1;
    }


}
