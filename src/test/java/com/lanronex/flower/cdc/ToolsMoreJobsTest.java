/*
 * Exercises the tools tab, the growth report and the more tab against a registered child and the
 * shared Const state. The tools tab validates a height and weight for a chosen age and stores one
 * record per age. It rates each value against the standard table for the child's sex and lists
 * records from the highest age down. The report charts those records over seven bands from
 * ReportData's table. The more tab switches, deletes and creates children and opens the vaccine
 * and information pages.
 */
package com.lanronex.flower.cdc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lanronex.flower.cdc.activity.BaseMoreActivity;
import com.lanronex.flower.cdc.activity.BaseMoreShowAboutUSActivity;
import com.lanronex.flower.cdc.activity.BaseMoreShowFunctionActivity;
import com.lanronex.flower.cdc.activity.BaseToolsActivity;
import com.lanronex.flower.cdc.activity.FillInfo06InstitutionActivity;
import com.lanronex.flower.cdc.activity.ReportToolsActivity;
import com.lanronex.flower.cdc.activity.VaccDetailInfoActivity;
import com.lanronex.flower.cdc.activity.WebShowActivity;
import com.lanronex.flower.cdc.cons.Const;
import com.lanronex.flower.cdc.entity.BabyEntity;
import com.lanronex.flower.cdc.entity.StandardDataEntity;
import com.lanronex.flower.cdc.entity.VaccEntity;
import com.lanronex.flower.cdc.report.ReportData;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.ToDoubleFunction;

import org.achartengine.GraphicalView;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 12 to 14: the tools tab, the growth report and the more tab. */
public class ToolsMoreJobsTest extends AppTestCase {

