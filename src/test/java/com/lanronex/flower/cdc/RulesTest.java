/*
 * Checks the rules under the screens directly: DataBaseUtil's vaccine and height/weight queries,
 * AccessWebService's calls and CDCDateUtil's conversions. Vaccine tests register a child of a
 * chosen age and inspect its dose rows. The tests read each row's v_yn as "0" not injected, "1"
 * injected and "2" reminding. Height/weight records and their queries take the child id from
 * Const.be at the time of the call, not from an argument.
 */
package com.lanronex.flower.cdc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;


import com.lanronex.flower.cdc.cons.Const;
import com.lanronex.flower.cdc.db.DataBaseUtil;
import com.lanronex.flower.cdc.entity.BabyEntity;
import com.lanronex.flower.cdc.entity.BabyHWEntity;
import com.lanronex.flower.cdc.entity.VaccEntity;
import com.lanronex.flower.cdc.http.AccessWebService;
import com.lanronex.flower.cdc.util.CDCDateUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;

/** The rules the jobs rest on: vaccine statuses, height/weight records, the server calls and the date formats. */
public class RulesTest extends AppTestCase {

	/**
	 * Finds the dose of vaccine vid with dose count cnt. fail throws, so the trailing return is
	 * never reached.
	 */
	private static VaccEntity dose(List<VaccEntity> list, String vid, String cnt) {
		for (VaccEntity vacc : list) {
			if (vid.equals(vacc.getV_id()) && cnt.equals(vacc.getV_cnt())) {
				return vacc;
			}
		}
		fail("no dose " + cnt + " of vaccine " + vid);
		return null;
	}

	/**
	 * Joins the dose counts in list order, so doses 2 then 3 give "23".
	 */
	private static String counts(List<VaccEntity> list) {
		StringBuilder counts = new StringBuilder();
		for (VaccEntity vacc : list) {
			counts.append(vacc.getV_cnt());
		}
		return counts.toString();
	}

	private static String status(String babyID, int id) {
		return Const.db.queryOneVaccByBabayIDAndVID(babyID, id).getV_yn();
	}

	@Test
	public void statusQueriesSplitByVYnAndToggleLeavesReminding() {
		// Child born 100 days ago.
		String babyID = registerChild("状态", "1", day(-100, "yyyyMMdd")).getC_id();
		List<VaccEntity> reminding = Const.db.queryRemindInjectingVaccListByBabayID(babyID);
		List<VaccEntity> injected = Const.db.queryAlreadyInjectedVaccListByBabayID(babyID);
		// 100 days old: hepatitis B doses 1-2 and BCG are past their v_max, the 5 rabies doses are never reminded
		assertEquals(11, reminding.size());
		assertEquals(8, injected.size());
		assertEquals(0, Const.db.queryNotInjectVaccListByBabayID(babyID).size());
		// Reminding doses come ordered by remind time. Comparing the text works because the
		// yyyy-MM-dd HH:mm form sorts the same way as the time.
		for (int i = 1; i < reminding.size(); i++) {
			assertTrue(reminding.get(i - 1).getRemind_time().compareTo(reminding.get(i).getRemind_time()) <= 0);
		}
		int injectedID = dose(injected, "1", "1").getId();
		int remindingID = dose(reminding, "1", "3").getId();

		// Toggling an injected dose sets it to "0", making it the first not-injected row, and
		// toggling again restores "1". Toggling a reminding dose leaves it at "2".
		Const.db.changeTheStatusOfVaccByVID(babyID, injectedID);
		assertEquals("0", status(babyID, injectedID));
		assertEquals(injectedID, Const.db.queryNotInjectVaccListByBabayID(babyID).get(0).getId());
		Const.db.changeTheStatusOfVaccByVID(babyID, injectedID);
		assertEquals("1", status(babyID, injectedID));
		Const.db.changeTheStatusOfVaccByVID(babyID, remindingID);
		assertEquals("2", status(babyID, remindingID));

		// Setting a remind time also makes the dose reminding. The injected first dose therefore
		// moves into the reminding list, which grows from 11 to 12.
		String time = day(3, "yyyy-MM-dd") + " 08:00";
		Const.db.updateRemindTimeByBabyIDAndVID(babyID, injectedID, time);
		VaccEntity updated = Const.db.queryOneVaccByBabayIDAndVID(babyID, injectedID);
		assertEquals("2", updated.getV_yn());
		assertEquals(time, updated.getRemind_time());
		assertEquals(12, Const.db.queryRemindInjectingVaccListByBabayID(babyID).size());
	}

