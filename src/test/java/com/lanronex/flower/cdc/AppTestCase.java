package com.lanronex.flower.cdc;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ListView;

import com.lanronex.flower.cdc.cons.Const;
import com.lanronex.flower.cdc.db.DataBaseUtil;
import com.lanronex.flower.cdc.entity.BabyEntity;
import com.lanronex.flower.cdc.entity.FillInfoEntity;
import com.lanronex.flower.cdc.http.AccessWebService;
import com.lanronex.flower.cdc.util.ImageCache;
import com.lanronex.flower.cdc.util.QuitListUtil;
import com.lanronex.flower.cdc.util.SavingConfiguration;
import com.lanronex.flower.cdc.util.WakeLocker;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Tests run the app's own classes in one Robolectric sandbox, so the static state that a process
 * start would clear is cleared before each test. The server is the stand-in in stubs/.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
	protected Application app;

	@Before
	public void freshProcess() throws Exception {
		app = RuntimeEnvironment.getApplication();
		SQLiteDatabase db = (SQLiteDatabase) getStatic(DataBaseUtil.class, "db");
		if (db != null) {
			db.close();
		}
		setStatic(DataBaseUtil.class, "helper", null);
		setStatic(DataBaseUtil.class, "db", null);
		setStatic(MainActivity.class, "isFirstStart", true);
		setStatic(QuitListUtil.class, "manager", null);
		setStatic(WakeLocker.class, "wakeLock", null);
		((Map<?, ?>) getStatic(ImageCache.class, "bitmaps")).clear();
		Const.db = null;
		Const.sc = null;
		Const.be = new BabyEntity();
		Const.fie = new FillInfoEntity();
		Const.isRemindOrNot = true;
		Const.isShowRegister = false;
		Const.isShowReportHight = true;
	}

	static Object getStatic(Class<?> type, String name) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(null);
	}

	static void setStatic(Class<?> type, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}

	/** Runs the main looper until the condition holds, while background work goes on. */
	protected static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			ShadowLooper.idleMainLooper();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** Registers a child with the server and stores it as the app's last user, as FillInfo05WeightActivity does. */
	protected BabyEntity registerChild(String name, String sex, String birthday) {
		Const.db = new DataBaseUtil(app);
		Const.db.open();
		Const.sc = new SavingConfiguration();
		Const.be.setC_name(name);
		Const.be.setC_sex(sex);
		Const.be.setC_birthday(birthday);
		Const.be.setC_height("50");
		Const.be.setC_weight("3.5");
		Const.be.setC_cust("1001");
		Const.be.setU_phone("test-device");
		if (!"0".equals(AccessWebService.regist()) || !"0".equals(AccessWebService.afterRegist())) {
			fail("registration refused");
		}
		Const.sc.setLastUserID(Const.be.getU_id(), app);
		Const.sc.setLastChildID(Const.be.getC_id(), app);
		return Const.be;
	}

	protected static <T extends Activity> T start(Class<T> type) {
		return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
	}

	/** Builds the activity that the given one started last, from the intent it sent. */
	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T next(Activity from, Class<T> expected) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
			fail("expected " + expected.getSimpleName() + " to be started, got " + intent);
		}
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	/** Waits for the latest alert dialog to show the text in its title or message. */
	protected static AlertDialog waitForDialog(String text) {
		waitFor(() -> {
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			return dialog != null && dialog.isShowing()
					&& (String.valueOf(shadowOf(dialog).getTitle()) + shadowOf(dialog).getMessage()).contains(text);
		});
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	protected static void press(android.app.Dialog dialog, int button) {
		((AlertDialog) dialog).getButton(button).performClick();
		ShadowLooper.idleMainLooper();
	}

	/** Today moved by days, formatted. */
	protected static String day(int days, String pattern) {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DATE, days);
		return new SimpleDateFormat(pattern).format(calendar.getTime());
	}

	/** The list's row at the position, built by its own adapter. */
	protected static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	protected static void click(Activity activity, int id) {
		View view = activity.findViewById(id);
		view.performClick();
		ShadowLooper.idleMainLooper();
	}
}
