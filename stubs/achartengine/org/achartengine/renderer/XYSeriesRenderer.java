// Stand-in for the chart library's per-series style, written for this app's growth report.
package org.achartengine.renderer;

import org.achartengine.chart.PointStyle;

/** How one series is drawn: line colour and width, points, and optional printed values. */
public class XYSeriesRenderer {
	/**
	 * Defaults to 0, which is fully transparent, where the library's series renderer starts blue.
	 */
	private int color;
	/**
	 * Starts null, so no points are drawn, where the library starts with its POINT style.
	 */
	private PointStyle pointStyle;
	private boolean fillPoints;
	private boolean displayChartValues;
	private float pointStrokeWidth = 1f;
	private float chartValuesSpacing;
	private float chartValuesTextSize = 12f;
	private float lineWidth = 1f;
	private boolean highlighted; // stored only

	public void setColor(int color) { this.color = color; }
	public void setPointStyle(PointStyle pointStyle) { this.pointStyle = pointStyle; }
	public void setFillPoints(boolean fillPoints) { this.fillPoints = fillPoints; }
	public void setDisplayChartValues(boolean display) { this.displayChartValues = display; }
	public void setPointStrokeWidth(float width) { this.pointStrokeWidth = width; }
	public void setChartValuesSpacing(float spacing) { this.chartValuesSpacing = spacing; }
	public void setChartValuesTextSize(float size) { this.chartValuesTextSize = size; }
	public void setLineWidth(float lineWidth) { this.lineWidth = lineWidth; }
	public void setHighlighted(boolean highlighted) { this.highlighted = highlighted; }

	public int getColor() { return color; }
	public PointStyle getPointStyle() { return pointStyle; }
	public boolean isFillPoints() { return fillPoints; }
	public boolean isDisplayChartValues() { return displayChartValues; }
	public float getPointStrokeWidth() { return pointStrokeWidth; }
	public float getChartValuesSpacing() { return chartValuesSpacing; }
	public float getChartValuesTextSize() { return chartValuesTextSize; }
	public float getLineWidth() { return lineWidth; }
}
