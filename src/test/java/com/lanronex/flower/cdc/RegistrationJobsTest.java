/*
 * Drives the app's first-start and registration screens under Robolectric and checks what they
 * store. InitActivity's help pages lead to MainActivity, which starts each registration step for a
 * result. Steps builds every step from MainActivity's next started intent and hands the step's
 * result code back. That code picks the following screen: 1 to 5 open the step with that number in
 * its class name, 6 the institution step, 8 the finished screen and 9 the home screen. The steps
 * read and write the shared Const.fie, Const.be and Const.db, which is how entered values survive
 * going back and forth.
 */
package com.lanronex.flower.cdc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.app.AlarmManager;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import com.lanronex.flower.cdc.activity.BaseHomeActivity;
import com.lanronex.flower.cdc.activity.FillInfo01NameActivity;
import com.lanronex.flower.cdc.activity.FillInfo02GenderActivity;
import com.lanronex.flower.cdc.activity.FillInfo03BirthActivity;
import com.lanronex.flower.cdc.activity.FillInfo04HeightActivity;
import com.lanronex.flower.cdc.activity.FillInfo05WeightActivity;
import com.lanronex.flower.cdc.activity.FillInfo06InstitutionActivity;
import com.lanronex.flower.cdc.activity.FillInfoFinishedActivity;
import com.lanronex.flower.cdc.activity.InitActivity;

import com.lanronex.flower.cdc.cons.Const;
import com.lanronex.flower.cdc.entity.BabyEntity;
import com.lanronex.flower.cdc.entity.VaccEntity;
import com.lanronex.flower.cdc.util.CDCDateUtil;
import com.lanronex.flower.cdc.util.SavingConfiguration;

import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1 to 6: first start, the registration steps and the returning start. */
public class RegistrationJobsTest extends AppTestCase {

