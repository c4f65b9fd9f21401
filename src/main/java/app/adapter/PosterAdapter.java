/*
 * Shows a list of poster images, loading each row's picture from the entry's attach path with
 * ImageLoader2. A tap on a whole row goes to the listener set through
 * setOnPosterItemClickListener. That listener gets the adapter position read at tap time and the
 * tapped view.
 */
package app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.veltavex.agentmanage.R;
import com.veltavex.extend.entity.PosterList;
import com.veltavex.tools.utils.ImageLoader2;

import java.util.List;

public class PosterAdapter extends RecyclerView.Adapter<PosterAdapter.PosterViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    /**
     * Held by reference to the caller's list; a null list shows no rows.
     */
    private List<PosterList> posters;
    //声明item的监听对象
    private OnPosterItemClickListener clickListener;

    public PosterAdapter(Context context, List<PosterList> data) {
        inflater = LayoutInflater.from(context);
        posters = data;
        this.context = context;
    }

    @Override
    public PosterAdapter.PosterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_poster_list, null);
        return new PosterAdapter.PosterViewHolder(view);
    }

    public void setOnPosterItemClickListener(OnPosterItemClickListener onItemClickListener) {
        this.clickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(PosterAdapter.PosterViewHolder holder, final int position) {
        PosterList posterList = posters.get(position);
        String attachPath = posterList.getAttachPath();
        // Binding only starts the image load, and a new ImageLoader2 is built from the stored
        // context on each call; click handling stays in the holder, so nothing position-specific
        // is attached here.
        new ImageLoader2(context).loadImage(attachPath, holder.photo);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return posters == null ? 0 : posters.size();
    }

    public class PosterViewHolder extends RecyclerView.ViewHolder {

        private ImageView photo;

        //这个就是重点，因为ViewHolder构造函数会在onCreaterViewHolder这个方法中调用，所以将监听的设置主要设置在这个构造函数中
        public PosterViewHolder(View itemView) {
            super(itemView);
            photo = (ImageView) itemView.findViewById(R.id.photoview);
            // The listener field is read when tapped, so setting it after holders exist still
            // takes effect; taps with no listener set do nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onPosterItemClick(getAdapterPosition(), v);
                    }
                }
            });
        }
    }

    public interface OnPosterItemClickListener {
        void onPosterItemClick(int position, View v);
    }
}
