/*
 * Base for RecyclerView adapters that keeps a list of items of type T and a layout inflater for
 * subclasses to use. A null list passed in is replaced by an empty ArrayList, so datas starts out
 * non-null.
 */
package app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe: adapter基类
 */

public abstract class BaseListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected List<T> datas;

    protected LayoutInflater inflater;

    public BaseListAdapter(Context mContext, List<T> datas) {

        if (datas == null)
            this.datas = new ArrayList<>();
        else this.datas = datas;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        // Guarded again because datas is protected and a subclass may set it to null later.
        return datas == null ? 0 : datas.size();
    }
}
