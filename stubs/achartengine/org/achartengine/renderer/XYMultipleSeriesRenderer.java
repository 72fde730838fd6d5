// Stand-in for the chart library's chart-wide style, written for this app's growth report.
package org.achartengine.renderer;

import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/**
 * Chart-wide style: titles, text sizes, colours, margins, the visible x/y range and the x text
 * labels, plus one series renderer per dataset series, in the same order. Zoom, pan and
 * orientation values are only stored; the chart is always drawn horizontally at the set range.
 */
public class XYMultipleSeriesRenderer {

	public enum Orientation {
		HORIZONTAL
	}

	private final ArrayList<XYSeriesRenderer> seriesRenderers = new ArrayList<XYSeriesRenderer>();
	private final TreeMap<Double, String> xTextLabels = new TreeMap<Double, String>();
	private Orientation orientation = Orientation.HORIZONTAL;
	private String xTitle = "";
	private String yTitle = "";
	private String chartTitle = "";
	private float axisTitleTextSize = 12f;
	private float chartTitleTextSize = 12f;
	private float labelsTextSize = 12f;
	private float legendTextSize = 12f;
	private float pointSize = 3f;
	private int xLabels = 5;
	private int yLabels = 5;
	private boolean showGrid;
	private int labelsColor = Color.BLACK;
	private int axesColor = Color.BLACK;
	private int xAxisColor = Color.BLACK;
	private int xLabelsColor = Color.BLACK;
	private int yLabelsColor = Color.BLACK;
	private boolean fitLegend;
	private Paint.Align xLabelsAlign = Paint.Align.RIGHT;
	private Paint.Align yLabelsAlign = Paint.Align.RIGHT;
	private boolean zoomEnabled;
	private boolean zoomButtonsVisible;
	private float zoomRate;
	private boolean panEnabled;
	private double[] panLimits;
	private int marginsColor = Color.WHITE;
	private int[] margins = { 20, 20, 20, 20 }; // top, left, bottom, right
	private int backgroundColor = Color.WHITE;
	private boolean applyBackgroundColor;
	private double xAxisMin;
	private double xAxisMax;
	private double yAxisMin;
	private double yAxisMax;

	public void addSeriesRenderer(XYSeriesRenderer renderer) { seriesRenderers.add(renderer); }
	public void addXTextLabel(double x, String text) { xTextLabels.put(x, text); }

	/** range is { xMin, xMax, yMin, yMax }. */
	public void setRange(double[] range) {
		xAxisMin = range[0];
		xAxisMax = range[1];
		yAxisMin = range[2];
		yAxisMax = range[3];
	}

	public void setXAxisMin(double min) { xAxisMin = min; }
	public void setXAxisMax(double max) { xAxisMax = max; }
	public void setYAxisMin(double min) { yAxisMin = min; }
	public void setYAxisMax(double max) { yAxisMax = max; }
	public void setOrientation(Orientation orientation) { this.orientation = orientation; }
	public void setXTitle(String title) { xTitle = title; }
	public void setYTitle(String title) { yTitle = title; }
	public void setChartTitle(String title) { chartTitle = title; }
	public void setAxisTitleTextSize(float size) { axisTitleTextSize = size; }
	public void setChartTitleTextSize(float size) { chartTitleTextSize = size; }
	public void setLabelsTextSize(float size) { labelsTextSize = size; }
	public void setLegendTextSize(float size) { legendTextSize = size; }
	public void setPointSize(float size) { pointSize = size; }
	/** How many numeric x labels; 0 leaves only the text labels. */
	public void setXLabels(int count) { xLabels = count; }
	/** How many equal parts the y range is divided into, with a label at each division. */
	public void setYLabels(int count) { yLabels = count; }
	public void setShowGrid(boolean showGrid) { this.showGrid = showGrid; }
	/** Colour of the chart and axis titles. */
	public void setLabelsColor(int color) { labelsColor = color; }
	/** Colour of the plot frame. */
	public void setAxesColor(int color) { axesColor = color; }
	public void setXAxisColor(int color) { xAxisColor = color; }
	public void setXLabelsColor(int color) { xLabelsColor = color; }
	/** There is only one y scale, so scale is not used. */
	public void setYLabelsColor(int scale, int color) { yLabelsColor = color; }
	/** When set, the legend gets its own room below the bottom margin. */
	public void setFitLegend(boolean fit) { fitLegend = fit; }
	public void setXLabelsAlign(Paint.Align align) { xLabelsAlign = align; }
	public void setYLabelsAlign(Paint.Align align) { yLabelsAlign = align; }
	public void setZoomEnabled(boolean enabled) { zoomEnabled = enabled; }
	public void setZoomButtonsVisible(boolean visible) { zoomButtonsVisible = visible; }
	public void setZoomRate(float rate) { zoomRate = rate; }
	public void setPanEnabled(boolean enabled) { panEnabled = enabled; }
	public void setPanLimits(double[] limits) { panLimits = limits; }
	/** Colour outside the plot area. */
	public void setMarginsColor(int color) { marginsColor = color; }
	/** margins is { top, left, bottom, right } in pixels. */
	public void setMargins(int[] margins) { this.margins = margins; }
	/** Colour of the plot area, used when applyBackgroundColor is set. */
	public void setBackgroundColor(int color) { backgroundColor = color; }
	public void setApplyBackgroundColor(boolean apply) { applyBackgroundColor = apply; }

	public int getSeriesRendererCount() { return seriesRenderers.size(); }
	public XYSeriesRenderer getSeriesRendererAt(int index) { return seriesRenderers.get(index); }
	public Map<Double, String> getXTextLabels() { return xTextLabels; }
	public double getXAxisMin() { return xAxisMin; }
	public double getXAxisMax() { return xAxisMax; }
	public double getYAxisMin() { return yAxisMin; }
	public double getYAxisMax() { return yAxisMax; }
	public String getXTitle() { return xTitle; }
	public String getYTitle() { return yTitle; }
	public String getChartTitle() { return chartTitle; }
	public float getAxisTitleTextSize() { return axisTitleTextSize; }
	public float getChartTitleTextSize() { return chartTitleTextSize; }
	public float getLabelsTextSize() { return labelsTextSize; }
	public float getLegendTextSize() { return legendTextSize; }
	public float getPointSize() { return pointSize; }
	public int getXLabels() { return xLabels; }
	public int getYLabels() { return yLabels; }
	public boolean isShowGrid() { return showGrid; }
	public int getLabelsColor() { return labelsColor; }
	public int getAxesColor() { return axesColor; }
	public int getXAxisColor() { return xAxisColor; }
	public int getXLabelsColor() { return xLabelsColor; }
	public int getYLabelsColor() { return yLabelsColor; }
	public boolean isFitLegend() { return fitLegend; }
	public Paint.Align getXLabelsAlign() { return xLabelsAlign; }
	public Paint.Align getYLabelsAlign() { return yLabelsAlign; }
	public int getMarginsColor() { return marginsColor; }
	public int[] getMargins() { return margins; }
	public int getBackgroundColor() { return backgroundColor; }
	public boolean isApplyBackgroundColor() { return applyBackgroundColor; }
}
