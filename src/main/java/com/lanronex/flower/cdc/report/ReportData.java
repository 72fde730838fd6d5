/*
 * Holds two fixed tables of StandardDataEntity rows, one returned by getFemaleSTDList and one by
 * getMaleSTDList, each built from hard-coded constructor arguments. Each getter fills its own
 * static list on the first call and then keeps handing back that same list, so the two tables are
 * separate caches that share no state. Both tables have 35 rows with the same sequence numbers,
 * labels and integer ranges and differ only in the fourteen numbers per row. No call order is
 * required; either getter works on its own.
 */
package com.lanronex.flower.cdc.report;

import com.lanronex.flower.cdc.entity.StandardDataEntity;

import java.util.ArrayList;

/**
 * Only static members, so the class is used through its two getters and never needs an instance.
 */
public class ReportData {
	/**
	 * Cache for the female table. Null means it has not been built yet, and only getFemaleSTDList
	 * assigns it. Being static, one list is shared by every caller, and being package-private,
	 * code in the same package could reset it to null, which makes the next getter call build it
	 * again.
	 */
	static ArrayList<StandardDataEntity> stdDataFemale = null;
	/**
	 * Cache for the male table, with the same null-means-unbuilt rule, filled only by
	 * getMaleSTDList.
	 */
	static ArrayList<StandardDataEntity> stdDataMale = null;
	
