/*
 * Shows one Message taken from the launching intent: its title, send time and content. Content
 * containing an anchor tag is rendered as HTML, and keywords in it choose between clickable links
 * and a tap that opens MinusYieldActivity. The view fields are filled by the generated binder when
 * ButterKnife.bind runs.
 */
package com.veltavex.agentmanage.message;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.partnerpolicy.MinusYieldActivity;
import com.veltavex.extend.entity.Message;

public class MessageDetailActivity extends BaseActivity {
	/**
	 * These fields are package-private so the binder in this package can assign them.
	 */
	TextView textTitle;
	TextView textTime;
	TextView textContent;
	ImageButton imageTitleBack;
	TextView textTitleCenter;
	TextView textTitleRight;

	private Message message;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_messagedetail);
		// Binding has to follow setContentView, so the views exist, and come before showDetail,
		// which uses the fields.
		ButterKnife.bind(this);
		showDetail();
	}

	/**
	 * The binder wires this method to the back button.
	 */
	public void onClick() {
		finish();
	}

	private void showDetail()
	{
		textTitleCenter.setText("消息详情");
		// The caller must put a Message under the key "info", and its content must be non-null
		// because contains is called on it.
		message = (Message) getIntent().getSerializableExtra("info");
		String content=message.getContent();
		textTitle.setText(message.getTitle());
		textTime.setText(message.getSendTime());
		if (content.contains("<a")) {
			// "html" is tested before "native", so content containing both words takes the link
			// path.
			if (content.contains("html")) {
				textContent.setText(Html.fromHtml(content));
				textContent.setMovementMethod(LinkMovementMethod.getInstance());
			} else if (content.contains("native")) {
				textContent.setText(Html.fromHtml(content));
				// A tap anywhere on the text opens MinusYieldActivity, and the anchor targets are
				// not followed.
				textContent.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ActivityLauncher.launch(MessageDetailActivity.this, null, MinusYieldActivity.class);
					}
				});
			} else {
				// With no movement method set, the anchors here are styled but not clickable.
				textContent.setText(Html.fromHtml(content));
			}
		} else {
			// The text is shown as-is, so content such as "<b>x</b>" appears with its tags.
			textContent.setText(content);
		}

	}

	
}
