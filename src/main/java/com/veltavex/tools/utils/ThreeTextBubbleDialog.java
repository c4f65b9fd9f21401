/*
 * Shows a bubble dialog with its arrow on top, holding three caller-supplied texts. The text of
 * whichever item is tapped is reported to an optional listener.
 */
package com.veltavex.tools.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.veltavex.agentmanage.R;
import com.xujiaji.happybubble.BubbleDialog;

public class ThreeTextBubbleDialog extends BubbleDialog implements View.OnClickListener {

    // 申明TextViewHolder类
    private TextViewHolder views;
    private TextClickListener clickListener;

    /**
     * Caches the three TextViews under the same ids the constructor looks up again. Text set on
     * the locals and listeners set through the holder therefore land on the same views.
     */
    private static class TextViewHolder {
        TextView tvTent1;
        TextView tvTent2;
        TextView tvTent3;

        public TextViewHolder(View rootView) {
            tvTent1 = (TextView) rootView.findViewById(R.id.tv_tent1);
            tvTent2 = (TextView) rootView.findViewById(R.id.tv_tent2);
            tvTent3 = (TextView) rootView.findViewById(R.id.tv_tent3);
        }
    }

    public interface TextClickListener {
        void onTextClick(String text);
    }

    /**
     * The listener may be set after construction or left unset; clicks before one exists are
     * ignored.
     */
    public void setOnTextClickListener(TextClickListener listener) {
        this.clickListener = listener;
    }

    public ThreeTextBubbleDialog(Context context, String tvtent1, String tvtent2, String tvtent3) {
        super(context);

        calBar(true);
        setTransParentBackground();
        // 箭头方位
        setPosition(BubbleDialog.Position.TOP);

        // 初始化自定义布局
        View rootView = LayoutInflater.from(context).inflate(R.layout.kaola_dialog, null);
        views = new TextViewHolder(rootView);

        // 设置自定义布局
        addContentView(rootView);

        // 获取自定义布局中的控件
        TextView tv_tent1 = (TextView) rootView.findViewById(R.id.tv_tent1);
        TextView tv_tent2 = (TextView) rootView.findViewById(R.id.tv_tent2);
        TextView tv_tent3 = (TextView) rootView.findViewById(R.id.tv_tent3);

        tv_tent1.setText(tvtent1);
        tv_tent2.setText(tvtent2);
        tv_tent3.setText(tvtent3);

        // 设置控件的点击事件
        views.tvTent1.setOnClickListener(this);
        views.tvTent2.setOnClickListener(this);
        views.tvTent3.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            // The cast holds because only the three TextViews are registered. Two items with equal
            // text cannot be told apart by the listener.
            clickListener.onTextClick(((TextView) v).getText().toString());
        }
    }
}