	/**
	 * Returns the female table and builds it on first use. The null check picks between building
	 * and returning the cached list, so the 35 additions run only while the field is null. The
	 * result is the cached list itself, so a caller that adds, removes or reorders rows changes
	 * what every later caller gets.
	 */
	public static ArrayList<StandardDataEntity> getFemaleSTDList() {
		if (stdDataFemale == null) {
			// Rows are appended in sequence-number order, so a row's list index is its sequence
			// number minus one: index 0 holds row 1 and index 34 holds row 35.
			stdDataFemale = new ArrayList<StandardDataEntity>();
			// Each row passes, in order, a sequence number from 1 to 35, a text label, two
			// integers bounding a range, and then seven pairs of numbers. In this row the first
			// value of each pair climbs 44.7, 46.4, 48.0 up to 55, and the second climbs 2.26,
			// 2.54 up to 4.65.
			StandardDataEntity sde = new StandardDataEntity(1,"0.0",0,730,44.7,2.26,46.4,2.54,48.0,2.85,49.7,3.21,51.4,3.63,53.2,4.1,55,4.65);
			stdDataFemale.add(sde);
			StandardDataEntity sde1 = new StandardDataEntity(2,"0.5",0,730,60.1,5.64,62.3,6.26,64.5,6.96,66.8,7.77,69.1,8.68,71.5,9.73,74.0,10.93);
			stdDataFemale.add(sde1);
			StandardDataEntity sde2 = new StandardDataEntity(3,"1.5",0,730,72.8,7.79,75.6,8.63,78.5,9.57,81.5,10.65,84.6,11.88,87.7,13.29,91.0,14.9);
			stdDataFemale.add(sde2);
			// Rows 1 to 4 all carry the same range 0 to 730 and differ only in sequence number and
			// label, so a lookup by range alone would match four rows for any value in that span.
			StandardDataEntity sde3 = new StandardDataEntity(4,"2",0,730,77.3,8.7,80.5,9.64,83.8,10.7,87.2,11.92,90.7,13.31,94.3,14.92,98.0,16.77);
			stdDataFemale.add(sde3);
			// From here on the ranges join end to end: each starts one past the previous end, so
			// 731 follows 730 and 914 follows 913. This range, 731 to 913, covers 183 values
			// counted inclusively, and the next, 914 to 1095, covers 182.
			StandardDataEntity sde4 = new StandardDataEntity(5,"2.5",731,913,81.4,9.48,84.8,10.52,88.4,11.7,92.1,13.05,95.9,14.6,99.8,16.39,103.8,18.47);
			stdDataFemale.add(sde4);
			StandardDataEntity sde5 = new StandardDataEntity(6,"3",914,1095,84.7,10.23,88.2,11.36,91.8,12.65,95.6,14.13,99.4,15.83,103.3,17.81,107.4,20.1);
			stdDataFemale.add(sde5);
			StandardDataEntity sde6 = new StandardDataEntity(7,"3.5",1096,1278,88.4,10.95,91.9,12.16,95.6,13.55,99.4,15.16,103.3,17.01,107.2,19.17,111.3,21.69);
			stdDataFemale.add(sde6);
			StandardDataEntity sde7 = new StandardDataEntity(8,"4",1279,1460,91.7,11.62,95.4,12.93,99.2,14.44,103.1,16.17,107.0,18.19,111.1,20.54,115.3,23.3);
			stdDataFemale.add(sde7);
			StandardDataEntity sde8 = new StandardDataEntity(9,"4.5",1461,1643,94.8,12.3,98.7,13.71,102.7,15.33,106.7,17.22,110.9,19.42,115.2,22.0,119.5,25.04);
			stdDataFemale.add(sde8);
			StandardDataEntity sde9 = new StandardDataEntity(10,"5",1644,1825,97.8,12.93,101.8,14.44,106.0,16.20,110.2,18.26,114.5,20.66,118.9,23.50,123.4,26.87);
			stdDataFemale.add(sde9);
			StandardDataEntity sde10 = new StandardDataEntity(11,"5.5",1826,2008,100.7,13.54,104.9,15.18,109.2,17.09,113.5,19.33,118.0,21.98,122.6,25.12,127.2,28.89);
			stdDataFemale.add(sde10);
			StandardDataEntity sde11 = new StandardDataEntity(12,"6",2009,2190,103.2,14.11,107.6,15.87,112.0,17.94,116.6,20.37,121.2,23.27,126.0,26.74,130.8,30.94);
			stdDataFemale.add(sde11);
			StandardDataEntity sde12 = new StandardDataEntity(13,"6.5",2191,2373,105.5,14.66,110.1,16.55,114.7,18.78,119.4,21.44,124.3,24.61,129.2,28.46,134.2,33.14);
			stdDataFemale.add(sde12);
			StandardDataEntity sde13 = new StandardDataEntity(14,"7",2374,2555,108.0,15.27,112.7,17.31,117.6,19.74,122.5,22.64,127.6,26.16,132.7,30.45,137.9,35.75);
			stdDataFemale.add(sde13);
			StandardDataEntity sde14 = new StandardDataEntity(15,"7.5",2556,2738,110.4,15.89,115.4,18.10,120.4,20.74,125.6,23.93,130.8,27.83,136.1,32.64,141.5,38.65);
			stdDataFemale.add(sde14);
			StandardDataEntity sde15 = new StandardDataEntity(16,"8",2739,2920,112.7,16.51,117.9,18.88,123.1,21.75,128.5,25.25,133.9,29.56,139.4,34.94,144.9,41.74);
			stdDataFemale.add(sde15);
			StandardDataEntity sde16 = new StandardDataEntity(17,"8.5",2921,3103,115.0,17.14,120.3,19.71,125.8,22.83,131.3,26.67,136.9,31.45,142.6,37.49,148.4,45.24);
			stdDataFemale.add(sde16);
			StandardDataEntity sde17 = new StandardDataEntity(18,"9",3104,3285,117.0,17.79,122.6,20.56,128.3,23.96,134.1,28.19,139.9,33.51,145.8,40.32,151.8,49.19);
			stdDataFemale.add(sde17);
			StandardDataEntity sde18 = new StandardDataEntity(19,"9.5",3286,3468,119.1,18.49,125.0,21.49,131.0,25.21,137.0,29.87,143.1,35.82,149.2,43.54,155.4,53.77);
			stdDataFemale.add(sde18);
			StandardDataEntity sde19 = new StandardDataEntity(20,"10",3469,3650,121.5,19.29,127.6,22.54,133.8,26.60,140.1,31.76,146.4,38.41,152.8,47.15,159.2,58.92);
			stdDataFemale.add(sde19);
			StandardDataEntity sde20 = new StandardDataEntity(21,"10.5",3651,3833,123.9,20.23,130.3,23.74,136.8,28.16,143.3,33.8,149.8,41.15,156.3,50.92,163.0,64.24);
			stdDataFemale.add(sde20);
			StandardDataEntity sde21 = new StandardDataEntity(22,"11",3834,4015,126.9,21.46,133.4,25.23,140.0,29.99,146.6,36.10,153.3,44.09,160.0,54.78,166.7,69.27);
			stdDataFemale.add(sde21);
			StandardDataEntity sde22 = new StandardDataEntity(23,"11.5",4016,4198,129.9,22.89,136.5,26.89,143.1,31.93,149.7,38.40,156.3,46.87,162.9,58.21,169.6,72.80);
			stdDataFemale.add(sde22);
			StandardDataEntity sde23 = new StandardDataEntity(24,"12",4199,4380,133.0,24.58,139.5,28.77,145.9,34.04,152.4,40.77,158.8,49.54,165.3,61.22,171.8,75.32);
			stdDataFemale.add(sde23);
			StandardDataEntity sde24 = new StandardDataEntity(25,"12.5",4381,4563,135.9,26.32,142.1,30.64,148.4,36.04,154.6,42.89,160.8,51.75,167.1,63.44,173.3,77.05);
			stdDataFemale.add(sde24);
			StandardDataEntity sde25 = new StandardDataEntity(26,"13",4564,4745,138.2,28.11,144.2,32.50,150.3,37.94,156.3,44.79,162.3,53.55,168.3,64.99,174.3,78.17);
			stdDataFemale.add(sde25);
			StandardDataEntity sde26 = new StandardDataEntity(27,"13.5",4746,4928,140.1,29.81,146.0,34.23,151.8,39.66,157.6,46.42,163.4,54.99,169.2,66.03,175,78.87);
			stdDataFemale.add(sde26);
			StandardDataEntity sde27 = new StandardDataEntity(28,"14",4929,5110,141.5,31.38,147.2,35.8,152.9,41.18,158.6,47.83,164.3,56.16,169.9,66.77,175.5,79.27);
			stdDataFemale.add(sde27);
			StandardDataEntity sde28 = new StandardDataEntity(29,"14.5",5111,5293,142.6,32.73,148.2,37.13,153.8,42.45,159.4,48.97,164.9,57.06,170.4,67.28,175.9,79.48);
			stdDataFemale.add(sde28);
			StandardDataEntity sde29 = new StandardDataEntity(30,"15",5294,5475,143.3,33.78,148.8,38.16,154.3,43.42,159.8,49.82,165.3,57.72,170.8,67.61,176.2,79.6);
			stdDataFemale.add(sde29);
			StandardDataEntity sde30 = new StandardDataEntity(31,"15.5",5476,5658,143.7,34.59,149.2,38.94,154.7,44.15,160.1,50.45,165.6,58.19,171.1,67.82,176.4,79.68);
			stdDataFemale.add(sde30);
			StandardDataEntity sde31 = new StandardDataEntity(32,"16",5659,5840,143.7,35.06,149.2,39.39,154.7,44.56,160.1,50.81,165.5,58.45,171.0,67.93,176.4,79.77);
			stdDataFemale.add(sde31);
			StandardDataEntity sde32 = new StandardDataEntity(33,"16.5",5841,6023,143.8,35.4,149.3,39.72,154.7,44.87,160.2,51.07,165.6,58.64,171.0,68.00,176.4,79.86);
			stdDataFemale.add(sde32);
			StandardDataEntity sde33 = new StandardDataEntity(34,"17",6024,6205,144.0,35.57,149.5,39.88,154.9,45.01,160.3,51.20,165.7,58.73,171.0,68.04,176.5,79.95);
			stdDataFemale.add(sde33);
			// Last female row. Its label jumps from "17" to "18", and its range 6206 to 6570
			// covers 365 values, roughly twice the span of the rows before it. 6570 is the highest
			// bound in the table, so a value above it matches no row.
			StandardDataEntity sde34 = new StandardDataEntity(35,"18",6206,6570,144.4,35.85,149.8,40.15,155.2,45.26,160.6,51.41,165.9,58.88,171.3,68.1,176.6,79.9);
			stdDataFemale.add(sde34);
			// Returns right after filling, so the first caller also gets the newly built list.
			return stdDataFemale;
		}
		// Reached when the list was already built: no rows are added and the same instance comes
		// back.
		return stdDataFemale;
	}
	
