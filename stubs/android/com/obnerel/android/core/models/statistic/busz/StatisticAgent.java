// Stand-in for the statistics service, which can't be reached here: it records nothing.
package com.obnerel.android.core.models.statistic.busz;

import android.content.Context;

public class StatisticAgent {
	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
