/*
 * Builds a landscape screen with two achartengine line charts, height and weight against age, and
 * a button that switches which of the two is visible. The height chart takes a ready dataset and
 * renderer from ReportRightDataH and only restyles them. The weight chart draws seven
 * standard-deviation curves from a male or female standard table, chosen by the sex code in
 * Const.be. It adds the child's recorded weights from Const.db and fits the view to the child's
 * first and last recorded ages. The switch reads and flips the shared flag
 * Const.isShowReportHight.
 */
package com.lanronex.flower.cdc.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanronex.flower.cdc.R;
import com.lanronex.flower.cdc.cons.Const;
import com.lanronex.flower.cdc.entity.BabyHWEntity;
import com.lanronex.flower.cdc.entity.StandardDataEntity;
import com.lanronex.flower.cdc.report.ReportData;
import com.lanronex.flower.cdc.report.ReportRightDataH;
import com.lanronex.flower.cdc.report.ReportStyle;

import java.util.ArrayList;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

/**
 * 成长工具：年龄身高、体重曲线图
 * ( 成长工具图 )
 * 
 */
public class ReportToolsActivity extends Activity {

	/**
	 * Kept as fields because the switch listener changes their visibility after onCreate has
	 * returned.
	 */
	LinearLayout layoutChart_h;
	LinearLayout layoutChart_w;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 禁止截屏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
				WindowManager.LayoutParams.FLAG_SECURE);
		setContentView(R.layout.base_tools_chart);

		// 设置横屏
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		TextView tv = (TextView) findViewById(R.id.title_main);
		tv.setText("成长工具");

		ImageButton iback = (ImageButton) findViewById(R.id.button_left_function_back);
		ImageButton inext = (ImageButton) findViewById(R.id.button_right_function_next);
		ImageButton iswithHW = (ImageButton) findViewById(R.id.button_only_function_hw);

		iback.setVisibility(View.VISIBLE);
		inext.setVisibility(View.GONE);
		iswithHW.setVisibility(View.VISIBLE);
		// ---------------------------------------------
		layoutChart_h = (LinearLayout) findViewById(R.id.base_tools_report_achartengine_h);
		layoutChart_w = (LinearLayout) findViewById(R.id.base_tools_report_achartengine_w);

		// -------------------------------------------------
		layoutChart_h.addView(getHChart(), new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		layoutChart_w.addView(getWChart(), new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));

		iback.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		iswithHW.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A true flag means height was showing: it becomes false and weight is shown;
				// otherwise the reverse. The starting visibility of each layout comes from the
				// layout file, not from this flag.
				if (Const.isShowReportHight) {
					Const.isShowReportHight = false;
					layoutChart_h.setVisibility(View.GONE);
					layoutChart_w.setVisibility(View.VISIBLE);
				} else {
					Const.isShowReportHight = true;
					layoutChart_h.setVisibility(View.VISIBLE);
					layoutChart_w.setVisibility(View.GONE);
				}

			}
		});

	}

	// 身高
	public GraphicalView getHChart() {
		// -------------------------------------

		ReportRightDataH reportRightData = new ReportRightDataH();
		// The dataset and renderer arrive prebuilt from ReportRightDataH; this method only adds
		// display settings on top.
		XYMultipleSeriesDataset mDataset = reportRightData.getmDataset();
		XYMultipleSeriesRenderer mRenderer = reportRightData.getmRenderer();

		mRenderer.setOrientation(XYMultipleSeriesRenderer.Orientation.HORIZONTAL);
		mRenderer.setXTitle("年龄");
		mRenderer.setYTitle("身高");// (cm)
		mRenderer.setAxisTitleTextSize(20);
		mRenderer.setChartTitle("标准身高对比图");
		mRenderer.setChartTitleTextSize(36);
		mRenderer.setLabelsTextSize(18);
		mRenderer.setLegendTextSize(30);
		mRenderer.setPointSize(3f);
		mRenderer.setYLabels(10);// Y坐标轴10等分
		mRenderer.setShowGrid(true); // 是否显示网格线
		mRenderer.setLabelsColor(Color.BLACK);// 标签颜色
		mRenderer.setAxesColor(Color.BLACK);// 坐标图框线
		mRenderer.setXAxisColor(Color.BLACK);// 坐标轴
		mRenderer.setXLabelsColor(Color.BLACK);// 坐标图下面刻度
		mRenderer.setYLabelsColor(0, Color.BLACK);
		// Zero numeric X labels, so the only X-axis text is whatever text labels the renderer
		// already carries.
		mRenderer.setXLabels(0);// 设置X轴的刻度数
		mRenderer.setFitLegend(true);// 显示图例
		mRenderer.setXLabelsAlign(Paint.Align.RIGHT);
		mRenderer.setYLabelsAlign(Paint.Align.RIGHT);
		mRenderer.setZoomEnabled(true);// 是否可以放大缩小
		mRenderer.setZoomButtonsVisible(true);// 放大缩小
		mRenderer.setZoomRate(2f);
		mRenderer.setPanEnabled(true);// 是否可以拖动
		// Order is xmin, xmax, ymin, ymax: panning is held to x 1..38 and y 0..200.
		mRenderer.setPanLimits(new double[] { 1d, 38d, 0d, 200d }); // 拖动范围
		mRenderer.setMarginsColor(Color.argb(255, 253, 237, 209));
		// 上，左，下，右 的留白
		mRenderer.setMargins(new int[] { 50, 50, 55, 50 });
		mRenderer.setBackgroundColor(Color.parseColor("#FAF1E5"));
		mRenderer.setApplyBackgroundColor(true);

		// 画图
		GraphicalView chart = ChartFactory.getLineChartView(this, mDataset,
				mRenderer);
		return chart;
	}

	// 体重
	public GraphicalView getWChart() {
		// ---------------------------------------------
		XYMultipleSeriesDataset mDataset = new XYMultipleSeriesDataset();
		XYMultipleSeriesRenderer mRenderer = new XYMultipleSeriesRenderer();

		// Female table by default; it is swapped only when the sex code equals "1", ignoring case.
		// Any other code, including null, keeps the female table, because equalsIgnoreCase returns
		// false for null.
		ArrayList<StandardDataEntity> ss = ReportData.getFemaleSTDList();

		if ("1".equalsIgnoreCase(Const.be.getC_sex())) {
			ss = ReportData.getMaleSTDList();
		}

		// ----------------------------
		ArrayList<BabyHWEntity> babyHWList = Const.db
				.queryAllBabyHWListAllRecordByBabyIDASC();

		// -----------------------------------------

		StandardDataEntity minStandardDataEntity = null;
		StandardDataEntity maxStandardDataEntity = null;

		// Ages are matched as text, so a boundary is set only when a record's age exactly equals a
		// row's age, ignoring case. Both boundaries must be found, because setRange dereferences
		// them. If the latest age matches row 5, the right edge is row 6, one step past it. At
		// "18" the matching row itself is used.
		for (int i = 0; i < ss.size(); i++) {
			StandardDataEntity ste = ss.get(i);
			if (babyHWList.get(babyHWList.size() - 1).getAge()
					.equalsIgnoreCase(ste.getAge())) {
				// ----------------------------
				// 年龄为18时取当前，否则取下一个年龄段作为右边界
				if ("18".equalsIgnoreCase(ste.getAge())) {
					maxStandardDataEntity = ste;
				} else {
					maxStandardDataEntity = ss.get(i + 1);
				}
				// -----------------------------
			}
			if (babyHWList.get(0).getAge().equalsIgnoreCase(ste.getAge())) {
				minStandardDataEntity = ste;
			}
		}

		XYSeries series = null;

		// -----------------------------------

		// 低于3个标准差
		series = new XYSeries("低于3个标准差  ");
		// Each standard curve uses the row id as x and one band weight as y, so all seven curves
		// share the same x positions.
		for (int i = 0; i < ss.size(); i++) {
			StandardDataEntity ste = ss.get(i);
			series.add(ste.getId(), ste.getD3sdw());
		}
		mDataset.addSeries(series);
		// Renderers are added in the same order as series, and achartengine pairs them by
		// position. Indexes 0..6 must stay aligned with the seven bands.
		mRenderer.addSeriesRenderer(ReportStyle.getSeriesRenderer(0));

		// 低于2个标准差
		series = new XYSeries("低于2个标准差  ");
		for (int i = 0; i < ss.size(); i++) {
			StandardDataEntity ste = ss.get(i);
			series.add(ste.getId(), ste.getD2sdw());
		}
		mDataset.addSeries(series);
		mRenderer.addSeriesRenderer(ReportStyle.getSeriesRenderer(1));

		// 低于1个标准差
		series = new XYSeries("低于1个标准差  ");
		for (int i = 0; i < ss.size(); i++) {
			StandardDataEntity ste = ss.get(i);
			series.add(ste.getId(), ste.getD1sdw());
		}
		mDataset.addSeries(series);
		mRenderer.addSeriesRenderer(ReportStyle.getSeriesRenderer(2));

		// 正常标准
		series = new XYSeries("正常标准  ");
		for (int i = 0; i < ss.size(); i++) {
			StandardDataEntity ste = ss.get(i);
			series.add(ste.getId(), ste.getOriginalw());

		}
		mDataset.addSeries(series);
		mRenderer.addSeriesRenderer(ReportStyle.getSeriesRenderer(3));

		// 高于1个标准差
		series = new XYSeries("高于1个标准差  ");
		for (int i = 0; i < ss.size(); i++) {
			StandardDataEntity ste = ss.get(i);
			series.add(ste.getId(), ste.getU1sdw());
		}
		mDataset.addSeries(series);
		mRenderer.addSeriesRenderer(ReportStyle.getSeriesRenderer(4));

		// 高于2个标准差
		series = new XYSeries("高于2个标准差  ");
		for (int i = 0; i < ss.size(); i++) {
			StandardDataEntity ste = ss.get(i);
			series.add(ste.getId(), ste.getU2sdw());
		}
		mDataset.addSeries(series);
		mRenderer.addSeriesRenderer(ReportStyle.getSeriesRenderer(5));

		// 高于3个标准差
		series = new XYSeries("高于3个标准差  ");
		for (int i = 0; i < ss.size(); i++) {
			StandardDataEntity ste = ss.get(i);
			series.add(ste.getId(), ste.getU3sdw());
		}
		mDataset.addSeries(series);
		mRenderer.addSeriesRenderer(ReportStyle.getSeriesRenderer(6));

		// -----------------------------
		// 孩子体重
		series = new XYSeries("孩子体重");
		// Each record is plotted at the id of every standard row whose age text matches it. A
		// record with no matching row is left off the curve.
		for (BabyHWEntity babyHWEntity : babyHWList) {

			for (int i = 0; i < ss.size(); i++) {
				StandardDataEntity ste = ss.get(i);
				// 找相同的年龄段
				if (babyHWEntity.getAge().equalsIgnoreCase(ste.getAge())) {
					series.add(ste.getId(), babyHWEntity.getWeight());
				}
			}
		}
		mDataset.addSeries(series);
		// The eighth renderer, for the child's series, so it differs in style from the seven band
		// renderers.
		mRenderer
				.addSeriesRenderer(ReportStyle.getSmartSeriesRenderer());

		// Only even indexes get a label. With rows 0..5, age text appears at the ids of rows 0, 2
		// and 4.
		for (int i = 0; i < ss.size(); i++) {
			StandardDataEntity ste = ss.get(i);
			if (i % 2 == 0) {
				// 每隔两个显示一个刻度标识
				mRenderer.addXTextLabel(ste.getId(), ste.getAge());
			}
		}

		// -----------------------------------------------------------------
		mRenderer.setOrientation(XYMultipleSeriesRenderer.Orientation.HORIZONTAL);
		mRenderer.setXTitle("年龄");
		mRenderer.setYTitle("体重");
		mRenderer.setAxisTitleTextSize(20);
		mRenderer.setChartTitle("标准体重对比图");
		mRenderer.setChartTitleTextSize(36);
		mRenderer.setLabelsTextSize(18);
		mRenderer.setLegendTextSize(30);
		mRenderer.setPointSize(3f);
		// The setRange call further down sets xmin, xmax, ymin and ymax again. The first view
		// therefore spans from the earliest record's row id to the row after the latest, and from
		// that row's -3SD weight up to the +3SD weight.
		mRenderer.setYAxisMin(2.0);
		mRenderer.setYAxisMax(80.0);
		mRenderer.setYLabels(10);// Y坐标轴10等分
		mRenderer.setXAxisMin(0.0);
		mRenderer.setXAxisMax(36.0); // 设置X轴最大值为36
		mRenderer.setShowGrid(true); // 是否显示网格线
		mRenderer.setLabelsColor(Color.BLACK);// 标签颜色
		mRenderer.setAxesColor(Color.BLACK);// 坐标图框线
		mRenderer.setXAxisColor(Color.BLACK);// 坐标轴
		mRenderer.setXLabelsColor(Color.BLACK);// 坐标图下面刻度
		mRenderer.setYLabelsColor(0, Color.BLACK);
		mRenderer.setFitLegend(true);// 显示图例
		mRenderer.setXLabels(0);// 设置X轴的刻度数
		mRenderer.setMargins(new int[] { 50, 50, 55, 50 });
		mRenderer.setXLabelsAlign(Paint.Align.RIGHT);
		mRenderer.setYLabelsAlign(Paint.Align.RIGHT);
		mRenderer.setZoomEnabled(true);// 是否可以放大缩小
		mRenderer.setZoomEnabled(true); // 是否允许缩放图表
		mRenderer.setZoomButtonsVisible(true); // 设置显示放大缩小按钮
		mRenderer.setZoomRate(2f);
		// Pan bounds are wider than the height chart's: x 0..50, y 0..200.
		mRenderer.setPanLimits(new double[] { 0d, 50d, 0d, 200d }); // 拖动范围
		mRenderer.setMarginsColor(Color.argb(0x00, 0xff, 0x00, 0x00));// 透明背景
		// This second call replaces the transparent margin color set on the line above, so only
		// this color takes effect.
		mRenderer.setMarginsColor(Color.argb(255, 253, 237, 209));
		mRenderer.setBackgroundColor(Color.parseColor("#FAF1E5"));
		mRenderer.setApplyBackgroundColor(true);
		// 设置显示范围，依次为xmin,xmax,ymin,ymax
		mRenderer.setRange(new double[] { minStandardDataEntity.getId(),
				maxStandardDataEntity.getId(),
				minStandardDataEntity.getD3sdw(),
				maxStandardDataEntity.getU3sdw() });

		// 画图
		GraphicalView chart = ChartFactory.getLineChartView(this, mDataset,
				mRenderer);
		return chart;

	}

}
