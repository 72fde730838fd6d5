// Stand-in for the chart library's point styles, written for this app's growth report.
package org.achartengine.chart;

public enum PointStyle {
	CIRCLE
}
