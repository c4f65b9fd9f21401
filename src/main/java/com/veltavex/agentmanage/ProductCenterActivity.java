/*
 * Shows a fixed list of four products in a ListView and opens a detail web page for the tapped
 * row. onCreate inflates the layout and binds the views through ButterKnife before initProductList
 * runs, because that method uses the bound title and list fields. initProductList fills
 * productList and attaches the inner ProductAdapter, which reads the same list for its count and
 * rows. It also maps each row position to a WebViewActivity launch with a title and a URL extra.
 * The back button's binding calls onClick, which closes the screen.
 */
package com.veltavex.agentmanage;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.Product;

import java.util.ArrayList;
import java.util.List;

public class ProductCenterActivity extends BaseActivity {
    /**
     * These view fields are package-private so the binder in the same package can assign and clear
     * them directly.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    ListView listviewProductCenter;
    private ProductAdapter productAdapter;
    private List<Product> productList;
    /**
     * Each product is also kept in its own field, but the rows are always read through
     * productList.
     */
    private Product mposProduct;
    private Product lakalaPosProduct;
    private Product smartPosProduct;
    private Product haikePosProduct;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_productcenter);
        // Binding has to happen before initProductList, which dereferences textTitleCenter and
        // listviewProductCenter; without it they would still be null.
        ButterKnife.bind(this);
        initProductList();
    }

    private void initProductList() {
        textTitleCenter.setText("产品中心");
        productList = new ArrayList<>();
        mposProduct = new Product(R.mipmap.list_img_product_mpos,"拉卡拉收款宝","M35P | C821E","2");
        lakalaPosProduct = new Product(R.mipmap.list_img_product_lakalactpos,"拉卡拉传统POS","联迪E350","1");
        smartPosProduct = new Product(R.mipmap.list_img_product_zhinengpos,"拉卡拉智能POS","V8","1");
        haikePosProduct = new Product(R.mipmap.list_img_product_haikectpos,"海科融通传统POS","MF90","1");
        // The order of these adds fixes row positions 0 to 3. Both the click switch below and the
        // divider check in getView depend on those positions, so reordering the adds means
        // updating both.
        productList.add(mposProduct);
        productList.add(lakalaPosProduct);
        productList.add(smartPosProduct);
        productList.add(haikePosProduct);
        productAdapter = new ProductAdapter();
        listviewProductCenter.setAdapter(productAdapter);
        listviewProductCenter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every case opens WebViewActivity with the same title extra and a page URL
                // specific to the product at that position.
                switch (position){
                    case 0:
                        Intent intent = new Intent(ProductCenterActivity.this, WebViewActivity.class);
                        intent.putExtra("title","产品详情");
                        intent.putExtra("url","http://www.vendor.example/crmapp/activity/mpos_details.html");
                        startActivity(intent);
                        break;
                    case 1:
                        Intent intent2 = new Intent(ProductCenterActivity.this, WebViewActivity.class);
                        intent2.putExtra("title","产品详情");
                        intent2.putExtra("url","http://www.vendor.example/crmapp/activity/lakalactpos_details.html");
                        startActivity(intent2);
                        break;
                    case 2:
                        Intent intent3 = new Intent(ProductCenterActivity.this, WebViewActivity.class);
                        intent3.putExtra("title","产品详情");
                        intent3.putExtra("url","http://www.vendor.example/crmapp/activity/znpos_details.html");
                        startActivity(intent3);
                        break;
                    case 3:
                        Intent intent4 = new Intent(ProductCenterActivity.this, WebViewActivity.class);
                        intent4.putExtra("title","产品详情");
                        intent4.putExtra("url","http://www.vendor.example/crmapp/activity/hkctpos_details.html");
                        startActivity(intent4);
                        break;
                }
            }
        });
    }

    /**
     * Called by the binder when the back image is tapped.
     */
    public void onClick() {
        finish();
    }

    //产品列表数据
    private class ProductAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The count is read live from productList, so the adapter always reflects the list's
            // current size.
            return productList.size();
        }

        @Override
        public Object getItem(int position) {
            return productList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the row id because the products carry no key of their own.
            return position;
        }

        @Override
        public View getView(int position, View convertView, final ViewGroup parent) {
            ProductViewHolder productViewHolder;
            // A row is inflated only when the ListView has none to recycle. The holder stored in
            // the row's tag avoids repeating findViewById on reused rows.
            if (convertView == null) {
                // Inflating with a null parent means the layout params of the row's root element
                // are not applied.
                convertView = LayoutInflater.from(ProductCenterActivity.this).inflate(R.layout.listitem_product, null);
                productViewHolder = new ProductViewHolder();
                productViewHolder.iconView = (ImageView) convertView.findViewById(R.id.image_icon);
                productViewHolder.productNameView = (TextView) convertView.findViewById(R.id.text_productName);
                productViewHolder.modelView = (TextView) convertView.findViewById(R.id.text_model);
                productViewHolder.rewardText = (TextView) convertView.findViewById(R.id.text_youjiang);
                productViewHolder.fastSwipeText = (TextView) convertView.findViewById(R.id.text_miaoshua);
                productViewHolder.dividerView = convertView.findViewById(R.id.view_line);
                convertView.setTag(productViewHolder);
            } else {
                productViewHolder = (ProductViewHolder) convertView.getTag();
            }
            // Every row property is set on each call, because a recycled row still shows the
            // previous item's values.
            productViewHolder.iconView.setBackgroundResource(productList.get(position).getImageIcon());
            productViewHolder.productNameView.setText(productList.get(position).getProductName());
            productViewHolder.modelView.setText("型号："+productList.get(position).getModel());
            // Both branches are needed for the same recycling reason: a label hidden for one
            // product must be shown again when the row is reused for another. getState must not
            // return null, or equals throws.
            if (productList.get(position).getState().equals("1")){
                productViewHolder.rewardText.setVisibility(View.GONE);
            }else {
                productViewHolder.rewardText.setVisibility(View.VISIBLE);
            }
            // Position 3 is the last of the four rows, so its divider is hidden. This check is
            // tied to the list having exactly four items.
            if (position == 3){
                productViewHolder.dividerView.setVisibility(View.GONE);
            }else {
                productViewHolder.dividerView.setVisibility(View.VISIBLE);
            }
            return convertView;
        }

        /**
         * Caches one row's child views between getView calls through the row's tag.
         */
        class ProductViewHolder {
            private ImageView iconView;
            private TextView productNameView;
            private TextView modelView;
            private TextView rewardText;
            private TextView fastSwipeText;
            private View dividerView;
        }
    }
}
