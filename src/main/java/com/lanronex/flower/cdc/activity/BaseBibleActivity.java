/*
 * Information tab: it shows a fixed web page in a WebView inside the shared frame. It registers
 * itself with QuitListUtil, marks its tab as pressed and hides both arrow buttons. A chrome client
 * drives the progress bar from load progress. A view client keeps link navigation inside the same
 * WebView instead of handing it to a browser.
 */
package com.lanronex.flower.cdc.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.lanronex.flower.cdc.R;
import com.lanronex.flower.cdc.util.QuitListUtil;

public class BaseBibleActivity extends BaseActivity{
	
	ProgressBar pb ;
	WebView webViewOnPage;
	String urlString = "http://api.cdc-app.example/cdc/html/information.asp";
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addView(context, R.layout.base_bible);

		//把当前的Activity放入应用中活动管理器中
		QuitListUtil.getInstance().addActivity(this);
		
		setHeadTitleText(R.string.title_base_bible);
		babyBibleButton.setPressed(true);
		
		//隐藏下一个界面跳转按钮
		ImageButton ib = (ImageButton)findViewById(R.id.button_right_function_next);
		ib.setVisibility(View.INVISIBLE);
		
		//隐藏上一个界面跳转按钮
		ImageButton ib1 = (ImageButton)findViewById(R.id.button_left_function_per);
		ib1.setVisibility(View.INVISIBLE);
		
		pb = (ProgressBar)findViewById(R.id.web_refresh_progress);

		webViewOnPage = (WebView) findViewById(R.id.webview_show);
		
		//接收 WebView中的进度条加载变化，并传递给progressBar加载
		webViewOnPage.setWebChromeClient(new WebChromeClient() {

			// Progress runs from 0 to 100. The bar is made visible on every update and hidden only
			// when 100 arrives.
			public void onProgressChanged(WebView view, int progress) {

				pb.setVisibility(View.VISIBLE);
				pb.setProgress(progress);
				
				if (progress == 100) { //网页加载结束时隐藏进度条
					pb.setVisibility(View.GONE);
				}
			}
			
		});
		
		//覆盖WebView默认通过第三方或系统浏览器打开网页的行为，使得网页可以在webview中打开
		webViewOnPage.setWebViewClient(new WebViewClient(){
			// Loading the URL here and returning true keeps every followed link inside this
			// WebView.
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
		    view.loadUrl(url); // 使用当前WebView处理跳转
		    return true;//true表示此事件在此处被处理
		   }
		});
				
		webViewOnPage.clearView();
	    // With false, clearCache clears only the in-memory cache and keeps the disk files.
	    webViewOnPage.clearCache(false);
	   
	    webViewOnPage.loadUrl(urlString);
	    
	    // 设置和执行webview的属性 
	    WebSettings webSettings = webViewOnPage.getSettings(); 
	    webSettings.setJavaScriptEnabled(true); //支持js 
	    webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //单列布局
	}
}
