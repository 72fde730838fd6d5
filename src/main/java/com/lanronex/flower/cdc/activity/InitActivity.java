/*
 * Starts the app by opening the database into Const.db, creating the saved settings in Const.sc
 * and starting CDCService before anything else. With no saved last user id it shows four swipeable
 * help pages with a row of position dots, the last page holding a start button. Otherwise it opens
 * MainActivity at once. Either way MainActivity is started for a result, and when it returns this
 * activity finishes, so going back from the main screen does not land here again.
 */
package com.lanronex.flower.cdc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import com.lanronex.flower.cdc.MainActivity;
import com.lanronex.flower.cdc.R;
import com.lanronex.flower.cdc.cons.Const;
import com.lanronex.flower.cdc.db.DataBaseUtil;
import com.lanronex.flower.cdc.service.CDCService;
import com.lanronex.flower.cdc.util.SavingConfiguration;

public class InitActivity extends Activity implements GestureDetector.OnGestureListener{
	private GestureDetector detector; 
	//手势识别组件  
	private ViewFlipper flipper;
	//“翻页器”组件  
	private LinearLayout layout = null;
	/**
	 * Must match the number of pages added to the flipper in onCreate, since it sets how many dots
	 * are drawn.
	 */
	int pictureCount = 4;
	/**
	 * Index of the page on screen. It is kept in step with the flipper's displayed child and picks
	 * the black dot.
	 */
	int now = 0;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Const.db = new DataBaseUtil(this);
		Const.db.open();
		Const.sc = new SavingConfiguration();
		startService(new Intent(this, CDCService.class));
	
		String lastUser = Const.sc.getLastUserID(this);
		// An empty id means no user has been saved yet, so the help pages are shown.
		if("".equals(lastUser)){
			setContentView(R.layout.init_how_to);
			detector = new GestureDetector(this); //手势识别实例化  
	        flipper = (ViewFlipper) findViewById(R.id.ViewFlipper1); //初始化“翻页器”  
	        flipper.addView(this.addImageView(R.drawable.helpone_cn));  
	        flipper.addView(this.addImageView(R.drawable.helptwo_cn));  
	        flipper.addView(this.addImageView(R.drawable.helpthree_cn));  
	        flipper.addView(this.addImageView(R.drawable.helpzero_cn));
	        //将需要翻的图片，添加到“翻页器”中  
	        
	        
			layout = (LinearLayout) this.findViewById(R.id.viewflipperPoints);
			this.generatePageControl();
			//当前位置点  
			
			
		}else{
			startActivityForResult(new Intent(this, MainActivity.class), 0); 
		}
		
	}
	
	private View addImageView(int id){
		View view = null;
		// The last help page is inflated from its own layout so it can carry the start button; the
		// other pages are bare images.
		if(id == R.drawable.helpzero_cn){
			view = LayoutInflater.from(this).inflate(R.layout.init_last_how_to, null);
			ImageView iv  =  (ImageView)view.findViewById(R.id.imageView1);
			iv.setImageResource(id);
			View btn_init_start=view.findViewById(R.id.btn_init_start);
			btn_init_start.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					startActivityForResult(new Intent(InitActivity.this, MainActivity.class), 0); 
				}
			});
		}else{
			ImageView iv = new ImageView(this);
			iv.setImageResource(id);
			
			view = iv;
		}
		
		
		return view;
	}


	@Override
    public boolean onTouchEvent(MotionEvent event) {  
        // Only the help pages create the detector; a returning user's screen has none.
        if (this.detector == null) {
            return super.onTouchEvent(event);
        }
        return this.detector.onTouchEvent(event); // 注册手势事件
    }  
	
	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}
	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		boolean flag = false;
        // A horizontal drag of more than 120 pixels counts as a swipe. e1 is where the touch
        // began, so a positive difference means the finger moved left and the next page is shown.
        if (e1.getX() - e2.getX() > 120) {
        	// Index 3 is the last of the four pages, so swiping past it changes nothing and
        	// returns false.
        	if(flipper.getDisplayedChild() == 3){
        		flipper.stopFlipping();
        	}else{
        		this.flipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_in));  
                this.flipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_out));  
                this.flipper.showNext();  
                now++;
    			if(now == pictureCount){
    				now=0;
    			}
    			this.generatePageControl();
    			flag = true;
            }
        } else if (e1.getX() - e2.getX() < -120) {
        	// Likewise the first page does not wrap back to the last.
        	if(flipper.getDisplayedChild() == 0){
        		flipper.stopFlipping();
        	}else{
        		this.flipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.push_right_in));  
                this.flipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.push_right_out));  
                this.flipper.showPrevious();  
                now--;
    			if(now < 0){
    				now=pictureCount-1;
    			}
    			this.generatePageControl();
    			flag = true;
            }
        }
        return flag;
	}
	
	@Override
	public void onLongPress(MotionEvent e) {
		
	}
	
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}
	
	@Override
	public void onShowPress(MotionEvent e) {
		
	}
	
	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Whatever result MainActivity returns, this screen closes.
		finish();
	}
	
	/**
	 * Rebuilds every dot on each call. With now at 1, the second of four dots is black and the
	 * rest are white.
	 */
	private void generatePageControl() {  
        // 清除掉所有子对象  
        this.layout.removeAllViews();  
        for (int i = 0; i < pictureCount; i++) {  
            ImageView imageView = new ImageView(this);  
            imageView.setPadding(0, 0, 6, 0);  
            if(now == i) {  
                // 如果是当前页，则把小点设为黑色。  
                imageView.setImageResource(R.drawable.guide_dot_black);  
            } else {  
                imageView.setImageResource(R.drawable.guide_dot_white);  
            }  
            layout.addView(imageView);  
        }  
    }  
}
