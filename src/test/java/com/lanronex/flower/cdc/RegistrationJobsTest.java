package com.lanronex.flower.cdc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import com.lanronex.flower.cdc.activity.FillInfo06InstitutionActivity;
import com.lanronex.flower.cdc.activity.InitActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1 to 6: first start, the registration steps and the returning start. */
public class RegistrationJobsTest extends AppTestCase {

	private static void swipe(InitActivity activity, float fromX, float toX) {
		activity.onFling(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 100, 0),
				MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, toX, 100, 0), 0, 0);
	}

	private static int blackDot(InitActivity activity) {
		LinearLayout dots = (LinearLayout) activity.findViewById(R.id.viewflipperPoints);
		int black = -1;
		for (int i = 0; i < dots.getChildCount(); i++) {
			if (shadowOf(((ImageView) dots.getChildAt(i)).getDrawable()).getCreatedFromResId() == R.drawable.guide_dot_black) {
				black = i;
			}
		}
		return black;
	}

	@Test
	public void firstStartShowsHelpPagesThenRegistration() {
		InitActivity init = start(InitActivity.class);
		ViewFlipper flipper = (ViewFlipper) init.findViewById(R.id.ViewFlipper1);
		assertEquals(4, flipper.getChildCount());
		assertEquals(0, blackDot(init));
		swipe(init, 400, 100);
		assertEquals(1, flipper.getDisplayedChild());
		assertEquals(1, blackDot(init));
		swipe(init, 100, 400);
		assertEquals(0, flipper.getDisplayedChild());
		assertEquals(0, blackDot(init));
		for (int i = 0; i < 3; i++) {
			swipe(init, 400, 100);
		}
		assertEquals(3, blackDot(init));
		flipper.getCurrentView().findViewById(R.id.btn_init_start).performClick();
		MainActivity main = next(init, MainActivity.class);
		next(main, FillInfo06InstitutionActivity.class);
	}

	private static FillInfo06InstitutionActivity submitCode(String code) {
		FillInfo06InstitutionActivity step = start(FillInfo06InstitutionActivity.class);
		((EditText) step.findViewById(R.id.fill_info_mobile)).setText(code);
		click(step, R.id.button_right_function_next);
		return step;
	}

	@Test
	public void institutionCodeIsCheckedWithTheServer() {
		FillInfo06InstitutionActivity step = submitCode("1001");
		AlertDialog dialog = waitForDialog("城东社区卫生服务中心");
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		assertTrue(step.isFinishing());
		assertEquals(1, shadowOf(step).getResultCode());

		submitCode("9999");
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("机构代码不存在，请核对后重新输入", ShadowToast.getTextOfLatestToast());
	}
}
