/*
 * Robolectric tests for the home list and its ad, the tab bar and quit dialog, the remind tab, the
 * dose screen with its date picker, and the bible web page. Most tests first register a child born
 * 45 days ago. The local day helper returns 08:00 on a day relative to today, and stored and shown
 * format it the way the database and the rows write dates, so the expectations follow the
 * calendar. Rows are fetched after forcing a tall layout on the ListView, and state is checked by
 * rereading the database through Const.db.
 */
package com.lanronex.flower.cdc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanronex.flower.cdc.activity.BaseBibleActivity;
import com.lanronex.flower.cdc.activity.BaseHomeActivity;
import com.lanronex.flower.cdc.activity.BaseMoreActivity;
import com.lanronex.flower.cdc.activity.BaseRemaindActivity;
import com.lanronex.flower.cdc.activity.BaseRemaindMutiActivity;
import com.lanronex.flower.cdc.activity.BaseToolsActivity;
import com.lanronex.flower.cdc.activity.WebShowActivity;
import com.lanronex.flower.cdc.adapter.BaseRemindNotRemindVaccListAdapter;
import com.lanronex.flower.cdc.cons.Const;
import com.lanronex.flower.cdc.entity.VaccEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** Jobs 7 to 11: home, tab bar and quit, remind tab, doses screen, baby bible tab. */
public class HomeJobsTest extends AppTestCase {

	/** Born 45 days ago: hepatitis B dose 1 (v_max 30) is injected, the rest is reminding from birth + v_min at 08:00. */
	private void registerBaby() {
		// Uses the local day overload, which returns a Calendar, formatted as the yyyyMMdd text
		// that registration takes.
		registerChild("小明", "1", new SimpleDateFormat("yyyyMMdd").format(day(-45).getTime()));
	}

