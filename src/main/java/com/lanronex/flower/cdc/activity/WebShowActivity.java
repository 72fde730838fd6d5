/*
 * Shows the messages web page for the last chosen child in a WebView. It stores a new
 * SavingConfiguration in the shared Const.sc, reads the last child ID from it, and loads the page
 * with that ID as the c_id query value.
 */
package com.lanronex.flower.cdc.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lanronex.flower.cdc.R;
import com.lanronex.flower.cdc.cons.Const;
import com.lanronex.flower.cdc.util.SavingConfiguration;

public class WebShowActivity extends Activity {

	private Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		// 设置layout
		setContentView(R.layout.web_view);

		// 第二行内容设置
		TextView tv = (TextView) findViewById(R.id.title_main);
		tv.setText("消息");

		ImageButton inext = (ImageButton) findViewById(R.id.button_right_function_next);
		inext.setVisibility(View.INVISIBLE);

		ImageButton iback = (ImageButton) findViewById(R.id.button_left_function_back);
		iback.setVisibility(View.VISIBLE);
		iback.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		WebView myWebView = (WebView) findViewById(R.id.webview);
		// This replaces whatever Const.sc held before for every other user of Const.
		Const.sc = new SavingConfiguration();
		// Const.sc was assigned on the line above, so this branch always runs.
		if (Const.sc != null) {
			// The ID is appended without URL encoding. A null ID becomes the text "null" through
			// string concatenation.
			String cID = Const.sc.getLastChildID(context);
			myWebView
					.loadUrl("http://api.example/cdc/html/Messages.asp?c_id="
							+ cID);
			myWebView.getSettings().setJavaScriptEnabled(true);
		}

	}

}
