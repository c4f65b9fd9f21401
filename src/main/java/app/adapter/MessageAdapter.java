/*
 * RecyclerView adapter listing Message items by title and send time. Holders find their two text
 * views once at creation and forward row clicks, with the adapter position, to the listener given
 * through setOnItemClickListener. The adapter keeps the caller's list itself, so changes to that
 * list need a notify call to show.
 */
package app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltavex.agentmanage.R;
import com.veltavex.extend.entity.Message;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageViewHolder> {
    private LayoutInflater inflater;
    private List<Message> messages;
    private OnItemClickListener itemClickListener;

    public MessageAdapter(Context context, List<Message> data) {
        inflater = LayoutInflater.from(context);
        messages = data;
    }

    @Override
    public MessageAdapter.MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_bulletin_list, null);
        return new MessageViewHolder(view);
    }

    /**
     * Works before or after rows exist, because holders read this field at click time rather than
     * copying it.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(MessageAdapter.MessageViewHolder holder, int position) {
        Message message = messages.get(position);
        String time = message.getSendTime();
        String title = message.getTitle();
        holder.titleView.setText(title);
        // Title and time are shown exactly as the message holds them, with no formatting.
        holder.timeView.setText(time);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return messages == null ? 0 : messages.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public class MessageViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView timeView;

        public MessageViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // The position is NO_POSITION (-1) when the row has been removed but
                        // layout has not yet run.
                        itemClickListener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }
}
