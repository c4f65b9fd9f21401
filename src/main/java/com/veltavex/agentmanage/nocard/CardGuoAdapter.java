/*
 * Binds share entries to horizontally swiped cards. Each card shows a background image loaded from
 * the entry's image path and a QR code built from the entry's URL, with an app drawable passed in
 * as a bitmap. While binding, it records which card frame currently shows each adapter position,
 * so the hosting screen can fetch that frame through getItemView and save it as an image. Creating
 * and binding a card also call the matching methods of an OrderAdapter helper.
 */
package com.veltavex.agentmanage.nocard;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.veltavex.agentmanage.R;
import com.veltavex.extend.entity.KaGuoErData;
import com.veltavex.tools.utils.ImageCompressUtils;
import com.veltavex.tools.utils.ImageLoader2;
import com.veltavex.tools.utils.QrCodeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 无卡购滑动二维码列表adapter
 *
 */
public class CardGuoAdapter extends RecyclerView.Adapter<CardGuoAdapter.CardViewHolder> {

    private final List<KaGuoErData> items;
    private final Context context;
    private OrderAdapter imageLoaderHelper = new OrderAdapter();
    /**
     * Frame views are kept here by adapter position for getItemView, which the save button uses.
     */
    private List<View> itemViews = new ArrayList<>();

    public CardGuoAdapter(List<KaGuoErData> items, Context context) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount and binding never see null. A non-null
        // list is kept by reference, so items the caller adds later appear after a notify call.
        if (items == null) {
            this.items = new ArrayList<>();
        } else {
            this.items = items;
        }
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycleritem_cardguo, viewGroup, false);
        imageLoaderHelper.onCreateViewHolder(viewGroup, view);
        return new CardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CardGuoAdapter.CardViewHolder viewHolder, final int position) {
        //加载二维码背景图
        new ImageLoader2(context).loadImage(items.get(position).getImagePath(),viewHolder.imageView);
        imageLoaderHelper.onBindViewHolder(viewHolder.itemView, position, getItemCount());
        //加载二维码
        viewHolder.qrCodeView.setImageBitmap(QrCodeUtils.createQrCode(items.get(position).getUrl(),260,ImageCompressUtils.drawableToBitmap(context.getResources().getDrawable(R.mipmap.zhanye_icon_wuka))));
        //将子control添加到集合中
        int oldIndex = itemViews.indexOf(viewHolder.frameView);
        if (oldIndex >= 0) {
            itemViews.set(oldIndex, null);
        }
        // Pads the list with nulls up to the position; binding position 3 into an empty list adds
        // four nulls, then index 3 is set.
        while (itemViews.size() <= position) {
            itemViews.add(null);
        }
        itemViews.set(position, viewHolder.frameView);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * 获取当前item选中防止View
     *
     * @param position
     * @return
     */
    public View getItemView(int position) {
        // Returns null before any card has been bound, and null for a position whose frame has
        // been rebound elsewhere.
        if (itemViews.size() == 0){
            return null;
        }else {
            return itemViews.get(position);
        }
    }

    public class CardViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageView qrCodeView;
        public FrameLayout  frameView;
        public CardViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.image);
            qrCodeView = (ImageView) itemView.findViewById(R.id.image_QRCode);
            frameView = (FrameLayout) itemView.findViewById(R.id.frame_view);

        }
    }
}
