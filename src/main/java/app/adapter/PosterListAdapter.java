/*
 * Shows poster rows, each with an image loaded from the entry's attach path and a save button.
 * Taps on the image and on the button both go to one OnPosterClickListener, which receives the
 * image view, the bound position and a type code: 1 for an image tap, 2 for a save tap. Pressing
 * save turns the button grey. Each later bind of that holder restores the background the button
 * had when the holder was created.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.veltavex.agentmanage.R;
import com.veltavex.extend.entity.PosterList;
import com.veltavex.tools.utils.ImageLoader2;

import java.util.List;

//注意 这里的Adapter继承自RecyclerView.Adapter<ViewHolder>,这里的ViewHolder是在下面重新定义的一个类，
//而不是像原来的在getView()方法中写的ViewHolder
public class PosterListAdapter extends RecyclerView.Adapter<PosterListAdapter.PosterListViewHolder> {

	private LayoutInflater inflater;
	private Context context;
	private List<PosterList> posters;
	//声明item的监听对象
	private OnPosterItemClickListener itemClickListener;
	/**
	 * Gets both image and save taps; its int type argument tells them apart.
	 */
	private OnPosterClickListener posterClickListener;

	public PosterListAdapter(Context context, List<PosterList> data) {
		inflater = LayoutInflater.from(context);
		posters = data;
		this.context = context;
	}

	@Override
	public PosterListAdapter.PosterListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.item_kaolaposter_list, null);
		return new PosterListAdapter.PosterListViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final PosterListAdapter.PosterListViewHolder holder, final int position) {
		PosterList poster = posters.get(position);
		String attachPath = poster.getAttachPath();
		new ImageLoader2(context).loadImage(attachPath, holder.poster);

		holder.poster.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (posterClickListener != null) {
					// Type 1 marks a tap on the poster image; the position is the one captured at
					// bind time.
					posterClickListener.onPosterClick(holder.poster, position, 1);
				}
			}
		});
		// Restores the background captured in the holder's constructor, so a button greyed by an
		// earlier save tap looks unpressed again when the holder is rebound for any item.
		holder.saveButton.setBackgroundDrawable(holder.defaultSaveBackground);
		holder.saveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The grey background is set before the callback runs, and onBindViewHolder
				// restores the original background.
				holder.saveButton.setBackgroundResource(R.drawable.background_con_gray13);
				if (posterClickListener != null) {
					// Type 2 marks a save tap; the same ImageView is passed so the receiver gets
					// the poster shown in this row.
					posterClickListener.onPosterClick(holder.poster, position, 2);
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		// A null list yields zero rows.
		return posters == null ? 0 : posters.size();
	}

	/**
	 * May be set at any time, because both bound click handlers read this field on each tap.
	 */
	public void setOnPosterClickListener(OnPosterClickListener buttonInterface) {
		this.posterClickListener = buttonInterface;
	}

	public class PosterListViewHolder extends RecyclerView.ViewHolder {

		private ImageView poster;
		private Button saveButton;
		/**
		 * Captured once from the freshly inflated layout, before any save tap can replace it;
		 * every bind restores this value.
		 */
		private Drawable defaultSaveBackground;

		//这个就是重点，因为ViewHolder构造函数会在onCreaterViewHolder这个方法中调用，所以将监听的设置主要设置在这个构造函数中
		public PosterListViewHolder(View itemView) {
			super(itemView);
			poster = (ImageView) itemView.findViewById(R.id.img_view);
			saveButton = (Button) itemView.findViewById(R.id.but_save);
			defaultSaveBackground = saveButton.getBackground();
			// The whole-row listener reads the position at tap time with getAdapterPosition and
			// fires only when itemClickListener is non-null.
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (itemClickListener != null) {
						itemClickListener.onPosterItemClick(getAdapterPosition(), v);
					}
				}
			});
		}
	}

	//item的监听接口
	public interface OnPosterItemClickListener {
		void onPosterItemClick(int position, View v);
	}

	public interface OnPosterClickListener {
		void onPosterClick(ImageView imageView, int position, int type);
	}
}
