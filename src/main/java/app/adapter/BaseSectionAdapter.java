/*
 * Base for RecyclerView adapters that draw one list with holders built by subclasses. For each
 * view type, the subclass's getLayoutId picks the layout, it is inflated here, and the subclass's
 * createViewHolder wraps it; binding then hands the item at each position to that holder's bind.
 */
package app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseSectionAdapter<T> extends RecyclerView.Adapter<BaseSectionViewHolder> {
    protected LayoutInflater inflater;
    protected List<T> items;
    protected Context context;
    protected AdapterCallback listener;

    public BaseSectionAdapter(Context context, List<T> list,AdapterCallback listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        items = list;
        this.listener = listener;
    }

    @Override
    public BaseSectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout's own layout_ attributes apply.
        View itemLayout = inflater.inflate(getLayoutId(viewType), parent, false);
        return createViewHolder(itemLayout, viewType);
    }

    @Override
    public void onBindViewHolder(BaseSectionViewHolder holder, int position) {
        holder.bind(items.get(position),position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    protected abstract int getLayoutId(int viewType);

    protected abstract BaseSectionViewHolder createViewHolder(View view, int viewType);
}
