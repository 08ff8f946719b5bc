// Stand-in for MPAndroidChart 3.0.3 (com.github.PhilJay:MPAndroidChart is not served): legend settings (only on/off here).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