	@Test
	public void laterDosesAreTheRemindingOnesOfTheSameVaccineFromTheGivenDose() {
		String babyID = registerChild("后续", "2", day(-10, "yyyyMMdd")).getC_id();
		// Lists the reminding doses of vaccine 3 from a given count onward: from 2 gives doses 2
		// and 3, from 1 gives all three. Once dose 3 is marked already reminded, only dose 2 is
		// left.
		assertEquals("23", counts(Const.db.queryAllVaccInRemindWiththeSameVIDListByBabayID(babyID, "3", "2")));
		assertEquals("123", counts(Const.db.queryAllVaccInRemindWiththeSameVIDListByBabayID(babyID, "3", "1")));
		Const.db.changeTheStatusOfVaccToAreadyRemindByVID(
				dose(Const.db.queryVaccListByBabayID(babyID), "3", "3").getId());
		assertEquals("2", counts(Const.db.queryAllVaccInRemindWiththeSameVIDListByBabayID(babyID, "3", "2")));
	}

	@Test
	public void nameCheckCoversEveryStoredChild() {
		// Opens its own database so only the two children added here are stored.
		Const.db = new DataBaseUtil(app);
		Const.db.open();
		// The second name holds a quote character, which must still be matched.
		String[][] children = { { "1", "小明" }, { "2", "O'Neil" } };
		for (String[] child : children) {
			BabyEntity baby = new BabyEntity();
			baby.setU_id(child[0]);
			baby.setC_id(child[0]);
			baby.setC_name(child[1]);
			Const.db.addOneBaby(baby);
		}
		assertTrue(Const.db.checkExistTheName("小明"));
		assertTrue(Const.db.checkExistTheName("O'Neil"));
		assertFalse(Const.db.checkExistTheName("小红"));
	}

	/**
	 * addOneBabyHWRecord takes the child from Const.be, so the id is set there first.
	 */
	private static void addRecord(String babyID, String age, double height, double weight) {
		Const.be.setC_id(babyID);
		BabyHWEntity record = new BabyHWEntity();
		record.setAge(age);
		record.setHeight(height);
		record.setWeight(weight);
		Const.db.addOneBabyHWRecord(record);
	}

	private static String ages(List<BabyHWEntity> records) {
		StringBuilder ages = new StringBuilder();
		for (BabyHWEntity record : records) {
			ages.append(record.getAge()).append(' ');
		}
		return ages.toString().trim();
	}

	@Test
	public void heightWeightRecordsCountPerAgeSortNumericallyAndDelete() {
		Const.db = new DataBaseUtil(app);
		Const.db.open();
		// The record at age 3 belongs to another child, so the count for age 3 under hw-1 is 0.
		addRecord("hw-other", "3", 90, 13);
		for (String age : new String[] { "10", "2", "0.5", "12.5" }) {
			addRecord("hw-1", age, 80, 10.5);
		}
		assertEquals(1, Const.db.queryAllBabyHWListByBabyIDAndAge("2"));
		assertEquals(0, Const.db.queryAllBabyHWListByBabyIDAndAge("3"));
		List<BabyHWEntity> ascending = Const.db.queryAllBabyHWListAllRecordByBabyIDASC();
		// Ages sort as numbers, not text; as text, 10 and 12.5 would come before 2.
		assertEquals("0.5 2 10 12.5", ages(ascending));
		assertEquals(10.5, ascending.get(0).getWeight(), 0);
		assertEquals("12.5 10 2 0.5", ages(Const.db.queryAllBabyHWListAllRecordByBabyIDDESC()));

		// Deleting by row id reports one row removed. The age-2 record goes and the rest keep
		// their order.
		assertEquals(1, Const.db.deleteBabyHWRecord(String.valueOf(ascending.get(1).getId())));
		assertEquals(0, Const.db.queryAllBabyHWListByBabyIDAndAge("2"));
		assertEquals("0.5 10 12.5", ages(Const.db.queryAllBabyHWListAllRecordByBabyIDASC()));
	}

	@Test
	public void afterRegistDatesRemindersFromTheBirthDate() {
		// Born ten days ago.
		String babyID = registerChild("提醒", "1", day(-10, "yyyyMMdd")).getC_id();
		List<VaccEntity> vaccs = Const.db.queryVaccListByBabayID(babyID);
		VaccEntity hepatitisB = dose(vaccs, "1", "2");
		assertEquals("2", hepatitisB.getV_yn());
		// Dose 2 of vaccine 1 is reminded 30 days after birth at 08:00, which is 20 days from now.
		assertEquals(day(-10 + 30, "yyyy-MM-dd") + " 08:00", hepatitisB.getRemind_time());
		// not yet two years old: rBS/WC counts from the birth date too
		assertEquals(day(-10 + 730, "yyyy-MM-dd") + " 08:00", dose(vaccs, "6", "1").getRemind_time());
		// The five doses of vaccine 7 are stored as injected with no remind time, so they never
		// show up as reminding.
		for (int cnt = 1; cnt <= 5; cnt++) {
			VaccEntity rabies = dose(vaccs, "7", String.valueOf(cnt));
			assertEquals("1", rabies.getV_yn());
			assertNull(rabies.getRemind_time());
		}
	}

