// Stand-in for MPAndroidChart 3.0.3 (com.github.PhilJay:MPAndroidChart is not served): the settings of a value axis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
