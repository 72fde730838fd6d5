/*
 * Robolectric tests that drive the reminder alarm, the reschedule on boot or on a plain
 * AlarmReceiver broadcast, and CDCService's message poll, each starting from a child registered
 * with the test server. Alarms are read from the shadow AlarmManager and grouped by the VACC_ID
 * extra of their PendingIntent. fire sends one alarm the way the system would and builds the
 * AlarmAlert screen from the intent the receiver started. Calls to freshProcess between steps wipe
 * static state, so later steps must get their data back from the database and saved preferences.
 * Service tests cancel the private notifyTimer by reflection so its thread stops polling.
 */
package com.lanronex.flower.cdc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebView;

import com.lanronex.flower.cdc.activity.AlarmAlert;
import com.lanronex.flower.cdc.activity.InitActivity;
import com.lanronex.flower.cdc.activity.WebShowActivity;
import com.lanronex.flower.cdc.cons.Const;
import com.lanronex.flower.cdc.entity.BabyEntity;
import com.lanronex.flower.cdc.entity.VaccEntity;
import com.lanronex.flower.cdc.receiver.AlarmReceiver;
import com.lanronex.flower.cdc.service.CDCService;
import com.lanronex.flower.cdc.util.CDCUtil;
import com.lanronex.flower.cdc.util.SavingConfiguration;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TreeMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

/** Jobs 15 to 17: the reminder alarm, the reschedule after a reboot and the message service. */
public class AlarmMessageJobsTest extends AppTestCase {
	/**
	 * 82,800,000 ms: the early alarm is expected this long before the remind time, so a remind
	 * time of 08:00 gives an alarm at 09:00 the day before.
	 */
	private static final long HOURS_23 = 23 * 3600 * 1000L;
	/**
	 * Same minute-precision text as remind_time in the database; it uses the default time zone,
	 * like Calendar.getInstance, so format and parse round-trip.
	 */
	private static final SimpleDateFormat REMIND_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm");

	/**
	 * Epoch milliseconds of a stored remind time, comparable with alarm trigger times; throws on
	 * text that does not fit the pattern.
	 */
	private static long time(String remindTime) throws Exception {
		return REMIND_FORMAT.parse(remindTime).getTime();
	}