	@Test
	public void afterRegistCountsRbsWcFromTwoYearsAgoForAnOlderChild() {
		// Born 1000 days ago, older than two years, so vaccine 6 counts from two years before
		// today. Dose 1 falls today and dose 2 a week later.
		String babyID = registerChild("两岁", "2", day(-1000, "yyyyMMdd")).getC_id();
		List<VaccEntity> vaccs = Const.db.queryVaccListByBabayID(babyID);
		assertEquals(day(0, "yyyy-MM-dd") + " 08:00", dose(vaccs, "6", "1").getRemind_time());
		assertEquals(day(7, "yyyy-MM-dd") + " 08:00", dose(vaccs, "6", "2").getRemind_time());
		// A dose already past stays injected without a remind time.
		VaccEntity pastDose = dose(vaccs, "1", "1");
		assertEquals("1", pastDose.getV_yn());
		assertNull(pastDose.getRemind_time());
	}

	@Test
	public void refusedRegistrationReturnsTheServerMessage() {
		Const.db = new DataBaseUtil(app);
		Const.db.open();
		// The server refuses a name of one space, and its message comes back as the result.
		// Nothing is stored and Const.be gets no id.
		Const.be.setC_name(" ");
		Const.be.setC_sex("1");
		Const.be.setC_birthday(day(-10, "yyyyMMdd"));
		Const.be.setU_phone("test-device");
		assertEquals("请填写宝宝的姓名", AccessWebService.regist());
		assertNull(Const.be.getC_id());
		assertEquals(0, Const.db.queryAllBaby().size());
	}

	@Test
	public void institutionCodeKnownAndUnknown() {
		// A known code yields status "0", the message and the institution's name, phone and hours,
		// with the last slot null. An unknown code yields "1" and its message only.
		assertArrayEquals(new String[] { "0", "机构代码验证成功", "城东社区卫生服务中心预防接种门诊", "010-55501001",
				"周一至周五 8:00-11:30，14:00-17:00", null }, AccessWebService.checkInstitution("1001"));
		assertArrayEquals(new String[] { "1", "机构代码不存在，请核对后重新输入", null, null, null, null },
				AccessWebService.checkInstitution("9999"));
	}

	@Test
	public void checkInfoReturnsOnlyANewerMessageNumber() {
		// Asked with "0", the server returns the newest message number. Asked with that number or
		// a blank one, it returns null, since nothing is newer.
		String newest = AccessWebService.checkInfo("1", "0");
		assertNotNull(newest);
		assertTrue(Integer.parseInt(newest) > 0);
		assertNull(AccessWebService.checkInfo("1", newest));
		assertNull(AccessWebService.checkInfo("1", ""));
	}

	@Test
	public void dateFormats() {
		// getStandradDate takes a month counted from 1, unlike Calendar, and pads each field to
		// two digits.
		assertEquals("2024-03-05 08:07", CDCDateUtil.getStandradDate(2024, 3, 5, 8, 7));
		assertEquals("2024年03月05日", CDCDateUtil.getYMDfromSTDDate("2024-03-05 08:07"));
		// A server date string of the form yyyyMMdd parses to midnight of that day.
		Calendar server = CDCDateUtil.getCalendarFromServerDateString("20240305");
		assertEquals("2024-03-05 00:00:00", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(server.getTime()));
	}

	@Test
	public void dateFallbacksGiveNowOrBlank() {
		// Null or unparsable input falls back to the current time, checked as lying between the
		// moments taken before and after. The year-month-day form falls back to an empty string.
		long before = System.currentTimeMillis();
		Calendar[] fallbacks = { CDCDateUtil.getCalendarFromSTDDateString(null),
				CDCDateUtil.getCalendarFromSTDDateString("soon"), CDCDateUtil.getCalendarFromServerDateString("soon") };
		for (Calendar fallback : fallbacks) {
			assertTrue(fallback.getTimeInMillis() >= before && fallback.getTimeInMillis() <= System.currentTimeMillis());
		}
		assertEquals("", CDCDateUtil.getYMDfromSTDDate(null));
		assertEquals("", CDCDateUtil.getYMDfromSTDDate("soon"));
	}
}
