/*
 * Lays out products as sections, where consecutive entries with the same product id form a group.
 * The group's first entry becomes a title row (type 0) with the product name and image, and its
 * later entries become rows (type 1) showing a category image. For ids [A, A, B] the types are [0,
 * 1, 0]. Each type has its own layout, and tapping a category image reports the view id and
 * position to the AdapterCallback.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltavex.agentmanage.R;
import com.veltavex.extend.entity.ProductData;
import com.veltavex.tools.utils.ImageLoader2;

import java.util.List;

/**
 * 产品列表的适配器
 */
public class ProductAdapter extends BaseSectionAdapter<ProductData> {

    public ProductAdapter(Context context, List<ProductData> data, AdapterCallback listener) {
        super(context, data, listener);
    }

    @Override
    protected int getLayoutId(int type) {
        return type == 0 ? R.layout.recycleritem_product_title : R.layout.recycleritem_product;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 always starts a group. Other items compare their id with the previous item's,
        // so a group forms only when entries with equal ids are adjacent.
        if (position == 0) return 0;
        return (items.get(position).getPrdtId()
                .equals(items.get(position - 1).getPrdtId())) ? 1 : 0;
    }

    @Override
    protected BaseSectionViewHolder createViewHolder(View view, int type) {
        return new ProductViewHolder(view, type, listener);
    }


    public class ProductViewHolder extends BaseSectionViewHolder<ProductData> {
        //policy 的image 单独一个类型
        ImageView policyImage;
        //group name
        TextView groupName;
        ImageView groupIcon;

        public ProductViewHolder(View itemView, int type, AdapterCallback listener) {
            super(itemView, type, listener);
            //添加类型
            if (type == 0) {
                groupName = (TextView) itemView.findViewById(R.id.text_groupName);
                groupIcon=(ImageView)itemView.findViewById(R.id.image_groupIcon);
            } else if (type == 1) {
                policyImage = (ImageView) itemView.findViewById(R.id.image_policy);
            }
        }
        @Override
        public void bind(final ProductData productData, final int position) {
            // The type is recomputed from the position, and only the views looked up for that type
            // in the constructor are used.
            int viewType = ProductAdapter.this.getItemViewType(position);
            if (viewType == 0) {
                groupName.setText(productData.getPrdtName());
                ImageLoader2 imageLoader2 = new ImageLoader2(ProductAdapter.this.context);
                imageLoader2.loadImage(productData.getPrdtImage(), groupIcon);
            } else if (viewType == 1) {
                ImageLoader2 imageLoader2 = new ImageLoader2(ProductAdapter.this.context);
                imageLoader2.loadImage(productData.getCateImagePath(), policyImage);
                policyImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ProductAdapter.this.listener.onPositionMoved(view.getId(), position);
                    }
                });
            }
        }
    }
}