	private AlarmManager alarmManager() {
		return (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
	}

	private NotificationManager notificationManager() {
		return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	/** Trigger times of the scheduled alarms, earliest first, by the VACC_ID they carry. */
	private Map<Integer, List<Long>> alarmTimesByVaccine() {
		// TreeMap keeps the VACC_IDs in order; comparisons against ids(...) are set equality, so
		// order does not matter there.
		Map<Integer, List<Long>> times = new TreeMap<>();
		for (ScheduledAlarm alarm : shadowOf(alarmManager()).getScheduledAlarms()) {
			// Every scheduled alarm must be a wall-clock alarm that wakes the device; one of any
			// other type fails the test.
			assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
			// An alarm whose intent lacks VACC_ID is counted under 0, which then shows up as an
			// unexpected key.
			int vaccId = shadowOf(alarm.operation).getSavedIntent().getIntExtra("VACC_ID", 0);
			// One vaccine can hold two alarms: the early one and the main one.
			times.computeIfAbsent(vaccId, id -> new ArrayList<>()).add(alarm.getTriggerAtMs());
		}
		// Once sorted, the early alarm comes first for each vaccine: [remind - 23h, remind].
		times.values().forEach(Collections::sort);
		return times;
	}

	private static Set<Integer> ids(List<VaccEntity> vaccines) {
		Set<Integer> ids = new HashSet<>();
		vaccines.forEach(vaccine -> ids.add(vaccine.getId()));
		return ids;
	}

	/**
	 * Filled by the create listener in fire, in creation order; JUnit makes a new instance for
	 * each test, so the list starts empty.
	 */
	private final List<ShadowMediaPlayer> sounds = new ArrayList<>();

	/**
	 * Fires the alarm as the system does and builds the alert screen the receiver starts. Robolectric's
	 * MediaPlayer.create gives null unless the data source has media info, so any source gets some.
	 */
	private AlarmAlert fire(ScheduledAlarm alarm) throws Exception {
		// Every source gets a one-second duration and no preparation delay, including the raw
		// resource the alert plays.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(shadow));
		// Sends the alarm's PendingIntent; idling the main looper then runs the receiver and
		// anything it posts.
		alarm.operation.send();
		ShadowLooper.idleMainLooper();
		// The receiver must hold the wake lock by the time the alert is started.
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		// getNextStartedActivity consumes the intent, so a later call sees only later starts.
		Intent alert = shadowOf(app).getNextStartedActivity();
		assertEquals(AlarmAlert.class.getName(), alert.getComponent().getClassName());
		// setup runs create, start and resume on the exact intent the receiver sent.
		return Robolectric.buildActivity(AlarmAlert.class, alert).setup().get();
	}

	@Test
	public void dueReminderAlarmOpensTheAlert() throws Exception {
		// The child is born today, and its first reminding vaccine is made due.
		BabyEntity child = registerChild("闹钟宝宝", "1", day(0, "yyyyMMdd"));
		VaccEntity vaccine = Const.db.queryRemindInjectingVaccListByBabayID(child.getC_id()).get(0);
		Calendar due = Calendar.getInstance();
		// One minute in the past. A remind time that has already passed gets only the main alarm
		// (see the count test), so the next scheduled alarm is that one.
		due.add(Calendar.MINUTE, -1);
		Const.db.updateRemindTimeByBabyIDAndVID(child.getC_id(), vaccine.getId(), REMIND_FORMAT.format(due.getTime()));
		// Rereads the row, so the entity carries the new remind_time before the alarm is set.
		CDCUtil.setAlarmByVaccEntity(app, Const.db.queryOneVaccByBabayIDAndVID(child.getC_id(), vaccine.getId()));
		// Drops the open database and Const.be, so the receiver must reload them itself.
		freshProcess();

		AlarmAlert alert = fire(shadowOf(alarmManager()).getNextScheduledAlarm());
		String message = "今天是闹钟宝宝注射" + vaccine.getV_name() + "时间!";
		// A due alarm marks the dose v_yn "1".
		assertEquals("1", Const.db.queryOneVaccByBabayIDAndVID(child.getC_id(), vaccine.getId()).getV_yn());
		assertEquals(message, ShadowToast.getTextOfLatestToast());
		assertEquals(R.raw.notify, sounds.get(0).getSourceResId());
		assertEquals(ShadowMediaPlayer.State.STARTED, sounds.get(0).getState());
		// The notification id is the vaccine id, and its content intent opens InitActivity.
		Notification notification = shadowOf(notificationManager()).getNotification(vaccine.getId());
		assertEquals(message, notification.tickerText);
		assertEquals(InitActivity.class.getName(),
				shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
		// The positive button lets go of the wake lock and finishes the alert.
		press(waitForDialog(message), DialogInterface.BUTTON_POSITIVE);
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertTrue(alert.isFinishing());
	}

	@Test
	public void earlyAlarmWarnsOfTomorrowAndTheRescheduleThenSetsOnlyTheMainAlarm() throws Exception {
		// The last reminding vaccine of a child born today lies far enough ahead to get an early
		// alarm, as the assertion below shows.
		BabyEntity child = registerChild("明日宝宝", "2", day(0, "yyyyMMdd"));
		List<VaccEntity> reminding = Const.db.queryRemindInjectingVaccListByBabayID(child.getC_id());
		VaccEntity vaccine = reminding.get(reminding.size() - 1);
		long remindTime = time(vaccine.getRemind_time());
		CDCUtil.setAlarmByVaccEntity(app, vaccine);
		// With both alarms set, the assertion pins this one as the early alarm.
		ScheduledAlarm early = shadowOf(alarmManager()).getNextScheduledAlarm();
		assertEquals(remindTime - HOURS_23, early.getTriggerAtMs());
		freshProcess();

		// Firing the early alarm warns of tomorrow instead of marking the dose due.
		fire(early);
		String message = "明天是明日宝宝注射" + vaccine.getV_name() + "时间!";
		assertEquals(message, ShadowToast.getTextOfLatestToast());
		VaccEntity stored = Const.db.queryOneVaccByBabayIDAndVID(child.getC_id(), vaccine.getId());
		assertEquals("2", stored.getV_yn());
		assertEquals("1", stored.getV_tomorrow());

		freshProcess();
		// An explicit broadcast with no action reschedules: Const.be is reloaded from the saved
		// last child, and every reminding vaccine gets alarms.
		app.sendBroadcast(new Intent(app, AlarmReceiver.class));
		ShadowLooper.idleMainLooper();
		assertEquals(child.getC_id(), Const.be.getC_id());
		Map<Integer, List<Long>> alarms = alarmTimesByVaccine();
		assertEquals(ids(reminding), alarms.keySet());
		// This vaccine ends up with only its main alarm, since v_tomorrow is "1".
		assertEquals(List.of(remindTime), alarms.get(vaccine.getId()));
	}

	@Test
	public void rebootReloadsTheLastChildAndSchedulesEveryReminder() throws Exception {
		// The child is born 100 days ago; freshProcess then clears Const.be, so the boot receiver
		// must find the child from the saved IDs.
		BabyEntity child = registerChild("重启宝宝", "1", day(-100, "yyyyMMdd"));
		List<VaccEntity> reminding = Const.db.queryRemindInjectingVaccListByBabayID(child.getC_id());
		freshProcess();

		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		ShadowLooper.idleMainLooper();
		assertEquals("重启宝宝", Const.be.getC_name());
		Map<Integer, List<Long>> alarms = alarmTimesByVaccine();
		assertEquals(ids(reminding), alarms.keySet());
		// A vaccine may also have an early alarm, so only its latest trigger time is checked
		// against remind_time.
		for (VaccEntity vaccine : reminding) {
			List<Long> times = alarms.get(vaccine.getId());
			assertEquals((Long) time(vaccine.getRemind_time()), times.get(times.size() - 1));
		}
	}

	/**
	 * Builds a bare VaccEntity with only id, remind time and tomorrow flag set.
	 */
	private static VaccEntity vaccine(int id, String remindTime, String tomorrow) {
		VaccEntity vaccine = new VaccEntity();
		vaccine.setId(id);
		vaccine.setRemind_time(remindTime);
		vaccine.setV_tomorrow(tomorrow);
		return vaccine;
	}

	/**
	 * Five cases. Vaccine 1, three days ahead, gets early and main alarms. Vaccine 2, flagged for
	 * tomorrow, gets only the main one. Vaccine 3, three days past, gets only the main one, at its
	 * past time. Vaccines 4 ("") and 5 (null) get none.
	 */
	@Test
	public void alarmCountFollowsTheRemindTimeAndTheTomorrowFlag() throws Exception {
		Calendar future = Calendar.getInstance();
		future.add(Calendar.DATE, 3);
		Calendar past = Calendar.getInstance();
		past.add(Calendar.DATE, -3);
		String futureTime = REMIND_FORMAT.format(future.getTime());
		String pastTime = REMIND_FORMAT.format(past.getTime());
		CDCUtil.setAlarmByVaccEntity(app, vaccine(1, futureTime, null));
		CDCUtil.setAlarmByVaccEntity(app, vaccine(2, futureTime, "1"));
		CDCUtil.setAlarmByVaccEntity(app, vaccine(3, pastTime, null));
		CDCUtil.setAlarmByVaccEntity(app, vaccine(4, "", null));
		CDCUtil.setAlarmByVaccEntity(app, vaccine(5, null, null));

		Map<Integer, List<Long>> alarms = alarmTimesByVaccine();
		assertEquals(Set.of(1, 2, 3), alarms.keySet());
		// For vaccine 1 the list is [future - 23h, future], earliest first.
		assertEquals(List.of(time(futureTime) - HOURS_23, time(futureTime)), alarms.get(1));
		assertEquals(List.of(time(futureTime)), alarms.get(2));
		assertEquals(List.of(time(pastTime)), alarms.get(3));
	}

	/**
	 * The expected id depends on which c_id the server handed out at registration.
	 */
	private static String newestMessage(BabyEntity child) {
		// stubs/server/messages.tsv: 1 and 2 are for every child, 3 only for c_id 1
		return "1".equals(child.getC_id()) ? "3" : "2";
	}

	/** The timer thread that was not among the threads before. */
	private static Thread newTimerThread(Set<Thread> before) {
		// java.util.Timer names its thread Timer-N by default. The first new such thread is taken,
		// so each test starts only one service.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (!before.contains(thread) && thread.getName().startsWith("Timer-")) {
				return thread;
			}
		}
		throw new AssertionError("no timer thread");
	}

	private static void stopTimer(CDCService service) throws Exception {
		// notifyTimer is private, so it is reached by reflection; cancelling it keeps the polling
		// thread from outliving the test.
		Field timer = CDCService.class.getDeclaredField("notifyTimer");
		timer.setAccessible(true);
		((Timer) timer.get(service)).cancel();
	}

	@Test
	public void messageServiceNotifiesANewerMessage() throws Exception {
		// A ten-day-old child; opening InitActivity must then start CDCService.
		BabyEntity child = registerChild("消息宝宝", "2", day(-10, "yyyyMMdd"));
		start(InitActivity.class);
		// Robolectric only records started services, so the test builds and creates CDCService
		// from that intent itself.
		Intent intent = shadowOf(app).getNextStartedService();
		assertEquals(CDCService.class.getName(), intent.getComponent().getClassName());

		CDCService service = Robolectric.buildService(CDCService.class, intent).create().get();
		// waitFor keeps idling the main looper while the timer thread polls the server.
		waitFor(() -> !shadowOf(notificationManager()).getAllNotifications().isEmpty());
		stopTimer(service);
		// The service saves the newest message id it saw.
		assertEquals(newestMessage(child), new SavingConfiguration().getLastInfoNum(app));
		// Messages use notification id 1; its content intent opens WebShowActivity on the child's
		// Messages.asp page.
		Notification notification = shadowOf(notificationManager()).getNotification(1);
		assertEquals("您有一条新消息", notification.tickerText);
		Intent open = shadowOf(notification.contentIntent).getSavedIntent();
		WebShowActivity page = Robolectric.buildActivity(WebShowActivity.class, open).setup().get();
		assertEquals("http://api.example/cdc/html/Messages.asp?c_id=" + child.getC_id(),
				shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
	}

	@Test
	public void messageServiceStaysQuietWhenTheStoredMessageIsTheNewest() throws Exception {
		BabyEntity child = registerChild("旧消息宝宝", "1", day(-10, "yyyyMMdd"));
		// Stores the newest id in advance, so the poll finds nothing newer.
		Const.sc.setLastInfoNum(newestMessage(child), app);
		// Nulling Const.sc turns its reappearance into the sign that the poll has started.
		Const.sc = null;

		// Snapshot of the live threads, so the service's new timer thread can be told apart from
		// them.
		Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
		CDCService service = Robolectric.buildService(CDCService.class, new Intent(app, CDCService.class)).create().get();
		Thread timerThread = newTimerThread(before);
		waitFor(() -> Const.sc != null);
		// the poll has begun (it sets Const.sc first); cancelling lets it finish, then ends the thread
		stopTimer(service);
		// Waits up to 20 s for the running poll to finish after the cancel.
		timerThread.join(20000);
		assertFalse(timerThread.isAlive());
		// No notification is posted, and the stored id is unchanged.
		assertTrue(shadowOf(notificationManager()).getAllNotifications().isEmpty());
		assertEquals(newestMessage(child), new SavingConfiguration().getLastInfoNum(app));
	}

	@Test
	public void messageServiceWithTheNetworkDownShowsTheToastAndKeepsPolling() throws Exception {
		registerChild("离线宝宝", "1", day(-10, "yyyyMMdd"));
		ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the poll cannot reach the server.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		start(InitActivity.class);

		Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
		CDCService service = Robolectric.buildService(CDCService.class, shadowOf(app).getNextStartedService()).create().get();
		Thread timerThread = newTimerThread(before);
		// The poll reports the failure with the network-error toast.
		waitFor(() -> app.getString(R.string.error_the_network_connection_fail).equals(ShadowToast.getTextOfLatestToast()));
		// The timer thread is still alive after the failure, so polling goes on.
		assertTrue(timerThread.isAlive());
		stopTimer(service);
		assertTrue(shadowOf(notificationManager()).getAllNotifications().isEmpty());
	}
}