	/** 08:00 on the day this many days from today. */
	private static Calendar day(int fromToday) {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DATE, fromToday);
		// Seconds and milliseconds are zeroed too, so the millis compare exactly with alarm
		// trigger times and the text matches minute-precision remind times.
		calendar.set(Calendar.HOUR_OF_DAY, 8);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar;
	}

	private static String stored(int fromToday) {
		// The remind_time text as the database holds it; for example, stored(10) is ten days ahead
		// at 08:00.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(day(fromToday).getTime());
	}

	private static String shown(int fromToday) {
		// The date text the rows display.
		return new SimpleDateFormat("yyyy年MM月dd日").format(day(fromToday).getTime());
	}

	/** The list's row view at the position, laid out tall enough to hold every row. */
	private static View row(Activity activity, int listId, int position) {
		ListView list = (ListView) activity.findViewById(listId);
		// A ListView makes child views only once it is laid out. 480 by 5000 px leaves room for
		// every row, so getChildAt(position) matches the adapter position while the list sits at
		// its top.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 5000);
		return list.getChildAt(position);
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private static int image(View view, int id) {
		// The drawable resource the ImageView was given, which tells the injected and not-injected
		// icons apart.
		return shadowOf(((ImageView) view.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	private static void clickRow(Activity activity, int listId, int position) {
		ListView list = (ListView) activity.findViewById(listId);
		// The position doubles as the row id.
		list.performItemClick(row(activity, listId, position), position, position);
		ShadowLooper.idleMainLooper();
	}

	/**
	 * All doses of one vaccine id for the current c_id.
	 */
	private static List<VaccEntity> doses(String vaccineId) {
		return Const.db.queryMutiVaccListByVID(Const.be.getC_id(), vaccineId);
	}

	private static String status(VaccEntity vaccine) {
		// Reads v_yn back from the database rather than from the entity the list holds.
		return Const.db.queryOneVaccByBabayIDAndVID(Const.be.getC_id(), vaccine.getId()).getV_yn();
	}

	/** The name in the vaccine info dialog that shows last. */
	private static String infoDialogName() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// Title field of the vaccine info dialog.
		return ((TextView) dialog.findViewById(R.id.dialog_vacc_intrduce_title)).getText().toString();
	}

	@Test
	public void homeListsRemindingVaccinesAndShowsTheAd() throws Exception {
		registerBaby();
		BaseHomeActivity home = start(BaseHomeActivity.class);
		int list = R.id.base_home_vacc_list_show;
		// The row count must equal the reminding query for the same child.
		assertEquals(Const.db.queryRemindInjectingVaccListByBabayID(Const.be.getC_id()).size(),
				((ListView) home.findViewById(list)).getCount());
		View first = row(home, list, 0);
		assertEquals("卡介苗", text(first, R.id.base_home_vacc_item_text_title));
		// The first row is due on the birth day, 45 days ago.
		assertEquals(shown(-45), text(first, R.id.base_home_vacc_item_text_date));
		View second = row(home, list, 1);
		assertEquals("乙肝疫苗", text(second, R.id.base_home_vacc_item_text_title));
		assertEquals(" 第2剂", text(second, R.id.base_home_vacc_item_text_age));
		// Dose 2 here falls 30 days after birth: -45 + 30 = -15.
		assertEquals(shown(-15), text(second, R.id.base_home_vacc_item_text_date));

		clickRow(home, list, 1);
		assertEquals("乙肝疫苗", infoDialogName());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("乙型病毒性肝炎", ((TextView) dialog.findViewById(R.id.dialog_vacc_intrduce)).getText().toString());
		// The dialog's own button closes it.
		dialog.findViewById(R.id.dialog_vacc_info_i_know).performClick();
		assertFalse(dialog.isShowing());

		ImageView ad = (ImageView) home.findViewById(R.id.image_adverts);
		// The ad loads off the main thread; waitFor idles the looper until the bitmap is set.
		waitFor(() -> ad.getDrawable() instanceof BitmapDrawable);
		assertEquals(480, ((BitmapDrawable) ad.getDrawable()).getBitmap().getWidth());
		// Tapping the ad opens the child's Messages.asp page.
		ad.performClick();
		WebShowActivity page = next(home, WebShowActivity.class);
		assertEquals("http://api.example/cdc/html/Messages.asp?c_id=" + Const.be.getC_id(),
				shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
	}

	@Test
	public void tabsOpenTheirScreensAndBackAsksToQuit() {
		registerBaby();
		MainActivity main = start(MainActivity.class);
		// MainActivity opens the home screen on start.
		BaseHomeActivity home = next(main, BaseHomeActivity.class);
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// The negative button keeps the app open.
		press(waitForDialog("确定要退出吗？"), DialogInterface.BUTTON_NEGATIVE);
		assertFalse(home.isFinishing());
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		press(waitForDialog("退出提示"), DialogInterface.BUTTON_POSITIVE);
		assertTrue(home.isFinishing());
		// Quitting finishes home with result code 0; handing that result to main then finishes
		// main too.
		assertEquals(0, shadowOf(home).getResultCode());
		shadowOf(main).receiveResult(new Intent(main, BaseHomeActivity.class), 0, shadowOf(home).getResultIntent());
		assertTrue(main.isFinishing());

		Activity screen = start(BaseHomeActivity.class);
		// Each tab closes the current screen and opens its own; the last tab, home, leads back to
		// the starting screen.
		int[] tabs = { R.id.accurateBtnId, R.id.babyBibleBtnId, R.id.shakeBtnId, R.id.settingBtnId, R.id.homeBtnId };
		Class<?>[] screens = { BaseRemaindActivity.class, BaseBibleActivity.class, BaseToolsActivity.class,
				BaseMoreActivity.class, BaseHomeActivity.class };
		for (int i = 0; i < tabs.length; i++) {
			click(screen, tabs[i]);
			assertTrue(screen.isFinishing());
			// Checks that the new screen is the expected class and carries on from it.
			screen = next(screen, screens[i].asSubclass(Activity.class));
		}
	}

	@Test
	public void remindTabTogglesListsAndInjectStatus() {
		registerBaby();
		// The first dose of vaccine id "5" is switched to not-remind before the screen opens, so
		// it belongs in the other list.
		VaccEntity measles = doses("5").get(0);
		Const.db.changeTheStatusOfVaccToNotRemindByVID(measles.getId());
		BaseRemaindActivity remind = start(BaseRemaindActivity.class);
		int list = R.id.base_remind_vacc_list_show;
		ListView listView = (ListView) remind.findViewById(list);
		int reminding = listView.getCount();
		assertEquals(Const.db.queryRemindInjectingVaccListByBabayID(Const.be.getC_id()).size(), reminding);

		ImageButton toggle = (ImageButton) remind.findViewById(R.id.button_base_remind_c);
		// The toggle swaps in the not-remind adapter and its other icon.
		click(remind, R.id.button_base_remind_c);
		assertTrue(listView.getAdapter() instanceof BaseRemindNotRemindVaccListAdapter);
		assertEquals(R.drawable.button_base_reminding_not, shadowOf(toggle.getBackground()).getCreatedFromResId());
		List<String> names = new ArrayList<>();
		for (int i = 0; i < listView.getCount(); i++) {
			names.add(((VaccEntity) listView.getAdapter().getItem(i)).getV_name());
		}
		assertTrue(names.contains("乙肝疫苗"));
		assertTrue(names.contains("狂犬疫苗"));
		// The not-remind list ends with 麻风疫苗 and leaves out 卡介苗, which is still reminding.
		assertEquals("麻风疫苗", names.get(names.size() - 1));
		assertFalse(names.contains("卡介苗"));
		// Toggling again brings back the reminding list with the same count.
		click(remind, R.id.button_base_remind_c);
		assertEquals(reminding, listView.getCount());
		assertEquals(R.drawable.button_base_reminding, shadowOf(toggle.getBackground()).getCreatedFromResId());

		View first = row(remind, list, 0);
		VaccEntity bcg = (VaccEntity) listView.getAdapter().getItem(0);
		assertEquals("卡介苗", bcg.getV_name());
		// Each press of the inject button flips v_yn between "1" and "2" and swaps the icon.
		first.findViewById(R.id.base_remind_button_inject_show).performClick();
		assertEquals(R.drawable.button_remind_already_injected, image(first, R.id.base_remind_button_inject_show));
		assertEquals("1", status(bcg));
		first.findViewById(R.id.base_remind_button_inject_show).performClick();
		assertEquals(R.drawable.button_remind_not_injected, image(first, R.id.base_remind_button_inject_show));
		assertEquals("2", status(bcg));

		// Row 1 opens the dose screen for vaccine id "1", which has 3 doses.
		clickRow(remind, list, 1);
		BaseRemaindMutiActivity doses = next(remind, BaseRemaindMutiActivity.class);
		assertEquals("1", doses.getIntent().getStringExtra("STR_VID"));
		assertEquals(3, ((ListView) doses.findViewById(R.id.base_remind_muti_vacc_list_show)).getCount());
	}

	private static BaseRemaindMutiActivity dosesScreen(String vaccineId) {
		// Dose screen for one vaccine, chosen by the STR_VID extra.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseRemaindMutiActivity.class);
		return Robolectric.buildActivity(BaseRemaindMutiActivity.class, intent.putExtra("STR_VID", vaccineId)).setup().get();
	}

	/** Opens the date dialog of the dose at the position and picks the day; returns the dialog. */
	private static AlertDialog pickDate(Activity doses, int position, int fromToday) {
		clickRow(doses, R.id.base_remind_muti_vacc_list_show, position);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Calendar.MONTH is zero-based, the same as DatePicker.updateDate takes.
		Calendar picked = day(fromToday);
		((DatePicker) dialog.findViewById(R.id.pop_dialog_for_date_select_datepicker))
				.updateDate(picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH));
		// The caller decides whether to submit or close.
		return dialog;
	}

	@Test
	public void dosesScreenRedatesLaterDosesAndTogglesEachDose() {
		registerBaby();
		// For this child, the first dose of vaccine id "3" falls 15 days ahead.
		BaseRemaindMutiActivity doses = dosesScreen("3");
		int list = R.id.base_remind_muti_vacc_list_show;
		TextView title = (TextView) doses.findViewById(R.id.base_remind_muti_vacc_info_title_show);
		assertEquals("脊灰疫苗", title.getText().toString());
		title.performClick();
		assertEquals("脊灰疫苗", infoDialogName());
		assertEquals("1", text(row(doses, list, 0), R.id.base_home_muti_vacc_item_text_title));
		assertEquals(shown(15), text(row(doses, list, 0), R.id.base_home_muti_vacc_item_text_date));

		// Moving dose 1 from +15 to +10 redates the later doses too, giving +10, +40 and +70.
		AlertDialog dialog = pickDate(doses, 0, 10);
		dialog.findViewById(R.id.button_remind_submit).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
		List<VaccEntity> stored = doses("3");
		assertEquals(stored(10), stored.get(0).getRemind_time());
		assertEquals(stored(40), stored.get(1).getRemind_time());
		assertEquals(stored(70), stored.get(2).getRemind_time());
		assertEquals(shown(70), text(row(doses, list, 2), R.id.base_home_muti_vacc_item_text_date));
		ShadowAlarmManager alarms = shadowOf((AlarmManager) doses.getSystemService(Context.ALARM_SERVICE));
		// Each redated dose must have an alarm at exactly 08:00 on its day.
		List<Long> times = alarms.getScheduledAlarms().stream().map(alarm -> alarm.triggerAtTime).collect(Collectors.toList());
		for (int fromToday : new int[] { 10, 40, 70 }) {
			assertTrue(times.contains(day(fromToday).getTimeInMillis()));
		}

		View third = row(doses, list, 2);
		// The same toggle as on the remind tab, here on the third dose.
		third.findViewById(R.id.base_remind_muti_button_inject_show).performClick();
		assertEquals(R.drawable.button_remind_already_injected, image(third, R.id.base_remind_muti_button_inject_show));
		assertEquals("1", status(stored.get(2)));
		third.findViewById(R.id.base_remind_muti_button_inject_show).performClick();
		assertEquals(R.drawable.button_remind_not_injected, image(third, R.id.base_remind_muti_button_inject_show));
		assertEquals("2", status(stored.get(2)));
	}

	@Test
	public void redatingLeavesEarlierAndInjectedDosesAndClosingStoresNothing() {
		registerBaby();
		BaseRemaindMutiActivity doses = dosesScreen("3");
		// Marks the third dose injected before any redating.
		row(doses, R.id.base_remind_muti_vacc_list_show, 2).findViewById(R.id.base_remind_muti_button_inject_show).performClick();
		// Closing the date dialog stores nothing, so dose 1 keeps +15.
		pickDate(doses, 0, 30).findViewById(R.id.pop_dialog_for_date_select_close).performClick();
		assertEquals(stored(15), doses("3").get(0).getRemind_time());

		// Moving dose 2 to +30 leaves the earlier dose at +15 and the injected third dose at +75.
		pickDate(doses, 1, 30).findViewById(R.id.button_remind_submit).performClick();
		List<VaccEntity> stored = doses("3");
		assertEquals(stored(15), stored.get(0).getRemind_time());
		assertEquals(stored(30), stored.get(1).getRemind_time());
		assertEquals(stored(75), stored.get(2).getRemind_time());
		assertEquals("1", stored.get(2).getV_yn());
	}

	@Test
	public void bibleTabLoadsTheInformationPage() {
		// No child is registered here; the page URL does not depend on one.
		BaseBibleActivity bible = start(BaseBibleActivity.class);
		WebView web = (WebView) bible.findViewById(R.id.webview_show);
		assertEquals("http://api.cdc-app.example/cdc/html/information.asp", shadowOf(web).getLastLoadedUrl());
		assertTrue(web.getSettings().getJavaScriptEnabled());
		ProgressBar progress = (ProgressBar) bible.findViewById(R.id.web_refresh_progress);
		// A progress of 40 shows the bar at 40.
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
		assertEquals(View.VISIBLE, progress.getVisibility());
		assertEquals(40, progress.getProgress());
		// Runs the WebViewClient's page-start and page-finish callbacks.
		shadowOf(web).performSuccessfulPageLoadClientCallbacks();
		String link = "http://api.cdc-app.example/cdc/html/information.asp?page=2";
		// Returning true means the app loads the link itself in the same view, as the next check
		// shows.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
		ShadowLooper.idleMainLooper();
		assertEquals(link, shadowOf(web).getLastLoadedUrl());
		// Once the load completes, the bar is hidden.
		assertEquals(View.GONE, progress.getVisibility());
	}
}
