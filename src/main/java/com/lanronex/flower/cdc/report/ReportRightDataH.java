/*
 * Builds the achartengine dataset and renderer for a height chart from the reference table that
 * matches the current child's sex in Const.be. Seven reference band series come from the table,
 * then one series of the child's recorded heights from Const.db. The constructor runs init once,
 * so both objects are filled before the getters hand them to a chart view. X positions are table
 * entry ids, and text labels map each id back to its age string. The visible window spans from the
 * first record's matched entry to the entry found for the last record.
 */
package com.lanronex.flower.cdc.report;

import com.lanronex.flower.cdc.cons.Const;
import com.lanronex.flower.cdc.entity.BabyHWEntity;
import com.lanronex.flower.cdc.entity.StandardDataEntity;

import java.util.ArrayList;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

public class ReportRightDataH {

	/**
	 * Series are appended here in the same order as their renderers in mRenderer, because
	 * achartengine pairs the two by position.
	 */
	XYMultipleSeriesDataset mDataset = new XYMultipleSeriesDataset();
	XYMultipleSeriesRenderer mRenderer = new XYMultipleSeriesRenderer();

	/**
	 * Fixed axis bounds applied first. setRange at the end of init replaces them.
	 */
	double minX = 0;
	double maxX = 36;

	double minY = 40;
	double maxY = 180;

	public ReportRightDataH() {
		init();
	}

	public XYMultipleSeriesDataset getmDataset() {
		return mDataset;
	}

	public void setmDataset(XYMultipleSeriesDataset mDataset) {
		this.mDataset = mDataset;
	}

	public XYMultipleSeriesRenderer getmRenderer() {
		return mRenderer;
	}

	public void setmRenderer(XYMultipleSeriesRenderer mRenderer) {
		this.mRenderer = mRenderer;
	}


	public void init() {

		// Starts from the female table and switches only when the sex code is "1". Any other or
		// empty code keeps the female table.
		ArrayList<StandardDataEntity> ss = ReportData.getFemaleSTDList();

		if("1".equalsIgnoreCase(Const.be.getC_sex()))// male
		{
			ss = ReportData.getMaleSTDList();
		}

		// The loop below treats element 0 as the earliest record and the last element as the
		// latest.
		ArrayList<BabyHWEntity> babyHWList = Const.db
				.queryAllBabyHWListAllRecordByBabyIDASC();
		int i = 0;
		StandardDataEntity minStandardDataEntity = null;
		StandardDataEntity maxStandardDataEntity = null;
		// find the standard entries matching the first and last recorded ages
		for (i = 0; i < ss.size(); i++) {
			StandardDataEntity ste = ss.get(i);
			if (babyHWList.get(babyHWList.size() - 1).getAge()
					.equalsIgnoreCase(ste.getAge())) {
				// The latest record normally maps to the entry after its match, which widens the
				// window by one step. At age "18" it keeps the matched entry itself.
				if ("18".equalsIgnoreCase(ste.getAge()))
					maxStandardDataEntity = ste;
				else
					maxStandardDataEntity = ss.get(i + 1);
			}
			if (babyHWList.get(0).getAge().equalsIgnoreCase(ste.getAge())) {
				minStandardDataEntity = ste;
			}
		}

		// Each band takes the entry id as x and that band's height value as y.
		XYSeries series = new XYSeries("低于3个标准差  ");
		for (i = 0; i < ss.size(); i++) {
			StandardDataEntity ste = ss.get(i);
			series.add(ste.getId(), ste.getD3sdh());
		}
		mDataset.addSeries(series);
		// Renderer indexes 0 to 6 give the seven bands colours in ReportStyle's palette order.
		mRenderer
				.addSeriesRenderer(ReportStyle.getSeriesRenderer(0));

		series = new XYSeries("低于2个标准差  ");
		for (i = 0; i < ss.size(); i++) {
			StandardDataEntity ste = ss.get(i);
			series.add(ste.getId(), ste.getD2sdh());
		}
		mDataset.addSeries(series);
		mRenderer
				.addSeriesRenderer(ReportStyle.getSeriesRenderer(1));

		series = new XYSeries("低于1个标准差  ");
		for (i = 0; i < ss.size(); i++) {
			StandardDataEntity ste = ss.get(i);
			series.add(ste.getId(), ste.getD1sdh());
		}
		mDataset.addSeries(series);
		mRenderer
				.addSeriesRenderer(ReportStyle.getSeriesRenderer(2));

		series = new XYSeries("正常标准     ");
		for (i = 0; i < ss.size(); i++) {
			StandardDataEntity ste = ss.get(i);
			series.add(ste.getId(), ste.getOriginalh());
		}
		mDataset.addSeries(series);
		mRenderer
				.addSeriesRenderer(ReportStyle.getSeriesRenderer(3));

		series = new XYSeries("高于1个标准差  ");
		for (i = 0; i < ss.size(); i++) {
			StandardDataEntity ste = ss.get(i);
			series.add(ste.getId(), ste.getU1sdh());
		}
		mDataset.addSeries(series);
		mRenderer
				.addSeriesRenderer(ReportStyle.getSeriesRenderer(4));

		series = new XYSeries("高于2个标准差  ");
		for (i = 0; i < ss.size(); i++) {
			StandardDataEntity ste = ss.get(i);
			series.add(ste.getId(), ste.getU2sdh());
		}
		mDataset.addSeries(series);
		mRenderer
				.addSeriesRenderer(ReportStyle.getSeriesRenderer(5));

		series = new XYSeries("高于3个标准差  ");
		for (i = 0; i < ss.size(); i++) {
			StandardDataEntity ste = ss.get(i);
			series.add(ste.getId(), ste.getU3sdh());
		}
		mDataset.addSeries(series);
		mRenderer
				.addSeriesRenderer(ReportStyle.getSeriesRenderer(6));

		// A record whose age string matches no table entry adds no point. A record matching two
		// entries adds two points.
		series = new XYSeries("孩子身高     ");
		for (BabyHWEntity babyHWEntity : babyHWList) {
			for (i = 0; i < ss.size(); i++) {
				StandardDataEntity ste = ss.get(i);
				if (babyHWEntity.getAge().equalsIgnoreCase(ste.getAge())) {
					series.add(ste.getId(), babyHWEntity.getHeight());
				}
			}
		}
		mDataset.addSeries(series);
		mRenderer.addSeriesRenderer(ReportStyle
				.getSmartSeriesRenderer());

		// Without these labels the x axis would show the raw ids instead of ages.
		for (i = 0; i < ss.size(); i++) {
			StandardDataEntity ste = ss.get(i);
			mRenderer.addXTextLabel(ste.getId(), ste.getAge());
		}

		mRenderer.setYAxisMin(minY);
		mRenderer.setYAxisMax(maxY);
		mRenderer.setXAxisMin(minX);
		mRenderer.setXAxisMax(maxX);

		// setRange takes xMin, xMax, yMin, yMax in that order. For example, with records aged "3"
		// through "12", x runs from the id of "3" to the id after "12", and y runs from the first
		// entry's lowest band to the last entry's highest band.
		mRenderer.setRange(new double[] { minStandardDataEntity.getId(),
				maxStandardDataEntity.getId(),
				minStandardDataEntity.getD3sdh(),
				maxStandardDataEntity.getU3sdh() });

	}
}