	/**
	 * Children here are born exactly one year ago, in the yyyyMMdd form registration uses.
	 */
	private static String birthday() {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.YEAR, -1);
		return new SimpleDateFormat("yyyyMMdd").format(calendar.getTime());
	}

	/** Picks the age in the spinner, types height and weight and presses add. */
	private static void add(BaseToolsActivity tools, String age, String height, String weight) {
		Spinner spinner = (Spinner) tools.findViewById(R.id.age_spinner);
		// Matches entries by their text; if none matches, the selection stays where it was.
		for (int i = 0; i < spinner.getCount(); i++) {
			if (age.equals(spinner.getItemAtPosition(i).toString())) {
				spinner.setSelection(i);
			}
		}
		((EditText) tools.findViewById(R.id.hight_textor)).setText(height);
		((EditText) tools.findViewById(R.id.wight_textor)).setText(weight);
		click(tools, R.id.button_add_baby_hw);
	}

	private static String dialogText(int id) {
		// Reads a text field of the newest alert dialog, which must still be showing.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	/**
	 * Joins the rows' age titles in list order, separated by spaces.
	 */
	private static String ages(ListView list) {
		StringBuilder ages = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			ages.append(((TextView) row(list, i).findViewById(R.id.base_tools_age_text_title)).getText()).append(' ');
		}
		return ages.toString().trim();
	}

	/**
	 * Returns the standard row for an age given as its table text. An unknown age fails with that
	 * age as the message.
	 */
	private static StandardDataEntity standard(List<StandardDataEntity> table, String age) {
		for (StandardDataEntity s : table) {
			if (age.equals(s.getAge())) {
				return s;
			}
		}
		throw new AssertionError(age);
	}

	@Test
	public void toolsTabRecordsAndRatesHeightAndWeight() {
		registerChild("身高宝宝", "1", birthday());
		BaseToolsActivity tools = start(BaseToolsActivity.class);
		ListView list = (ListView) tools.findViewById(R.id.base_tools_baby_hw_list_show);
		// A boy. Each of the first three adds is refused with its own toast and opens no dialog.
		add(tools, "2", "", "12.0");
		assertEquals("请输入身高", ShadowToast.getTextOfLatestToast());
		add(tools, "2", "88.0", " ");
		assertEquals("请输入体重", ShadowToast.getTextOfLatestToast());
		add(tools, "2", ".", "12.0");
		assertEquals("请输入正确的身高和体重", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// 88.0 cm and 12.0 kg at age 2 lie just under the boys' averages but over the girls'
		add(tools, "2", "88.0", "12.0");
		assertEquals("宝宝的数据成功添加", ShadowToast.getTextOfLatestToast());
		// Storing opens a rating dialog whose first lines echo the sex, age and values.
		assertTrue(dialogText(R.id.tools_dialog_info).startsWith("性别: 男\n年龄: 2\n身高: 88.0\n体重: 12.0\n"));
		assertEquals("身高: 正常偏低的个头，请保持健康营养饮食，保持良好睡眠习惯\n", dialogText(R.id.tools_dialog_info_h));
		assertEquals("体重: 正常偏瘦，请注意营养饮食\n", dialogText(R.id.tools_dialog_info_w));
		// A second record for age 2 is refused until the first is deleted.
		add(tools, "2", "90.0", "13.0");
		assertEquals("此年龄段数据已经存在,需删除后再添加", ShadowToast.getTextOfLatestToast());

		add(tools, "10", "140.0", "33.0");
		add(tools, "2.5", "92.0", "13.5");
		// Records are listed by age from highest to lowest, compared as numbers: 10, then 2.5,
		// then 2.
		assertEquals("10 2.5 2", ages(list));
		assertEquals("88.0cm", ((TextView) row(list, 2).findViewById(R.id.base_tools_h_text_title)).getText().toString());
		// Dismissing first lets dialogText prove that the item click opened a dialog of its own.
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		list.performItemClick(row(list, 2), 2, 2);
		assertTrue(dialogText(R.id.tools_dialog_info).contains("年龄: 2\n身高: 88.0\n"));
		assertEquals("体重: 正常偏瘦，请注意营养饮食\n", dialogText(R.id.tools_dialog_info_w));

		// Deleting row 0 removes the age-10 record from both the list and the database.
		row(list, 0).findViewById(R.id.base_tools_hw_item_delete).performClick();
		assertEquals("2.5 2", ages(list));
		assertEquals(2, Const.db.queryAllBabyHWListAllRecordByBabyIDASC().size());
		assertEquals(0, Const.db.queryAllBabyHWListByBabyIDAndAge("10"));
	}

	private static XYMultipleSeriesDataset dataset(ReportToolsActivity report, int container) throws Exception {
		// The dataset is a private field of AChartEngine's GraphicalView. It is read by reflection
		// from the chart view, which is the container's first child.
		Field field = GraphicalView.class.getDeclaredField("dataset");
		field.setAccessible(true);
		return (XYMultipleSeriesDataset) field.get(((LinearLayout) report.findViewById(container)).getChildAt(0));
	}

	/** Seven bands of the table, then the child's points at the table ids of its ages. */
	private static void assertChart(XYMultipleSeriesDataset chart, List<ToDoubleFunction<StandardDataEntity>> bands,
			List<StandardDataEntity> table, double[] child) {
		// Series 0 to 6 are the bands from -3SD up to +3SD, with one point per table row and the
		// row's id as x. Series 7 holds the child's two records, whose x, y pairs come in the
		// child array.
		assertEquals(8, chart.getSeriesCount());
		for (int band = 0; band < 7; band++) {
			XYSeries series = chart.getSeriesAt(band);
			assertEquals(table.size(), series.getItemCount());
			for (int i = 0; i < table.size(); i++) {
				assertEquals(table.get(i).getId(), series.getX(i), 0);
				assertEquals(bands.get(band).applyAsDouble(table.get(i)), series.getY(i), 0);
			}
		}
		XYSeries own = chart.getSeriesAt(7);
		assertEquals(2, own.getItemCount());
		for (int i = 0; i < 2; i++) {
			assertEquals(child[2 * i], own.getX(i), 0);
			assertEquals(child[2 * i + 1], own.getY(i), 0);
		}
	}

	@Test
	public void growthReportChartsRecordsAgainstTheBands() throws Exception {
		// A girl, so the girls' table is the one charted.
		registerChild("图表宝宝", "2", birthday());
		BaseToolsActivity tools = start(BaseToolsActivity.class);
		click(tools, R.id.button_baby_hw_report);
		// Without records the report is refused and no screen starts.
		assertEquals("请先添加宝宝的数据", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(tools).getNextStartedActivity());

		// Age 10 is added first, yet the child's points come out ordered by table id, 4 then 20.
		add(tools, "10", "140.0", "33.0");
		add(tools, "2", "86.0", "11.5");
		click(tools, R.id.button_baby_hw_report);
		ReportToolsActivity report = next(tools, ReportToolsActivity.class);
		ArrayList<StandardDataEntity> girls = ReportData.getFemaleSTDList();
		// the girls' table gives age 2 the id 4 and age 10 the id 20
		assertChart(dataset(report, R.id.base_tools_report_achartengine_h),
				List.of(StandardDataEntity::getD3sdh, StandardDataEntity::getD2sdh, StandardDataEntity::getD1sdh,
						StandardDataEntity::getOriginalh, StandardDataEntity::getU1sdh, StandardDataEntity::getU2sdh,
						StandardDataEntity::getU3sdh), girls, new double[] { 4, 86.0, 20, 140.0 });
		assertChart(dataset(report, R.id.base_tools_report_achartengine_w),
				List.of(StandardDataEntity::getD3sdw, StandardDataEntity::getD2sdw, StandardDataEntity::getD1sdw,
						StandardDataEntity::getOriginalw, StandardDataEntity::getU1sdw, StandardDataEntity::getU2sdw,
						StandardDataEntity::getU3sdw), girls, new double[] { 4, 11.5, 20, 33.0 });

		View height = report.findViewById(R.id.base_tools_report_achartengine_h);
		View weight = report.findViewById(R.id.base_tools_report_achartengine_w);
		// The height chart shows first, and each press of the hw button swaps which chart is
		// visible.
		assertEquals(View.VISIBLE, height.getVisibility());
		assertEquals(View.GONE, weight.getVisibility());
		click(report, R.id.button_only_function_hw);
		assertEquals(View.GONE, height.getVisibility());
		assertEquals(View.VISIBLE, weight.getVisibility());
		click(report, R.id.button_only_function_hw);
		assertEquals(View.VISIBLE, height.getVisibility());
		assertEquals(View.GONE, weight.getVisibility());
	}

	@Test
	public void ratingAtTheBandEdges() {
		registerChild("边界宝宝", "2", birthday());
		BaseToolsActivity tools = start(BaseToolsActivity.class);
		ArrayList<StandardDataEntity> girls = ReportData.getFemaleSTDList();
		// These values sit exactly on a band edge. The -3SD values get the lowest ratings, the
		// averages get the average ratings and the +3SD values get the highest ones.
		StandardDataEntity s = standard(girls, "3");
		add(tools, "3", String.valueOf(s.getD3sdh()), String.valueOf(s.getD3sdw()));
		assertEquals("身高: 好矮啊，远低于正常人水平了，请尽早找专业的儿科内分泌医生就诊\n", dialogText(R.id.tools_dialog_info_h));
		assertEquals("体重: 太廋了，请找专业的儿科内分泌医生咨询就诊\n", dialogText(R.id.tools_dialog_info_w));
		s = standard(girls, "4");
		add(tools, "4", String.valueOf(s.getOriginalh()), String.valueOf(s.getOriginalw()));
		assertEquals("身高: 恭喜您！你的身高处于该年龄平均水平，请继续保持健康营养饮食\n", dialogText(R.id.tools_dialog_info_h));
		assertEquals("体重: 恭喜您！你的体重处于该年龄平均水平，请继续保持健康营养饮食\n", dialogText(R.id.tools_dialog_info_w));
		s = standard(girls, "5");
		add(tools, "5", String.valueOf(s.getU3sdh()), String.valueOf(s.getU3sdw()));
		assertEquals("身高: 你是想成为姚明第二吗……建议去儿科内分泌医生咨询就诊一下，不是疾病的原因就恭喜你了\n",
				dialogText(R.id.tools_dialog_info_h));
		assertEquals("体重: 你是想当相扑运动员吗……想要健康身体请尽快找专业的儿科内分泌医生咨询就诊\n", dialogText(R.id.tools_dialog_info_w));
		// 31 kg at 7 lies over the girls' +2SD of 30.45; 45.5 kg at 18 between -1SD 45.26 and the average
		add(tools, "7", "122.5", "31");
		assertEquals("体重: 太胖啦，都超过正常人范围了，请注意合理饮食，锻炼身体，监测体重，建议咨询儿科医生\n",
				dialogText(R.id.tools_dialog_info_w));
		add(tools, "18", "160.6", "45.5");
		assertEquals("体重: 正常偏瘦，请注意营养饮食\n", dialogText(R.id.tools_dialog_info_w));
	}

	@Test
	public void moreTabChangesAndCreatesUsers() {
		// Three children; the third, registered last, is the current one until row 0 is picked.
		BabyEntity first = registerChild("甲宝宝", "1", birthday());
		String firstChild = first.getC_id();
		String secondChild = registerChild("乙宝宝", "2", birthday()).getC_id();
		registerChild("丙宝宝", "1", birthday());
		BaseMoreActivity more = start(BaseMoreActivity.class);
		click(more, R.id.settingChangeUser);
		assertEquals(View.VISIBLE, more.findViewById(R.id.setting_user_list_Layout).getVisibility());
		assertEquals(View.GONE, more.findViewById(R.id.setting_function_list).getVisibility());
		ListView users = (ListView) more.findViewById(R.id.setting_user_list);
		assertEquals(3, users.getAdapter().getCount());
		// The current child's row hides its delete button, as row 0 does once it is picked below.
		assertEquals(View.INVISIBLE, row(users, 2).findViewById(R.id.base_setting_user_item_delete).getVisibility());

		// Picking a child makes it Const.be and saves its user and child ids through Const.sc.
		users.performItemClick(row(users, 0), 0, 0);
		assertEquals("甲宝宝", Const.be.getC_name());
		assertEquals(firstChild, Const.be.getC_id());
		assertEquals(firstChild, Const.sc.getLastChildID(app));
		assertEquals(Const.be.getU_id(), Const.sc.getLastUserID(app));
		assertEquals(View.INVISIBLE, row(users, 0).findViewById(R.id.base_setting_user_item_delete).getVisibility());
		click(more, R.id.button_left_function_back);
		click(more, R.id.settingForVaccAll);
		ListView vaccines = (ListView) more.findViewById(R.id.base_settings_all_vacc_list_show);
		// The all-vaccines list follows the picked child's rows.
		assertEquals(Const.db.queryVaccListByBabayIDForAllVacc(firstChild).get(0).getId(),
				((VaccEntity) vaccines.getAdapter().getItem(0)).getId());
		click(more, R.id.button_left_function_back);
		click(more, R.id.settingChangeUser);

		// Deleting the second child removes it from the list and the database.
		row(users, 1).findViewById(R.id.base_setting_user_item_delete).performClick();
		assertEquals(2, users.getAdapter().getCount());
		assertEquals(2, Const.db.queryAllBaby().size());
		assertTrue(Const.db.queryBabyByUserID(secondChild).isEmpty());

		// Creating a user needs confirmation and sets Const.isShowRegister. MainActivity clears
		// that flag as it sends the user into registration at the institution step.
		click(more, R.id.setting_user_create);
		AlertDialog confirm = waitForDialog("是否确认新建一个用户");
		press(confirm, DialogInterface.BUTTON_POSITIVE);
		assertTrue(Const.isShowRegister);
		MainActivity main = next(more, MainActivity.class);
		assertFalse(Const.isShowRegister);
		next(main, FillInfo06InstitutionActivity.class);
	}

	private static String title(Activity activity) {
		// Reads the text of the screen's title_main view.
		return ((TextView) activity.findViewById(R.id.title_main)).getText().toString();
	}

	@Test
	public void moreTabListsVaccinesAndOpensItsPages() {
		String child = registerChild("疫苗宝宝", "1", birthday()).getC_id();
		BaseMoreActivity more = start(BaseMoreActivity.class);
		click(more, R.id.settingForVaccAll);
		assertEquals(View.VISIBLE, more.findViewById(R.id.setting_all_vacc_list_Layout).getVisibility());
		assertEquals("疫苗大全", title(more));
		ListView vaccines = (ListView) more.findViewById(R.id.base_settings_all_vacc_list_show);
		// Seven vaccines are listed before searching; a partial name narrows them to the one
		// match.
		assertEquals(7, vaccines.getAdapter().getCount());
		((EditText) more.findViewById(R.id.fill_search_for_vacc)).setText("卡介");
		click(more, R.id.button_search_for_vacc);
		assertEquals(1, vaccines.getAdapter().getCount());
		assertEquals("卡介苗", ((TextView) row(vaccines, 0).findViewById(R.id.base_home_vacc_item_text_title)).getText().toString());
		// Clicking the match opens its detail page with the same title and its text.
		vaccines.performItemClick(row(vaccines, 0), 0, 0);
		VaccDetailInfoActivity detail = next(more, VaccDetailInfoActivity.class);
		assertEquals("卡介苗", ((TextView) detail.findViewById(R.id.allVaccDetailInfoTitle)).getText().toString());
		assertTrue(((TextView) detail.findViewById(R.id.allVaccDetailInfoID)).getText().toString().startsWith("接种后2周左右"));

		// Back returns from the vaccine list to the function list.
		click(more, R.id.button_left_function_back);
		assertEquals(View.VISIBLE, more.findViewById(R.id.setting_function_list).getVisibility());
		assertEquals(View.GONE, more.findViewById(R.id.setting_all_vacc_list_Layout).getVisibility());
		click(more, R.id.settingForFunction);
		assertEquals("功能说明", title(next(more, BaseMoreShowFunctionActivity.class)));
		click(more, R.id.settingAboutUS);
		BaseMoreShowAboutUSActivity about = next(more, BaseMoreShowAboutUSActivity.class);
		assertEquals("关于我们", title(about));
		// The about page's back button finishes it.
		click(about, R.id.button_left_function_back);
		assertTrue(about.isFinishing());
		click(more, R.id.settingAboutMessage);
		// The message page loads a URL ending with the messages page and the current child's id as
		// c_id.
		WebShowActivity messages = next(more, WebShowActivity.class);
		assertEquals("消息", title(messages));
		assertTrue(shadowOf((android.webkit.WebView) messages.findViewById(R.id.webview)).getLastLoadedUrl()
				.endsWith("Messages.asp?c_id=" + child));
	}
}