	/**
	 * Calls onFling directly with a down event at fromX and an up event at toX on the same row. As
	 * the test shows, 400 to 100 moves to the next help page and 100 to 400 moves back to the
	 * previous one.
	 */
	private static void swipe(InitActivity activity, float fromX, float toX) {
		activity.onFling(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 100, 0),
				MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, toX, 100, 0), 0, 0);
	}

	/**
	 * Returns the index of the page dot whose drawable was created from guide_dot_black. If
	 * several match it returns the last one, and -1 if none does.
	 */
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
		// Four help pages, with dot 0 marking the first.
		assertEquals(4, flipper.getChildCount());
		assertEquals(0, blackDot(init));
		swipe(init, 400, 100);
		assertEquals(1, flipper.getDisplayedChild());
		assertEquals(1, blackDot(init));
		swipe(init, 100, 400);
		assertEquals(0, flipper.getDisplayedChild());
		assertEquals(0, blackDot(init));
		// Three more leftward flings from page 0 reach page 3, the last page, which holds the
		// start button.
		for (int i = 0; i < 3; i++) {
			swipe(init, 400, 100);
		}
		assertEquals(3, blackDot(init));
		flipper.getCurrentView().findViewById(R.id.btn_init_start).performClick();
		// Start leads through MainActivity straight to the institution step, the first
		// registration screen.
		MainActivity main = next(init, MainActivity.class);
		next(main, FillInfo06InstitutionActivity.class);
	}

	/**
	 * Starts a fresh institution step, types the code into its fill_info_mobile field and presses
	 * next. The step is returned so the caller can read its result.
	 */
	private static FillInfo06InstitutionActivity submitCode(String code) {
		FillInfo06InstitutionActivity step = start(FillInfo06InstitutionActivity.class);
		((EditText) step.findViewById(R.id.fill_info_mobile)).setText(code);
		click(step, R.id.button_right_function_next);
		return step;
	}

	@Test
	public void institutionCodeIsCheckedWithTheServer() {
		FillInfo06InstitutionActivity step = submitCode("1001");
		// A known code gets a dialog naming the institution. Accepting it finishes the step with
		// result 1, which opens the name step.
		AlertDialog dialog = waitForDialog("城东社区卫生服务中心");
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		assertTrue(step.isFinishing());
		assertEquals(1, shadowOf(step).getResultCode());

		// An unknown code gets the server's refusal message as a toast.
		submitCode("9999");
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("机构代码不存在，请核对后重新输入", ShadowToast.getTextOfLatestToast());
		// Clearing toasts makes the next wait pass only on a toast raised by the code with an
		// inner space, which is refused with the same message.
		ShadowToast.reset();
		submitCode("10 01");
		waitFor(() -> "机构代码不存在，请核对后重新输入".equals(ShadowToast.getTextOfLatestToast()));

		// A blank code asks for confirmation instead. Accepting still finishes with result 1, so
		// registration can go on without an institution.
		step = submitCode(" ");
		press(waitForDialog("是否输入"), DialogInterface.BUTTON_POSITIVE);
		assertEquals(1, shadowOf(step).getResultCode());
	}

	/** Builds the step MainActivity started, and hands its result back to MainActivity once it finishes. */
	private static class Steps {
		final MainActivity main;
		/**
		 * The screen last opened; refused, leave and handBack all act on it.
		 */
		Activity step;

		Steps(MainActivity main) {
			this.main = main;
		}

		<T extends Activity> T open(Class<T> type) {
			// The intent MainActivity started, so the step is built with the same intent and
			// extras MainActivity gave it. Its class must match the expected step.
			Intent intent = shadowOf(main).getNextStartedActivity();
			assertEquals(type.getName(), intent.getComponent().getClassName());
			T opened = Robolectric.buildActivity(type, intent).setup().get();
			step = opened;
			return opened;
		}

		void refused(int id, String toast) {
			// Reset first so the check reads the toast this click raised, not one left over from
			// an earlier step.
			ShadowToast.reset();
			click(step, id);
			assertFalse(step.isFinishing());
			assertEquals(toast, ShadowToast.getTextOfLatestToast());
		}

		void leave(int id, int resultCode) {
			click(step, id);
			handBack(resultCode);
		}

		void handBack(int resultCode) {
			assertTrue(step.isFinishing());
			assertEquals(resultCode, shadowOf(step).getResultCode());
			// Passing the step's own intent lets Robolectric match the result to the request
			// MainActivity started it with. MainActivity then starts the next screen, which the
			// following open call reads.
			shadowOf(main).receiveResult(step.getIntent(), resultCode, new Intent());
		}
	}

	private static Steps registrationFromStart() {
		InitActivity init = start(InitActivity.class);
		((ViewFlipper) init.findViewById(R.id.ViewFlipper1)).getChildAt(3).findViewById(R.id.btn_init_start).performClick();
		return new Steps(next(init, MainActivity.class));
	}

	@Test
	public void stepsCheckTheirFieldsAndMoveThroughMainActivity() {
		Steps steps = registrationFromStart();
		// A stored child with this name makes the name step refuse it as a duplicate further on.
		Const.db.addOneBaby(baby("已有"));
		steps.open(FillInfo06InstitutionActivity.class);
		((EditText) steps.step.findViewById(R.id.fill_info_mobile)).setText("2001");
		click(steps.step, R.id.button_right_function_next);
		press(waitForDialog("新区妇幼保健院"), DialogInterface.BUTTON_POSITIVE);
		steps.handBack(1);

		steps.open(FillInfo01NameActivity.class);
		steps.refused(R.id.button_right_function_next, app.getString(R.string.error_the_name_is_blank));
		((EditText) steps.step.findViewById(R.id.fill_info_name)).setText("已有");
		steps.refused(R.id.button_right_function_next, app.getString(R.string.error_the_name_is_already_exist));
		((EditText) steps.step.findViewById(R.id.fill_info_name)).setText(" 小明 ");
		steps.leave(R.id.button_right_function_next, 2);
		assertEquals("小明", Const.fie.getName());

		steps.open(FillInfo02GenderActivity.class);
		steps.refused(R.id.button_right_function_next, app.getString(R.string.error_the_gender_is_blank));
		click(steps.step, R.id.fill_info_gender_boy);
		steps.leave(R.id.button_right_function_next, 3);
		// The boy button stores gender "1".
		assertEquals("1", Const.fie.getGender());

		FillInfo03BirthActivity birth = steps.open(FillInfo03BirthActivity.class);
		((DatePicker) birth.findViewById(R.id.fill_info_birth)).updateDate(2026, 0, 5);
		steps.leave(R.id.button_right_function_next, 4);
		assertEquals("20260105", Const.fie.getBirth());

		steps.open(FillInfo04HeightActivity.class);
		steps.refused(R.id.button_right_function_next, app.getString(R.string.error_the_height_is_blank));
		((EditText) steps.step.findViewById(R.id.fill_info_height)).setText("52.5");
		steps.leave(R.id.button_right_function_next, 5);

		steps.open(FillInfo05WeightActivity.class);
		steps.refused(R.id.button_right_function_next, app.getString(R.string.error_the_weight_is_blank));
		// Going back from the weight step returns 4 and reopens the height step. Each revisited
		// step shows the value entered before, down to the institution code, which is reached with
		// 6 from the name step.
		steps.leave(R.id.button_left_function_per, 4);
		steps.open(FillInfo04HeightActivity.class);
		assertEquals("52.5", ((EditText) steps.step.findViewById(R.id.fill_info_height)).getText().toString());
		steps.leave(R.id.button_left_function_per, 3);
		steps.open(FillInfo03BirthActivity.class);
		assertEquals(2026, ((DatePicker) steps.step.findViewById(R.id.fill_info_birth)).getYear());
		steps.leave(R.id.button_left_function_per, 2);
		steps.open(FillInfo02GenderActivity.class);
		steps.leave(R.id.button_left_function_per, 1);
		steps.open(FillInfo01NameActivity.class);
		assertEquals("小明", ((EditText) steps.step.findViewById(R.id.fill_info_name)).getText().toString());
		steps.leave(R.id.button_left_function_per, 6);
		steps.open(FillInfo06InstitutionActivity.class);
		assertEquals("2001", ((EditText) steps.step.findViewById(R.id.fill_info_mobile)).getText().toString());
	}

	/**
	 * Only the name matters here, for the duplicate-name check; both ids are the same fixed
	 * string.
	 */
	private static BabyEntity baby(String name) {
		BabyEntity baby = new BabyEntity();
		baby.setC_id("old");
		baby.setU_id("old");
		baby.setC_name(name);
		return baby;
	}

	@Test
	public void submitStoresTheChildAndItsVaccines() {
		Steps steps = registrationFromStart();
		// Filling Const.fie before the steps open lets each step pass with its prefilled value;
		// the birth is ten days ago.
		Const.fie.setName("小红");
		Const.fie.setGender("2");
		Const.fie.setBirth(day(-10, "yyyyMMdd"));
		Const.fie.setHeight("50");
		steps.open(FillInfo06InstitutionActivity.class);
		click(steps.step, R.id.button_right_function_next);
		press(waitForDialog("是否输入"), DialogInterface.BUTTON_POSITIVE);
		steps.handBack(1);
		// Name to height return 2 to 5 in turn, each opening the next numbered step.
		int result = 2;
		for (Class<? extends Activity> type : Arrays.asList(FillInfo01NameActivity.class, FillInfo02GenderActivity.class,
				FillInfo03BirthActivity.class, FillInfo04HeightActivity.class)) {
			steps.open(type);
			steps.leave(R.id.button_right_function_next, result++);
		}
		steps.open(FillInfo05WeightActivity.class);
		((EditText) steps.step.findViewById(R.id.fill_info_weight)).setText("3.4");
		// The weight step finishes only after its submit completes. The test therefore waits
		// before handing back result 8, which opens the finished screen.
		click(steps.step, R.id.button_right_function_next);
		waitFor(steps.step::isFinishing);
		steps.handBack(8);
		steps.open(FillInfoFinishedActivity.class);
		steps.leave(R.id.button_right_function_next, 9);
		steps.open(BaseHomeActivity.class);

		// SavingConfiguration holds the last user and child ids, which point at the child just
		// stored.
		SavingConfiguration saved = new SavingConfiguration();
		BabyEntity child = Const.db.queryBabyByUserIDAndChildID(saved.getLastUserID(app), saved.getLastChildID(app));
		assertEquals("小红", child.getC_name());
		assertEquals("3.4", child.getC_weight());
		// Finds the second dose of the vaccine named below by name and dose count; if several
		// match, the last one wins.
		VaccEntity secondHepB = null;
		for (VaccEntity vacc : Const.db.queryVaccListByBabayID(child.getC_id())) {
			if ("乙肝疫苗".equals(vacc.getV_name()) && "2".equals(vacc.getV_cnt())) {
				secondHepB = vacc;
			}
		}
		assertEquals("2", secondHepB.getV_yn());
		// Expected reminder: the birth date plus 30 days at 08:00, in the standard yyyy-MM-dd
		// HH:mm form. For a child born ten days ago it falls twenty days from now.
		Calendar remind = CDCDateUtil.getCalendarFromServerDateString(day(-10, "yyyyMMdd"));
		remind.add(Calendar.DATE, 30);
		remind.set(Calendar.HOUR_OF_DAY, 8);
		assertEquals(CDCDateUtil.getStandradDate(remind), secondHepB.getRemind_time());

		// With the name cleared, submit is refused with the server's message and the weight step
		// stays open.
		Const.fie.setName("");
		FillInfo05WeightActivity refused = start(FillInfo05WeightActivity.class);
		click(refused, R.id.button_right_function_next);
		waitFor(() -> "请填写宝宝的姓名".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(refused.isFinishing());
	}

	@Test
	public void resultListsVaccinesAndSetsTheAlarms() {
		registerChild("小刚", "1", day(-10, "yyyyMMdd"));
		FillInfoFinishedActivity result = start(FillInfoFinishedActivity.class);
		ListView list = (ListView) result.findViewById(R.id.list_for_already_injected);
		// Section sizes come from the database so the list can be checked against them.
		int reminding = Const.db.queryRemindInjectingVaccListByBabayID(Const.be.getC_id()).size();
		int injected = Const.db.queryAlreadyInjectedVaccListByBabayID(Const.be.getC_id()).size();
		assertTrue(reminding > 0 && injected > 0);
		// There are two rows beyond the vaccines. Row 0 heads the reminding section and row
		// reminding + 1 heads the injected section, as their label images show.
		assertEquals(reminding + injected + 2, list.getAdapter().getCount());
		assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.list_for_no_injected_label_img).getVisibility());
		assertEquals(View.VISIBLE, row(list, reminding + 1).findViewById(R.id.list_for_already_injected_label_img).getVisibility());

		// Building a row twice for a one-dose vaccine must leave that item's name as it was.
		int singles = 0;
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			VaccEntity single = (VaccEntity) list.getAdapter().getItem(i);
			if ("1".equals(single.getV_sum())) {
				row(list, i);
				String bound = single.getV_name();
				row(list, i);
				assertEquals(bound, single.getV_name());
				singles++;
			}
		}
		assertTrue(singles > 0);

		// Item 1 is the first reminding vaccine. Its checkbox starts checked, and each click flips
		// the stored status between "2" and "0".
		VaccEntity first = (VaccEntity) list.getAdapter().getItem(1);
		View firstRow = row(list, 1);
		CheckBox box = (CheckBox) firstRow.findViewById(R.id.fill_finished_checkbox);
		assertTrue(box.isChecked());
		box.performClick();
		assertEquals("0", Const.db.queryOneVaccByBabayIDAndVID(Const.be.getC_id(), first.getId()).getV_yn());
		box.performClick();
		assertEquals("2", Const.db.queryOneVaccByBabayIDAndVID(Const.be.getC_id(), first.getId()).getV_yn());

		// Tapping the title opens a dialog whose title starts with the vaccine name without
		// surrounding spaces.
		firstRow.findViewById(R.id.vacc_list_item_title).performClick();
		TextView title = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_vacc_intrduce_title);
		assertTrue(title.getText().toString().startsWith(first.getV_name().trim()));

		// Next finishes with 9 and leaves at least one scheduled alarm per reminding vaccine.
		click(result, R.id.button_right_function_next);
		assertEquals(9, shadowOf(result).getResultCode());
		assertTrue(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().size() >= reminding);
	}

	@Test
	public void returningStartGoesHomeForTheSavedChild() throws Exception {
		// freshProcess runs between registration and the next start, so only saved data can carry
		// the child over.
		String childId = registerChild("小亮", "1", day(-100, "yyyyMMdd")).getC_id();
		freshProcess();
		InitActivity init = start(InitActivity.class);
		// For a returning user, a touch on the start screen moves on. MainActivity then goes home
		// instead of into registration, with Const.be reloaded from the saved ids.
		init.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		MainActivity main = next(init, MainActivity.class);
		BaseHomeActivity home = next(main, BaseHomeActivity.class);
		assertEquals(childId, Const.be.getC_id());
		assertEquals("小亮", Const.be.getC_name());
		assertTrue(((ListView) home.findViewById(R.id.base_home_vacc_list_show)).getAdapter().getCount() > 0);
	}
}
