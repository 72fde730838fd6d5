/*
 * Supplies line styles for the chart: numbered reference series cycle through a fixed palette,
 * while the child's series gets its own bolder style.
 */
package com.lanronex.flower.cdc.report;

import android.graphics.Color;

import org.achartengine.chart.PointStyle;
import org.achartengine.renderer.XYSeriesRenderer;

public class ReportStyle {

	private static String[] colorsArray = { "#006699","#0099FF", "#330066", 
			"#3399CC", "#660099", "#9900FF", "#996666", "#FF9900"};

	public static XYSeriesRenderer getSeriesRenderer(int i) {
		XYSeriesRenderer seriesRenderer = new XYSeriesRenderer();

		// Out-of-range indexes wrap, so with eight colours index 9 uses colour 1.
		if (i >= colorsArray.length)
			i = i % colorsArray.length;

		seriesRenderer.setColor(Color.parseColor(colorsArray[i]));
		seriesRenderer.setPointStyle(PointStyle.CIRCLE);
		seriesRenderer.setFillPoints(false);
		seriesRenderer.setDisplayChartValues(false);
		seriesRenderer.setPointStrokeWidth(1f);
		seriesRenderer.setChartValuesSpacing(10f);
		seriesRenderer.setChartValuesTextSize(20f);
		seriesRenderer.setLineWidth(3f);

		return seriesRenderer;
	}

	/**
	 * Differs from the band style by filled points, values drawn on points, larger value text, an
	 * 8f line and highlighting, so the child's data stands out.
	 */
	public static XYSeriesRenderer getSmartSeriesRenderer() {
		XYSeriesRenderer seriesRenderer = new XYSeriesRenderer();

		seriesRenderer.setColor(Color.parseColor("#ff6666"));
		seriesRenderer.setPointStyle(PointStyle.CIRCLE);
		seriesRenderer.setFillPoints(true);
		seriesRenderer.setDisplayChartValues(true);
		seriesRenderer.setChartValuesSpacing(10f);
		seriesRenderer.setChartValuesTextSize(30f);

		seriesRenderer.setLineWidth(8f);
		seriesRenderer.setHighlighted(true);

		return seriesRenderer;
	}
}