	/**
	 * Returns the male table with the same lazy build and caching as getFemaleSTDList. The
	 * returned list is the shared cached instance, so changes made by one caller are seen by all
	 * later callers.
	 */
	public static ArrayList<StandardDataEntity> getMaleSTDList() {
		// The male table is built only while its own field is null; building or resetting the
		// female table has no effect here.
		if (stdDataMale == null) {
			stdDataMale = new ArrayList<StandardDataEntity>();
			// Same layout and the same sequence numbers, labels and ranges as the female rows;
			// only the fourteen numbers differ. For example, this row starts 45.2, 2.26 where the
			// female row starts 44.7, 2.26.
			StandardDataEntity sde = new StandardDataEntity(1,"0.0",0,730,45.2,2.26,46.9,2.58,48.6,2.93,50.4,3.32,52.2,3.73,54,4.18,55.8,4.66);
			stdDataMale.add(sde);
			StandardDataEntity sde1 = new StandardDataEntity(2,"0.5",0,730,61.4,5.97,63.7,6.70,66.0,7.51,68.4,8.41,70.8,9.41,73.3,10.5,75.8,11.72);
			stdDataMale.add(sde1);
			StandardDataEntity sde2 = new StandardDataEntity(3,"1.5",0,730,73.6,8.13,76.6,9.07,79.6,10.12,82.7,11.29,85.8,12.61,89.1,14.09,92.4,15.75);
			stdDataMale.add(sde2);
			// As in the female table, rows 1 to 4 share the range 0 to 730, and contiguous ranges
			// begin with the next row at 731.
			StandardDataEntity sde3 = new StandardDataEntity(4,"2",0,730,78.3,9.06,81.6,10.09,85.1,11.24,88.5,12.54,92.1,14.01,95.8,15.67,99.5,17.54);
			stdDataMale.add(sde3);
			StandardDataEntity sde4 = new StandardDataEntity(5,"2.5",731,913,82.4,9.86,85.9,10.97,89.6,12.22,93.3,13.64,97.1,15.24,101,17.06,105,19.13);
			stdDataMale.add(sde4);
			StandardDataEntity sde5 = new StandardDataEntity(6,"3",914,1095,85.6,10.61,89.3,11.79,93,13.13,96.8,14.65,100.7,16.39,104.6,18.37,108.7,20.64);
			stdDataMale.add(sde5);
			StandardDataEntity sde6 = new StandardDataEntity(7,"3.5",1096,1278,89.3,11.31,93,12.57,96.7,14,100.6,15.63,104.5,17.50,108.6,19.65,112.7,22.13);
			stdDataMale.add(sde6);
			StandardDataEntity sde7 = new StandardDataEntity(8,"4",1279,1460,92.5,12.01,96.3,13.35,100.2,14.88,104.1,16.64,108.2,18.67,112.3,21.01,116.5,23.73);
			stdDataMale.add(sde7);
			StandardDataEntity sde8 = new StandardDataEntity(9,"4.5",1461,1643,95.6,12.74,99.5,14.18,103.6,15.84,107.7,17.75,111.9,19.98,116.2,22.57,120.6,25.61);
			stdDataMale.add(sde8);
			StandardDataEntity sde9 = new StandardDataEntity(10,"5",1644,1825,98.7,13.50,102.8,15.06,107,16.87,111.3,18.98,115.7,21.46,120.1,24.38,124.7,27.85);
			stdDataMale.add(sde9);
			StandardDataEntity sde10 = new StandardDataEntity(11,"5.5",1826,2008,101.6,14.18,105.9,15.87,110.2,17.85,114.7,20.18,119.2,22.94,123.8,26.24,128.6,30.22);
			stdDataMale.add(sde10);
			StandardDataEntity sde11 = new StandardDataEntity(12,"6",2009,2190,104.1,14.74,108.6,16.56,113.1,18.71,117.7,21.26,122.4,24.32,127.2,28.03,132.1,32.57);
			stdDataMale.add(sde11);
			StandardDataEntity sde12 = new StandardDataEntity(13,"6.5",2191,2373,106.5,15.30,111.1,17.27,115.8,19.62,120.7,22.45,125.6,25.89,130.5,30.13,135.6,35.41);
			stdDataMale.add(sde12);
			StandardDataEntity sde13 = new StandardDataEntity(14,"7",2374,2555,109.2,16.01,114,18.20,119,20.83,124,24.06,129.1,28.05,134.3,33.08,139.6,39.50);
			stdDataMale.add(sde13);
			StandardDataEntity sde14 = new StandardDataEntity(15,"7.5",2556,2738,111.8,16.7,116.8,19.11,121.9,22.06,127.1,25.72,132.4,30.33,137.8,36.24,143.4,43.99);
			stdDataMale.add(sde14);
			StandardDataEntity sde15 = new StandardDataEntity(16,"8",2739,2920,114.1,17.33,119.3,19.97,124.6,23.23,130,27.33,135.5,32.57,141.1,39.41,146.8,48.57);
			stdDataMale.add(sde15);
			StandardDataEntity sde16 = new StandardDataEntity(17,"8.5",2921,3103,116.2,17.93,121.6,20.79,127.1,24.37,132.7,28.91,138.4,34.78,144.2,42.54,150.1,53.08);
			stdDataMale.add(sde16);
			StandardDataEntity sde17 = new StandardDataEntity(18,"9",3104,3285,118.3,18.53,123.9,21.62,129.6,25.50,135.4,30.46,141.2,36.92,147.2,45.52,153.3,57.30);
			stdDataMale.add(sde17);
			StandardDataEntity sde18 = new StandardDataEntity(19,"9.5",3286,3468,120.3,19.17,126.0,22.50,131.9,26.70,137.9,32.09,144.0,39.12,150.1,48.51,156.4,61.37);
			stdDataMale.add(sde18);
			StandardDataEntity sde19 = new StandardDataEntity(20,"10",3469,3650,122.0,19.81,127.9,23.40,134,27.93,140.2,33.74,146.4,41.31,152.7,51.38,159.2,65.08);
			stdDataMale.add(sde19);
			StandardDataEntity sde20 = new StandardDataEntity(21,"10.5",3651,3833,123.8,20.55,130.0,24.43,136.3,29.33,142.6,35.58,149.1,43.69,155.7,54.37,162.3,68.71);
			stdDataMale.add(sde20);
			StandardDataEntity sde21 = new StandardDataEntity(22,"11",3834,4015,125.7,21.41,132.1,25.64,138.7,30.95,145.3,37.69,152.1,46.33,158.9,57.58,165.8,72.39);
			stdDataMale.add(sde21);
			StandardDataEntity sde22 = new StandardDataEntity(23,"11.5",4016,4198,127.7,22.35,134.5,26.96,141.4,32.73,148.4,39.98,155.4,49.19,162.6,60.96,169.8,76.17);
			stdDataMale.add(sde22);
			StandardDataEntity sde23 = new StandardDataEntity(24,"12",4199,4380,130,23.37,137.2,28.41,144.6,34.67,151.9,42.49,159.4,52.31,166.9,64.68,174.5,80.35);
			stdDataMale.add(sde23);
			StandardDataEntity sde24 = new StandardDataEntity(25,"12.5",4381,4563,132.6,24.55,140.2,30.01,147.9,36.76,155.6,45.13,163.3,55.54,171.1,68.51,178.9,84.72);
			stdDataMale.add(sde24);
			StandardDataEntity sde25 = new StandardDataEntity(26,"13",4564,4745,136.3,26.21,144.0,32.04,151.8,39.22,159.5,48.08,167.3,59.04,175.1,72.60,183,89.42);
			stdDataMale.add(sde25);
			StandardDataEntity sde26 = new StandardDataEntity(27,"13.5",4746,4928,140.3,28.16,147.9,34.22,155.4,41.67,163,50.85,170.5,62.16,178.1,76.16,185.7,93.50);
			stdDataMale.add(sde26);
			StandardDataEntity sde27 = new StandardDataEntity(28,"14",4929,5110,144.3,30.40,151.5,36.54,158.7,44.08,165.9,53.37,173.1,64.84,180.2,79.07,187.4,96.8);
			stdDataMale.add(sde27);
			StandardDataEntity sde28 = new StandardDataEntity(29,"14.5",5111,5293,147.6,32.59,154.5,38.71,161.3,46.20,168.2,55.43,175,66.86,181.8,81.11,188.5,99);
			stdDataMale.add(sde28);
			StandardDataEntity sde29 = new StandardDataEntity(30,"15",5294,5475,150.1,34.59,156.7,40.63,163.3,48.00,169.8,57.08,176.3,68.35,182.8,82.45,189.3,100.29);
			stdDataMale.add(sde29);
			StandardDataEntity sde30 = new StandardDataEntity(31,"15.5",5476,5658,151.9,36.33,158.3,42.26,164.7,49.49,171,58.39,177.3,69.44,183.6,83.32,189.8,100.96);
			stdDataMale.add(sde30);
			StandardDataEntity sde31 = new StandardDataEntity(32,"16",5659,5840,152.9,37.67,159.1,43.51,165.4,50.62,171.6,59.35,177.8,70.2,184,83.85,190.1,101.25);
			stdDataMale.add(sde31);
			StandardDataEntity sde32 = new StandardDataEntity(33,"16.5",5841,6023,153.5,38.77,159.7,44.54,165.9,51.53,172.1,60.12,178.2,70.79,184.3,84.21,190.3,101.36);
			stdDataMale.add(sde32);
			StandardDataEntity sde33 = new StandardDataEntity(34,"17",6024,6205,154,39.58,160.1,45.28,166.3,52.20,172.3,60.68,178.4,71.20,184.5,84.45,190.5,101.39);
			stdDataMale.add(sde33);
			// Last male row, with the same "18" label and 6206 to 6570 range as the female table's
			// last row, so both tables stop matching at the same upper bound.
			StandardDataEntity sde34 = new StandardDataEntity(35,"18",6206,6570,154.4,40.65,160.5,46.27,166.6,53.08,172.7,61.40,178.7,71.73,184.7,84.72,190.6,101.46);
			stdDataMale.add(sde34);
			// Returns the freshly filled list to the first caller.
			return stdDataMale;
		}
		// Later calls return the cached male list without adding rows.
		return stdDataMale;
	}
	
	
}
